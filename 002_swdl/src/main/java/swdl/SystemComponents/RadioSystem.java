package swdl.SystemComponents;

import java.util.Hashtable;

/**
 * The topology root: the zones, keyed by their id as text.
 */
public class RadioSystem {

    protected Hashtable<String, Zone> m_zones = new Hashtable<String, Zone>();

    public Zone getZone(String zoneId) {
        return m_zones.get(zoneId);
    }

    public void addZone(Zone zone) {
        m_zones.put(String.valueOf(zone.getZoneId()), zone);
    }

    public void removeZone(Zone zone) {
        m_zones.remove(String.valueOf(zone.getZoneId()));
    }

    /**
     * Null when the zone or the subsystem does not exist.
     */
    public SubSystem getSubSystem(int zoneId, int ssId) {
        Zone zone = getZone(String.valueOf(zoneId));
        return (zone == null) ? null : zone.getSubSystem(zoneId + "." + ssId);
    }
}
