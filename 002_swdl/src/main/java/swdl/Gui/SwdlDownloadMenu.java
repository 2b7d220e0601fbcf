package swdl.Gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;

import pnm.util.PnmActiveObject;
import pnm.util.PnmEvent;
import pnm.util.PnmEventDistributor;

/**
 * The download window's menu bar: File > Exit sends "EXIT" to the listener; the Operation menu's
 * items click the toolbar's new-operation and start buttons, so they send the toolbar's events
 * (a disabled button's click sends nothing).
 */
public class SwdlDownloadMenu extends JMenuBar implements ActionListener
{
    private MainDownloadWindow m_window;
    private PnmActiveObject m_listener;
    private Object[] m_attr;
    private JMenuItem m_exit;
    private JMenuItem m_newOperation;
    private JMenuItem m_startOperation;

    public SwdlDownloadMenu( MainDownloadWindow window )
    {
        m_window = window;

        JMenu file = new JMenu( "File" );
        m_exit = new JMenuItem( "Exit" );
        m_exit.addActionListener( this );
        file.add( m_exit );
        add( file );

        window.setJMenuBar( this );
    }

    public void addListener( PnmActiveObject listener, Object[] attr )
    {
        m_listener = listener;
        m_attr = attr;
    }

    /**
     * Adds the Operation menu. Its items send through the toolbar's buttons, with the toolbar's
     * event names and the window's attributes, so attr itself is not needed.
     */
    public void addOperation( Object[] attr )
    {
        JMenu operation = new JMenu( "Operation" );
        m_newOperation = new JMenuItem( "New Operation" );
        m_newOperation.addActionListener( this );
        m_startOperation = new JMenuItem( "Start Operation" );
        m_startOperation.addActionListener( this );
        operation.add( m_newOperation );
        operation.add( m_startOperation );
        add( operation );
    }

    public void actionPerformed( ActionEvent e )
    {
        if ( e.getSource() == m_exit )
        {
            PnmEventDistributor.generateEvent( new PnmEvent( "EXIT", m_attr ), m_listener );
        }
        else if ( e.getSource() == m_newOperation )
        {
            m_window.m_toolBar.getButton( 0 ).doClick();
        }
        else if ( e.getSource() == m_startOperation )
        {
            m_window.m_toolBar.getButton( 2 ).doClick();
        }
    }
}
