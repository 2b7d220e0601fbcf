/*
 * Holds all application-wide settings in one shared object that starts from the field defaults
 * below. The first call to instance() builds the object under a lock. The constructor fills in the
 * product version, the local host and the FTP port, and the object is then passed to
 * ApplParamParser.parse(); any failure is reported as an error in parsing the file named by
 * getParamsFileName. The rest is getters and setters, some of which normalize paths, clamp values
 * or derive one field from another. getParams dumps every field by reflection.
 */
package swdl.Util;

import java.io.File;
import java.io.FileInputStream;
import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Properties;

import swdl.Discriminator.DiscriminatorCtrl;
import swdl.Discriminator.SWDLEvent;
import swdl.Parser.ApplParamParser;
import swdl.SWDLResourceBundle;

//***********************************************************************************
// Class name	: ApplParams			
// Description	: This is the main container for all the application parameters
//***********************************************************************************
public class ApplParams {

  /**
   * The configuration directory comes from the SWDLCFGPATH resource key, trimmed, with a backslash
   * always appended, so "c:\cfg " becomes "c:\cfg\". Static initializers run in textual order, so
   * this must stay above _ParamsFileName and __PARSE_ERR_MESSAGE; placed below them, they would
   * embed "null" in place of the directory.
   */
  private static final String paramsDir = SWDLResourceBundle.getResourceBundle().getString("SWDLCFGPATH").trim()+"\\";
  private static final String _ParamsFileName = paramsDir + "applparams.cfg";
  	
  /**
   * Fixed header of the error event raised by instance(); the exception message is appended after
   * the last line. The double underscore keeps it out of the getParams dump.
   */
  private static final String __PARSE_ERR_MESSAGE = 
 		"ERROR PARSING " + _ParamsFileName + "\n" +
 		"An error has occoured while parsing the " + _ParamsFileName + "\n" +
 		"This may lead to unexpected behaviour of the\n"+ 
 		"application.\n"+
 		"You may be able to see which parameters that have been \n"+
 		"read succesfully, by comparing the contents of the swdl.log\n"+ 
 		"file, and the " + _ParamsFileName + ".\n\n"+ 
 		"You should contact the system administrator to get the\n"+ 
 		_ParamsFileName + " file corrected.\n\n"+
 		"Message from the parser : \n";
  /**
   * Created lazily and only read or written inside the block synchronized on __appl_lock; like the
   * other "__" fields it is skipped by getParams.
   */
  private static ApplParams __instance=null;
  /**
   * Guards creation of __instance. It is static and protected, so code in this package or in
   * subclasses can synchronize on the same object.
   */
  protected static Object __appl_lock = new Object();
  
  /**
   * Each debug category is a single bit, one power of two from 0x0001 to 0x4000, so categories can
   * be ORed into the value for setDebugMask and tested with checkDebugFlag.
   */
  public static final int DEBUG_MASK_DISCRIMINATOR = 0x00000001;
  public static final int DEBUG_MASK_DISCRIMINATOR_DETAILS = 0x00000002;
  public static final int DEBUG_MASK_OPERATIONS = 0x00000004;
  public static final int DEBUG_MASK_PARSER = 0x00000008;
  public static final int DEBUG_MASK_SNMPUTIL = 0x00000010;
  public static final int DEBUG_MASK_SYSTEMCOMPONENTS = 0x00000020;
  public static final int DEBUG_MASK_TRANSACTIONS = 0x00000040;
  public static final int DEBUG_MASK_UTIL = 0x00000080;
  public static final int DEBUG_MASK_CMDLINE = 0x00000100;
  public static final int DEBUG_MASK_GUI = 0x00000200;
  public static final int DEBUG_MASK_SWREPOSITORY = 0x00000400;
  public static final int DEBUG_MASK_UTIL_APPLOCK = 0x00000800;
  public static final int DEBUG_MASK_TFTPSERVER = 0x00001000;
  public static final int DEBUG_MASK_TFTPSERVER_DETAILS = 0x00002000;
  public static final int DEBUG_MASK_WIZARDS = 0x00004000;
    
  /**
   * 0x7fff is the OR of all fifteen bits above, 0x0001 through 0x4000, so passing it to
   * setDebugMask turns on every category.
   */
  public static final int DEBUG_MASK_ALL = 0x7fff;
  
  /**
   * Starts with no bits set, so checkDebugFlag returns false for any nonzero flag until
   * setDebugMask is called.
   */
  private int _DebugMask=0x00000000;

  /**
   * This default never survives construction: the constructor overwrites it with the PNMVERS
   * system property, or with the empty string when that property is absent.
   */
  private String _ProductVersion = SwdlConstants.SWDL_INTERNAL_VERSION; /* Default value */
 
    /**
     * Has no setter here, so it keeps SWDL_INTERNAL_VERSION for the life of the object.
     */
    private String _SwdlVersion = SwdlConstants.SWDL_INTERNAL_VERSION; /* Default value */
    /**
     * Filled by the constructor from InetAddress.getLocalHost(); it stays null if that lookup
     * fails.
     */
    private InetAddress _SwdlManagerIpAddress=null;
  
    private int _SnmpTrapPort = 1162;
    private int _TargetSnmpPort = 161;
    /**
     * This default is kept only when jftpd.properties cannot be read or has no valid "port" entry.
     */
    private int ftpPort=6021;
  	private int _NumOfWorkers=2;
    private int _SnmpRetries=3;
    //zero, no retries for the discovery action
    private int _DiscoverySnmpRetries=0;
    private int _SnmpTimeout=6000;
    private int _DiscoverySnmpTimeout=6000;
    /**
     * Lower bound in milliseconds that both SNMP timeout setters enforce; the 6000 defaults above
     * already satisfy it.
     */
    private static final int MINIMUM_SNMP_TIMEOUT = 5000;
	private String _SnmpTrapCommunity="M";
	private String _SnmpReadCommunity="D";
	
	private String _SnmpWriteCommunity="M";
	private int _MaxSnmpSessions=5;
	private int _MaxOidsInRequest=5;

	private String _LogDateFormat = "yyMMdd-HH:mm:ss.SSS";
  	    
    private int _MaxConcurrentJobs=1;
 	
	/**
	 * Built from the config directory, e.g. "c:\cfg\log\"; getLogPath creates this directory when
	 * it is asked for.
	 */
	private String _LogPath=paramsDir + "log\\";
  	private String _LogPrefix="swdl";
	private String _LogSuffix=".log";
	private int _LogNumber=3;
	private long _LogMaxSize=100000;
	/**
	 * 100*1000*1000 = 100,000,000. This fits in int arithmetic before being widened to long.
	 */
	private long _MinFreeSpaceLogFiles=100*1000*1000;
	private int _MinFreeSpacePctWarn=25;
	
	private String _OpFilePrefix="OperationFile-";
	
	protected InetAddress  _TerminalIP=null;
  	
  	private int _TransferRate=4000;
    
  	private boolean _CrcEnabled=true;
    
    /**
     * The constructor sets this to the local host name, and setSwdlManagerIpAddress sets it again.
     * An explicit depot value must therefore be set after the manager address, or it is
     * overwritten.
     */
    private String _SWDepots=null;
    /**
     * Read from the SWDEPOTPATH resource key with a backslash appended, in the same way as
     * paramsDir.
     */
    private String _SWDepotPath = SWDLResourceBundle.getResourceBundle().getString("SWDEPOTPATH").trim()+"\\"; 
    public static final String oldSWDepotPath = "c:\\swdepot\\";
    private String _SWDepotROMPath = "\\swdepot\\";
    /**
     * The setters keep both drive values as bare upper-case letters; with these defaults the scan
     * range is the single drive C.
     */
    private String _DriveScanStart="C";
    private String _DriveScanEnd="C";
    
    private String _SWDepotTFTPPath = "e:\\swdl\\";
    
    public static final int ALLOW_NAT_TFTPSERVERS_WORKAROUND = 0x00000002;
  /**
   * Bit set of enabled workarounds, holding bits such as ALLOW_NAT_TFTPSERVERS_WORKAROUND; 0 means
   * none are on.
   */
  protected int _WorkAroundBitmask = 0;
  
	private String _PresentationDateFormat="yyyyMMdd-HH:mm:ss";
	private String _OperationFileSuffix=".op";
	private String _OperationFilePrefix="Operation-";
	
	protected String _FtpDirInfoFile= paramsDir + "users.dat" ;
	
  	/**
  	 * Derived once, when the object is created, from the default trap port: 50000 + 1162 = 51162.
  	 * setSnmpTrapPort does not recompute it, so a different backup port must be given through
  	 * setSnmpTrapPortBackup.
  	 */
  	private int _SnmpTrapPortBackup = 50000 + _SnmpTrapPort;
	private int _SnmpTrapPortRetries = 10;
  	private String _SWConfigFileName = "swdepot.cfg";
	
  	public static final int SATURN_MGR=0;
  	public static final int DIMETRA_MGR=1;
  
  	/**
  	 * The default 0 equals SATURN_MGR.
  	 */
  	protected int managerType = SATURN_MGR ;

  	/**
  	 * These timing values are static, so every ApplParams object shares them and the instance
  	 * setters change them for all. Unlike the delays below, 10*60 = 600 is not multiplied by 1000.
  	 */
  	protected static int _SwdlMaximumTimeout=10*60;
  	/**
  	 * 120*1000 = 120000. It is on the same scale as the delays below, where the noted 3 hours is
  	 * 3*60*60*1000 = 10,800,000.
  	 */
  	protected static int _SwdlHeartBeatInterval=120*1000;
  	protected static int _SecondaryHBOffset=30*1000;
  	protected static int _StartDownloadApiDelay=20*1000;
  	protected static int _FinishApiDelay=20*1000;
  	protected static int _InstallApiDelay=60*1000;
  	
  	protected static int _TransferApiDelay=3*60*60*1000; //3 hours
  	protected static int _GoApiDelay=30*60*1000; //30 minutes
  	protected static int _PrepToInstallApiDelay=10*60*1000; //10 minutes 
  	protected static int _VlanItApiDelay=30*60*1000;
  	protected static int _DeregisterApiDelay=20*1000;
  	
  	protected static int _PollingCountMax=3;
  	protected static int _PollingInterval=10*1000;
  	protected static String _DnsFileName="dns51Properties.sites1to32";
  	
	/**
	 * This flag and the log-output switches below are the strings "true" and "false", not
	 * booleans, so callers must compare text; getParams prints them in quotes.
	 */
	protected static String _AuditPermission="true";
	  
	protected static int _AuditLevel=5;
  	protected static String _EnableSplitVLanOverride="false";
  	
  	protected static String _WriteOutHTMLLogFile="true";
  	protected static String _WriteOutCSVLogFile="true";
  	protected static String _WriteOutStdErrLogFile="false";
  	
  	/**
  	 * setTimeDelaytoVlanASC keeps this within 0..150000, and the getter re-applies that clamp.
  	 */
  	protected static int _TimeDelaytoVlanASC=0;
  	
  	// Turns the install browse/fetch bypass on or off.
  	protected static boolean _EnableInstallBrowseFetchBypass = false;
  	
  	private int _ValidateFreshTime = 10;
  	
	/**
	 * Login name at all site controllers by SLKManager
	 */
	 protected String _SLKLogin="slk_hpdsitecontroller";
	 
	/**
	 *  This is the depot where all the (new) SLK-filesets reside.
	 */
	private String _SLKDepotPath="\\swdepot\\slkdepot\\xfer\\"; 
	 
	/**
	 *  config file names
	 */
	private String _SWDLConfigFileName = "swdl.cfg";
	private String _SWDLConfigFileNameV1 = "swdlv1.cfg";
    private String _SWDLConfigFileNameV3 = "swdlv3.cfg";
	private String _SLKConfigFileName = "slk.cfg";
	 
	 /**
	 * Software depot path: maximum length
	 */
	 private int _MaximumDepotPathLength=30;
	 
	 /**
	 * password to use for login during SWDL 
	 */
	 private String _SWDLPassword = "<SWDL_PASSWORD>";
	 
	 /**
	 * password to use for login during SLK 
	 */
	 private String _SLKPassword = "<SLK_PASSWORD>";
	 
	 /**
	  * This is the name of the empty SLK fileset.
	  */
	  private String _EmptySLKFilesetName = "emptySLK.cfg";
	  /**
	   * directory containing swdl configuration data 
	   */
	  private String _SWDLDirectory = "swdl";
	  /**
	   * directory containing slk configuration data 
	   */
	  private String _SLKDirectory = "slk";
	  /**
	   * directory containing the empty SLK upgrade fileset
	   */
	  private String _EmptySLKDepotPath = "empty";
	 
	 /**
	 * Now we can turn off SLK functionality for different site types
	 */
	 private boolean _SLKSupport_MultisiteBaseRadio = true;
	 private boolean _SLKSupport_MultisiteController = true;
	 private boolean _SLKSupport_Comparator = true;
	 private boolean _SLKSupport_RepeaterSiteController = true;
	 private boolean _SLKSupport_SiteRepeater = true;
	 private boolean _SLKSupport_ConvRptr = true;
	 private boolean _SLKSupport_HPDSiteController = true;
	 private boolean _SLKSupport_HPDBaseRadio = true;
	 private boolean _SLKSupport_ConventionalSiteController = true;
	 private boolean _SLKSupport_ConventionalBaseRadio = true;
	
	 /**
	  * Swdl Pending state task parameters
	  */
	 private long _SwdlPendingDelay = 1000;
	 private long _SwdlPendingPeriod = 1000;
	 private long _SwdlPendingTimeout = 100000;
	 
  /**
   * Each of the three steps fails on its own. A missing PNMVERS property gives an empty version. A
   * failed host lookup leaves the manager address and depot host null. Any problem with the FTP
   * properties leaves ftpPort at 6021. Failures are written only to stderr.
   */
  public  ApplParams() {
    _ProductVersion = System.getProperty("PNMVERS");
    if (_ProductVersion == null) {
    _ProductVersion = "";
    }

      try {
      	_SwdlManagerIpAddress=InetAddress.getLocalHost();
      	_SWDepots=_SwdlManagerIpAddress.getHostName();
      } catch (UnknownHostException e) {
      		System.err.println("InetAddress.getLocalHost failed "+e.getMessage());
      }

	Properties props = new Properties();
    try (FileInputStream in = new FileInputStream("jftpd.properties")) {
      // The file name is relative, so it is resolved against the process working directory, not
      // the config directory. A missing "port" key makes parseInt throw, and that lands in the
      // same catch as a missing file.
      props.load(in);
      ftpPort = Integer.parseInt( props.getProperty("port") );
    } catch (Exception e) {
      System.err.println("Error reading ftp property file jftpd.properties" + e.toString());
    }
   } 
   
   /**
    * Creates and configures the single instance on first use. The lock is held across both
    * construction and parsing, so a second thread waits until parsing is done and never sees a
    * half-filled object. After the first call the lock only guards the null check.
    */
   public static ApplParams instance(){
   	 synchronized (__appl_lock) {
	   	 
	   	if (__instance==null) {
	   		__instance=new ApplParams();
   		      		 
			ApplParamParser parser=new ApplParamParser(__instance);
			// Every Throwable, errors included, is caught so that startup continues. The instance
			// stays stored, so later calls return it without parsing again.
			try { 
					parser.parse();
	   		} catch(Throwable t) {
	   			System.err.println("Got error/exception while parsing ApplParams file :");
	   		 	System.err.println(t.getMessage());
	   		 	// concat would throw on a null argument; String.valueOf turns a null exception
	   		 	// message into the text "null" instead.
	   		 	String message = __PARSE_ERR_MESSAGE.concat(String.valueOf(t.getMessage()));
		   		SWDLEvent event = new SWDLEvent(message, 128);
		   		DiscriminatorCtrl.instance().addEventErr(event);
	   		}
	    }
	   	return __instance;
   	 } 
   	
   }
 
	/**
	 * Static, so the file name can be read without calling instance() and triggering the parse.
	 */
	public static String getParamsFileName(){
		return _ParamsFileName;
	}
		
   public String getProductVersion() {
   	return _ProductVersion;
   }
   
   public String getSwdlVersion() {
   	return _SwdlVersion;
   }
   
   /**
    * Leaves the version unchanged and only writes the rejected value and the current one to
    * stderr.
    */
   public void setProductVersion(String value) {
   	System.err.println(" ERROR : attempt to set ProductVersion to the value : "
   		+value);
   	System.err.println(" \t current version : "+_ProductVersion);   	
   }

	public  long getMinFreeSpaceLogFiles(String paramsDir) {
		return _MinFreeSpaceLogFiles;
	}
	
	public  void setMinFreeSpaceLogFiles(long MinFreeSpaceLogFiles) {
		_MinFreeSpaceLogFiles = MinFreeSpaceLogFiles;
	}
	
	public  int getMinFreeSpacePctWarn() {
		return _MinFreeSpacePctWarn;
	}
	
	public  void setMinFreeSpacePctWarn(int MinFreeSpacePctWarn) {
		_MinFreeSpacePctWarn = MinFreeSpacePctWarn;
	}

	public int getMaxConcurrentJobs() {
		return _MaxConcurrentJobs;
	}

	public void setMaxConcurrentJobs(int max) {
		_MaxConcurrentJobs=max;
	}
   
	public int getTransferRate() {
		return _TransferRate;
	}

	public void setTransferRate(int transferRate) {
		_TransferRate=transferRate;
	}
   
	/**
	 * Creates the directory, with any missing parents, on every call before returning it, so
	 * callers can open files in it directly; a SecurityException is only logged.
	 */
	public String getLogPath() {
		createPath(_LogPath);
		return _LogPath;
	}
  
	/**
	 * Turns both kinds of slash into the platform separator and makes sure the path ends with one,
	 * e.g. "d:/logs" becomes "d:\logs\" on Windows. A null argument throws NullPointerException.
	 */
	public void setLogPath(String logPath) {
		logPath=logPath.replace('\\',java.io.File.separatorChar);
		logPath=logPath.replace('/',java.io.File.separatorChar);
		if (logPath.endsWith(java.io.File.separator)) {
			_LogPath=logPath;
		} else {
			_LogPath=logPath+java.io.File.separatorChar;
		}
	}

	public String getParamsDir() {
		return paramsDir;
	}
  
	public String getLogPrefix() {
		return _LogPrefix;
	}
  
	public void setLogPrefix(String logPrefix) {
		_LogPrefix=logPrefix;
	}
  
	public String getLogSuffix() {
		return _LogSuffix;
	}
  
	public void setLogSuffix(String logSuffix) {
		_LogSuffix=logSuffix;
	}
  
	public int getLogNumber() {
		return _LogNumber;
	}

	public void setLogNumber(int logNumber) {
		_LogNumber=logNumber;
	}

	public long getLogMaxSize() {
		return _LogMaxSize;
	}
  
	public void setLogMaxSize(long logMaxSize) {
		_LogMaxSize=logMaxSize;
	}
	
	public String getOpFilePrefix() {
		return _OpFilePrefix;
	}
  
	public void setOpFilePrefix(String opFilePrefix) {
		_OpFilePrefix = opFilePrefix;
	}	
	
	public String getLogDateFormat() {
		return _LogDateFormat;
	}

	public void setLogDateFormat(String dateFormat) {
		_LogDateFormat = dateFormat;
	}	

	public InetAddress getTerminalIP() {
		return _TerminalIP;
	}
    
	public void setTerminalIP(InetAddress Ip){
    	_TerminalIP=Ip;
	}
   
	public int getTargetSnmpPort() {
		return _TargetSnmpPort;
	}
  
	public void setTargetSnmpPort(int snmpPort) {
		_TargetSnmpPort = snmpPort;
	}

	public int getFtpPort() {
		return ftpPort;
	}

	public int getNumOfWorkers() {
		return _NumOfWorkers;
	}

	public void setNumOfWorkers(int numOfWorkers) {
		_NumOfWorkers = numOfWorkers;
	}

	public int getSnmpTrapPort() {
		return _SnmpTrapPort;
	}

	public void setSnmpTrapPort(int trapPort) {
		_SnmpTrapPort = trapPort;
	}
  
	public int getSnmpRetries(){
		return _SnmpRetries;
	}
  
	public void setSnmpRetries(int snmpRetries) {
		_SnmpRetries = snmpRetries;
	}

	public int getSnmpTimeout() {
		return _SnmpTimeout;
	}

	public void setSnmpTimeout(int snmpTimeout) {
		// Values below 5000 are raised to 5000 with a warning instead of being rejected: 3000 is
		// stored as 5000, while 5000 itself is kept.
		if( snmpTimeout < MINIMUM_SNMP_TIMEOUT) {
			System.err.println("Warning: Minimum value for snmpTimeout is " + MINIMUM_SNMP_TIMEOUT
				+ " (msec) - the given value (" + snmpTimeout + ") is smaller - therefore "
				+ MINIMUM_SNMP_TIMEOUT + " is used");
			_SnmpTimeout = MINIMUM_SNMP_TIMEOUT;
		}
		else{
			_SnmpTimeout = snmpTimeout;
		}
	}
	
	public void setDiscoverySnmpRetries(int discSnmpRetries) {
		_DiscoverySnmpRetries= discSnmpRetries;
	}
  
	public int getDiscoverySnmpRetries(){
		return _DiscoverySnmpRetries;
	}

	public int getDiscoverySnmpTimeout() {
		return _DiscoverySnmpTimeout;
	}

	/**
	 * Applies the same 5000 millisecond floor and warning as setSnmpTimeout, but to the discovery
	 * timeout.
	 */
	public void setDiscoverySnmpTimeout(int discSnmpTimeout) {
		if( discSnmpTimeout < MINIMUM_SNMP_TIMEOUT) {
			System.err.println("Warning: Minimum value for snmpTimeout is " + MINIMUM_SNMP_TIMEOUT
				+ " (msec) - the given value (" + discSnmpTimeout + ") is smaller - therefore "
				+ MINIMUM_SNMP_TIMEOUT + " is used");
			_DiscoverySnmpTimeout = MINIMUM_SNMP_TIMEOUT;
		}
		else{
			_DiscoverySnmpTimeout = discSnmpTimeout;
		}
	}
	
  
	public String getSnmpReadCommunity(){
		return _SnmpReadCommunity;
	}

	public void setSnmpReadCommunity(String snmpReadCommunity) {
		_SnmpReadCommunity = snmpReadCommunity;
	}
  
	public String getSnmpWriteCommunity(){
		return _SnmpWriteCommunity;
	}

	public void setSnmpWriteCommunity(String snmpWriteCommunity) {
		_SnmpWriteCommunity = snmpWriteCommunity;
	}
  
	public String getSnmpTrapCommunity() {
		return _SnmpTrapCommunity;
	}
   
	public void setSnmpTrapCommunity(String snmpTrapCommunity) {
		_SnmpTrapCommunity = snmpTrapCommunity;
	}
  
	public void setDebugMask(int mask) {
		_DebugMask=mask;
	}

	/**
	 * Return true if all the flags in "flag" are set in "_DebugMask", false otherwise.
	 * I.e. there is a bitwise and of "flag" and "_DebugMask" in "this" object
	 */
	public boolean checkDebugFlag(int flag) {
		// Every bit of flag must be set in the mask. With mask 0x0001 and flag 0x0003, the AND
		// gives 0x0001, which is not 0x0003, so the result is false. A flag of 0 always gives
		// true.
		return ((flag & _DebugMask) == flag);
	}
  	
	public InetAddress getSwdlManagerIpAddress() {
		return _SwdlManagerIpAddress;
	}
  
	/**
	 * Also replaces the depot host list with the new address's host name, discarding any earlier
	 * setSWDepots value. A null address is stored first, then getHostName throws
	 * NullPointerException and the depot list is left as it was.
	 */
	public void setSwdlManagerIpAddress(InetAddress managerIp){
		_SwdlManagerIpAddress=managerIp;
		_SWDepots=_SwdlManagerIpAddress.getHostName();
	}

	public int getMaxSnmpSessions(){
		return _MaxSnmpSessions;
	}
  
	public void setMaxSnmpSessions(int maxSnmpSessions) {
		_MaxSnmpSessions=maxSnmpSessions;
	}

	public int getMaxOidsInRequest(){
		return _MaxOidsInRequest;
	}
  
	public void setMaxOidsInRequest(int maxOidsInRequest) {
		_MaxOidsInRequest=maxOidsInRequest;
	}

	public int getWorkAroundBitmask(){
		return _WorkAroundBitmask;
	}
	
	public void setWorkAroundBitmask(int workArounds){
		_WorkAroundBitmask=workArounds;
	}
	
	public String getPresentationDateFormat() {
		return _PresentationDateFormat;
	}

	public void setPresentationDateFormat(String presentationDateFormat) {
		_PresentationDateFormat=presentationDateFormat;
	}
	
	public boolean getCrcEnabled() {
		return _CrcEnabled;
	}

	public void setCrcEnabled(boolean crcEnabled) {
		_CrcEnabled=crcEnabled;
	}

	public String getSWDepots() {
		return _SWDepots;
	}

	public void setSWDepots(String swDepots) {
 		_SWDepots=swDepots;
	}
	
 	public String getSWDepotPath() {
		return _SWDepotPath;
	}

 	public String getSWDepotROMPath() {
		return _SWDepotROMPath;
	}
	
 	public String getSLKDepotPath() {
		return _SLKDepotPath;
	}

	public String getDriveScanStart() {
		return _DriveScanStart;
	}

	public String getDriveScanEnd() {
		return _DriveScanEnd;
	}

	/**
	 * Same normalization as setLogPath: platform separators plus a trailing separator, so
	 * "d:/depot" becomes "d:\depot\" on Windows.
	 */
	public void setSWDepotPath(String swDepotPath) {
		swDepotPath = swDepotPath.replace('\\',java.io.File.separatorChar);
		swDepotPath = swDepotPath.replace('/',java.io.File.separatorChar);
		if (swDepotPath.endsWith(java.io.File.separator)) {
			_SWDepotPath=swDepotPath;
		} else {
			_SWDepotPath=swDepotPath+java.io.File.separatorChar;
		}		  	 
	}


	/**
	 * Normalized like setSWDepotPath, so the stored value always ends with a separator.
	 */
	public void setSWDepotROMPath(String swDepotROMPath) {
		swDepotROMPath = swDepotROMPath.replace('\\',java.io.File.separatorChar);
		swDepotROMPath = swDepotROMPath.replace('/',java.io.File.separatorChar);
		if (swDepotROMPath.endsWith(java.io.File.separator)) {
			_SWDepotROMPath=swDepotROMPath;
		} else {
			_SWDepotROMPath=swDepotROMPath+java.io.File.separatorChar;
		}		  	 
	}
	
	/**
	 * Reduces the input to a bare upper-case drive letter. Backslashes, slashes and colons become
	 * spaces and the ends are trimmed, so "d:\" becomes "D". Such characters in the middle are
	 * turned into spaces but not removed.
	 */
	public void setDriveScanStart(String driveScanStart) {
		driveScanStart=driveScanStart.replace('\\',' ');
		driveScanStart=driveScanStart.replace('/',' ');
		driveScanStart=driveScanStart.replace(':',' ');
		_DriveScanStart=driveScanStart.trim().toUpperCase();
	}

	/**
	 * Cleaned up in the same way as setDriveScanStart, so "e:/" is stored as "E".
	 */
	public void setDriveScanEnd(String driveScanEnd) {
		driveScanEnd=driveScanEnd.replace('\\',' ');
		driveScanEnd=driveScanEnd.replace('/',' ');
		driveScanEnd=driveScanEnd.replace(':',' ');
		_DriveScanEnd=driveScanEnd.trim().toUpperCase();
	}
	
	public String getSWDepotTFTPPath() {
		return _SWDepotTFTPPath;
	}

	/**
	 * Normalized like the other depot paths: platform separators plus a trailing separator.
	 */
	public void setSWDepotTFTPPath(String swDepotTFTPPath) {
		swDepotTFTPPath=swDepotTFTPPath.replace('\\',java.io.File.separatorChar);
		swDepotTFTPPath=swDepotTFTPPath.replace('/',java.io.File.separatorChar);
		if (swDepotTFTPPath.endsWith(java.io.File.separator)) {
			_SWDepotTFTPPath=swDepotTFTPPath;
		} else {
	  	_SWDepotTFTPPath=swDepotTFTPPath+java.io.File.separatorChar;
		}		  	 
	}

	public String getOperationFileSuffix() {
		return _OperationFileSuffix;
	}
  
	public void setOperationFileSuffix(String opFileSuffix) {
		_OperationFileSuffix =opFileSuffix;
	}

	public String getOperationFilePrefix() {
		return _OperationFilePrefix;
	}
  
	public void setOperationFilePrefix(String opFilePrefix) {
		_OperationFilePrefix =opFilePrefix;
	}

  	public String getSWConfigFileName() {
  		return _SWConfigFileName;
  	}
  
  	public void setSWConfigFileName(String swConfigFile) {
  		_SWConfigFileName=swConfigFile;
  	}
  
  	public int getManagerType() {
  		return managerType;
  	}
  
  	public void setManagerType(int inType) {
  		managerType = inType;
  	}
  	    
  	public int getSwdlMaximumTimeout() {
  		return _SwdlMaximumTimeout;
  	}
  
  	public void setSwdlMaximumTimeout(int timeout) {
  		_SwdlMaximumTimeout=timeout;
  	}
    
  	public int getSwdlHeartBeatInterval() {
  		return _SwdlHeartBeatInterval;
  	}
  
  	public void setSwdlHeartBeatInterval(int hbinterval) {
  		_SwdlHeartBeatInterval=hbinterval;
  	}
    
  	public int getSecondaryHBOffset() {
  		return _SecondaryHBOffset;
  	}
  
  	public void setSecondaryHBOffset(int hboffset) {
  		_SecondaryHBOffset=hboffset;
  	}
    
  	public int getStartDownloadApiDelay() {
  		return _StartDownloadApiDelay;
  	}
  
  	public void setStartDownloadApiDelay(int startDwnlDelay) {
  		_StartDownloadApiDelay=startDwnlDelay;
  	}
    
  	public int getFinishApiDelay() {
  		return _FinishApiDelay;
  	}
  
  	public void setFinishApiDelay(int finApiDelay) {
  		_FinishApiDelay=finApiDelay;
  	}
  	    
  	public int getInstallApiDelay() {
  		return _InstallApiDelay;
  	}
  
  	public void setInstallApiDelay(int instDelay) {
  		_InstallApiDelay=instDelay;
  	}
  	
  	public int getTransferApiDelay() {
  		return _TransferApiDelay;
  	}
  
  	public void setTransferApiDelay(int tranDelay) {
  		_TransferApiDelay = tranDelay;
  	}

  	public int getGoApiDelay() {
  		return _GoApiDelay;
  	}

  	public void setGoApiDelay(int goDelay) {
  		_GoApiDelay = goDelay;
  	}
  	
  	public int getPrepToInstallApiDelay() {
  		return _PrepToInstallApiDelay;
  	}
  
  	public void setPrepToInstallApiDelay(int ptiDelay) {
  		_PrepToInstallApiDelay = ptiDelay;
  	}
  
  	public int getVlanItApiDelay() {
  		return _VlanItApiDelay;
  	}
  
  	public void setVlanItApiDelay(int vlanitDelay) {
  		_VlanItApiDelay = vlanitDelay;
  	}
  
  	public int getDeregisterApiDelay() {
  		return _DeregisterApiDelay;
  	}
  
  	public void setDeregisterApiDelay(int derDelay) {
  		_DeregisterApiDelay =derDelay;
  	}
  
  	public int getPollingCountMax() {
  		return _PollingCountMax;
  	}
  
  	public void setPollingCountMax(int pllCntMax) {
  		_PollingCountMax =pllCntMax;
  	}
  
  	public int getPollingInterval() {
  		return _PollingInterval;
  	}
  
  	public void setPollingInterval(int pllInterval) {
  		_PollingInterval =pllInterval;
  	}
  	
  	public String getDnsFileName() {
  		return _DnsFileName;
  	}
  
  	public void setDnsFileName(String dnsFName) {
  		_DnsFileName=dnsFName;
  	}
  		    
	public String getAuditPermission() {
		return _AuditPermission;
	}
	  
	public void setAuditPermission(String audPermit) {
		_AuditPermission =audPermit;
	}
		  
	public int getAuditLevel() {
		return _AuditLevel;
	}
	  
	public void setAuditLevel(int audLevel) {
		_AuditLevel=audLevel;
	}  

	public String getEnableSplitVLanOverride() {
		return _EnableSplitVLanOverride;
	}
  
	public void setEnableSplitVLanOverride(String enSplitVLanOver) {
		_EnableSplitVLanOverride=enSplitVLanOver;
	}
	
	public int getSnmpTrapPortBackup() {
		return _SnmpTrapPortBackup;
	}
  
	public int getSnmpTrapPortRetries() {
		return _SnmpTrapPortRetries;
	}
  
	public void setSnmpTrapPortBackup(int trapPortBackup) {
		_SnmpTrapPortBackup = trapPortBackup;
	}
  
  
	public void setSnmpTrapPortRetries(int trapPortRetries) {
		_SnmpTrapPortRetries =trapPortRetries;
	}

	
    public String getWriteOutHTMLLogFile() {
    		return _WriteOutHTMLLogFile;
	  }
	  
	  public void setWriteOutHTMLLogFile(String hWriteOutHTMLLogFile) {
		  _WriteOutHTMLLogFile =hWriteOutHTMLLogFile;
	  }

	    public String getWriteOutCSVLogFile() {
	    		return _WriteOutCSVLogFile;
		  }
		  
		  public void setWriteOutCSVLogFile(String cWriteOutCSVLogFile) {
			  _WriteOutCSVLogFile =cWriteOutCSVLogFile;
		  }

	    public String getWriteOutStdErrLogFile() {
    		return _WriteOutStdErrLogFile;
	  }
	  
	  public void setWriteOutStdErrLogFile(String eWriteOutStdErrLogFile) {
		  _WriteOutStdErrLogFile =eWriteOutStdErrLogFile;
	  }  
		  
	  /**
	   * Passes the stored value back through the clamping setter before returning it, so the
	   * result always lies in 0..150000.
	   */
	  public int getTimeDelaytoVlanASC() {
		  setTimeDelaytoVlanASC(_TimeDelaytoVlanASC);
		  return _TimeDelaytoVlanASC;
	  }
	  
	  public void setTimeDelaytoVlanASC(int TimeDelaytoVlanASC) {
		  // Clamps instead of rejecting: -5 becomes 0 and 200000 becomes 150000.
		  if ( TimeDelaytoVlanASC < 0 ) {
			  _TimeDelaytoVlanASC =0;
		  }
		  else if ( TimeDelaytoVlanASC > 150000 ) {
			  _TimeDelaytoVlanASC = 150000;
		  }
		  else
			  _TimeDelaytoVlanASC =TimeDelaytoVlanASC;
	  }
  
	  public boolean getEnableInstallBrowseFetchBypass() {
		  return _EnableInstallBrowseFetchBypass;
	  }
	  
	  public void setEnableInstallBrowseFetchBypass(boolean hEnableInstallBrowseFetchBypass) {
		  _EnableInstallBrowseFetchBypass = hEnableInstallBrowseFetchBypass;
	  }
	  
	  public int getValidateFreshTime() {
		  return _ValidateFreshTime;
	  }
	  
	  public void setValidateFreshTime(int hValidateFreshTime) {
		  _ValidateFreshTime = hValidateFreshTime;
	  }

	  /**
	   * @param len -- numbers of 'c' to return 
	   * @param c -- the character to return len times
	   * @return string made up of len 'c' chars
	   */
  	  private String generateChars(int len, char c) {
  		// Appends until the length reaches len, so a zero or negative len gives the empty string.
  		// getParams relies on this when a name is already 30 or more characters long.
  		StringBuffer buf = new StringBuffer();
    
  		while (buf.length()<len) buf.append(c);
    
    	return buf.toString();    	 	  		
  	  }
  	  
    /**
     * Pretty print of applParams
     */
    public String getParams() {
        return getParams("");
    }
    
    /**
     * Builds one "name = value" line per field, each starting with pref. Fields whose names start
     * with "__" are skipped, and one leading underscore is removed from the rest. Static fields
     * are included because Field.get ignores the object for them.
     */
    public String getParams(String pref) {
    	String pre = pref;
                
	    StringBuffer sb = new StringBuffer();
	    String ls = System.getProperty("line.separator");
	    
	    // getClass returns the runtime class, and getDeclaredFields returns only that class's own
	    // fields; a subclass instance would list the subclass's fields, not these.
	    Class cls = this.getClass();
	    Field[] fields = cls.getDeclaredFields();
	    
	    for(int i=0; i<fields.length;i++) {
	      
	      if ( !fields[i].getName().startsWith("__")) {
	      try {
	      	  String fn = fields[i].getName();
	          if (fn.startsWith("_")) fn = fn.substring(1);
	          
	          Object fo = fields[i].get(this);       
	          String fv = ( fo==null ) ? "(null)" : fo.toString();
	          
	          // Pads each name with spaces to 30 characters so the values line up; longer names
	          // get no padding.
	          sb.append(pre+fn+generateChars(30-fn.length(),' ')+"\t = \t");
	          
	          // Strings are printed in quotes. Int fields whose name contains "mask", in any case,
	          // are printed as hex, other ints as plain decimal. Any other type is followed by its
	          // type name, e.g. "true\t( boolean )" or "100000\t( long )".
	          if (fields[i].getType().toString().compareTo("class java.lang.String")==0) {
	            sb.append("\""+fv + "\""+ls);
	          } else if ((fields[i].getName().toLowerCase().indexOf("mask")!=-1)
	              &&(fields[i].getType().toString().compareTo("int")==0)) {
	            
	            String hex = Integer.toHexString(((Integer)fo).intValue());
	            // Hex is padded to four digits: DEBUG_MASK_GUI gives "200", printed as "0x0200".
	            // Values with more than four hex digits are printed unpadded.
	            sb.append("0x"+generateChars(4-hex.length(),'0')+hex+ls);            
	           	          
	          } else if (fields[i].getType().toString().compareTo("int")==0) {
	            sb.append(fv+ls);        
	          
	          } else {
	            sb.append(fv + "\t( " +  fields[i].getType().toString() +" )" +ls);
	          }
	        
	      } catch(IllegalAccessException e) {
	        // An access failure does not stop the dump: the error is written to stderr and an
	        // error line takes the place of that field in the output.
	        System.err.println(" Got an exception when looking at ApplParam fields");
	        System.err.println(e);
	        sb.append("ERROR: Got an exception when looking at ApplParam fields" + ls);  
	      
	      }
	      }
	    }
	    
	    return sb.toString();
   }    
  
  /**
   * Returns the absolute form of the given path.
   */
  private String filePath(String path) {
    // A relative path is resolved against the process working directory.
    File fp = new File(path);
    return fp.getAbsolutePath();
  }
  
	/**
	 * Creates the path, including any missing parent directories, if it does not exist.
	 */
	private void createPath(String path)
	{
	  File filePath = new File(path);
	  
	  try
	  {
	    // The exists check skips work when the directory is already there. mkdirs also creates
	    // missing parents, and only a SecurityException is logged.
	    if(!filePath.exists() ) 
	      filePath.mkdirs();
	  }
	  catch( SecurityException e )
	  {
	    SWDLLog.logError(this,"createPath("+path+"): " + e.getMessage() );
	  }
	}
  
/**
 * Get the SLK configuration file name
 */
public String getSLKConfigFileName(){
	return _SLKConfigFileName; 
}

/**
 * Set the SLK configuration file name
 * @param value the SLK configuration file name
 */
public void setSLKConfigFileName(String value){
	_SLKConfigFileName = value; 
}

public String getSWDLConfigFileName(){
	return _SWDLConfigFileName; 
}

/**
 * Returns SWDLv1 Config File File Name
 * @return SWDLv1 Config File File Name
 * 
 */

public String getSWDLConfigFileNameV1(){
	return _SWDLConfigFileNameV1; 
}

public String getSWDLConfigFileNameV3(){
	return _SWDLConfigFileNameV3; 
}

/**
 * Returns the FTP directory info file
 * @return FTP directory info file
 * 
 */
public String getFtpDirInfoFile(){
	return _FtpDirInfoFile;
}

/**
 * Get login name used when connecting to site controller (during SLK) 
 * @return String with login name 
 */
public String getSLKLogin() {
	return _SLKLogin;
}

/**
 * Get maximum length of a depot path
 * @return maximum length
 */
public int getMaximumDepotPathLength() {
	return _MaximumDepotPathLength;
}

/**
 * Set maximum length of a depot path
 * @param value new maximum length
 */
public void setMaximumDepotPathLength(int value) {
	_MaximumDepotPathLength = value;
}

/**
 * Set password used in the case of SWDL
 * @param value new password to use
 */
public void setSWDLPassword(String value) {
	_SWDLPassword = value;
}
/**
 * Get password used in the case of SWDL
 * @return the SWDL password to be used
 */
public String getSWDLPassword() {
	return _SWDLPassword;
}

/**
 * Set password used when doing SLK operations
 * @param value new password to use
 */
public void setSLKPassword(String value) {
	_SLKPassword = value;
}
/**
 * Get password used in the case of SLK
 * @return the SLK password to be used
 */
public String getSLKPassword() {
	return _SLKPassword;
}

/**
 * Set name of file set consisting of empty SLK configuration file
 * @param value empty SLK configuration file name
 */
public void setEmptySLKFilesetName(String value) {
	_EmptySLKFilesetName = value;
}

/**
 * Get name of file set consisting of empty SLK configuration file
 * @return name of empty configuration file
 */
public String getEmptySLKFilesetName() {
	return _EmptySLKFilesetName;
}


/**
 * Set name of SWDL directory
 * @param value name of SWDL directory
 */
public void setSWDLDirectory(String value) {
	_SWDLDirectory = value;
}

/**
 * Get name of SWDL directory
 * @return name of SWDL directory
 */
public String getSWDLDirectory() {
	return _SWDLDirectory;
}


/**
 * Set name of SLK directory
 * @param value name of SLK directory
 */
public void setSLKDirectory(String value) {
	_SLKDirectory = value;
}

/**
 * Get name of SLK directory
 * @return name of SLK directory
 */
public String getSLKDirectory() {
	return _SLKDirectory;
}

/**
 * Set name of empty SLK depot
 * @param value name of empty SLK depot
 */
public void setEmptySLKDepotPath(String value) {
	_EmptySLKDepotPath = value;
}

/**
 * Get name of empty SLK depot
 * @return name of empty SLK depot
 */
public String getEmptySLKDepotPath() {
	return _EmptySLKDepotPath;
}


/**
 *  Configuration methods for SLK support
 */

public void setSLKSupport_MultisiteBaseRadio(boolean value) {
	// Each site type has its own SLK support flag, all true by default, stored and returned
	// unchanged by these setters and getters.
	_SLKSupport_MultisiteBaseRadio = value;
}
public boolean getSLKSupport_MultisiteBaseRadio() {
	return _SLKSupport_MultisiteBaseRadio;
}
public void setSLKSupport_MultisiteController(boolean value) {
	_SLKSupport_MultisiteController = value;
}
public boolean getSLKSupport_MultisiteController() {
	return _SLKSupport_MultisiteController;
}
public void setSLKSupport_Comparator(boolean value) {
	_SLKSupport_Comparator = value;
}
public boolean getSLKSupport_Comparator() {
	return _SLKSupport_Comparator;
}
public void setSLKSupport_RepeaterSiteController(boolean value) {
	_SLKSupport_RepeaterSiteController = value;
}
public boolean getSLKSupport_RepeaterSiteController() {
	return _SLKSupport_RepeaterSiteController;
}
public void setSLKSupport_SiteRepeater(boolean value) {
	_SLKSupport_SiteRepeater = value;
}
public boolean getSLKSupport_SiteRepeater() {
	return _SLKSupport_SiteRepeater;
}
public void setSLKSupport_ConvRptr(boolean value) {
	_SLKSupport_ConvRptr = value;
}
public boolean getSLKSupport_ConvRptr() {
	return _SLKSupport_ConvRptr;
}
public void setSLKSupport_HPDSiteController(boolean value) {
	_SLKSupport_HPDSiteController = value;
}
public boolean getSLKSupport_HPDSiteController() {
	return _SLKSupport_HPDSiteController;
}
public void setSLKSupport_HPDBaseRadio(boolean value) {
	_SLKSupport_HPDBaseRadio = value;
}
public boolean getSLKSupport_HPDBaseRadio() {
	return _SLKSupport_HPDBaseRadio;
}
public void setSLKSupport_ConventionalSiteController(boolean value) {
	_SLKSupport_ConventionalSiteController = value;
}
public boolean getSLKSupport_ConventionalSiteController() {
	return _SLKSupport_ConventionalSiteController;
}
public void setSLKSupport_ConventionalBaseRadio(boolean value) {
	_SLKSupport_ConventionalBaseRadio = value;
}
public boolean getSLKSupport_ConventionalBaseRadio() {
	return _SLKSupport_ConventionalBaseRadio;
}


	/**
	 * Used to set the timeout for the SWDL Pending Task timer, in milliseconds.
	 * @param value The SWDL Pending Task timeout period
	 */
	public void setSwdlPendingTimeout(long value) {
		_SwdlPendingTimeout = value;
	}
	
	/**
	 * Used to get the timeout for the SWDL Pending Task timer, in milliseconds.
	 * @return The SWDL Pending Task timeout period
	 */
	public long getSwdlPendingTimeout() {
		return _SwdlPendingTimeout;
	}

	/**
	 * Used to set the delay for the SWDL Pending Task timer, in milliseconds.
	 * @param value The SWDL Pending Task delay
	 */
	public void setSwdlPendingDelay(long value) {
		_SwdlPendingDelay = value;
	}
	
	/**
	 * Used to get the delay for the SWDL Pending Task timer, in milliseconds.
	 * @return The SWDL Pending Task delay
	 */
	public long getSwdlPendingDelay() {
		return _SwdlPendingDelay;
	}

	/**
	 * Used to set the period of the SWDL Pending Task timer in milliseconds
	 * @param value The SWDL Pending Task period
	 */
	public void setSwdlPendingPeriod(long value) {
		_SwdlPendingPeriod = value;
	}
	
	/**
	 * Used to get the period of the SWDL Pending Task timer in milliseconds
	 * @return The SWDL Pending Task period
	 */
	public long getSwdlPendingPeriod() {
		return _SwdlPendingPeriod;
	}

}
