package swdl.Gui;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

import pnm.util.PnmActiveObject;

import swdl.Bridge.DownloadInfo;
import swdl.SystemComponents.DeviceType;
import swdl.Util.SWDLLog;

/**
 * Panel that lets the user pick one offline device type from a combo box and shows a DevicePanel
 * for it, swapping that panel whenever the selection changes.
 */
public class OfflineDevicePanel extends DevicePanel implements ActionListener
{
	private Object m_objHandler;
	private Object[]  m_objsAttr;
	protected JComboBox	m_comboDeviceTypes = new JComboBox<Object>();
	
	
	/**
	 * Creates the panel with no enabled components
	 */
	public OfflineDevicePanel()
	{
		// no components to be shown, just call the other constructor first
		this(false, false, false, false, false, false, false, false, false, false);
	}
	
	
	/**
	 * Each flag adds its device type to the combo box; the combo order is fixed by setDevices, not
	 * by the parameter order.
	 */
	public OfflineDevicePanel(boolean iscEnabled, boolean isrEnabled, boolean scEnabled, boolean lssEnabled, 
			boolean crEnabled, boolean hpdscEnabled, boolean hpdbrEnabled, boolean convscEnabled, boolean cmEnabled, 
			boolean cvbrEnabled)
	{
		setDevices(iscEnabled, isrEnabled, scEnabled, lssEnabled, crEnabled, hpdscEnabled, hpdbrEnabled,
				   convscEnabled, cmEnabled, cvbrEnabled);
	}
	
	
	/**
	 * Enables/disables the available components
	 * @param iscEnabled
	 * @param isrEnabled
	 * @param scEnabled
	 * @param lssEnabled
	 * @param crEnabled
	 * @param hpdscEnabled
	 * @param hpdbrEnabled
	 * @param convscEnabled
	 * @param cmEnabled
	 * @param cvbrEnabled
	 */
	public void setDevices(boolean iscEnabled, boolean isrEnabled, boolean scEnabled, boolean lssEnabled, 
			boolean crEnabled, boolean hpdscEnabled, boolean hpdbrEnabled, boolean convscEnabled, boolean cmEnabled, 
			boolean cvbrEnabled)
	{
		// Clears previous entries so repeated calls rebuild the list instead of appending
		// duplicates.
		m_comboDeviceTypes.removeAllItems();
		
		if (iscEnabled)
			m_comboDeviceTypes.addItem(DeviceType.instance(DeviceType.SS_SWDL_ISC).getDisplayName());
		
		if (isrEnabled)
			m_comboDeviceTypes.addItem(DeviceType.instance(DeviceType.SS_SWDL_ISR).getDisplayName());

		if (scEnabled)
			m_comboDeviceTypes.addItem(DeviceType.instance(DeviceType.SS_SWDL_SC).getDisplayName());

		if (lssEnabled)
			m_comboDeviceTypes.addItem(DeviceType.instance(DeviceType.SS_SWDL_LSS).getDisplayName());

		if (crEnabled)
			m_comboDeviceTypes.addItem(DeviceType.instance(DeviceType.SS_SWDL_CR).getDisplayName());

		if (hpdscEnabled)
			m_comboDeviceTypes.addItem(DeviceType.instance(DeviceType.SS_SWDL_HPDSC).getDisplayName());

		if (hpdbrEnabled)
			m_comboDeviceTypes.addItem(DeviceType.instance(DeviceType.SS_SWDL_HPDBR).getDisplayName());

		if (convscEnabled)
			m_comboDeviceTypes.addItem(DeviceType.instance(DeviceType.SS_SWDL_CONVSC).getDisplayName());

		if (cmEnabled)
			m_comboDeviceTypes.addItem(DeviceType.instance(DeviceType.SS_SWDL_CM).getDisplayName());
		
		if (cvbrEnabled)
			m_comboDeviceTypes.addItem(DeviceType.instance(DeviceType.SS_SWDL_CVBR).getDisplayName());
		
		// now check if the combo box can not be shown (no available devices
		// put a message instead)
		if (m_comboDeviceTypes.getItemCount() > 0)
		{
			// Selecting index 0 gives createComponents a valid selection; with no selection it
			// would return without building a device panel.
			m_comboDeviceTypes.setSelectedIndex(0);
			m_comboDeviceTypes.setEnabled(true);
			// Runs only when at least one type was added, so m_devpnl is created only here or on a
			// later selection change.
			addElements(); // automatically calls createComponents()
		}
		else
		{
			// since there are no device types for this type of operation, ...
			JLabel lblWarning = new JLabel("Warning: No device types available!");
			lblWarning.setForeground(Color.red);
			add(lblWarning);
		}
	}


	/**
	 * Fixes the inner device panel at 275x23 and removes vertical gaps so the row keeps a single
	 * fixed height.
	 */
	@Override
	protected void setPanel(JPanel panel)
	{
		panel.setMinimumSize(new Dimension(275, 23));
		panel.setPreferredSize(new Dimension(275, 23));
		panel.setMaximumSize(new Dimension(275, 23));
		
		((FlowLayout)(panel.getLayout())).setVgap(0);
		
		((FlowLayout)(getLayout())).setVgap(0);
		
		add(panel);
	}


	/**
	 * Put the combo box into the panel with Device Types
	 * @param panel
	 */
	@Override
	protected void replacePanel(JPanel panel)
	{
		// Clears the row before rebuilding it as spacer, combo, spacer, device panel; without this
		// each call would append another copy.
		removeAll();
		JPanel pnlDummy1 = new JPanel();
		JPanel pnlDummy2 = new JPanel();

		// The 28-pixel and 5-pixel spacers plus the 145-pixel combo and the 275-pixel panel give a
		// row about 453 pixels wide before FlowLayout gaps.
		pnlDummy1.setMinimumSize(new Dimension(28, 23));
		pnlDummy1.setPreferredSize(new Dimension(28, 23));
		pnlDummy1.setMaximumSize(new Dimension(28, 23));

		pnlDummy2.setMinimumSize(new Dimension(5, 23));
		pnlDummy2.setPreferredSize(new Dimension(5, 23));
		pnlDummy2.setMaximumSize(new Dimension(5, 23));
		
		m_comboDeviceTypes.setPreferredSize(new Dimension(145, 21));
		m_comboDeviceTypes.setSize(145, 21);
		
		add(pnlDummy1);
		add(m_comboDeviceTypes);
		add(pnlDummy2);

		setPanel(panel);
	}
	

	/**
	 * Attach the event to the combo box
	 */
	@Override
	protected void createComponents()
	{
		// A listener is added on every call, so each call to addElements adds another registration
		// of this panel on the combo.
		m_comboDeviceTypes.addActionListener(this);
		int index = m_comboDeviceTypes.getSelectedIndex();
		// Leaves m_devpnl unset when nothing is selected, so later calls that use it need a prior
		// successful build.
		if (index == -1)
			return;
		DeviceType devType = DeviceType.getInstanceByDisplayName(m_comboDeviceTypes.getItemAt(index).toString());
		// The combo holds display names, so the type is looked up by name and then mapped to its
		// offline type ID.
		m_devpnl = new DevicePanel(DeviceType.getOfflineDeviceTypeID(devType.getDeviceType()));	
		replacePanel(m_devpnl);
	}


	/**
	 * Call the createComponents(...) method 
	 * and add the components to the panel
	 */
	protected void addElements()
	{
		removeAll();
		createComponents();
	}
	

	@Override
	public void resetDevice(int iOpType)
	{
		// Stores the operation type so a later combo change can reapply it to the newly created
		// panel.
		m_iOperationType = iOpType;
		if (m_devpnl == null)
			return;	// no device types: nothing to reset
		m_devpnl.resetDevice(iOpType);
		m_devpnl.setEnabled(true);
		m_devpnl.setSelected(true);
		setEvents();		
		replacePanel(m_devpnl);
	}
	

	@Override
	public void setEvents(Object objHandler, Object[] objsAttr) 
	{
		m_objHandler = null;
		
		// Only a PnmActiveObject is kept as handler; any other object leaves the handler null.
		if (objHandler instanceof PnmActiveObject)
			m_objHandler = objHandler;
		
		m_objsAttr = objsAttr;
		setEvents();
	}
	
	
	/**
	 * Send the event
	 */
	protected void setEvents()
	{
		// Events are forwarded only once a device panel exists; the stored handler is reapplied in
		// resetDevice.
		if (m_devpnl != null)
			m_devpnl.setEvents(m_objHandler, m_objsAttr);
	}
	
	
	@Override
	public DownloadInfo getDeviceDownloadInfo(int iOpType, DownloadInfo dwldInfo)
	{
		return m_devpnl.getDeviceDownloadInfo(iOpType, dwldInfo);
	}
	
	
	/**
	 * The method which executes when the combo box is modified
	 */		
	@Override
	public void actionPerformed(ActionEvent ae)
	{
		if (ae.getSource() == m_comboDeviceTypes)
		{
			int index = m_comboDeviceTypes.getSelectedIndex();
			// Guards against an empty combo or a stale index while items are being removed and
			// re-added.
			if (index > -1 && index < m_comboDeviceTypes.getItemCount())
			{
				DeviceType devType = DeviceType.getInstanceByDisplayName(m_comboDeviceTypes.getItemAt(index).toString());
				// Reselecting the current type keeps the existing panel and its entered values.
				if (devType.getDeviceType() == m_devpnl.getDeviceType())
					return;	// no need to replace any panel.
				if (s_bDebug)
				{
					SWDLLog.log(this, "actionPerformed(): new device type selected: " 
							+ "getDeviceType(new:cur): ("
							+ devType.getDeviceType() 
							+ ":" 
							+ m_devpnl.getDeviceType() + ")");
				}
				
				// perform termination of the previous one
				m_devpnl.setVisible(false);
				// The old panel is hidden and terminated before it is replaced, so it leaves the
				// row and stops its own activity.
				m_devpnl.terminate();

				// and now create the new one				
				m_devpnl = new DevicePanel(DeviceType.getOfflineDeviceTypeID(devType.getDeviceType()));

				replacePanel(m_devpnl);
				// Reapplies the operation type and event handler to the new panel; replacePanel
				// ran first but resetDevice lays the row out again.
				resetDevice(m_iOperationType);	// to make sure that fields get populated 
								// and en/disabled as required
			}
		}
	}

}
