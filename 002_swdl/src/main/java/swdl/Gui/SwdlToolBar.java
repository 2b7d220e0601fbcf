package swdl.Gui;

import javax.swing.JButton;
import javax.swing.JToolBar;

import pnm.util.PnmEvent;
import pnm.util.PnmEventDistributor;

import swdl.Util.SwdlLogger;

/**
 * The download window's toolbar. Buttons by index: 0 a new operation, 1 Connect, 2 start the
 * operation. Each button sends PnmEvent(its event name, the window's attributes) to the
 * window's listener.
 */
public class SwdlToolBar extends JToolBar
{
    private static final String FILE = "SwdlToolBar.java";

    public static final String NEW     = "New";
    public static final String CONNECT = "Connect";
    public static final String START   = "Start";

    private static final String BUTTON_NAMES[] = { NEW, CONNECT, START };

    private String m_eventNames[] = { "NEW_OPERATION", "CONNECT", "START_OPERATION" };
    private JButton m_buttons[] = new JButton[BUTTON_NAMES.length];
    private MainDownloadWindow m_window;

    public SwdlToolBar( MainDownloadWindow window )
    {
        m_window = window;
        setFloatable( false );
        for ( int i = 0; i < BUTTON_NAMES.length; i++ )
        {
            final int index = i;
            m_buttons[i] = new JButton( BUTTON_NAMES[i] );
            // the window's listener and attributes at the time of the click (newOperation may
            // change them)
            m_buttons[i].addActionListener( e -> PnmEventDistributor.generateEvent(
                    new PnmEvent( m_eventNames[index], m_window.m_attr ), m_window.m_listener ) );
            add( m_buttons[i] );
        }
    }

    /**
     * The buttons of an operation (new, start) are ready for a new one.
     */
    public void newOperation()
    {
        m_buttons[0].setEnabled( true );
        m_buttons[2].setEnabled( true );
    }

    public void enableButton( String sBtnName, boolean bEnabled )
    {
        JButton button = findButton( sBtnName );
        if ( button != null )
        {
            button.setEnabled( bEnabled );
        }
    }

    public void visibleButton( String sBtnName, boolean bVisible )
    {
        JButton button = findButton( sBtnName );
        if ( button != null )
        {
            button.setVisible( bVisible );
        }
    }

    public void setEventName( int index, String eventName )
    {
        m_eventNames[index] = eventName;
    }

    public JButton getButton( int index )
    {
        return m_buttons[index];
    }

    private JButton findButton( String sBtnName )
    {
        for ( int i = 0; i < BUTTON_NAMES.length; i++ )
        {
            if ( BUTTON_NAMES[i].equals( sBtnName ) )
            {
                return m_buttons[i];
            }
        }
        SwdlLogger.warn( FILE, "No toolbar button named " + sBtnName );
        return null;
    }
}
