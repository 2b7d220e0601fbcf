package swdl.Gui;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Insets;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JPanel;

import pnm.util.PnmActiveObject;
import pnm.util.PnmEvent;
import pnm.util.PnmEventDistributor;

import swdl.Bridge.DownloadInfo;
import swdl.SystemComponents.DeviceType;
import swdl.Util.ApplParams;
import swdl.Util.SWDLLog;

/**
 * One device row of the operation setup: a check box named for the device (none for the row of
 * a single device type, which is selected from the start), the version field and a Browse button
 * that sends the device's browse event.
 */
public class DevicePanel extends JPanel
{
    protected static boolean s_bDebug = ApplParams.instance().checkDebugFlag( ApplParams.DEBUG_MASK_GUI );

    /**
     * The panel this row shows instead of parts of its own (OfflineDevicePanel). When set, the
     * selection, readiness, version and reset calls answer for it.
     */
    protected DevicePanel m_devpnl = null;

    /** Kept from resetDevice(int): 1 for the transfer types, 2 for Install Only, 0 otherwise. */
    protected int m_iOperationType = 1;

    private String m_displayName = "";
    private int m_deviceType = DeviceType.NO_DEVICE;
    private String m_browseKey;
    private String m_versionCaption;
    private boolean m_bShowCheckBox;
    private JCheckBox m_checkBox;
    private SwdlVersionField m_version;
    private JButton m_browse;
    private PnmActiveObject m_handler;
    private Object[] m_attr;
    private boolean m_bTerminated = false;

    /**
     * Builds nothing: a subclass builds its row itself, once its own fields exist.
     */
    public DevicePanel()
    {
    }

    public DevicePanel( String displayName, int type, String browseKey, String versionCaption )
    {
        this( displayName, type, browseKey, versionCaption, true );
    }

    /**
     * The row for one device type: version field and Browse only, selected from the start.
     */
    public DevicePanel( int deviceType )
    {
        this( DeviceType.instance( deviceType ).getDisplayName(), deviceType,
              DeviceType.getDevTypeBrowseID( deviceType ),
              DeviceType.instance( deviceType ).getDisplayName() + " Version", false );
        m_checkBox.setSelected( true );
    }

    private DevicePanel( String displayName, int type, String browseKey, String versionCaption, boolean bShowCheckBox )
    {
        m_displayName = displayName;
        m_deviceType = type;
        m_browseKey = browseKey;
        m_versionCaption = versionCaption;
        m_bShowCheckBox = bShowCheckBox;
        createComponents();
    }

    protected void createComponents()
    {
        m_checkBox = new JCheckBox( m_displayName );

        m_version = new SwdlVersionField();
        m_version.setPreferredSize( new Dimension( 170, 21 ) );
        m_version.setToolTipText( m_versionCaption );

        m_browse = new JButton( "Browse..." );
        m_browse.setMargin( new Insets( 0, 4, 0, 4 ) );
        m_browse.setPreferredSize( new Dimension( 85, 21 ) );
        m_browse.addActionListener( e -> browse() );

        // 5 + 170 + 5 + 85 + 5 = 270 wide without the check box: fits the 275 of an offline row
        JPanel panel = new JPanel( new FlowLayout( FlowLayout.CENTER, 5, 0 ) );
        if ( m_bShowCheckBox )
        {
            panel.add( m_checkBox );
        }
        panel.add( m_version );
        panel.add( m_browse );
        setPanel( panel );
    }

    protected void setPanel( JPanel panel )
    {
        add( panel );
    }

    protected void replacePanel( JPanel panel )
    {
        removeAll();
        setPanel( panel );
        revalidate();
        repaint();
    }

    private void browse()
    {
        if ( s_bDebug )
        {
            SWDLLog.log( this, "browse(): " + m_browseKey );
        }
        if ( !m_bTerminated )
        {
            PnmEventDistributor.generateEvent( new PnmEvent( m_browseKey, m_attr ), m_handler );
        }
    }

    /**
     * Browse sends its event to objHandler when that is a PnmActiveObject.
     */
    public void setEvents( Object objHandler, Object[] objsAttr )
    {
        m_handler = ( objHandler instanceof PnmActiveObject ) ? (PnmActiveObject)objHandler : null;
        m_attr = objsAttr;
    }

    public SwdlVersionField getVersion()
    {
        if ( m_devpnl != null )
        {
            return m_devpnl.getVersion();
        }
        return m_version;
    }

    public boolean isSelected()
    {
        if ( m_devpnl != null )
        {
            return m_devpnl.isSelected();
        }
        return ( m_checkBox != null ) && m_checkBox.isSelected();
    }

    public void setSelected( boolean bSelected )
    {
        if ( m_devpnl != null )
        {
            m_devpnl.setSelected( bSelected );
        }
        else if ( m_checkBox != null )
        {
            m_checkBox.setSelected( bSelected );
        }
    }

    /**
     * False when not selected, true when selected with a version; selected without a version
     * throws with the device's display name as the message.
     */
    public boolean isOperationReady() throws Exception
    {
        if ( m_devpnl != null )
        {
            return m_devpnl.isOperationReady();
        }
        if ( !isSelected() )
        {
            return false;
        }
        if ( m_version.getText().trim().isEmpty() )
        {
            throw new Exception( m_displayName );
        }
        return true;
    }

    public DownloadInfo getDeviceDownloadInfo( int slot, DownloadInfo info )
    {
        info.setDevice( slot, m_deviceType, m_version.getText() );
        return info;
    }

    public void resetDevice()
    {
        if ( m_devpnl != null )
        {
            m_devpnl.resetDevice();
        }
        else if ( m_version != null )
        {
            m_version.setText( "" );
        }
    }

    public void resetDevice( int iOpType )
    {
        m_iOperationType = iOpType;
        if ( m_version != null )
        {
            m_version.setText( "" );
        }
    }

    /**
     * Enables the row and everything in it; a DevicePanel inside does the same for its own parts.
     */
    @Override
    public void setEnabled( boolean bEnabled )
    {
        super.setEnabled( bEnabled );
        enableParts( this, bEnabled );
    }

    private static void enableParts( Container parent, boolean bEnabled )
    {
        for ( Component comp : parent.getComponents() )
        {
            comp.setEnabled( bEnabled );
            if ( ( comp instanceof JPanel ) && !( comp instanceof DevicePanel ) )
            {
                enableParts( (JPanel)comp, bEnabled );
            }
        }
    }

    /**
     * The panel sends no more events.
     */
    public void terminate()
    {
        if ( m_devpnl != null )
        {
            m_devpnl.terminate();
        }
        m_bTerminated = true;
    }

    public int getDeviceType()
    {
        if ( m_devpnl != null )
        {
            return m_devpnl.getDeviceType();
        }
        return m_deviceType;
    }
}
