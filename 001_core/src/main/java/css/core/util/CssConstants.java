/*
 * Shared constants for the device tool: operation and menu labels, numeric keys for sessions, SNMP
 * actions, file transfer and plug-in events, connection and user states, and name tables for
 * devices, hardware and application types. Any class that implements the interface can use every
 * field unqualified. ConvertDeviceNameUtilities does this to build its lookup table from the
 * *_DEVICE_NAME and NEW_*_DEVICE_NAME pairs below. Several tables here line up by position with
 * codes defined beside them, so a change to one must be matched in the other.
 */
package css.core.util;

import pnm.util.AuditConstants;
import pnm.util.path.PathConstants;

/**
 * This interface consists of the CSS constants
 */
public interface CssConstants extends AuditConstants {

	// All the CSS action menu items
	String OPEN_OPERATION = "open";
	String CLOSE_OPERATION = "close";
	String SAVE_OPERATION = "save";
	String SAVE_AS_OPERATION = "save as";
	String WRITE_OPERATION = "write configuration to device";
	String READ_OPERATION = "read configuration from device";
	String EXIT_OPERATION = "exit";
	String REPORT_OPERATION = "report";
	String PROPERTIES_OPERATION = "properties";
	String CONNECTION_CONFIG_OPERATION = "Connection Configuration";
	String DISCONNECT_OPERATION = "Disconnect";
	String KNOWN_HOSTS_LIST_OPERATION = "Known Hosts List Management";
	String MANAGER_NTP_OPERATION = "Manager/NTP Definition";
	String DEVICE_DATE_OPERATION = "Set Device Date And Time";
	String DEVICE_IP_OPERATION = "Set Device IP Address";
	String DEVICE_PASSWORD_OPERATION = "Set Device Password";
	String DNS_DOMAIN_NAME_OPERATION = "Set DNS Configuration";
	String CONFIGURE_SNMPv3_USERS = "Configure SNMPv3 Users (Ethernet)";
	String RESET_SNMPv3_CONFIGURATION_OPERATION = "Reset SNMPv3 Configuration (Serial)";
	String SERVICE_PORT_CONFIGURATION = "Service Port Configuration";
	String REMOTE_ACCESS_LOGIN_BANNER = "Set Remote Access Login Banner";
	String RESET_PASSWORD = "Reset Password";
	String SECURITY_SERVICES = "Set Security Services";
	String FIND_FIELD_OPERATION = "Find Device Fields";
	/**
	 * Unlike the literal constants, this value comes from a method call and is computed once, when
	 * the interface is first initialized.
	 */
	String SECURITY_PARAM_FILE = PathConstants.CSS_SECURITYPARAMFILE_CHAIN.toString();

	/**
	 * The value -1 here is also used by NO_WAIT, ADD_ERROR_ARG, WITH_ERROR_ARGUMENT_INT and
	 * CONNECTION_FAILED_STATE, so a -1 result only has meaning within the call that returned it.
	 */
	int OK = 0;
	int FAIL = -99;
	int NOT_APPLICABLE = -1;

	String SCREEN_ERROR_DISPLAY_STR = "Error!";

	int NO_WAIT = -1;
	int ADD_ERROR_ARG = -1;

	// The following constant are used to keep
	// track of panels being initialized and used
	String EXIT_SCREEN = "X";
	/**
	 * Panel identifiers are joined with PANEL_SEPARATOR, which is the same "." text as
	 * OBJID_DELIMITER.
	 */
	String INITIALIZE_SCREEN = "INI";
	String PANEL_SEPARATOR = ".";

	// The following constant are used to determine whether
	// or not to add the error argument to the event log
	// error messages.
	String WITH_ERROR_ARGUMENT_STR = "-1";
	/**
	 * Each string flag is the text form of the integer flag below it, "-1" for -1 and "-2" for -2,
	 * so the two forms must be changed together.
	 */
	String ONLY_ERROR_ARGUMENT_STR = "-2";
	int WITH_ERROR_ARGUMENT_INT = -1;
	int ONLY_ERROR_ARGUMENT_INT = -2;

	// The following constant is used to determine pipe name
	String MESSAGE_PIPE = "realTimeDataPipe";

	// Session control keys and common service operations
	int START_SESSION_KEY = 10001;
	/**
	 * These session keys, 10001 and 10002, are separate from STARTSESSION_KEY and STOPSESSION_KEY
	 * (1007 and 1008), so the two pairs cannot be used in place of each other.
	 */
	int STOP_SESSION_KEY = 10002;
	String COMMON_SERVICE_INITIALIZATION = "Common Service Initialization";
	String COMMON_SERVICE_SHUTDOWN = "Common Service Shutdown";

	// Connection type to the device.
	int SERIAL_CONNECTION_TYPE = 0;
	int ETHERNET_CONNECTION_TYPE = 1;
	int REMOTE_DIALUP_CONNECTION_TYPE = 2;
	/**
	 * Defined from SERIAL_CONNECTION_TYPE, so the default is 0 and follows that constant if it
	 * changes.
	 */
	int DEFAULT_CONNECTION_TYPE = SERIAL_CONNECTION_TYPE;

	// Connection states
	int NOT_CONNECTED_STATE = 0;
	/**
	 * A failed connection is -1, which is below the not-connected value of 0.
	 */
	int CONNECTION_FAILED_STATE = -1;
	int CONNECTED_STATE = 1;
	int MOSCAD_MULTIPLIER = 1;
	String SERIAL_CONNECTION_STRING = "serial";
	String ETHERNET_CONNECTION_STRING = "ethernet";

	// arguments for file tranfer via ftp
	String FTP_SOURCE_ARG = "source";
	String FTP_DESTINATION_ARG = "destination";
	String FTP_BUFFER_ARG = "buff";

	// operation ids for ftp
	int FTP_OPEN_SESSION_OPERATION = 1;
	/**
	 * Codes 1 to 6 are the session forms of the transfer operations and 7 to 10 the forms without
	 * a session, in the same get, get-to-buffer, put, put-from-buffer order.
	 */
	int FTP_CLOSE_SESSION_OPERATION = 2;
	int FTP_GET_SESSION_OPERATION = 3;
	int FTP_GET_TO_BUFF_SESSION_OPERATION = 4;
	int FTP_PUT_SESSION_OPERATION = 5;
	int FTP_PUT_FROM_BUFF_SESSION_OPERATION = 6;
	int FTP_GET_OPERATION = 7;
	int FTP_GET_TO_BUFF_OPERATION = 8;
	int FTP_PUT_OPERATION = 9;
	int FTP_PUT_FROM_BUFF_OPERATION = 10;

	// For dynamic OID file
	String DEVICE_OID_PARAM_NAME = "deviceOidParName";
	/**
	 * The OID keys take 1001 to 1003 and the action keys continue from 1004 to 1016, so all
	 * sixteen keys are distinct and a new key needs a value outside that range.
	 */
	int ADD_LSS_OIDS = 1001;
	int ADD_CM_OIDS = 1002;
	int ADD_SSC_OIDS = 1003;

	// Action keys.
	int GET_KEY = 1004;
	int SET_KEY = 1005;
	int GETNEXT_KEY = 1006;
	int STARTSESSION_KEY = 1007;
	int STOPSESSION_KEY = 1008;
	int ADD_DEVICE_OID = 1009;
	int DYNAMIC_SET_KEY = 1010;
	int DYNAMIC_GET_KEY = 1011;
	int ADD_ISR_OIDS = 1012;
	int ADD_ISC_OIDS = 1013;
	int STATIC_GETNEXT_KEY = 1014;
	int GETNEXT_WITH_INDEXES_KEY = 1015;
	int REMOVE_DEVICE_OID = 1016;

	// Java data types
	String INSTANCE_ID_STRING = ".instanceId";
	String STRING = "String";
	String INTEGER = "Integer";
	String STRING_TABLE = "String[]";
	String INTEGER_TABLE = "Integer[]";

	// Menu items
	String OPEN = "open";
	String SAVE = "save";
	/**
	 * SAVE_AS is "saveAs" while SAVE_AS_OPERATION is "save as", but OPEN and OPEN_OPERATION hold
	 * the same text, so menu keys and operation labels only sometimes compare equal.
	 */
	String SAVE_AS = "saveAs";
	String READ_CONFIGURATION_FROM_DEVICE = "read configuration from device";
	String WRITE_CONFIGURATION_TO_DEVICE = "write configuration to device";
	String REPORT = "report";
	String PROPERTIES_MENU = "properties";

	// Device metadata files
	String LSS_METADATA = "lss_metadata.zip";
	String CM_METADATA = "cm_metadata.zip";
	String ISC_METADATA = "isc_metadata.zip";
	String ISR_METADATA = "isr_metadata.zip";
	String SSC_METADATA = "ssc_metadata.zip";
	String CR_METADATA = "cr_metadata.zip";
	String HPDBR_METADATA = "hpdbr_metadata.zip";
	String HPDSC_METADATA = "hpdsc_metadata.zip";
	String GCPCSC_METADATA = "gcpcsc_metadata.zip";
	String GCM8000_METADATA = "cm_metadata.zip";

	String UNKNOWN = "UNKNOWN";

	/**
	 * These internal names are the left column of the table in convertExternalDeviceName; it
	 * compares them with equalsIgnoreCase, so a name that differs only in letter case still finds
	 * its NEW_ name.
	 */
	String SSC_DEVICE_NAME = "MTC 9600";
	String ISC_DEVICE_NAME = "PSC 9600";
	String ISR_DEVICE_NAME = "ISR";
	String LSS_DEVICE_NAME = "STR 3000 Simulcast Radio";
	String CM_DEVICE_NAME = "ASTRO-TAC 9600";

    /**
     * NEW_CR_DEVICE_NAME holds this same text, so converting this name gives back an equal string.
     */
    String CR_DEVICE_NAME = "Conventional Repeater";
    String QUANTAR_HARDWARE = "Quantar Hardware";
    String STR_HARDWARE = "STR Hardware";

	String HPDBR_DEVICE_NAME = "HPDBR";
	String SUMMIT_HARDWARE = "GTR 8000";
	String HPDSC_DEVICE_NAME = "HPDSC";

	String SC_SUMMIT_HARDWARE = "GCP 8000";
	String GCPCSC_DEVICE_NAME = "GCP CSC";

	String GCM8000_DEVICE_NAME = "GCM 8000";

	// Sub-sites
	String SMARTX_DEVICE_NAME = "SMARTX";
	String VPM_DEVICE_NAME = "VPM";
	String CONVBR_DEVICE_NAME = "CONVBR";

	// List of Base Radio device names
	String[] BR_DEVICE_NAMES = { ISR_DEVICE_NAME, LSS_DEVICE_NAME, HPDBR_DEVICE_NAME, CONVBR_DEVICE_NAME };

	// ASTRO 25 Device Names
	String NEW_ISR_DEVICE_NAME = "ASTRO\u00ae25 Repeater Site Base Radio";
	/**
	 * Each NEW_ name is returned exactly as written, including the escaped character, by
	 * convertExternalDeviceName for the internal name it is paired with.
	 */
	String NEW_LSS_DEVICE_NAME = "ASTRO\u00ae25 Multisite Base Radio";
	String NEW_SSC_DEVICE_NAME = "ASTRO\u00ae25 Multisite Controller";
	String NEW_ISC_DEVICE_NAME = "ASTRO\u00ae25 Repeater Site Controller";
	String NEW_CM_DEVICE_NAME = "ASTRO\u00ae25 Comparator";
	String NEW_CR_DEVICE_NAME = "Conventional Repeater";

	String NEW_HPDSC_DEVICE_NAME = "HPD Site Controller";
	String NEW_HPDBR_DEVICE_NAME = "HPD Base Radio";

	String NEW_GCPCSC_DEVICE_NAME = "GCP 8000 Conventional Site Controller";
	String NEW_GCM8000_DEVICE_NAME = "GCM 8000 Comparator";

	// Sub-sites
	String NEW_SMARTX_DEVICE_NAME = "SmartX Site Converter";
	/**
	 * These three pairs are the last rows of the conversion table, for example SMARTX_DEVICE_NAME
	 * converts to NEW_SMARTX_DEVICE_NAME.
	 */
	String NEW_VPM_DEVICE_NAME = "MCC 7500 Console";
	String NEW_CONVBR_DEVICE_NAME = "GTR 8000 Conventional Base Radio";

	// Redundancy types
	String ACTIVE = "Active";
	String STANDBY = "Standby";
	String NON_REDUNDANT = "Non Redundant";

	// Device status key
	String CSS_IO_DEVICESTATUS = "css.io.devicestatus";

	// Error for undefined entity exception
	int UNDEFINED_ENTITY_ERR = -100;

	// Defines for slip plug-in
	int BS_FRONT_PORT = 30000;
	/**
	 * The plug-in codes run without gaps from 30000 to 30009, and QNTR_FAMILY_BR and
	 * ASTROTAC_COMP_BR carry on the run at 30010 and 30011.
	 */
	int BS_BACK_PORT = 30001;
	int SLIP_WINDOWS_95 = 30002;
	int SLIP_WINDOWS_98 = 30003;
	int SLIP_WINDOWS_ME = 30004;
	int SLIP_WINDOWS_NT = 30005;
	int SLIP_WINDOWS_2K = 30006;
	int SLIP_WINDOWS_XP = 30007;
	int SLIP_CONNECTED = 30008;
	int SLIP_DISCONNECTED = 30009;

	// Base Radio Families
	int QNTR_FAMILY_BR = 30010;
	int ASTROTAC_COMP_BR = 30011;

	// Software versions
	int CSS_6_8 = 10;
	int CSS_6_9 = 11;
	int CSS_7_2 = 11;
	int CSS_7_3 = 12;
	int CSS_7_4 = 13;

	// SNMPv3 related.
	String NO_AUTH_NO_PRIV = "NoAuthNoPriv";
	String AUTH_NO_PRIV = "AuthNoPriv";
	String AUTH_PRIV = "AuthPriv";
	/**
	 * SECURITY_LEVELS orders the levels from no authentication to authentication with privacy, the
	 * same order as the TEMPLATE_ constants.
	 */
	String[] SECURITY_LEVELS = new String[] { NO_AUTH_NO_PRIV, AUTH_NO_PRIV, AUTH_PRIV };
	String MOTO_ADMIN = "MotoAdmin";
	String MOTO_CSS = "MotoCSS";
	String MOTO_MASTER = "MotoMaster";
	String MOTO_INFORMA = "MotoInformA";
	String MOTO_INFORMB = "MotoInformB";
	String MOTO_RTU = "MotoRTU";
	String MOTO_SWDL = "MotoSWDL";
	String MOTO_TRANSIENT = "MotoTransient";
	String MOTO_NORTH = "MotoNorth";
	String MOTO_NORTH_MOTOROLA = "MotoNorthMotorola";
	/**
	 * SNMPV3_USERS holds seven of the ten user names defined above; MOTO_TRANSIENT and the two
	 * MOTO_NORTH names are not in it.
	 */
	String[] SNMPV3_USERS = { MOTO_ADMIN, MOTO_CSS, MOTO_RTU, MOTO_SWDL, MOTO_MASTER, MOTO_INFORMA, MOTO_INFORMB };

	// User status'
	int USER_NOT_PRESENT = 0;
	/**
	 * The codes run from 0 to 6 without gaps, so each code is also the position of its text in
	 * SNMPV3_USER_STATUSES: USER_NOT_READY is 3 and SNMPV3_USER_STATUSES[3] is "Not ready".
	 */
	int USER_ACTIVE = 1;
	int USER_NOT_IN_SERVICE = 2;
	int USER_NOT_READY = 3;
	int USER_CREATE_AND_GO = 4;
	int USER_CREATE_AND_WAIT = 5;
	int USER_DESTROY = 6;

	// User status' that can be displayed to the user.
	String STR_USER_NOT_PRESENT = "Not present";
	String STR_USER_ACTIVE = "Active";
	String STR_USER_NOT_IN_SERVICE = "Not in service";
	String STR_USER_NOT_READY = "Not ready";
	String STR_USER_CREATE_AND_GO = "Create and go";
	String STR_USER_CREATE_AND_WAIT = "Create and wait";
	String STR_USER_DESTROY = "Destroy";

	// Status lookup table
	String[] SNMPV3_USER_STATUSES = { STR_USER_NOT_PRESENT, STR_USER_ACTIVE, STR_USER_NOT_IN_SERVICE,
			STR_USER_NOT_READY, STR_USER_CREATE_AND_GO, STR_USER_CREATE_AND_WAIT, STR_USER_DESTROY };

	/**
	 * Each row pairs a status code with its display text in the same order, so row 1 holds the
	 * code 1 and "Active"; a new status must be added here and to SNMPV3_USER_STATUSES at matching
	 * positions.
	 */
	Object[][] m_oUserStatusTable = { { new Integer(USER_NOT_PRESENT), STR_USER_NOT_PRESENT },
			{ new Integer(USER_ACTIVE), STR_USER_ACTIVE }, { new Integer(USER_NOT_IN_SERVICE), STR_USER_NOT_IN_SERVICE },
			{ new Integer(USER_NOT_READY), STR_USER_NOT_READY }, { new Integer(USER_CREATE_AND_GO), STR_USER_CREATE_AND_GO },
			{ new Integer(USER_CREATE_AND_WAIT), STR_USER_CREATE_AND_WAIT }, { new Integer(USER_DESTROY), STR_USER_DESTROY } };

	// Templates
	String TEMPLATE_NO_AUTH_NO_PRIV = "MotoTemplateNoAuthNoPriv";
	/**
	 * Each template name is "MotoTemplate" followed by the matching security level string, for
	 * example "MotoTemplate" plus AUTH_PRIV gives TEMPLATE_AUTH_PRIV.
	 */
	String TEMPLATE_AUTH_NO_PRIV = "MotoTemplateAuthNoPriv";
	String TEMPLATE_AUTH_PRIV = "MotoTemplateAuthPriv";

	/**
	 * USM operation codes from 1 to 4; the second update form is the update that carries no old
	 * passwords.
	 */
	int USM_CREATE_USER = 1;
	int USM_UPDATE_USER = 2;
	int USM_UPDATE_USER_NO_OLD_PASSWORDS = 3;
	int USM_DELETE_USER = 4;

	/**
	 * Length bounds are given in characters: passwords from 8 to 64 and engine IDs from 5 to 32.
	 */
	int MINIMUM_PASSWORD_LENGTH = 8;
	int MAXIMUM_PASSWORD_LENGTH = 64;
	int MINIMUM_ENGINE_ID_LENGTH = 5;
	int MAXIMUM_ENGINE_ID_LENGTH = 32;

	// Front panel IP address
	String IP_ADDRESS_FRONT_PANEL = "192.168.1.1";

	// Message tags
	String DATA_IS_BEING_VALIDATED = "Data is being validated. Please wait.";
	/**
	 * TABLE_FIELD_TAG and TABLE_FIELDS_TAG have the same text, "TableFields", so either one names
	 * the same element.
	 */
	String TABLE_FIELD_NAME_ATTRIBUTE = "columnInternalName";
	String TABLE_FIELD_VALUE_ATTRIBUTE = "tableCellInternalValue";
	String FIELD_NAME_ATTRIBUTE = "internalFieldName";
	String FIELD_VALUE_ATTRIBUTE = "internalFieldValue";
	String TABLE_FIELD_TAG = "TableFields";
	String TABLE_TYPE_TAG = "TableType";
	String TABLE_TYPE_ATTRIBUTE = "type";
	String DYNAMIC_TABLE_TYPE = "DYNAMIC";
	String TABLE_ROW_TAG = "TableRow";
	String TABLE_COLUMN_TAG = "TableColumn";
	String TABLE_FIELDS_TAG = "TableFields";
	String FIELDS_TAG = "Fields";
	String DYNAMIC_TABLE_ID = "dynamic_table";
	/**
	 * DELIMITER "|" separates values, while OBJID_DELIMITER "." separates parts of an object
	 * identifier, the same character that begins INSTANCE_ID_STRING.
	 */
	String DELIMITER = "|";
	String OBJID_DELIMITER = ".";

	String SNMP_MAP_KEY = "SnmpMap_key";
	String SNMP_VIEW_KEY = "BasicSnmpView_key";

	// Monospaced font name
	String MONOSPACED_FONT = "Lucida Sans Typewriter";

	// Hardware Type constants
	String ASTROTAC_HW = "ASTROTAC";
	String STR3000_HW = "STR3000";
	String QUANTAR_HW = "QUANTAR";
	String PSC9600_HW = "PSC9600";
	String SUMMITSC_HW = "SUMMITSC";
	String SUMMITBR_HW = "SUMMITBR";
	String VPM_HW = "VPM";
	/**
	 * ALLOWED_HW_TYPE_LIST holds all eight hardware constants above, with this legacy name last.
	 */
	String STR3000_CR_LEGACY = "STR3000_Base_Radio";

	// Hardware Type list
	String[] ALLOWED_HW_TYPE_LIST = { ASTROTAC_HW, STR3000_HW, QUANTAR_HW, PSC9600_HW, SUMMITSC_HW, SUMMITBR_HW, VPM_HW,
			STR3000_CR_LEGACY };

	// App Type constants
	String SIMULCAST_APP = "SIMULCAST";
	String SIMULCAST_SC_APP = "SIMULCASTSC";
	String ISR_APP = "ISR";
	String PSC_APP = "PSC";
	String CM_APP = "CM";
	String HPDSC_APP = "HPDSC";
	String HPDBR_APP = "HPDBR";
	String GCP_CSC_APP = "GCP";
	String SMARTXSC_APP = "SMARTXSC";
	String VPM_APP = "VPM";
	/**
	 * The application type for CONVBR devices is "CONVREPT", not the device name;
	 * ALLOWED_APP_TYPE_LIST holds all eleven application constants in the order they are declared.
	 */
	String CONVBR_APP = "CONVREPT";

	// App Type list
	String[] ALLOWED_APP_TYPE_LIST = { SIMULCAST_APP, SIMULCAST_SC_APP, ISR_APP, PSC_APP, CM_APP, HPDSC_APP, HPDBR_APP, GCP_CSC_APP, SMARTXSC_APP, VPM_APP,
			CONVBR_APP };

}
