package pnm.util;

/**
 * Stand-in for the event of the platform's event layer (PNM event distribution), which can't be
 * had here: a name and the attributes its sender attached.
 */
public class PnmEvent
{
    private String m_name;
    private Object[] m_attr;

    public PnmEvent(String name, Object[] attr)
    {
        m_name = name;
        m_attr = attr;
    }

    public String getName()
    {
        return m_name;
    }
}
