package swdl.Gui;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.OverlayLayout;

import pnm.util.PnmActiveObject;
import pnm.util.PnmEvent;
import pnm.util.PnmEventDistributor;

import swdl.Bridge.DownloadInfo;
import swdl.Discriminator.DiscrSendSelectionUpdate;
import swdl.Discriminator.DiscriminatorCtrl;
import swdl.Discriminator.SWDLEvent;
import swdl.SystemComponents.SWApplicationInfo;
import swdl.Util.SwdlConstants;
import swdl.Util.SwdlLogger;

/**
 * Offline download dialog that first shows the host IP and then, after deviceEnable, an offline
 * device panel in the same setup area.
 */
public class SrvcShopWindow extends MainDownloadWindow implements SwdlConstants, ActionListener
{
	private String m_ipAddress = new String("");
	private JButton m_back;
	
	//-----------------------------------------------------------------
	/**
	 * Constructor for the "Off-line Software Download" dialog
	 * @param listener
	 * @param attr
	 */
	public SrvcShopWindow(PnmActiveObject listener, Object[] attr)
	{
		super("Off-line Software Download",
    		  "sw_download_32.gif"); // call the parent constructor

		Dimension dim;
		// Starts only 10 pixels high; createNavigationArea and createGUIWindowDeviceArea add their
		// heights to the content pane.
		dim = new Dimension(550,10);
		setSize(dim);

		m_listener = listener;
		m_attr = attr;		

		createGUIWindow();

		setSingleDeviceMode();

		setResizable(false);
	}


	//-----------------------------------------------------------------	
	/**
	 * The function which creates the GUI for the "Off-line Software Download"
	 */
	private void createGUIWindow()
	{
		
		// Registers for selection updates so statusCb can enable the operation type after a
		// Browse.
		DiscriminatorCtrl.instance().registerStatusCb(new DiscrSendSelectionUpdate(), this, null);
		// set the layout to boxlayout
		m_mainPanel.setLayout(new BoxLayout(m_mainPanel, BoxLayout.Y_AXIS));

		// create & add the menu
		m_menu = new SwdlDownloadMenu(this);
		m_menu.addListener(m_listener, m_attr);
		m_menu.addOperation(m_attr);

		// create & add tool buttons
		super.createToolButtons(); 
		m_toolBar.newOperation();
		// The Connect button is disabled and hidden because this dialog works without a live
		// connection.
		m_toolBar.enableButton("Connect",false);
		m_toolBar.visibleButton("Connect",false);
		
		m_toolBar.setEventName(0,"SRVCSHOP_NEW_OP");
		// The event name keeps the leading space as written; listeners compare against this exact
		// string.
		m_toolBar.setEventName(2," SRVCSHP_GTVR");

		// create & add the operation setup area (where the USTs are selected)
		m_operationSetup = new DevicesPanel("Error getting IP address");	// main panel is empty for we don't know yet the IP address
		m_opSetupArea = new JPanel();
		// Needs m_operationSetup and m_opSetupArea to exist, so it must run after both are
		// created.
		createGUIWindowDeviceArea();

		createNavigationArea();

		// Created with every device type off and kept hidden; deviceEnable fills and shows it
		// later.
		offlinePanel = DevicesPanelFactory.getOfflineDevicesPanel("", 
																  false, 
																  false, 
																  false,
																  false,
																  false,
																  false,
																  false,
																  false,
																  false,
																  false);
		m_opSetupArea.add(offlinePanel);
		offlinePanel.setVisible(false);

		super.showGUIWindow();
	}


	//-----------------------------------------------------------------
	/**
	 * Create the middle layout panel
	 */
	private void createNavigationArea()
	{
		Dimension dim;
		JPanel panel = new JPanel();
		dim = new Dimension(150, 45);
		panel.setPreferredSize(dim);
		panel.setSize(dim);
		
		m_back = new JButton("< Back");
		m_back.addActionListener(this);

		panel.add(m_back);

		JPanel mainPanel = new JPanel();
		mainPanel.add(panel);

		dim = new Dimension(155, 50);
		mainPanel.setPreferredSize(dim);
		mainPanel.setSize(dim);

		//adjust the size of the parent window!
		getContentPane().setSize(getWidth(), getContentPane().getHeight() + mainPanel.getHeight());
		m_mainPanel.add(mainPanel);
	}


	//-----------------------------------------------------------------	
	/**
	 * Creates the GUI window for the center part of the "Off-line Software Download" dialog
	 * (where the MIBs are selected with the Browse button)
	 */
	private void createGUIWindowDeviceArea()
	{
		JPanel panel;
		Dimension dim;
		int iWidthPanel = 500;
		panel = new JPanel();

		// set the user panel
		m_opSetupArea.setLayout(new OverlayLayout(m_opSetupArea));
		m_opSetupArea.add(m_operationSetup);

		panel.add(m_opSetupArea);

		// Width follows the window width set in the constructor, so setSize must run before this
		// method.
		dim = new Dimension(this.getWidth() - 2, 135);
		panel.setPreferredSize(dim);
		panel.setSize(dim);

		dim = new Dimension(iWidthPanel-10, 70);
		m_operationSetup.setPreferredSize(dim);
		m_operationSetup.setSize(dim);

		dim = new Dimension(iWidthPanel, 130 );
		m_opSetupArea.setPreferredSize(dim);
		m_opSetupArea.setSize(dim);

		//adjust the size of the parent window!
		getContentPane().setSize(getWidth(), getContentPane().getHeight() + panel.getHeight());
		m_mainPanel.add(panel);
	}


	//-----------------------------------------------------------------
	@Override
	public void computeIPOperation()
	{
		
	}


	//-----------------------------------------------------------------
	@Override
	public void onLineHelpOperation()
	{
	
	}


	//-----------------------------------------------------------------
	@Override
	public void setIPTypeLabel(String ucTypeLabel)
	{

	}


	//-----------------------------------------------------------------		
	@Override
	public DownloadInfo getDownloadInfo()
	{
		DownloadInfo dwldInfo = m_operationSetup.getDevicesDownloadInfo();
		// Marks the download info as coming from this dialog.
		dwldInfo.setSSType( "ServiceShopWindow" );
		return dwldInfo;
	}


	//-----------------------------------------------------------------
	/**
	 * 
	 * @return SwdlVersionField
	 */
	public SwdlVersionField getVersion()
	{
		// Reads the first device panel's version only.
		return m_operationSetup.getVersion(0);
	}


	//-----------------------------------------------------------------
	/**
	 * 
	 * @return String
	 */
	public String getIPAddress()
	{
		return m_ipAddress;
	}


	//-----------------------------------------------------------------
	/**
	 * Set the IP Address of the selected HostAgent
	 * @param ipAddress
	 */
	public void setIPAddress(String ipAddress)
	{
		// Kept so deviceEnable can pass the address to the offline panel after the swap.
		m_ipAddress = new String(ipAddress);
		m_operationSetup.setMessage("IP Address: " + ipAddress + "        ");
		m_operationSetup.setIP(ipAddress);
	}


	//-----------------------------------------------------------------
	/**
	 * Add the device to the Off-line Software Download title
	 * @param deviceTitle
	 */
	public void setDeviceTitle(String deviceTitle)
	{
		setTitle("Off-line Software Download for: " + deviceTitle);
	}


	//-----------------------------------------------------------------
	@Override
	public void enableButton(String sBtnName, boolean bEnabled)
	{
		// The Back button belongs to this window, so it is handled here instead of in the parent
		// toolbar.
		if("< Back".equals(sBtnName))
			m_back.setEnabled(bEnabled);
		else
			super.enableButton(sBtnName, bEnabled);
	}


	//-----------------------------------------------------------------
	@Override
	public void startOperation(String sOperationAbbrv)
	{
		// First, disable the "< Back" button
		enableButton("< Back", false);
		
		// Call the regular startOperation
		super.startOperation(sOperationAbbrv);
		
		// Disable the device selection in multi bank devices
		// in order to avoid several operations in same device
		if (offlinePanel.isBankSelectionPanelVisible())
		{
			// Locked while an operation runs so the same device cannot be given another operation.
			offlinePanel.setBankSelectionPanelEnabled(false);
		}
	}


	//-----------------------------------------------------------------
	@Override
	public void resetOperation()
	{
		// Call the regular resetOperation
		super.resetOperation();
		
		//(re-)enable the "< Back" button
		enableButton("< Back", true);
	}


	//-----------------------------------------------------------------	
	@Override
	public void newOperation(PnmActiveObject listener, Object[] attr)
	{
		super.newOperation(listener, attr);
		enableButton("< Back", true);
		
		// Re-enable the device selection in multi bank devices
		// before starting a new operation
		if (offlinePanel.isBankSelectionPanelVisible())
		{
			// Values are reset before the panel is enabled again for the next operation.
			offlinePanel.resetBankSelectionValues();
			offlinePanel.setBankSelectionPanelEnabled(true);
		}		
	}


	//-----------------------------------------------------------------
	@Override
	public void recreateWindow(PnmActiveObject listener, Object[] attr)
	{
		super.recreateWindow(listener, attr);
		m_back.setEnabled(true);	
	}


	//-----------------------------------------------------------------
	public void deviceEnable(boolean iscEnabled, boolean isrEnabled, boolean scEnabled, boolean lssEnabled, 
							 boolean crEnabled, boolean hpdscEnabled, boolean hpdbrEnabled, boolean convscEnabled, boolean cmEnabled, 
							 boolean cvbrEnabled)
	{

		// Swaps the IP-only panel for the offline panel; later calls through m_operationSetup
		// reach the offline panel.
		m_operationSetup.setVisible(false);
		// enable the devices requested
		offlinePanel.setVisible(false);

		// The offline panel is filled and wired with IP and listeners while hidden, then shown
		// last.
		offlinePanel.setDevices(iscEnabled, isrEnabled, scEnabled, lssEnabled, crEnabled, 
								hpdscEnabled, hpdbrEnabled, convscEnabled, cmEnabled, cvbrEnabled);
		offlinePanel.setMessage("IP Address: " + m_ipAddress + "        ");
		offlinePanel.setIP(m_ipAddress);
		//set the pnmListeners !!
		offlinePanel.setEvents(m_listener, m_attr);
		m_opSetupArea.remove(m_operationSetup);
		m_opSetupArea.add(offlinePanel);
		// After this, resetDevices and getDownloadInfo work on the offline panel.
		m_operationSetup = offlinePanel;
		offlinePanel.setVisible(true);
	}


	//-----------------------------------------------------------------
	public void resetDevices()
	{
		SwdlLogger.warn("MainDownloadWindow.java","Reseting all the components in the Off-line window when going back");
		m_operationSetup.resetAll();		   	
	}


	/**
	 * Update the BankSelectinPanel visible attr.
	 */
	public void resetBankSelectionPanel()
	{
		// Bank selection is shown only for the upgrade and proxied upgrade options.
		if((SWApplicationInfo.getOpType() == SWApplicationInfo.SW_OPTION_UPGRADE) ||
				SWApplicationInfo.getOpType() == SWApplicationInfo.SW_OPTION_PROXIED_UPGRADE	)
		{
			offlinePanel.setBankSelectionPanelVisible(true);
			offlinePanel.resetBankSelectionValues();
		} else
		{
			offlinePanel.setBankSelectionPanelVisible(false);
		}
	}
	
	
	//-----------------------------------------------------------------
	@Override
	public void actionPerformed(ActionEvent e)
	{
		if(e.getSource() == m_back)
		{
			// Back is passed to the listener as a "BACK" event with the window attributes; this
			// window does not go back by itself.
			PnmEvent evt = new PnmEvent("BACK", m_attr);
	        PnmEventDistributor.generateEvent(evt, m_listener);
		}
	}


	@Override
	public void statusCb(SWDLEvent event, Object data)
	{
		if (event.getId().equals("SelectionUpdate"))
		{
			String addMsg = event.getAdditionalMsg();
			// Only a selection update whose extra message is exactly "Browse" enables the
			// operation type; a null message is ignored.
			if(null != addMsg && addMsg.compareTo("Browse")==0)
			{//enables the combo box
				enableOperationType(true);
			}
		}
		
	}
	

    //-----------------------------------------------------------------
    private DevicesPanel 	 		offlinePanel;
    
}
