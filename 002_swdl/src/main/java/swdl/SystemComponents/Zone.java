/*
 * Groups a zone's subsystems under text keys of zone id and subsystem id, so zone 3 and subsystem
 * 7 give "3.7"; getSubSystem needs a key in that same form.
 */
package swdl.SystemComponents;

import java.util.Hashtable;

/**
 * A zone and its subsystems, keyed "<zoneId>.<ssId>".
 */
public class Zone {

    protected int m_zoneId;
    protected String m_alias;
    protected Hashtable<String, SubSystem> m_subSystems = new Hashtable<String, SubSystem>();

    public Zone(int zoneId, String alias) {
        m_zoneId = zoneId;
        m_alias = alias;
    }

    public int getZoneId() {
        return m_zoneId;
    }

    public SubSystem getSubSystem(String key) {
        return m_subSystems.get(key);
    }

    public void addSubSystem(SubSystem subSystem) {
        m_subSystems.put(m_zoneId + "." + subSystem.getSubSystemId(), subSystem);
    }
}
