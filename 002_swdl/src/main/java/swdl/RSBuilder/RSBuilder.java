/*
 * Adds the parts of a radio topology to the RadioSystem it was given, or to a new one. Each part
 * is placed under the part already built above it. Zones are added directly. Subsystems are found
 * through their identifier's zone, and lans, channels and devices through findSubSystem. A device
 * also needs its lan to exist. So callers must build in the order zone, subsystem, lan, then
 * channel or device.
 */
package swdl.RSBuilder;

import swdl.SystemComponents.Channel;
import swdl.SystemComponents.IPDevice;
import swdl.SystemComponents.Lan;
import swdl.SystemComponents.RadioSystem;
import swdl.SystemComponents.SubSystem;
import swdl.SystemComponents.SubSystemType;
import swdl.SystemComponents.Zone;
import swdl.Util.SwdlLogger;

/**
 * Builds the topology of a RadioSystem step by step: zone, subsystem, lan, channel, device. Each
 * step throws RSBuilderException when the part it goes into is missing; building a part again
 * replaces it.
 */
public class RSBuilder {

    protected static String FILE = "RSBuilder.java";
    protected RadioSystem m_radioSystem;

    public RSBuilder() {
        // Starts with an empty RadioSystem of its own.
        this(new RadioSystem());
    }

    public RSBuilder(RadioSystem radioSystem) {
        m_radioSystem = radioSystem;
    }

    /**
     * Shared guard of each build step; what names the part in the message.
     */
    public void testRadioSystemExists(RadioSystem radioSystem, String what) throws RSBuilderException {
        if (radioSystem == null) {
            throw new RSBuilderException("No radio system to build the " + what + " in");
        }
    }

    public void buildZone(int id, String alias) throws RSBuilderException {
        testRadioSystemExists(m_radioSystem, "Zone");
        m_radioSystem.addZone(new Zone(id, alias));
    }

    /**
     * Builds subsystem id in the zone of subsysId; returns 0.
     */
    public int buildSubSystem(int id, String alias, int type, SubsystemIdentifier subsysId)
        throws RSBuilderException {
        testRadioSystemExists(m_radioSystem, "SubSystem");
        // The zone is looked up by its id as a string, taken from subsysId and not from id.
        Zone zone = m_radioSystem.getZone(String.valueOf(subsysId.retrieveZone()));
        if (zone == null) {
            throw new RSBuilderException("Zone " + subsysId.retrieveZone() + " of subsystem " + id + " does not exist");
        }
        // An unknown type number gives null and is rejected here, before anything is added.
        SubSystemType ssType = SubSystemType.instance(type);
        if (ssType == null) {
            throw new RSBuilderException("Subsystem type of " + type + " is invalid");
        }
        zone.addSubSystem(new SubSystem(id, alias, ssType, subsysId));
        SwdlLogger.info(FILE, "Built subsystem " + zone.getZoneId() + "." + id + " (" + ssType + ")");
        // Returns 0 on every path that does not throw.
        return 0;
    }

    public void buildLan(int lanId, String alias, int ssId, int zoneId) throws RSBuilderException {
        // The lan's third value joins the ids with dots, e.g. zone 1, subsystem 1, lan 2 gives
        // "1.1.2".
        findSubSystem(ssId, zoneId, "Lan").addLan(new Lan(lanId, alias, zoneId + "." + ssId + "." + lanId));
    }

    public void buildIPDevice(int id, String name, int type, String ip, int lanId, int ssId, int zoneId,
        int[] channels) throws RSBuilderException {
        // Both the subsystem and its lan must already exist; the device is added to that lan.
        Lan lan = findSubSystem(ssId, zoneId, "IPDevice").getLan(lanId);
        if (lan == null) {
            throw new RSBuilderException("Lan " + lanId + " of subsystem " + zoneId + "." + ssId
                + " for the IPDevice " + id + " does not exist");
        }
        lan.addDevice(new IPDevice(id, name, type, ip, channels));
    }

    public void buildChannel(int id, String alias, int ssId, int zoneId) throws RSBuilderException {
        findSubSystem(ssId, zoneId, "Channel").addChannel(new Channel(id, alias));
    }

    /**
     * Throws if there is no radio system or no such subsystem, so a non-null result can be used
     * directly.
     */
    private SubSystem findSubSystem(int ssId, int zoneId, String what) throws RSBuilderException {
        testRadioSystemExists(m_radioSystem, what);
        SubSystem subSystem = m_radioSystem.getSubSystem(zoneId, ssId);
        if (subSystem == null) {
            throw new RSBuilderException("Subsystem " + zoneId + "." + ssId + " for the " + what + " does not exist");
        }
        return subSystem;
    }
}
