/*
 * Builds the "Setup Operation" Swing panel: an operation-type row, a column-title row and one row
 * per DevicePanel, stacked in a one-column GridLayout, plus a bank selection row in the
 * single-device (IP) layout. The zone/site constructors use flow-layout rows through addElements,
 * while the IP constructor uses fixed pixel bounds through addOfflineElements; both call init
 * first to create the operation combo. Choosing an operation maps the combo index to a download
 * type value, resets the device panels when entering or leaving Install Only, retitles the version
 * column and posts a selection event. Before a download, getDownloadCount validates every panel
 * and probes the trap port, then getDevicesDownloadInfo gathers the selected devices, location and
 * bank mode.
 */
package swdl.Gui;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.net.SocketException;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.border.TitledBorder;

import pnm.util.PnmActiveObject;

import swdl.Bridge.DownloadInfo;
import swdl.Discriminator.DiscriminatorCtrl;
import swdl.Discriminator.SWDLSelectionEvent;
import swdl.SystemComponents.SWApplicationInfo;
import swdl.Util.ApplParams;
import swdl.Util.PortManager;
import swdl.Util.SWDLLog;
import swdl.Util.SwdlConstants;
import swdl.Util.SwdlLogger;

/***************************************************************************
 * Title: DevicesPanel
 *
 * File: DevicesPanel.java
 *
 * Description: This class creates a panel consisting of a list of device panels,
 *              together with the operation type selection.
 *
 ****************************************************************************/

public class DevicesPanel extends JPanel implements SwdlConstants, ActionListener
{
    /**
     * Source tag passed to every SwdlLogger.warn call in this class.
     */
    public static final String FILE = "DevicesPanel";

    // DevicesPanel Instance Parameters
    protected static boolean s_bDebug = ApplParams.instance().checkDebugFlag( ApplParams.DEBUG_MASK_GUI );

    // Consts
    public final String TRANSFER_VERSION_TITLE        = "    Software Component:";
    public final String OFFLINE_INSTALL_VERSION_TITLE = "    Version:";
    public final String INSTALL_ONLY_VERSION_TITLE    = "    Version (Index):";

    public final String DEVICE_TYPE_TITLE   = "Application Type:";

    /**
     * First device slot; also the lower bound checked by getVersion and getDevicePanel.
     */
    public final int FIRST_INDEX_VALUE  = 0;

    // DevicesPanel Instance Members
    protected int m_numOfDevices = 0;
    /**
     * Holds the caller's array as passed; stays null in the text-only constructor, where
     * m_numOfDevices remains 0 so the per-device loops do nothing.
     */
    protected DevicePanel m_devicePanels[];

    /**
     * Created by init, so it is null in the text-only constructor, which is why enableAll and
     * enableOperationType check for null.
     */
    protected JComboBox m_downloadType;
    // download type values in the order of the operation type combo box entries
    protected int m_downloadTypeValues[] = { 1, 3, 2 };
    /**
     * Holds the mapped value (1, 2 or 3), not the combo index: picking index 1, "Transfer and
     * Install", stores 3.
     */
    protected int m_currDownloadType;

    protected JLabel m_zoneSite;
    protected JPanel m_topPanel = new JPanel();

    protected JPanel m_deviceTitlesPanel = new JPanel();
    protected JLabel m_deviceTypeLabel = new JLabel();
    protected JLabel m_versionLabel = new JLabel();
    protected JLabel m_opType = new JLabel();

    protected JPanel m_bankSelectionPanel = new JPanel();
    /**
     * Index into the bank combo (0 Automatic, 1 Bank 1, 2 Bank 2); it is sent with every
     * DownloadInfo even when no bank row exists.
     */
    protected int m_currBankSelectionMode = 0;
    protected JComboBox m_chooseBank;
    protected JLabel m_bankSelectionLabel = new JLabel();

    /**
     * Zero means unset: getDevicesDownloadInfo uses zone, site and subsite only when both zone and
     * site are non-zero.
     */
    protected int m_zone = 0;
    protected int m_site = 0;
    protected int m_iSubSite= 0;
    protected String m_ipAddress;

    /**
     * Set only by the IP constructor; it decides bank-row handling and which Install Only title is
     * shown.
     */
    protected boolean m_isSingleDeviceMode = false;

    public DevicesPanel()
    {
        this( "  Setup Connect" );
    }

    /**
     * No devices here, so addElements only sets the border and a two-row grid and adds nothing;
     * the label appears only in this panel's own m_topPanel, which is never added.
     */
    public DevicesPanel( String txt )
    {
        m_numOfDevices = 0;

        m_zoneSite = new JLabel( txt );
        m_zoneSite.setForeground(Color.red);

        m_topPanel = new JPanel();
        m_topPanel.add( m_zoneSite );

        addElements();
    }

    public DevicesPanel( DevicePanel[] devices, int zone, int site )
    {
        this( devices, zone, site, 0 );
    }

    /**
     * Fields are set before init, and init fills m_topPanel with the operation controls before
     * addElements places m_topPanel as the first grid row.
     */
    public DevicesPanel( DevicePanel[] devices, int zone, int site, int subsite )
    {
        m_devicePanels = devices;
        m_zoneSite = new JLabel();

        m_zone = zone;
        m_site = site;
        m_iSubSite = subsite;

        init();
        addElements();
    }
    
    
    /**
     * Single-device layout: the IP label goes into m_topPanel ahead of the operation controls that
     * init adds, which fixes their left-to-right order.
     */
    public DevicesPanel( DevicePanel[] devices, String ip )
    {
        m_isSingleDeviceMode = true;
        
        m_devicePanels = devices;
        m_zoneSite = new JLabel( "IP Address: " + ip + " ");

        m_ipAddress = ip;
        m_topPanel.add( m_zoneSite );
        
        init();

        // automatic bank selection mode by default
        m_currBankSelectionMode= 0;

        addOfflineElements();

    }

    /**
     * Needs m_devicePanels to be non-null. The default is selected before the listener is
     * registered, so construction never triggers actionPerformed; m_currDownloadType is set by
     * hand to match (value 1).
     */
    private void init()
    {
        m_numOfDevices = m_devicePanels.length;

        String downloadList[] = { "Transfer Only", "Transfer and Install", "Install Only" };
        m_downloadType = new JComboBox( downloadList );
        m_downloadType.setSelectedIndex( 0 ); // Transfer Only
        m_currDownloadType = m_downloadTypeValues[ 0 ];
        m_downloadType.addActionListener(this);

        m_opType = new JLabel( " Operation Type:" );

        m_topPanel.add( m_opType );
        m_topPanel.add( m_downloadType );

    }

    private void addElements()
    {
        setBorder( new TitledBorder( "Setup Operation" ) );
        // One row for the operation controls, one for the titles, then one per device: three
        // devices give a five-row grid of equal height.
        setLayout( new GridLayout( m_numOfDevices + 2, 1, 0, 0 ) );

        if ( m_numOfDevices > 0 )
        {
            add(m_topPanel);

            m_deviceTypeLabel.setText( DEVICE_TYPE_TITLE );

            // The labels are fixed at 250 and 145 pixels wide, so the flow layout does not size
            // them to their text when the title changes.
            m_versionLabel.setMinimumSize( new Dimension( 250, 23 ));
            m_versionLabel.setPreferredSize( new Dimension( 250, 23 ));
            m_versionLabel.setMaximumSize( new Dimension( 250, 23 ));

            m_deviceTypeLabel.setMinimumSize( new Dimension( 145, 23 ));
            m_deviceTypeLabel.setPreferredSize( new Dimension( 145, 23 ));
            m_deviceTypeLabel.setMaximumSize( new Dimension( 145, 23 ));

            m_deviceTitlesPanel.add( m_deviceTypeLabel );
            m_deviceTitlesPanel.add( m_versionLabel );

            add( m_deviceTitlesPanel );

            for ( int i=0; i<m_numOfDevices; i++ )
            {
                // Device rows follow the array order. The version title is then set from the
                // current combo selection.
                add( m_devicePanels[i] );
            }

            // whenever deviceTitlesPanel is shown...
            updateVersionTitle();
        }
    }
    
    private void addOfflineElements()
    {
        // rows: device panels + 1 operation type panel + 1 title panel + 1 bank selection panel
        setBorder( new TitledBorder( "Setup Operation" ) );
        // One extra row for the bank panel, which initBankSelectionPanel appends last: one device
        // gives four rows.
        setLayout( new GridLayout( m_numOfDevices + 3, 1, 0, 0 ) );

        if ( m_numOfDevices > 0 )
        {
            add(m_topPanel);

            // With a null layout the children are placed only by the setBounds calls below, at
            // fixed pixel positions within a 500x23 row.
            m_topPanel.setLayout(null); // reset original flow layout
            // reset size limitation of original layout
            Dimension size = new Dimension(500, 23);

            m_topPanel.setMinimumSize( size );
            m_topPanel.setPreferredSize( size );
            m_topPanel.setMaximumSize( size );

            m_zoneSite.setBounds(47, 0, 160, 23);
            m_opType.setBounds(207, 0, 100, 23);
            m_downloadType.setBounds(315, 0, 145, 21);

            m_deviceTitlesPanel.setLayout(null); // reset original flow layout
            m_deviceTitlesPanel.setMaximumSize( size );
            m_deviceTitlesPanel.setPreferredSize( size );
            m_deviceTitlesPanel.setMaximumSize( size );
            m_deviceTypeLabel.setText( DEVICE_TYPE_TITLE );
            m_deviceTypeLabel.setBounds(47, 0, 100, 23);
            m_versionLabel.setBounds(199, 0, 120, 23);

            m_deviceTitlesPanel.add( m_deviceTypeLabel );
            m_deviceTitlesPanel.add( m_versionLabel );

            add( m_deviceTitlesPanel );

            for ( int i=0; i<m_numOfDevices; i++ )
            {
                add( m_devicePanels[i] );
            }

            // whenever deviceTitlesPanel is shown...
            updateVersionTitle();

            // initialize the bank selection panel; it is only shown for
            // the upgrade and proxied upgrade options
            initBankSelectionPanel();
            // The bank panel is added every time but hidden unless the application option is an
            // upgrade or a proxied upgrade.
            if(    (SWApplicationInfo.getOpType() == SWApplicationInfo.SW_OPTION_UPGRADE)
                || (SWApplicationInfo.getOpType() == SWApplicationInfo.SW_OPTION_PROXIED_UPGRADE) )
            {
                // Initial visibility follows the application-wide operation type at construction
                // time; resetAll updates it later as the download type changes.
                setBankSelectionPanelVisible(true);
            }
            else
            {
                setBankSelectionPanelVisible(false);
            }

        }
    }

    /**
     * Splits the given height evenly across m_numOfDevices + 2 rows using integer division: a
     * height of 250 with three devices gives 50 pixels per row.
     */
    public void setPreferredSize( Dimension dim )
    {
        super.setPreferredSize(dim);
        super.setSize(dim);

        Dimension panelDim = new Dimension( dim.width, dim.height / (m_numOfDevices + 2) );

        m_deviceTitlesPanel.setPreferredSize( panelDim );
        m_deviceTitlesPanel.setSize( panelDim );

        // Vertical gaps are tightened only while the panels still use FlowLayout; the offline
        // layout has switched them to null, so this is skipped there.
        if ( m_deviceTitlesPanel.getLayout() instanceof FlowLayout )
        {
            ((FlowLayout)(m_deviceTitlesPanel.getLayout())).setVgap(1);
        }

        m_topPanel.setPreferredSize( panelDim );
        m_topPanel.setSize( panelDim );

        if ( m_topPanel.getLayout() instanceof FlowLayout )
        {
            ((FlowLayout)(m_topPanel.getLayout())).setVgap(1);
        }

        for ( int i=0; i<m_numOfDevices; i++ )
        {
            m_devicePanels[i].setPreferredSize( panelDim );
            m_devicePanels[i].setSize( panelDim );
        }
    }

    public void setMessage( String zoneSite)
    {
        m_zoneSite.setText(zoneSite);
    }
    
    /**
     * Forwards the active object and action list to each device panel.
     */
    public void setEvents( PnmActiveObject as, Object[] actions )
    {
        for ( int i=0; i<m_numOfDevices; i++ )
        {
            m_devicePanels[i].setEvents( as, actions );
        }
    }
    
    /**
     * Only stores the values; they take effect at the next getDevicesDownloadInfo.
     */
    public void setZoneSite( int zone, int site, int subsite )
    {
        m_zone = zone;
        m_site = site;
        m_iSubSite = subsite;
    }

    public void setIP( String ip )
    {
        m_ipAddress = ip;
    }
    
    /**
     * Applies only when the first panel is an OfflineDevicePanel. Setting index 0 notifies the
     * combo's action listener, so actionPerformed switches the type to Transfer Only, resetting
     * the panels if Install Only was active, before the new flags are applied.
     */
    public void setDevices( boolean iscEnabled,
                            boolean isrEnabled,
                            boolean scEnabled,
                            boolean lssEnabled,
                            boolean crEnabled,
                            boolean hpdscEnabled,
                            boolean hpdbrEnabled,
                            boolean convscEnabled,
                            boolean cmEnabled,
                            boolean cvbrEnabled )
    {
        // Only the first device is considered

        DevicePanel panel = m_devicePanels[ FIRST_INDEX_VALUE ];
        if ( panel instanceof OfflineDevicePanel )
        {
            // select Transfer Only
            m_downloadType.setSelectedIndex( 0 );
            ((OfflineDevicePanel)panel).setDevices( iscEnabled, isrEnabled, scEnabled,
                                                    lssEnabled, crEnabled, hpdscEnabled,
                                                    hpdbrEnabled, convscEnabled, cmEnabled,
                                                    cvbrEnabled );
        }
    }

    /**
     * Returns null when there are no devices or the index is out of range.
     */
    public DevicePanel getDevicePanel( int device )
    {
        DevicePanel devPanel = null;

        if ( (m_numOfDevices > FIRST_INDEX_VALUE) && ((device >= 0) && (device < m_devicePanels.length)) )
        {
            devPanel = m_devicePanels[device];
        }

        return devPanel;
    }

    /**
     * Returns null for an out-of-range index; otherwise it casts the panel's version field to
     * SwdlVersionField.
     */
    public SwdlVersionField getVersion(int device)
    {
        SwdlVersionField version = null;

        if ( (device >= FIRST_INDEX_VALUE) && (device < m_devicePanels.length) )
        {
            version = (SwdlVersionField)m_devicePanels[device].getVersion();
        }

        return version;
    }

    /**
     * Checks run in a fixed order, each throwing an Exception whose message is meant for the user:
     * missing filesets first, then zero ready devices, then the trap port. isOperationReady
     * reports a missing fileset by throwing with the device name as its message, and the loop
     * collects every such name before failing; two failing panels give "- A\n- B\n".
     */
    public int getDownloadCount() throws Exception
    {
        boolean missingFileset = false;
        String missingSelection = new String("");

        // Iterate through all devices and count the ready ones
        int downloadCount = 0;
        for ( int i=0; i<m_numOfDevices; i++ )
        {
            try
            {
                if ( m_devicePanels[i].isOperationReady() )
                {
                    downloadCount += 1;
                }
            }
            catch( Exception e )
            {
                String deviceName = e.getMessage();
                missingSelection = missingSelection + "- " + deviceName + "\n";
                SwdlLogger.warn( FILE, "Aborting getDownloadCount - no fileset selected for " + deviceName );
                missingFileset = true;
            }
        }

        // If one or more filesets weren't selected, abort the download - but check all panels before aborting.
        if ( missingFileset == true )
        {
            throw new Exception( "Missing version information for the following devices:\n\n" + missingSelection );
        }

        if ( 0 == downloadCount ) // no filesets selected
        {
            SwdlLogger.warn( FILE, "No devices Selected for download in getDownloadCount" );
            String errmsg = "No devices have been selected for download! Please try again.";
            throw new Exception( errmsg );
        }

        // check the traps port before even starting the download - one last chance to bail out
        String str = "";
        // The port returned is not kept; the call is made only to detect a SocketException before
        // the download starts.
        PortManager pm = new PortManager();
        try
        {
            // Get an available port if possible
            pm.retTrapPort();
        }

        // if the user want to proceed, that's fine.  polling will be used to get status
        catch( SocketException e )
        {
            String msg = "WARNING: The Software Download Manager is not able to receive SNMP Traps.\n"
                          + "It will poll for status.\n\n"
                          + "More Information:\n   " + e.getMessage() + "\n\n"
                          + "Do you want to continue?";

            SwdlLogger.warn(FILE, msg);
            // Only an explicit No aborts; Yes or closing the dialog continues, and status is then
            // polled.
            if( JOptionPane.NO_OPTION == JOptionPane.showConfirmDialog(null, msg, "SWDL Manager: Unable to receive SNMP Traps", JOptionPane.YES_NO_OPTION))
            {
                str = "You selected to not continue the operation since no trap port is available.\n" +
                                   "To enable SNMP trap registration, determine the cause that none of the identified UDP ports\n" +
                                   "are available, free one of them, and restart Software Download Manager.\n\n" +
                                   "More Information:\n   " + e.getMessage();

                //Throw an exception to bail out of operation
                throw new Exception(str);
            }
        }

        return downloadCount;
    }

    // Resets all DevicePanels to new state
    public void resetAll()
    {
        // Resets each panel's own state; the operation combo and the bank row are left as they
        // are.
        for ( int i = 0; i < m_numOfDevices; i++ )
        {
            m_devicePanels[i].resetDevice();
        }
    }

    // Resets all DevicePanels to new state base on the downloadType
    public void resetAll( int downloadType )
    {
        int downloadIndex;

        // Maps the download type to the index passed to resetDevice: 1 or 3 give 1, 2 gives 2,
        // anything else gives 0. For example, switching to Install Only calls this with 2, which
        // hides the bank row in single-device mode.
        switch( downloadType)
        {
            case 1:
            case 3:
            {
                downloadIndex = 1;

                // if we are in single device mode, then we need to make sure the
                // bank selection panel is visible
                if (m_isSingleDeviceMode && (    (SWApplicationInfo.getOpType() == SWApplicationInfo.SW_OPTION_UPGRADE)
                                              || (SWApplicationInfo.getOpType() == SWApplicationInfo.SW_OPTION_PROXIED_UPGRADE) ))
                {
                    // The bank combo exists only in the single-device layout, which is why
                    // m_isSingleDeviceMode is checked first; it is set back to Automatic and
                    // enabled before being shown.
                    resetBankSelectionValues();
                    setBankSelectionPanelVisible(true);
                }
                break;
            }
            case 2:
            {
                downloadIndex = 2;

                // if we are in single device mode, then the
                // bank selection panel is hidden
                if (m_isSingleDeviceMode )
                {
                    setBankSelectionPanelVisible(false);
                }
                break;
            }
            default:
            {
                downloadIndex = 0;

                // if we are in single device mode, then the
                // bank selection panel is hidden
                if (m_isSingleDeviceMode )
                {
                    setBankSelectionPanelVisible(false);
                }
                break;
            }
        }

        for ( int i=0; i<m_numOfDevices; i++ )
        {
            m_devicePanels[i].resetDevice(downloadIndex);
        }
    }

    // Enable all devices based on connected state.
    public void enableAll( boolean isEnabled )
    {
        // The combo is touched only when devices exist; the null check also covers the text-only
        // constructor.
        if ( m_numOfDevices != 0 )
        {
            if ( m_downloadType != null )
            {
                m_downloadType.setEnabled( isEnabled );
            }
        }

        for ( int i=0; i<m_numOfDevices; i++ )
        {
            m_devicePanels[i].setEnabled( isEnabled );
        }
    }
    
    public void enableOperationType(boolean enable)
    {
        if ( m_downloadType != null )
        {
            m_downloadType.setEnabled( enable );
        }
    }

    /**
     * Passes termination on to each device panel in turn.
     */
    public void terminate()
    {
        if ( s_bDebug )
        {
            SWDLLog.log( this, "terminate(): in" );
        }
        for ( int i=0; i<m_numOfDevices; i++ )
        {
            m_devicePanels[i].terminate();
        }
    }

    // returns the DownloadInfo collected from all selected devices
    protected DownloadInfo getDevicesDownloadInfo()
    {
        // A new, empty DownloadInfo is returned when there are no devices.
        DownloadInfo downloadInfo = new DownloadInfo();

        if ( m_numOfDevices > 0 )
        {
            int count = 0;

            for ( int i=0; i<m_numOfDevices; i++ )
            {
                if ( m_devicePanels[i].isSelected() )
                {
                    // Each selected panel writes into slot count and returns the info to carry on
                    // with, so the slots are contiguous: if panels 0 and 2 are selected they fill
                    // slots 0 and 1, and the count is 2.
                    downloadInfo = m_devicePanels[i].getDeviceDownloadInfo( count, downloadInfo );
                    count++;
                }
            }

            downloadInfo.setCount( count );

            // Zone/site takes precedence. The IP form sends zone 1, site 1, subsite 0 with the
            // address. If neither is set, the DownloadInfo defaults are left unchanged.
            if ( (m_zone != 0) && (m_site != 0) )
            {
                downloadInfo.setZoneId( m_zone );
                downloadInfo.setSiteId( m_site );
                downloadInfo.setSubSiteId(m_iSubSite);
            }
            else if( (m_ipAddress != null) && (!m_ipAddress.isEmpty()) )
            {
                downloadInfo.setZoneId( 1 );
                downloadInfo.setSiteId( 1 );
                downloadInfo.setSubSiteId( 0 );
                downloadInfo.setIPAddr( m_ipAddress );
            }

            // Taken from the stored value that actionPerformed keeps in step with the combo.
            downloadInfo.setDownloadType( m_currDownloadType );

            // if the Bank Selection combo box is shown, then we need to get
            // the current value that is selected and update local and
            // downloadInfo member variables.
            if( (m_isSingleDeviceMode) && (isBankSelectionPanelVisible()))
            {
                // The bank combo is read only in single-device mode while its row is visible;
                // otherwise the last stored mode, 0 at first, is sent.
                m_currBankSelectionMode = m_chooseBank.getSelectedIndex();
            }

            downloadInfo.setBankSelectionMode( m_currBankSelectionMode );
        }

        return downloadInfo;
    }

    /**
     * Only a change into or out of Install Only (value 2) resets the panels; switching between 1
     * and 3 keeps the device selections. A selection event is posted even when the type did not
     * change.
     */
    public void actionPerformed(ActionEvent event)
    {
        if ( event.getSource() == m_downloadType )
        {
            int tmp = m_downloadTypeValues[ m_downloadType.getSelectedIndex() ];

            if ( tmp != m_currDownloadType )
            {
                if ((tmp == 2) || (m_currDownloadType == 2))
                {
                    resetAll(tmp);
                }

                updateVersionTitle();
            }

            m_currDownloadType = tmp;

            DiscriminatorCtrl.instance().addEvent( new SWDLSelectionEvent( null, null ) );
        }
    }

    /**
     * Reads the combo directly rather than m_currDownloadType, because actionPerformed calls it
     * before updating that field; it needs m_downloadType to be non-null.
     */
    protected void updateVersionTitle()
    {
        // 2 = Install Only
        if ( 2 == m_downloadTypeValues[ m_downloadType.getSelectedIndex() ] )
        {
            if( true == m_isSingleDeviceMode )
            {
                m_versionLabel.setText( OFFLINE_INSTALL_VERSION_TITLE );
            }
            else
            {
                m_versionLabel.setText( INSTALL_ONLY_VERSION_TITLE );
            }
        }
        else
        {
            m_versionLabel.setText( TRANSFER_VERSION_TITLE );
        }
    }

    /**
     * Appends the bank row as the last grid row, with the label and combo at fixed pixel bounds;
     * it replaces the label object created by the field initializer.
     */
    protected void initBankSelectionPanel()
    {
        // setup the panel
        m_bankSelectionPanel.setLayout(null); // reset original flow layout
        // reset size limitation of original layout
        Dimension size = new Dimension(500, 45);

        m_bankSelectionPanel.setMinimumSize( size );
        m_bankSelectionPanel.setPreferredSize( size );
        m_bankSelectionPanel.setMaximumSize( size );

        // install the items [label and choice] into the panel and init them
        // default bank selection is "Automatic"
        m_bankSelectionLabel = new JLabel("Bank Selection:");
        m_bankSelectionPanel.add( m_bankSelectionLabel );
        m_bankSelectionLabel.setBounds(210, 3, 80, 20);

        String bankList[] = {"Automatic", "Bank 1", "Bank 2"};
        m_chooseBank = new JComboBox(bankList);
        m_chooseBank.setSelectedIndex(0);
        m_bankSelectionPanel.add( m_chooseBank );
        m_chooseBank.setBounds(315, 3, 145, 21);

        m_chooseBank.setEnabled( true );
        add( m_bankSelectionPanel );
    }

    /**
     * Returns the bank choice to Automatic and re-enables it.
     */
    protected void resetBankSelectionValues()
    {
        m_chooseBank.setSelectedIndex(0);
        m_chooseBank.setEnabled(true);
    }

    /**
     * Enables or disables just the bank combo; the label stays as it is.
     */
    protected void setBankSelectionPanelEnabled(boolean isEnabled)
    {
        m_chooseBank.setEnabled(isEnabled);
    }

    /**
     * Shows or hides the whole bank row, label and combo together; the grid still reserves its row
     * while it is hidden.
     */
    protected void setBankSelectionPanelVisible(boolean isVisible)
    {
        m_bankSelectionPanel.setVisible(isVisible);
    }

    /**
     * Reports the panel's own visibility flag, not whether it is actually showing on screen.
     */
    protected boolean isBankSelectionPanelVisible()
    {
        return m_bankSelectionPanel.isVisible();
    }
}
