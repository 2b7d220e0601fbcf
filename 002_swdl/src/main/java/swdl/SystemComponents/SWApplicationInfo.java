package swdl.SystemComponents;

import java.util.Enumeration;

import pnm.util.PnmSnmp;

import swdl.Bridge.StatusInfo;
import swdl.Swdl;
import swdl.Util.OIDStorage;
import swdl.Util.SimulcastIPPlan;
import swdl.Util.SwdlConstants;
import swdl.Util.SwdlLogger;
import swdl.Util.nmaSwdlConstants;
import swdl.Util.nmaVerConstants;
import swdl.Util.sysConstants;

/**
 * This class retrieve BR information from device
 */


public class SWApplicationInfo implements SwdlConstants, sysConstants, nmaSwdlConstants, nmaVerConstants {

    public static final int SW_OPTION_NONE			= 0x00;
	public static final int SW_OPTION_UPGRADE		= 0x01;
	public static final int SW_OPTION_PROXIED_UPGRADE = 0x02;
	public static final int SW_OPTION_CONVERT 	    = 0x04;
	
	private String m_ipaddr = null;
	private boolean m_bUpgrade 		= false;
	private boolean m_bConvert 		= false;
	private boolean m_bUpgradeProxied 	= false;
	/**
	 * Static, so the user option and the detected software type are shared by all instances, and
	 * every reset_internal_var or setIP call clears them for all of them.
	 */
	private static int m_user_option	= 0;
	
	private String m_sysoid = null;
	private static int m_sysoid_sw_type;

	private String m_SW_ver_str = "Unknown";
	private String[] m_AgentTableList;
	protected static String       FILE = Thread.currentThread().getName() + " SWApplicationInfo.java";	
	private static int m_bankSelectionMode = 0;

	private void reset_internal_var() {
		m_ipaddr = null;
		m_sysoid = null;
		m_bUpgrade = false;
		m_bConvert = false;
		m_bUpgradeProxied = false;
		m_user_option = 0;
		m_AgentTableList = null;
		m_sysoid_sw_type  = 0;
		m_SW_ver_str = "Unknown";
	}
	private boolean recognizedAgent() {
		boolean bAgentFound = false;
		Object 	sysObjId = null;
		
		// using SNMP request to get string object value //
		String[] sysOID = new String[2];
		sysOID[0] = ".1.3.6.1.2.1.1.2.0";
		sysOID[1] = nmaSwdlAgentNumOfEntries;
		Object[]         oidValue = new Object[sysOID.length];
		int ok = PnmSnmp.snmpGet( m_ipaddr, sysOID, oidValue );
		// Both OIDs are fetched together, but only the first value (sysObjectID) is used; a
		// nonzero result means the agent was not recognized.
		if (0 == ok) {
		    sysObjId = oidValue[0];
			m_sysoid = sysObjId.toString();
			SwdlLogger.warn(FILE, "SysOID: " + m_sysoid);

			// Once we found the device type from the SysOID, then set the S/W type //
			for (int i = DeviceType.SS_SWDL_SC; !bAgentFound && i < DeviceType.getNumOfTypes(); i++) {
				bAgentFound = OIDStorage.compareOIDs(m_sysoid,
										DeviceType.instance(i).getOid(),
										OIDStorage.MINIMUM_SYSOID_LENGTH);
				if (bAgentFound) {
					m_sysoid_sw_type = i;
					SwdlLogger.warn(FILE, "Current S/W type is " + DeviceType.instance(m_sysoid_sw_type).getDisplayName());
				}			
			}//end of for
			
			if (!bAgentFound) {
				// Fallback when no type from SS_SWDL_SC upward matched: a sysOID under this prefix
				// is treated as SS_SWDL_ISC.
				if(OIDStorage.compareOIDs(".1.3.6.1.4.1.161.3.4.20",m_sysoid,OIDStorage.MINIMUM_SYSOID_LENGTH)){
						m_sysoid_sw_type = DeviceType.SS_SWDL_ISC;
						SwdlLogger.warn(FILE, "Current S/W type is " + DeviceType.instance(DeviceType.SS_SWDL_ISC).getDisplayName());
						bAgentFound=true;
					}//end if
				else {
					SwdlLogger.error(FILE, "Don't recognize S/W type. Please check sysObjectID! Agent indicate:"+m_sysoid );
				}
			}
		}

		return bAgentFound;
	}

	public SWApplicationInfo() {
		reset_internal_var();
	}

	public boolean upgrade_sw() {
		return m_bUpgrade;
	}

	public boolean convert_sw() {
		return m_bConvert;
	}
	
	public boolean proxied_sw_upgrade() {
		return m_bUpgradeProxied;
	}

	public static DeviceType getSWAppType() {
		return DeviceType.instance(m_sysoid_sw_type);
	}

	public static void setOpType(int option){   
		m_user_option = option;
		SwdlLogger.warn(FILE, "setOpType, User selects to:" + m_user_option);
	}
	public static int getOpType(){
		return m_user_option;
	}

// Decides if the user wants to download/activate to a Primary or Secondary bank. 
	public static void setBankSelectionMode(int mode) {
		m_bankSelectionMode = mode;
	}

// Decides if the user wants to download/activate to a Primary or Secondary bank. 
	public static int getBankSelectionMode() {
		return m_bankSelectionMode;
	}

	
	/**
	 * Returns 1 when the agent supports SWDL, is recognized and its table was read, otherwise 0;
	 * the version lookup may fail without changing the result.
	 */
	public int setIP(String ipaddr) {
		reset_internal_var();

		m_ipaddr = ipaddr;
		SwdlLogger.warn(FILE, "setIP, IP set to:" + m_ipaddr);
		
		IPDevice fakeDev = new IPDevice(0, "fake device", 0, m_ipaddr, null);
		StatusInfo si = fakeDev.supportSwdlCheck(m_ipaddr);
		// Only SWDL_SUPPORTED from the support check lets the download go ahead.
		if (StatusInfo.SWDL_SUPPORTED != si.getStatus()) {
			SwdlLogger.warn(FILE, "Agent (" + ipaddr + ") does not support SWDL -"
					+ " StatusInfo code: " + si.getStatus());
			return 0;				
		}

		if (!recognizedAgent())
				return 0;	
		fakeDev.setDevAlias(DeviceType.instance(m_sysoid_sw_type).getDisplayName());
		fakeDev.setDevType(m_sysoid_sw_type);

		// For SS_SWDL_CM the agent must support offline operation, and only then is the IP
		// simulcast flag set; an SS_SWDL_CM device that is not a comparator is always rejected.
		if (DeviceType.SS_SWDL_CM == m_sysoid_sw_type) {
			boolean offline_supported = false;
			if (fakeDev.isSummitComparator()) {
				offline_supported = IPDevice.supportOfflineOperation(m_ipaddr);
			}
			if (!offline_supported) 
			{
				SwdlLogger.error(FILE, "Offline mode is not supported by agent");
				return 0;
			}
			SimulcastIPPlan.setIPSimulcastFlag(true);
		}


	    // get supported number of entries and support S/W in the table //
		String[] agentTable_oid = new String[1];
		agentTable_oid[0] = ".1.3.6.1.4.1.161.3.5.6.7.1.2";
		int agentTable_oid_size = agentTable_oid.length;
		int ok = 0;
		String[] sysOID = new String[1];
		sysOID[0] = nmaSwdlAgentNumOfEntries;
		Integer[] oidValue = new Integer[sysOID.length];
		ok = PnmSnmp.snmpGet( m_ipaddr, sysOID, oidValue );
		if (0 != ok) {
			SwdlLogger.error(FILE, "Manager cannot get nmaSwdlAgentNumOfEntries");
			return 0;
		} 
		int numEntries = oidValue[0].intValue();
		SwdlLogger.warn(FILE, "Number of entries in the SwdlAgentTable is " + numEntries);

		UpgradeConvertModel ucModel = new UpgradeConvertModel();
		
		// Index 0 is left unused, so the entries run from 1 to numEntries and isSWavailable starts
		// at 1 too.
		m_AgentTableList 		= new String[ numEntries + 1 ];
		String[] destAgentOID 		= new String[agentTable_oid_size];
		Object[] oidValue2 = new Object[agentTable_oid_size];
		
		String s_fromSW = SWApplicationInfo.getSWAppType().getDeviceTypeString();
		// Each getNext continues from the OID returned by the one before, which walks numEntries
		// rows of the agent table; any failure gives up and returns 0.
		for (int i = 1; i <= numEntries; i++ ) {
			ok = PnmSnmp.snmpGetNext( m_ipaddr, agentTable_oid, destAgentOID, oidValue2 );

			if (0 != ok) {
				return 0;
			}
			m_AgentTableList[i] = Swdl.oct2Dis(oidValue2[0].toString());
			SwdlLogger.info(FILE, "Support S/W: " + m_AgentTableList[i]);

			// The agent entry is the target type and the running type is the source; each flag bit
			// that is set in any row switches on that option.
			int flag = ucModel.getVal(m_AgentTableList[i], s_fromSW);	
			if (UpgradeConvertModel.U == (UpgradeConvertModel.U & flag)) {
				m_bUpgrade = true;
			}
			if (UpgradeConvertModel.P == (UpgradeConvertModel.P & flag)) {
				m_bUpgradeProxied = true;
			}
			if (UpgradeConvertModel.C == (UpgradeConvertModel.C & flag)) {
				m_bConvert = true;
			}

			// continue the table walk from the OID just returned
			System.arraycopy(destAgentOID,0,agentTable_oid,0,agentTable_oid_size);
		}
		
		SwdlLogger.info(FILE, "Option flags\n" +
			"Upgrade: " + m_bUpgrade + ", Convert:" + 
			m_bConvert + ", Upgrade Proxy:" + m_bUpgradeProxied);

		// set software version string //
		try {
			SwdlLogger.info(FILE, "Requesting version information for " + m_ipaddr);
			Enumeration e = IPDevice.requestVersionInfo(m_ipaddr, DeviceType.instance(m_sysoid_sw_type));
			for (;e.hasMoreElements();) {
				NmaVerEntry ent = (NmaVerEntry)e.nextElement();
				// Takes the first entry that is not the RAM version, is in use and is a fileset; if
				// none matches the version stays "Unknown".
				if (ent.getNmaVerLocationID().intValue() != VER_LOCATION_RAM_VERSION) {
					if (ent.getNmaVerOpStatus().intValue() == VER_OP_STATUS_INUSE ) {   // Running
						if (ent.getNmaVerType().intValue() == VER_TYPE_FILESET) { // application
							m_SW_ver_str = ent.getNmaVerVersionString();
							SwdlLogger.warn(FILE, "Got S/W version: " + m_SW_ver_str);
							break;
						}
					}
				}
			}
			SwdlLogger.warn(FILE, "Running " + DeviceType.instance(m_sysoid_sw_type).getDisplayName()
					+ " S/W version: " + m_SW_ver_str);
		} catch (DeviceException de) {
			SwdlLogger.warn(FILE, "Exception thrown in requestVersionInformation:" + de.getMessage());
		}

		return 1;
	}

	public String getIP() {
		return m_ipaddr;
	}

	public boolean isSWavailable(int type) {
		boolean available = false;

		if (m_user_option == SW_OPTION_NONE) 
			SwdlLogger.error(FILE, "No user select information!! Cannot proceed");
		else {
			String s_toSW = DeviceType.instance(type).getDeviceTypeString();
			String s_fromSW = SWApplicationInfo.getSWAppType().getDeviceTypeString();
		
			UpgradeConvertModel ucModel = new UpgradeConvertModel();
			// m_AgentTableList is null unless setIP got past the agent table size query, so
			// calling this first throws NullPointerException.
			for (int i = 1; !available && i < m_AgentTableList.length; i++ ) {
				if (m_AgentTableList[i].equalsIgnoreCase (s_toSW)) {
					// Every bit in the user option must be allowed; for example, option 3 (upgrade
					// and proxied upgrade) needs U|P, so a matrix value of P|C (6) fails.
					available = ((ucModel.getVal(s_toSW, s_fromSW) & m_user_option)
									==  m_user_option);
				}
			}
			SwdlLogger.warn(FILE, "Device Type is:" + s_fromSW
					+ "\n isSWavailable(" + s_toSW + ") return:" + available
					+ "\nuser option:" + m_user_option);
		}
		return available;
	}
	public String get_SW_version_string() {
		return m_SW_ver_str;
	}
}
