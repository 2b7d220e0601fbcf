/*
 * Holds a site's number, alias, kind, position and main controller, with its lans and channels in
 * tables keyed by their own ids.
 */
package swdl.SystemComponents;

import java.util.Enumeration;
import java.util.Hashtable;

import swdl.RSBuilder.SubsystemIdentifier;

/**
 * A site: its lans (lan 0 is the prime lan), channels and main controller.
 */
public class SubSystem {

    protected int m_ssId;
    protected String m_alias;
    protected SubSystemType m_type;
    protected SubsystemIdentifier m_identifier;
    protected IPDevice m_mainController;
    /**
     * Keyed by lan id, so a second lan with the same id replaces the first; getPrimeLan looks up
     * id 0 and is null until such a lan is added.
     */
    protected Hashtable<Integer, Lan> m_lans = new Hashtable<Integer, Lan>();
    /**
     * Keyed by channel number; a duplicate number replaces the earlier channel.
     */
    protected Hashtable<Integer, Channel> m_channels = new Hashtable<Integer, Channel>();

    public SubSystem(int ssId, String alias, SubSystemType type, SubsystemIdentifier identifier) {
        m_ssId = ssId;
        m_alias = alias;
        m_type = type;
        m_identifier = identifier;
    }

    public int getSubSystemId() {
        return m_ssId;
    }

    public Lan getPrimeLan() {
        return getLan(0);
    }

    public Lan getLan(int lanId) {
        return m_lans.get(Integer.valueOf(lanId));
    }

    public Enumeration<Lan> getAllLans() {
        return m_lans.elements();
    }

    public void addLan(Lan lan) {
        m_lans.put(Integer.valueOf(lan.getLanId()), lan);
    }

    public void addChannel(Channel channel) {
        m_channels.put(Integer.valueOf(channel.getChannelId()), channel);
    }

    public void setMainController(IPDevice device) {
        m_mainController = device;
    }
}
