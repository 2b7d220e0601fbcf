package swdl.SystemComponents;

import java.util.Enumeration;
import java.util.Hashtable;

/**
 * A lan of a subsystem. Its instance id "<zoneId>.<ssId>.<lanId>" is unique in the radio system;
 * its devices are keyed "<instanceId>.<deviceId>".
 */
public class Lan {

    protected int m_lanId;
    protected String m_alias;
    protected String m_instanceId;
    protected Hashtable<String, IPDevice> m_devices = new Hashtable<String, IPDevice>();

    public Lan(int lanId, String alias, String instanceId) {
        m_lanId = lanId;
        m_alias = alias;
        m_instanceId = instanceId;
    }

    public int getLanId() {
        return m_lanId;
    }

    public String getInstanceId() {
        return m_instanceId;
    }

    public IPDevice getDevice(String key) {
        return m_devices.get(key);
    }

    public Enumeration<IPDevice> getAllDevices() {
        return m_devices.elements();
    }

    public void addDevice(IPDevice device) {
        m_devices.put(m_instanceId + "." + device.getDevId(), device);
    }
}
