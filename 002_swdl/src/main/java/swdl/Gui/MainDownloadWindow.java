package swdl.Gui;

import java.awt.BorderLayout;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.net.URL;

import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JPanel;

import pnm.util.PnmActiveObject;
import pnm.util.PnmEvent;
import pnm.util.PnmEventDistributor;

import swdl.Bridge.DownloadInfo;
import swdl.Discriminator.SWDLStatusCbIF;
import swdl.Util.SwdlLogger;

/**
 * Base of the download windows: menu bar, toolbar and the main panel a subclass fills with its
 * operation setup area. The operation states: started (setup area and start button disabled),
 * reset and new operation (enabled again).
 */
public abstract class MainDownloadWindow extends JFrame implements SWDLStatusCbIF
{
    private static final String FILE = "MainDownloadWindow.java";

    protected PnmActiveObject m_listener;
    protected Object[] m_attr;
    protected JPanel m_mainPanel = new JPanel();
    protected SwdlDownloadMenu m_menu;
    protected SwdlToolBar m_toolBar;
    protected DevicesPanel m_operationSetup;
    protected JPanel m_opSetupArea;

    public MainDownloadWindow( String title, String iconName )
    {
        super( title );

        URL icon = MainDownloadWindow.class.getResource( iconName );
        if ( icon != null )
        {
            setIconImage( new ImageIcon( icon ).getImage() );
        }

        getContentPane().add( m_mainPanel, BorderLayout.CENTER );

        // closing the window is the same as Exit: the listener decides
        setDefaultCloseOperation( DO_NOTHING_ON_CLOSE );
        addWindowListener( new WindowAdapter()
        {
            @Override
            public void windowClosing( WindowEvent e )
            {
                PnmEventDistributor.generateEvent( new PnmEvent( "EXIT", m_attr ), m_listener );
            }
        } );
    }

    public abstract void computeIPOperation();

    public abstract void onLineHelpOperation();

    public abstract void setIPTypeLabel( String ucTypeLabel );

    public abstract DownloadInfo getDownloadInfo();

    /**
     * Adds the toolbar on top; the content pane grows by its height, as a subclass grows it by
     * each part it adds.
     */
    protected void createToolButtons()
    {
        m_toolBar = new SwdlToolBar( this );
        getContentPane().add( m_toolBar, BorderLayout.NORTH );
        getContentPane().setSize( getWidth(), getContentPane().getHeight() + m_toolBar.getPreferredSize().height );
    }

    /**
     * Shows the window at the size its parts add up to: the content pane as grown, plus the menu
     * bar and the frame's insets.
     */
    protected void showGUIWindow()
    {
        getContentPane().setPreferredSize( getContentPane().getSize() );
        pack();
        setLocationRelativeTo( null );
        setVisible( true );
    }

    public void enableButton( String sBtnName, boolean bEnabled )
    {
        m_toolBar.enableButton( sBtnName, bEnabled );
    }

    public void enableOperationType( boolean bEnable )
    {
        m_operationSetup.enableOperationType( bEnable );
    }

    /**
     * The window works on the one device it was opened for: there is nothing to connect to.
     */
    public void setSingleDeviceMode()
    {
        m_toolBar.enableButton( SwdlToolBar.CONNECT, false );
        m_toolBar.visibleButton( SwdlToolBar.CONNECT, false );
    }

    public void startOperation( String sOperationAbbrv )
    {
        SwdlLogger.info( FILE, "Starting operation " + sOperationAbbrv );
        m_operationSetup.enableAll( false );
        m_toolBar.enableButton( SwdlToolBar.START, false );
    }

    public void resetOperation()
    {
        m_operationSetup.enableAll( true );
        m_toolBar.newOperation();
    }

    /**
     * Keeps the listener and attributes, clears the setup area and makes it and the toolbar
     * ready for a new operation.
     */
    public void newOperation( PnmActiveObject listener, Object[] attr )
    {
        m_listener = listener;
        m_attr = attr;
        m_menu.addListener( listener, attr );
        m_operationSetup.setEvents( listener, attr );
        m_operationSetup.resetAll();
        resetOperation();
    }

    public void recreateWindow( PnmActiveObject listener, Object[] attr )
    {
        newOperation( listener, attr );
        setVisible( true );
    }
}
