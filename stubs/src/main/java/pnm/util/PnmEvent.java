package pnm.util;

/**
 * Stand-in for the event of the platform's event layer (PNM event distribution), which can't be
 * had here: a name. The attributes its sender attaches are taken but not kept, as nothing here
 * reads them.
 */
public class PnmEvent
{
    private String m_name;

    public PnmEvent(String name, Object[] attr)
    {
        m_name = name;
    }

    public String getName()
    {
        return m_name;
    }
}
