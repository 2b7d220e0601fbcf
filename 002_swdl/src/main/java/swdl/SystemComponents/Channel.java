/*
 * Pairs a channel number with an alias; the number is the key SubSystem files its channels under.
 */
package swdl.SystemComponents;

/**
 * A channel of a subsystem.
 */
public class Channel {

    protected int m_channelId;
    protected String m_alias;

    public Channel(int channelId, String alias) {
        m_channelId = channelId;
        m_alias = alias;
    }

    public int getChannelId() {
        return m_channelId;
    }
}
