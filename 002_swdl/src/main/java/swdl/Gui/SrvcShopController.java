/*
 * Connects one device, given by IP address, to the off-line download window and handles that
 * window's events. start() runs the setup in a fixed order. It checks the address with the
 * application info, builds the topology (blocking up to BUILD_WAIT_SECONDS for the builder's
 * callback), asks for an option, creates the window and enables the device rows. After that,
 * handlePnmEvent takes every event the window sends. It routes browse events to the depot dialog
 * and the others to start, new operation, back or exit. The application info, window and attribute
 * array are shared by all these steps.
 */
package swdl.Gui;

import java.util.Enumeration;
import java.util.Vector;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.swing.JOptionPane;

import pnm.util.PnmActiveObject;
import pnm.util.PnmEvent;

import swdl.Bridge.DownloadInfo;
import swdl.Discriminator.DiscriminatorCtrl;
import swdl.Discriminator.SWDLSelectionEvent;
import swdl.RSBuilder.RSBuilderCallbackIF;
import swdl.RSBuilder.RSBuilderException;
import swdl.RSBuilder.SrvcShopSnmpRSBuilder;
import swdl.RSBuilder.SubsystemIdentifier;
import swdl.SWRepository.SWComponent;
import swdl.SWRepository.SWDepot;
import swdl.SystemComponents.DeviceType;
import swdl.SystemComponents.IPDevice;
import swdl.SystemComponents.Lan;
import swdl.SystemComponents.RadioSystem;
import swdl.SystemComponents.SWApplicationInfo;
import swdl.SystemComponents.SubSystem;
import swdl.SystemComponents.SubSystemType;
import swdl.Util.ApplParams;
import swdl.Util.SwdlLogger;

/**
 * Joins the "Off-line Software Download" window to its device: identifies the device, builds its
 * topology, lets the user pick the option the agent allows, and handles every event the window,
 * its toolbar, menu and device rows send.
 */
public class SrvcShopController implements PnmActiveObject, RSBuilderCallbackIF
{
	protected static String FILE = "SrvcShopController.java";

	/**
	 * Parallel to OPTIONS and to the allowed array in chooseOption: index i names option
	 * OPTIONS[i], so all three must keep the same order.
	 */
	private static final String OPTION_NAMES[] = { "Upgrade", "Proxied Upgrade", "Convert" };
	private static final int OPTIONS[] = { SWApplicationInfo.SW_OPTION_UPGRADE,
										   SWApplicationInfo.SW_OPTION_PROXIED_UPGRADE,
										   SWApplicationInfo.SW_OPTION_CONVERT };
	// The off-line device types in the order deviceEnable takes them
	private static final int DEVICE_TYPES[] = { DeviceType.SS_SWDL_ISC, DeviceType.SS_SWDL_ISR, DeviceType.SS_SWDL_SC,
		DeviceType.SS_SWDL_LSS, DeviceType.SS_SWDL_CR, DeviceType.SS_SWDL_HPDSC, DeviceType.SS_SWDL_HPDBR,
		DeviceType.SS_SWDL_CONVSC, DeviceType.SS_SWDL_CM, DeviceType.SS_SWDL_CVBR };
	// Zone and site of the off-line topology, as the download info gives them
	private static final int ZONE = 1, SITE = 1;
	/**
	 * Upper bound for waiting on buildRequestComplete; if it has not arrived by then,
	 * m_buildStatus is still -1.
	 */
	private static final int BUILD_WAIT_SECONDS = 60;

	private String m_ipAddress;
	private SWApplicationInfo m_appInfo = new SWApplicationInfo();
	private RadioSystem m_radioSystem = new RadioSystem();
	/**
	 * One-shot: counted down once by the build callback and never re-armed, so only the first
	 * build waits on it.
	 */
	private CountDownLatch m_buildDone = new CountDownLatch(1);
	/**
	 * -1 until the callback delivers a status; it stays -1 on a timeout or an exception from the
	 * builder.
	 */
	private int m_buildStatus = -1;
	/**
	 * Null until start creates the window, so dialogs shown before that have no owner frame.
	 */
	private SrvcShopWindow m_window = null;
	/**
	 * Empty attributes passed with every event and to the window.
	 */
	private Object m_attr[] = new Object[0];

	public SrvcShopController(String ipAddress)
	{
		m_ipAddress = ipAddress;
	}

	//-----------------------------------------------------------------
	/**
	 * Opens the window for the device.
	 * @return false when the device can't be used or no option was chosen (the user was told)
	 */
	public boolean start()
	{
		// A result of 0 means the device can't be used; nothing else is built.
		if (0 == m_appInfo.setIP(m_ipAddress))
		{
			tell("The device at " + m_ipAddress + " can't be used for an off-line software download.");
			return false;
		}
		// A failed build does not stop start: the title stays null and the window keeps its
		// default.
		String deviceTitle = buildTopology();
		if (!chooseOption())
		{
			return false;
		}
		m_window = new SrvcShopWindow(this, m_attr);
		m_window.setIPAddress(m_ipAddress);
		if (null != deviceTitle)
		{
			m_window.setDeviceTitle(deviceTitle);
		}
		enableDevices();
		return true;
	}

	//-----------------------------------------------------------------
	/**
	 * Builds the off-line topology of the device.
	 * @return the name of the device built, or null when the build failed (the user was told)
	 */
	private String buildTopology()
	{
		int devType = SWApplicationInfo.getSWAppType().getDeviceType();
		int ssType;
		// Maps the device type to a subsystem type, e.g. SS_SWDL_HPDBR gives HPD; types not listed
		// (SC, LSS, CM) fall to SIMULCAST.
		switch (devType)
		{
			case DeviceType.SS_SWDL_ISC:
			case DeviceType.SS_SWDL_ISR:
				ssType = SubSystemType.REPEATER;
				break;
			case DeviceType.SS_SWDL_HPDSC:
			case DeviceType.SS_SWDL_HPDBR:
				ssType = SubSystemType.HPD;
				break;
			case DeviceType.SS_SWDL_CR:
			case DeviceType.SS_SWDL_CONVSC:
			case DeviceType.SS_SWDL_CVBR:
				ssType = SubSystemType.CONVENTIONAL;
				break;
			default:
				ssType = SubSystemType.SIMULCAST;
		}
		// Passes this controller as the callback, so the build's result arrives in
		// buildRequestComplete.
		SrvcShopSnmpRSBuilder builder = new SrvcShopSnmpRSBuilder(m_ipAddress, devType, m_radioSystem, this);
		try
		{
			builder.buildSubSystem(SITE, "Site " + SITE, ssType, new SubsystemIdentifier(ZONE, SITE, 0));
			// The boolean from await (false on timeout) is not checked; a timeout shows up only as
			// status -1 below.
			m_buildDone.await(BUILD_WAIT_SECONDS, TimeUnit.SECONDS);
		}
		catch (RSBuilderException | InterruptedException e)
		{
			SwdlLogger.error(FILE, "Off-line topology build failed: " + e.getMessage());
		}
		// Only status 0 counts as success; the title is the alias of the first device on the first
		// lan that has one.
		if (0 == m_buildStatus)
		{
			SubSystem subSystem = m_radioSystem.getSubSystem(ZONE, SITE);
			for (Enumeration<Lan> lans = subSystem.getAllLans(); lans.hasMoreElements();)
			{
				Enumeration<IPDevice> devices = lans.nextElement().getAllDevices();
				if (devices.hasMoreElements())
				{
					return devices.nextElement().getDevAlias();
				}
			}
		}
		// Reached on a failed build and also when no lan has a device, in which case the message
		// shows result 0.
		tell("The off-line topology of the device at " + m_ipAddress + " could not be built (result "
				+ m_buildStatus + ").");
		return null;
	}

	@Override
	public void buildRequestComplete(int requestId, int status)
	{
		SwdlLogger.warn(FILE, "Off-line topology build " + requestId + " completed with " + status);
		// The status is written before countDown, so the thread returning from await sees it.
		m_buildStatus = status;
		m_buildDone.countDown();
	}

	//-----------------------------------------------------------------
	/**
	 * Lets the user pick one of the options the agent allows.
	 * @return false when none is allowed (the user was told) or the user closed the choice
	 */
	private boolean chooseOption()
	{
		// Entries line up with OPTIONS by index; only allowed options are offered.
		boolean allowed[] = { m_appInfo.upgrade_sw(), m_appInfo.proxied_sw_upgrade(), m_appInfo.convert_sw() };
		Vector<String> names = new Vector<String>();
		for (int i = 0; i < OPTIONS.length; i++)
		{
			if (allowed[i])
			{
				names.add(OPTION_NAMES[i]);
			}
		}
		if (names.isEmpty())
		{
			tell("The agent of the device at " + m_ipAddress + " allows no upgrade and no conversion.");
			return false;
		}
		// The returned index points into names, not OPTIONS. For example, with only Proxied
		// Upgrade and Convert allowed, choice 1 is "Convert".
		int choice = JOptionPane.showOptionDialog(m_window, "Choose the operation for the device at " + m_ipAddress,
				"Off-line Software Download", JOptionPane.DEFAULT_OPTION, JOptionPane.QUESTION_MESSAGE, null,
				names.toArray(), names.get(0));
		// Closing the dialog without choosing returns a negative value.
		if (choice < 0)
		{
			return false;
		}
		// Maps the chosen name back to its option: in the example, "Convert" sets
		// SW_OPTION_CONVERT.
		for (int i = 0; i < OPTIONS.length; i++)
		{
			if (OPTION_NAMES[i].equals(names.get(choice)))
			{
				SWApplicationInfo.setOpType(OPTIONS[i]);
			}
		}
		return true;
	}

	//-----------------------------------------------------------------
	/**
	 * Offers the device types the chosen option allows.
	 */
	private void enableDevices()
	{
		// on[i] is for DEVICE_TYPES[i]; the ten arguments below are passed in that order, so the
		// array and deviceEnable's parameters must match in length and order.
		boolean on[] = new boolean[DEVICE_TYPES.length];
		for (int i = 0; i < DEVICE_TYPES.length; i++)
		{
			on[i] = m_appInfo.isSWavailable(DEVICE_TYPES[i]);
		}
		m_window.deviceEnable(on[0], on[1], on[2], on[3], on[4], on[5], on[6], on[7], on[8], on[9]);
		m_window.resetBankSelectionPanel();
	}

	//-----------------------------------------------------------------
	@Override
	public void handlePnmEvent(PnmEvent event)
	{
		String name = event.getName();
		SwdlLogger.info(FILE, "Event " + name);
		// Each device row has its own browse event, but any of them opens the same depot dialog.
		for (int type : DEVICE_TYPES)
		{
			if (name.equals(DeviceType.getDevTypeBrowseID(type)))
			{
				browse();
				return;
			}
		}
		if (" SRVCSHP_GTVR".equals(name))
		{
			startOperation();
		}
		else if ("SRVCSHOP_NEW_OP".equals(name))
		{
			// Resets the setup area and toolbar with the same listener and attributes.
			m_window.newOperation(this, m_attr);
		}
		else if ("BACK".equals(name))
		{
			back();
		}
		else if ("EXIT".equals(name))
		{
			// Ends the whole program at once, with no check of a running operation.
			System.exit(0);
		}
		else
		{
			SwdlLogger.warn(FILE, "No handling for event " + name);
		}
	}

	//-----------------------------------------------------------------
	private void browse()
	{
		// The dialog is modal, so setVisible blocks until OK or Cancel disposes it. The depot is
		// read again on each browse.
		SWDepotBrowseDialog dialog = new SWDepotBrowseDialog(m_window, new SWDepot(ApplParams.instance().getSWDepotPath()));
		dialog.setVisible(true);
		SWComponent chosen = dialog.getChosen();
		if (null != chosen)
		{
			// The version is at position 1 of the component's details
			m_window.getVersion().setText(chosen.getDetailSWComponentInfo().get(1));
			// Tells the discriminator that a browse selection was made.
			DiscriminatorCtrl.instance().addEvent(new SWDLSelectionEvent(null, "Browse"));
		}
	}

	//-----------------------------------------------------------------
	private void startOperation()
	{
		try
		{
			// Called only to check the setup; if it throws, its message is shown and nothing is
			// started.
			m_window.m_operationSetup.getDownloadCount();
		}
		catch (Exception e)
		{
			tell(e.getMessage());
			return;
		}
		try
		{
			// Disables the setup area and start button before the request is built; on a
			// RuntimeException, resetOperation enables them again.
			m_window.startOperation("SWDL");
			DownloadInfo info = m_window.getDownloadInfo();
			SwdlLogger.info(FILE, "Download request:\n" + info);
			JOptionPane.showMessageDialog(m_window, info.toString(), "Off-line Software Download request",
					JOptionPane.INFORMATION_MESSAGE);
		}
		catch (RuntimeException e)
		{
			m_window.resetOperation();
			tell("The operation could not be started: " + e);
		}
	}

	//-----------------------------------------------------------------
	private void back()
	{
		// Hides the window, asks for the option again, then shows the reset window with rows
		// enabled for the newly set option.
		m_window.resetDevices();
		m_window.setVisible(false);
		chooseOption();
		m_window.recreateWindow(this, m_attr);
		enableDevices();
	}

	//-----------------------------------------------------------------
	private void tell(String message)
	{
		// Logs the message, then shows it as a modal warning.
		SwdlLogger.warn(FILE, message);
		JOptionPane.showMessageDialog(m_window, message, "Off-line Software Download", JOptionPane.WARNING_MESSAGE);
	}
}
