package swdl.SystemComponents;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import swdl.Util.ApplParams;
import swdl.Util.OIDStorage;
import swdl.Util.SwdlLogger;

/**
* This class contains the attributes specific to a particular type of device.
**/
public class DeviceType {

    public static final String LSS_DISPLAY_NAME = "Multisite Base Radio";
    public static final String HPDSC_DISPLAY_NAME = "HPD Site Controller";
    public static final String SITECONTROLLER_DISPLAY_NAME = "Multisite Controller";
    public static final String COMPARATOR_DISPLAY_NAME = "Comparator";
    public static final String ISC_DISPLAY_NAME = "Repeater Site Controller";
    public static final String ISR_DISPLAY_NAME = "Site Repeater";
    public static final String CONVSC_DISPLAY_NAME = "Conventional Site Controller";
    public static final String CVBR_DISPLAY_NAME = "Conventional Base Radio";
    public static final String CR_DISPLAY_NAME = "Conventional Repeater";
    public static final String HPDBR_DISPLAY_NAME = "HPD Base Radio";

    public static final int NO_DEVICE = -1;

    /**
     * Online type numbers are 0..8 and Service Shop type numbers are 9..18. Both ranges index the
     * arrays sized MAX_DEVICES, so any new number must stay below 32.
     */
    public static final int LSS             =  0;
    public static final int SITECONTROLLER  =  1;
    public static final int COMPARATOR      =  2;
    public static final int ISC             =  3;
    public static final int ISR             =  4;
    public static final int HPDSC           =  5;
    public static final int HPDBR           =  6;
    public static final int CONVSC          =  7;
    public static final int CVBR            =  8;

    /**
     * Each Service Shop number mirrors an online type, except SS_SWDL_CR. getNormalDeviceTypeID()
     * and getOfflineDeviceTypeID() convert between the two ranges, so a new pair needs a case in
     * both.
     */
    public static final int SS_SWDL_SC      =  9;
    public static final int SS_SWDL_CM      = 10;
    public static final int SS_SWDL_LSS     = 11;
    public static final int SS_SWDL_ISC     = 12;
    public static final int SS_SWDL_ISR     = 13;
    public static final int SS_SWDL_CR      = 14;
    public static final int SS_SWDL_HPDSC   = 15;
    public static final int SS_SWDL_HPDBR   = 16;
    public static final int SS_SWDL_CONVSC  = 17;
    public static final int SS_SWDL_CVBR    = 18;

    public static final int GCM8000 = 1;
    public static final int SUMMIT_CM_HARDWARE_PLAT = 1;

    public static final int MAX_DEVICES = 32;

    /**
     * Indexed by type number. Slots never assigned hold 0, which is also the value stored for LSS
     * at index 0.
     */
    private static int online_DeviceTypes[] = new int[MAX_DEVICES];

    static
    {
        // valid online device types
        online_DeviceTypes[SITECONTROLLER] = SITECONTROLLER;
        online_DeviceTypes[COMPARATOR]     = COMPARATOR;
        online_DeviceTypes[LSS]            = LSS;
        online_DeviceTypes[ISC]            = ISC;
        online_DeviceTypes[ISR]            = ISR;
        online_DeviceTypes[HPDSC]          = HPDSC;
        online_DeviceTypes[HPDBR]          = HPDBR;
        online_DeviceTypes[CONVSC]         = CONVSC;
        online_DeviceTypes[CVBR]           = CVBR;
    }

    /**
     * Indexed by type number. Slots never assigned hold 0. getSSDeviceTypes() hands out this array
     * itself, not a copy.
     */
    private static int offline_DeviceTypes[] = new int[MAX_DEVICES];

    static
    {
        // valid offline (Service Shop) device types
        offline_DeviceTypes[SS_SWDL_SC]      = SS_SWDL_SC;
        offline_DeviceTypes[SS_SWDL_CM]      = SS_SWDL_CM;
        offline_DeviceTypes[SS_SWDL_LSS]     = SS_SWDL_LSS;
        offline_DeviceTypes[SS_SWDL_ISC]     = SS_SWDL_ISC;
        offline_DeviceTypes[SS_SWDL_ISR]     = SS_SWDL_ISR;
        offline_DeviceTypes[SS_SWDL_CR]      = SS_SWDL_CR;
        offline_DeviceTypes[SS_SWDL_HPDSC]   = SS_SWDL_HPDSC;
        offline_DeviceTypes[SS_SWDL_HPDBR]   = SS_SWDL_HPDBR;
        offline_DeviceTypes[SS_SWDL_CONVSC]  = SS_SWDL_CONVSC;
        offline_DeviceTypes[SS_SWDL_CVBR]    = SS_SWDL_CVBR;
    }

    /**
     * Indexed by type number. Slots never assigned hold null, and getDevTypeBrowseID() returns
     * that null as is.
     */
    private static String browseButtons[]  = new String[MAX_DEVICES];

    static
    {
        browseButtons[SITECONTROLLER]  = "SC_BR";
        browseButtons[COMPARATOR]      = "CM_BR";
        browseButtons[LSS]             = "LSS_BR";
        browseButtons[ISC]             = "IR_ISC_BROWSE";
        browseButtons[ISR]             = "IR_ISR_BROWSE";
        browseButtons[HPDSC]           = "HPDSC_BROWSE";
        browseButtons[HPDBR]           = "HPDBR_BROWSE";
        browseButtons[CONVSC]          = "CONVSC_BROWSE";
        browseButtons[CVBR]            = "CVBR_BROWSE";
        browseButtons[SS_SWDL_SC]      = "SRVCSHP_SC_BR";
        browseButtons[SS_SWDL_CM]      = "SRVCSHP_CM_BR";
        browseButtons[SS_SWDL_LSS]     = "SRVCSHP_LSS_BR";
        browseButtons[SS_SWDL_ISC]     = "SRVCSHP_ISC_BR";
        browseButtons[SS_SWDL_ISR]     = "SRVCSHP_ISR_BR";
        browseButtons[SS_SWDL_CR]      = "SRVCSHP_CR_BR";
        browseButtons[SS_SWDL_HPDSC]   = "SRVCSHP_HPDSC_BR";
        browseButtons[SS_SWDL_HPDBR]   = "SRVCSHP_HPDBR_BR";
        browseButtons[SS_SWDL_CONVSC]  = "SRVCSHP_CONVSC_BR";
        browseButtons[SS_SWDL_CVBR]    = "SRVCSHP_CVBR_BR";
    }

    // If this flag is set we are running the Service Shop device types
    protected static boolean m_isSSDevice = false;

    protected int m_deviceType;
    protected String m_deviceTypeString;
    protected boolean m_swdlCapableFlag;
    protected int m_proxyDeviceType;
    protected int m_DeviceProxiedFor;
    protected int m_xferProtocol;
    protected boolean m_crossLoadFlag;
    protected boolean m_overrideFlag = false;
    protected boolean m_initPerformedFlag=false;
    protected String m_oid;
    protected static String FILE = "DeviceType.java";
    protected String m_displayName;
    protected String m_ftpLogin;
    /**
     * Keyed by type number and filled once in the static block below. It must be declared above
     * that block, because static initializers run in textual order. The key is not updated if
     * setDeviceType() later changes an entry's number.
     */
    protected static Hashtable<Integer, DeviceType> c_deviceTypeRefs =
        new Hashtable<Integer, DeviceType>(MAX_DEVICES);
    protected int m_verNumberOfEntries;

    /** SLK Usage flag */
    protected boolean m_supportSLK = false; //default to false

    /**
     * Runs at class load, after FILE and c_deviceTypeRefs are initialized above, and it calls
     * ApplParams.instance() for every entry. Each SLK flag is therefore read once and frozen until
     * setSupportSLK() is called.
     */
    static
    {
        // The argument order is: type, proxy type, type proxied for, type string, crossload flag,
        // OID, display name, FTP login, SLK flag. An entry whose proxy type equals its own type
        // reports isProxy() as true.
        c_deviceTypeRefs.put(new Integer(LSS),
                new DeviceType(LSS, LSS, NO_DEVICE, "LSS", true,
                        ".1.3.6.1.4.1.161.3.4.12.2", LSS_DISPLAY_NAME,
                        "swdl_linearstation",
                        ApplParams.instance().getSLKSupport_MultisiteBaseRadio()));

        // The site controller names itself as proxy and COMPARATOR as the type it proxies for,
        // while the COMPARATOR entry names SITECONTROLLER as its proxy. ISC/ISR and HPDSC/HPDBR
        // are linked the same way.
        c_deviceTypeRefs.put(new Integer(SITECONTROLLER),
                new DeviceType(SITECONTROLLER, SITECONTROLLER, COMPARATOR,
                        "SC", true, ".1.3.6.1.4.1.161.3.4.9.2", SITECONTROLLER_DISPLAY_NAME,
                        "swdl_sitecontroller",
                      ApplParams.instance().getSLKSupport_MultisiteController()));

        c_deviceTypeRefs.put(new Integer(COMPARATOR),
                new DeviceType(COMPARATOR, SITECONTROLLER, NO_DEVICE, "CM", true,
                             ".1.3.6.1.4.1.161.3.4.8.2", COMPARATOR_DISPLAY_NAME,
                             "swdl_comparator",
                             ApplParams.instance().getSLKSupport_Comparator()));

        c_deviceTypeRefs.put(new Integer(ISC),
                new DeviceType(ISC, ISC, ISR, "PSC", true,
                             ".1.3.6.1.4.1.161.3.4.23.2", ISC_DISPLAY_NAME,
                             "swdl_privatesitecontroller",
                             ApplParams.instance().getSLKSupport_RepeaterSiteController()));

        c_deviceTypeRefs.put(new Integer(ISR),
                new DeviceType(ISR, ISC, NO_DEVICE, "ISR", true,
                             ".1.3.6.1.4.1.161.3.4.21.2", ISR_DISPLAY_NAME,
                             "swdl_intellirepeater",
                             ApplParams.instance().getSLKSupport_SiteRepeater()));

        c_deviceTypeRefs.put(new Integer(HPDSC),
            new DeviceType(HPDSC, HPDSC, HPDBR, "HPDSC", true,
                ".1.3.6.1.4.1.161.3.4.31.2", HPDSC_DISPLAY_NAME,
                "swdl_hpdsitecontroller",
                ApplParams.instance().getSLKSupport_HPDSiteController()));

        c_deviceTypeRefs.put(new Integer(HPDBR),
                new DeviceType(HPDBR, HPDSC, NO_DEVICE, "HPDBR", true,
                             ".1.3.6.1.4.1.161.3.4.32.2", HPDBR_DISPLAY_NAME,
                             "swdl_hpdstation",
                             ApplParams.instance().getSLKSupport_HPDBaseRadio()));

        c_deviceTypeRefs.put(new Integer(CONVSC),
                new DeviceType(CONVSC, CONVSC, NO_DEVICE, "CONVSC", true,
                             ".1.3.6.1.4.1.161.3.4.36.2", CONVSC_DISPLAY_NAME,
                             "swdl_conventionalsitecontroller",
                             ApplParams.instance().getSLKSupport_ConventionalSiteController()));

        c_deviceTypeRefs.put(new Integer(CVBR),
                new DeviceType(CVBR, CVBR, NO_DEVICE, "CVBR", true,
                             ".1.3.6.1.4.1.161.3.4.46", CVBR_DISPLAY_NAME,
                             "swdl_conventionalbaseradio",
                             ApplParams.instance().getSLKSupport_ConventionalBaseRadio()));

        // entries for Service Shop application
        c_deviceTypeRefs.put(new Integer(SS_SWDL_SC),
                new DeviceType(SS_SWDL_SC, SS_SWDL_SC, NO_DEVICE,
                      "SC", true, ".1.3.6.1.4.1.161.3.4.9.2", SITECONTROLLER_DISPLAY_NAME,
                      "swdl_sitecontroller",
                      ApplParams.instance().getSLKSupport_MultisiteController()));

        c_deviceTypeRefs.put(new Integer(SS_SWDL_CM),
                new DeviceType(SS_SWDL_CM, SS_SWDL_CM, NO_DEVICE, "CM", true,
                             ".1.3.6.1.4.1.161.3.4.8.2", COMPARATOR_DISPLAY_NAME,
                             "swdl_comparator",
                             ApplParams.instance().getSLKSupport_Comparator()));

        c_deviceTypeRefs.put(new Integer(SS_SWDL_LSS),
                new DeviceType(SS_SWDL_LSS, SS_SWDL_LSS, NO_DEVICE, "LSS", true,
                             ".1.3.6.1.4.1.161.3.4.12.2", LSS_DISPLAY_NAME,
                             "swdl_linearstation",
                             ApplParams.instance().getSLKSupport_MultisiteBaseRadio()));

        c_deviceTypeRefs.put(new Integer(SS_SWDL_ISC),
                new DeviceType(SS_SWDL_ISC, SS_SWDL_ISC, NO_DEVICE, "PSC", true,
                             ".1.3.6.1.4.1.161.3.4.23.2", ISC_DISPLAY_NAME,
                             "swdl_privatesitecontroller",
                             ApplParams.instance().getSLKSupport_RepeaterSiteController()));

        c_deviceTypeRefs.put(new Integer(SS_SWDL_ISR),
                new DeviceType(SS_SWDL_ISR, SS_SWDL_ISR, NO_DEVICE, "ISR", true,
                             ".1.3.6.1.4.1.161.3.4.21.2", ISR_DISPLAY_NAME,
                             "swdl_intellirepeater",
                             ApplParams.instance().getSLKSupport_SiteRepeater()));

        c_deviceTypeRefs.put(new Integer(SS_SWDL_CR),
                new DeviceType(SS_SWDL_CR, SS_SWDL_CR, NO_DEVICE, "CR", true,
                             ".1.3.6.1.4.1.161.3.4.25.2", "ConvRptr",
                             "swdl_conventionalrepeater",
                             ApplParams.instance().getSLKSupport_ConvRptr()));

        c_deviceTypeRefs.put(new Integer(SS_SWDL_HPDSC),
                new DeviceType(SS_SWDL_HPDSC, SS_SWDL_HPDSC, NO_DEVICE, "HPDSC", true,
                             ".1.3.6.1.4.1.161.3.4.31.2", HPDSC_DISPLAY_NAME,
                             "swdl_hpdsitecontroller",
                             ApplParams.instance().getSLKSupport_HPDSiteController()));

        c_deviceTypeRefs.put(new Integer(SS_SWDL_HPDBR),
                new DeviceType(SS_SWDL_HPDBR, SS_SWDL_HPDBR, NO_DEVICE, "HPDBR", true,
                             ".1.3.6.1.4.1.161.3.4.32.2", HPDBR_DISPLAY_NAME,
                             "swdl_hpdstation",
                             ApplParams.instance().getSLKSupport_HPDBaseRadio()));

        c_deviceTypeRefs.put(new Integer(SS_SWDL_CONVSC),
                new DeviceType(SS_SWDL_CONVSC, SS_SWDL_CONVSC, NO_DEVICE, "CONVSC", true,
                             ".1.3.6.1.4.1.161.3.4.36.2", CONVSC_DISPLAY_NAME,
                             "swdl_conventionalsitecontroller",
                             ApplParams.instance().getSLKSupport_ConventionalSiteController()));

        c_deviceTypeRefs.put(new Integer(SS_SWDL_CVBR),
                new DeviceType(SS_SWDL_CVBR, SS_SWDL_CVBR, NO_DEVICE, "CVBR", true,
                             ".1.3.6.1.4.1.161.3.4.46", CVBR_DISPLAY_NAME,
                             "swdl_conventionalbaseradio",
                             ApplParams.instance().getSLKSupport_ConventionalBaseRadio()));
    }

    /**
    * This constructor constructs a deviceType object	by setting several
    * attributes.
    *
    * @param deviceType			Device type number.
    * @param proxyDeviceType		Proxy device type number.
    * @param DeviceProxiedFor		Device proxied for number.
    * @param deviceTypeString	Device type string.
    */
    protected DeviceType(
        final int deviceType,
        final int proxyDeviceType,
        final int DeviceProxiedFor,
        final String deviceTypeString,
        final boolean crossLoadFlag,
        final String oid,
        final String displayName,
        final String ftpLogin,
        final boolean supportSLK)
    {
        // This is logged at warn level for every entry, so loading the class writes 19 such lines.
        SwdlLogger.warn(FILE, "Constructing DeviceType with type of " + deviceType +  ", proxy device type of " + proxyDeviceType + ", device type string of " + deviceTypeString + ", and crossload flag value of " + crossLoadFlag);

        m_deviceType       = deviceType;
        m_swdlCapableFlag  = false;
        m_proxyDeviceType  = proxyDeviceType;
        m_DeviceProxiedFor = DeviceProxiedFor;
        m_xferProtocol     = 0;
        m_deviceTypeString = deviceTypeString;
        m_crossLoadFlag    = crossLoadFlag;
        m_oid			   = oid;
        m_displayName	   = displayName;
        m_ftpLogin		   = ftpLogin;
        m_supportSLK = supportSLK;
    }

    /**
     * Returns null for a number with no entry, for example NO_DEVICE (-1) or 19.
     */
    public static DeviceType instance(final int deviceType)
    {
        return c_deviceTypeRefs.get(new Integer(deviceType));
    }

    /**
     * Equality compares only the type number, so an online type and its Service Shop twin are
     * never equal.
     */
    public boolean equals(final Object arg) {

        if (arg instanceof DeviceType &&
          ((DeviceType)arg).m_deviceType == m_deviceType) {
        return true;
      }
      return false;
    }

    /**
      * Determine if the Device should be part of a Channel
      */
    public boolean isChannelMember() {

      boolean bool = false;

      switch (m_deviceType) {

        case LSS:
        case COMPARATOR:
        case ISR:
        case HPDBR:
          bool = true; // channel device present
          break;
        default:
          bool = false; // channel device not present
          break;
      }
      return bool;
    }

    /**
    * This method returns the contents of a device type	proxied for record
    * field within this class' object.
    *
    * @return	DeviceProxiedFor	Device type proxied for field value.
    */
    public int getDeviceTypeProxiedFor()
    {
        return m_DeviceProxiedFor;
    }

    /**
    * This method returns the contents of a device type	field within this
    * class' object.
    *
    * @return	deviceType		Device type field value.
    */
    public int getDeviceType()
    {
        return m_deviceType;
    }

    /**
    * This method sets the contents of a device type field within this
    * class' object.
    *
    * @param deviceType			Device type field value.
    */
    public void setDeviceType(final int deviceType)
    {
        // The entry stays in c_deviceTypeRefs under its old number, so instance() of the new
        // number does not return this object.
        m_deviceType=deviceType;
    }

    /**
    * This method returns the contents of a SWDL capable flag field within this
    * class' object.
    *
    * @return	swdlCapableFlag		SWDL capable flag field value.
    */
    public boolean getSwdlCapableFlag()
    {
        return m_swdlCapableFlag;
    }

    /**
    * This method sets the contents of a SWDL capable flag field within this
    * class' object.
    *
    * @param swdlCapableFlag		SWDL capable flag field value.
    */
    public void setSwdlCapableFlag(final boolean swdlCapableFlag)
    {
        m_swdlCapableFlag=swdlCapableFlag;
    }

    /**
    * This method returns the contents of a proxy device type field within
    * this class' object.
    *
    * @return	proxyDeviceType		Proxy device type field value.
    */
    public int getProxyDeviceType()
    {
        return m_proxyDeviceType;
    }

    /**
    * This method sets the contents of a proxy device type field within this
    * class' object.
    *
    * @param proxyDeviceType	Proxy device type field value.
    */
    public void setProxyDeviceType(final int proxyDeviceType)
    {
        m_proxyDeviceType=proxyDeviceType;
    }

    /**
    * This method returns the contents of a device proxied for field within
    * this class' object.
    *
    * @return	DeviceProxiedFor	Device proxied for field value.
    */
    public int getDeviceProxiedFor()
    {
        return m_DeviceProxiedFor;
    }

    /**
    * This method sets the contents of a device proxied for field within this
    * class' object.
    *
    * @param DeviceProxiedFor		Device proxied for field value.
    */
    public void setDeviceProxiedFor(final int DeviceProxiedFor)
    {
        m_DeviceProxiedFor=DeviceProxiedFor;
    }

    /**
    * This method returns the contents of a transfer protocol field within
    * this class' object.
    *
    * @return	xferProtocol		Transfer protocol field value.
    */
    public int getXferProtocol()
    {
        return m_xferProtocol;
    }

    /**
    * This method sets the contents of a transfer protocol field within this
    * class' object.
    *
    * @param xferProtocol			Transfer protocol field value.
    */
    public void setXferProtocol(final int xferProtocol)
    {
        m_xferProtocol=xferProtocol;
    }

    /**
    * This method returns the contents of a cross load flag field within
    * this class' object.
    *
    * @return	crossLoadFlag		Cross load flag field value.
    */
    public boolean getCrossLoadFlag()
    {
        return m_crossLoadFlag;
    }

    /**
    * This method sets the contents of a cross load flag field within this
    * class' object.
    *
    * @param crossLoadFlag			Cross load flag field value.
    */
    public void setCrossLoadFlag(final boolean crossLoadFlag)
    {
        m_crossLoadFlag=crossLoadFlag;
    }

    /**
    * This method returns the contents of a ftp login and folder field within
    * this class' object.
    *
    * @return	ftpLogin		Login Name and Folder of FTP File Location.
    */
    public String getFtpLogin()
    {
        return m_ftpLogin;
    }

    /**
    * This method sets the contents of a ftp login and folder field within
    * this class' object.
    *
    * @param ftpLogin		  Login Name and Folder of FTP File Location.
    */
    public void setFtpLogin( final String ftpLogin )
    {
    	m_ftpLogin = ftpLogin;
    }

    /**
    * This method returns the contents of a device type string field within
    * this class' object.
    *
    * @return	deviceTypeString		Device type string field value.
    */
    public String getDeviceTypeString()
    {
        return m_deviceTypeString;
    }

    /**
    * This method sets the contents of a device type string field within this
    * class' object.
    *
    * @param deviceTypeString			Device type string field value.
    */
    public void setDeviceTypeString(final String deviceTypeString)
    {
        m_deviceTypeString=deviceTypeString;
    }

    /**
    * This method returns the contents of a Init Performed Flag field within
    * this class' object.
    *
    * @return	initPerformedFlag		Init performed flag field value.
    */
    public boolean getInitPerformedFlag()
    {
        return m_initPerformedFlag;
    }

    /**
    * This method sets the contents of a Init Performed Flag field within this
    * class' object.
    *
    * @param initPerformedFlag			Init performed flag field value.
    */
    public void setInitPerformedFlag(final boolean initPerformedFlag)
    {
        m_initPerformedFlag=initPerformedFlag;
    }

    /**
    * This method returns the contents of the OID associated to this device
    * type
    * class' object.
    *
    * @return	m_oid		String representing OID
    */
    public String getOid()
    {
        return m_oid;
    }

    /**
    * This method sets the device's OID
    * field within this
    * class' object.
    *
    * @param oid			String representing OID
    */
    public void setOid(String oid)
    {
        m_oid=oid;
    }
    /**
    * This method gets the "User-Friendly Name" associated with this
    * @return displayName
    */
    public String getDisplayName() {
    	return m_displayName;
    }
    /**
    * This method sets the "User-Friendly Name" associated with this
    * @param displayName
    */
    public void setDisplayName(String displayName) {
    	m_displayName = displayName;
    }
    /**
    * This method sets the number of entries that an Inventory device will store
    * or manage
    */
    public void setVerNumberOfEntries(int numberOfEntries)
    {
        m_verNumberOfEntries = numberOfEntries;
    }
    /**
    * This method returns the max number of entries that VER for this device can store/manage
    * class' object.
    *
    * @return   m_verNumberOfEntries    integer representing max number of entires VER can store/manage
    */
    public int getVerNumberOfEntries()
    {
        return m_verNumberOfEntries;
    }
    /**
    * This method gets the SLK Usage flag associated with this
    * @return m_supportSLK
    */
    public boolean getSupportSLK() {
        return m_supportSLK;
    }

    /**
    * This method sets the "SLK Device flag associated with this
    * @param supportSLK
    */
    synchronized public void setSupportSLK(boolean supportSLK)
    {
       m_supportSLK = supportSLK;
    }


    /**
    * Determine if the Device Reports for every Instance
    * SideControllers have "nested" instances...
    */

    public boolean allInstanceReports() {

      return (m_deviceType == SITECONTROLLER ||
              m_deviceType == ISC ||
              m_deviceType == HPDSC ||
              m_deviceType == CONVSC);

    }

    /** Override default behavior **/
    public String toString() {
      // Prints the number, for example "1" for SITECONTROLLER, not the type string.
      return String.valueOf(m_deviceType);
    }

    /**
     * Several type strings appear twice, once online and once for Service Shop; "SC" is one
     * example. The mode test keeps only the half that matches m_isSSDevice. Returns null if
     * nothing matches. A null argument finds nothing, because String.equals(null) is false.
     */
    public static DeviceType getInstanceByName(
        final String deviceTypeString)
    {
        DeviceType deviceType = null;

        SwdlLogger.warn(FILE,"getInstanceByName deviceTypeString = " + deviceTypeString);

        for(Enumeration enumeration = c_deviceTypeRefs.elements();
            enumeration.hasMoreElements();)
        {
            DeviceType localDeviceType = (DeviceType)enumeration.nextElement();

            SwdlLogger.warn(FILE,"getInstanceByName comparing deviceTypeString " + deviceTypeString + " to deviceType " + localDeviceType.getDeviceTypeString());
            // This is true when the flag and the entry agree. With the flag set, only SS_SWDL_*
            // entries are compared.
            if((m_isSSDevice && isSrvcShopDevType(localDeviceType.getDeviceType()))
                    || (!m_isSSDevice && !isSrvcShopDevType(localDeviceType.getDeviceType())) )
            {
                if(localDeviceType.getDeviceTypeString().equals(deviceTypeString))
                {
                    deviceType = localDeviceType;
                    SwdlLogger.warn(FILE,"getInstanceByName Found matching device type for deviceTypeString " + deviceTypeString);
                    break;
                }
            }
        }

        return deviceType;
    }

    /**
     * Display names are shared by online and Service Shop twins, and the Hashtable enumeration
     * order is unspecified. The first hit is therefore resolved again through its OID, so the
     * result follows m_isSSDevice instead of depending on which twin was enumerated first.
     */
    public static DeviceType getInstanceByDisplayName(final String displayNameString)
    {
        DeviceType deviceType = null;
        SwdlLogger.warn(FILE,"getInstanceByDisplayName displayNameString = " + displayNameString);
        for(Enumeration enumeration = c_deviceTypeRefs.elements();
            enumeration.hasMoreElements();)
        {
            DeviceType localDeviceType = (DeviceType)enumeration.nextElement();
            SwdlLogger.warn(FILE,"getInstanceByDisplayName comparing displayNameString " + displayNameString + " to deviceType " + localDeviceType.getDisplayName());
            if(localDeviceType.getDisplayName().equals(displayNameString))
            {
                deviceType = getInstanceByOid(localDeviceType.getOid());
                SwdlLogger.warn(FILE,"getInstanceByDisplayName Found matching device type for displayNameString " + displayNameString);
                break;
            }
        }
        return deviceType;
    }

    /**
    * This method retrieves the device based on the OID. It is assumed that the internal
    * db has not yet been populated so we must manually scan through each defined device.
    */

    public static DeviceType getInstanceByOid(final String oid)
    {
        DeviceType tmpDeviceType = null;

        for(Enumeration enumeration = c_deviceTypeRefs.elements(); enumeration.hasMoreElements();)
        {
            DeviceType localDeviceType = (DeviceType)enumeration.nextElement();

            // The match is decided by OIDStorage.compareOIDs using MINIMUM_SYSOID_LENGTH, not by
            // plain string equality.
            if (OIDStorage.compareOIDs(localDeviceType.getOid(), oid, OIDStorage.MINIMUM_SYSOID_LENGTH))
            {
                tmpDeviceType = localDeviceType;
                break;
            }
        }

        if (tmpDeviceType != null)
        {
            int deviceTypeFound=tmpDeviceType.getDeviceType();
            int deviceTypeToUse=deviceTypeFound;

            // Check on the type of server, if it the Service Shop server then we have to deal with
            // false device types
            if(m_isSSDevice)
            {
                if (!(isSrvcShopDevType(deviceTypeFound)))
                {
                    switch(deviceTypeFound)
                    {
                        case LSS:
                            deviceTypeToUse = SS_SWDL_LSS;
                            break;
                        case SITECONTROLLER:
                            deviceTypeToUse = SS_SWDL_SC;
                            break;
                        case COMPARATOR:
                            deviceTypeToUse = SS_SWDL_CM;
                            break;
                        case ISC:
                            deviceTypeToUse = SS_SWDL_ISC;
                            break;
                        case ISR:
                            deviceTypeToUse = SS_SWDL_ISR;
                            break;
                        case HPDSC:
                            deviceTypeToUse = SS_SWDL_HPDSC;
                            break;
                        case HPDBR:
                            deviceTypeToUse = SS_SWDL_HPDBR;
                            break;
                        case CONVSC:
                            deviceTypeToUse = SS_SWDL_CONVSC;
                            break;
                        case CVBR:
                            deviceTypeToUse = SS_SWDL_CVBR;
                            break;
                    }
                }
            }
            else
            {
                if (isSrvcShopDevType(deviceTypeFound))
                {
                    switch(deviceTypeFound)
                    {
                        case SS_SWDL_LSS:
                            deviceTypeToUse = LSS;
                            break;
                        case SS_SWDL_SC:
                            deviceTypeToUse = SITECONTROLLER;
                            break;
                        case SS_SWDL_CM:
                            deviceTypeToUse = COMPARATOR;
                            break;
                        case SS_SWDL_ISC:
                            deviceTypeToUse = ISC;
                            break;
                        case SS_SWDL_ISR:
                            deviceTypeToUse = ISR;
                            break;
                        case SS_SWDL_HPDSC:
                            deviceTypeToUse = HPDSC;
                            break;
                        case SS_SWDL_HPDBR:
                            deviceTypeToUse = HPDBR;
                            break;
                        case SS_SWDL_CONVSC:
                            deviceTypeToUse = CONVSC;
                            break;
                        case SS_SWDL_CVBR:
                            deviceTypeToUse = CVBR;
                            break;
                    }
                }
            }
            // Looked up again so that the returned object is the shared entry for the remapped
            // number.
            tmpDeviceType = instance(deviceTypeToUse);
        }

        // An unmatched sysOID under this prefix is treated as a repeater site controller.
        if (tmpDeviceType == null && OIDStorage.compareOIDs(oid, ".1.3.6.1.4.1.161.3.4.20",
                OIDStorage.MINIMUM_SYSOID_LENGTH))
        {
            if(m_isSSDevice)
            {
                tmpDeviceType = instance(SS_SWDL_ISC);
            }
            else
            {
                tmpDeviceType = instance(ISC);
            }
        }

        return tmpDeviceType;
    }

    /**
     * This changes the result of every later lookup by name, display name or OID across the
     * process.
     */
    public static void SetSrvcShopDevice()
    {
        m_isSSDevice = true;
    }
    public static void ClearSrvcShopDevice()
    {
        m_isSSDevice = false;
    }

    /**
     * Covers exactly 9..18. NO_DEVICE and the online numbers return false.
     */
    public static boolean isSrvcShopDevType(int deviceType)
    {
        switch (deviceType)
        {
            case SS_SWDL_SC:
            case SS_SWDL_CM:
            case SS_SWDL_LSS:
            case SS_SWDL_ISC:
            case SS_SWDL_ISR:
            case SS_SWDL_CR:
            case SS_SWDL_HPDSC:
            case SS_SWDL_HPDBR:
            case SS_SWDL_CONVSC:
            case SS_SWDL_CVBR:
                return true;

            default:
                return false;
        }
    }

    public static int getNumOfTypes()
    {
        // This is 19 with the entries defined above: 9 online and 10 Service Shop.
        return(c_deviceTypeRefs.size());
    }

    /**
     * Covers both online and Service Shop controllers, unlike allInstanceReports().
     */
    public boolean isThisDeviceASiteController(){
        boolean returnVal = false;
        switch(m_deviceType){
            case SITECONTROLLER:
            case ISC:
            case HPDSC:
            case CONVSC:
            case SS_SWDL_SC:
            case SS_SWDL_ISC:
            case SS_SWDL_HPDSC:
            case SS_SWDL_CONVSC:
                    returnVal = true;
                    break;
            default:
                returnVal = false;
                    break;
        }
        return returnVal;
    }

    public boolean isThisDeviceABaseRadio(){
        boolean returnVal = false;
        switch(m_deviceType){
            case LSS:
            case ISR:
            case HPDBR:
            case SS_SWDL_LSS:
            case SS_SWDL_ISR:
            case SS_SWDL_HPDBR:
            case SS_SWDL_CR:
                    returnVal = true;
                    break;
            default:
                returnVal = false;
                    break;
        }
        return returnVal;
    }

    public boolean isThisDeviceAComparator(){
        boolean retVal = false;
        if(COMPARATOR == m_deviceType || SS_SWDL_CM == m_deviceType)
            retVal = true;
        return retVal;
    }
    /**
     * True only when the entry lists itself as its proxy. For example SITECONTROLLER is a proxy,
     * while COMPARATOR, whose proxy is SITECONTROLLER, is not.
     */
    public boolean isProxy()
    {
        return m_deviceType==m_proxyDeviceType;
    }



    /*****************************************************************************************
    * This static function will return a Hashtable containing the
    * <String,String> Pair:   <m_displayName,m_oid>.  This is used to populate the
    * UpDateOperation Choice box, and in searching or displaying information.
    *
    * @return Hashtable The Hash of Availiable Devices.
    *****************************************************************************************/
    public static Hashtable getSupportingDevicesDisplayNameToOIDMap(){
        Enumeration e = null;
        Hashtable availiableDevices = new Hashtable();
        String displayName = null;
        String oid = null;
        for(e = c_deviceTypeRefs.elements(); e.hasMoreElements();) {
            DeviceType currentDevice = (DeviceType)e.nextElement();
            switch(currentDevice.getDeviceType()) {
                case LSS:
                case SITECONTROLLER:
                case ISC:
                case COMPARATOR:
                case ISR:
                case SS_SWDL_CR:
                case HPDSC:
                case HPDBR:
                case CONVSC:
                case CVBR:
                    // device supports SWDL - add elem
                    oid = currentDevice.getOid();
                    displayName = currentDevice.getDisplayName();
                    try{
                        // A repeated display name overwrites the previous OID.
                        availiableDevices.put(displayName,oid);
                    }catch(NullPointerException npe){
                        SwdlLogger.fatal("DeviceType","Unable to create Hashtable: " + npe.getMessage());
                        return new Hashtable();
                    }
                    break;
                default:
                    // device does not support SWDL - don't add elem
                    break;
            }//end switch
        }//end for
        return availiableDevices;
    }//end getSupportingDevicesDisplayNameToOIDMap

    /*****************************************************************************************
    * This static function will return a Vector containing a list of device m_display names
    * can be used to display a list of devices on the GUI and sort them
    *
    * @return Vector containing the display names of the devices that support SWDL
    *****************************************************************************************/
    public static Vector getSupportingDevices() {
        Enumeration e = null;
        Vector availableDevices = new Vector();
        String displayName = null;
        for(e = c_deviceTypeRefs.elements(); e.hasMoreElements();) {
            DeviceType currentDevice = (DeviceType)e.nextElement();
            switch(currentDevice.getDeviceType()) {
                case LSS:
                case SITECONTROLLER:
                case ISC:
                case COMPARATOR:
                case ISR:
                case SS_SWDL_CR:
                case HPDSC:
                case HPDBR:
                case CONVSC:
                case CVBR:
                    // device supports SWDL - add elem
                    displayName = currentDevice.getDisplayName();
                    try{
                        availableDevices.addElement(displayName);
                    }catch(NullPointerException npe){
                        SwdlLogger.fatal("DeviceType","Unable to create Hashtable: " + npe.getMessage());
                        return new Vector();
                    }
                    break;
                default:
                    // device does not support SWDL - don't add elem
                    break;
            }//end switch
        }//end for
        return availableDevices;

    }//end getSupportingDevices

    /**
     * Callers receive the internal array, so writing into it changes it for all later callers. Its
     * slots are 0 except 9..18.
     */
    public static int[] getSSDeviceTypes()
    {

        return offline_DeviceTypes;
    }

    /**
     * Numbers with no case come back unchanged. For example 14 (SS_SWDL_CR) returns 14, and 2
     * returns 2.
     */
    public static int getNormalDeviceTypeID(int deviceType)
    {
        int normalID = deviceType;
        switch(deviceType)
        {
            case SS_SWDL_LSS:
                normalID = LSS;
                break;
            case SS_SWDL_SC:
                normalID = SITECONTROLLER;
                break;
            case SS_SWDL_CM:
                normalID = COMPARATOR;
                break;
            case SS_SWDL_ISC:
                normalID = ISC;
                break;
            case SS_SWDL_ISR:
                normalID = ISR;
                break;
            case SS_SWDL_HPDSC:
                normalID = HPDSC;
                break;
            case SS_SWDL_HPDBR:
                normalID = HPDBR;
                break;
            case SS_SWDL_CONVSC:
                normalID = CONVSC;
                break;
            case SS_SWDL_CVBR:
                normalID = CVBR;
                break;
        }

        return normalID;
    }

    /**
     * Numbers with no case come back unchanged. For example -1 returns -1, and 12 returns 12.
     */
    public static int getOfflineDeviceTypeID(int deviceType)
    {
        int offlineID = deviceType;
        switch(deviceType)
        {
            case LSS:
                offlineID = SS_SWDL_LSS;
                break;
            case SITECONTROLLER:
                offlineID = SS_SWDL_SC;
                break;
            case COMPARATOR:
                offlineID = SS_SWDL_CM;
                break;
            case ISC:
                offlineID = SS_SWDL_ISC;
                break;
            case ISR:
                offlineID = SS_SWDL_ISR;
                break;
            case HPDSC:
                offlineID = SS_SWDL_HPDSC;
                break;
            case HPDBR:
                offlineID = SS_SWDL_HPDBR;
                break;
            case CONVSC:
                offlineID = SS_SWDL_CONVSC;
                break;
            case CVBR:
                offlineID = SS_SWDL_CVBR;
                break;
        }

        return offlineID;
    }

    public static String getDevTypeBrowseID(int deviceType)
    {
        // Throws ArrayIndexOutOfBoundsException for a number below 0 or at or above 32, which
        // includes NO_DEVICE. Returns null for an unassigned slot, for example 20.
        return browseButtons[deviceType];
    }

    /*****************************************************************************************
    * Return boolean value based on whether SLK is supported or not for this device
    *
    *
    * @param deviceTypeName to check for SLK support
    * @return boolean for SLK device support (true=supported)
    *****************************************************************************************/
    public static boolean isSLKSupported(String deviceTypeName) {
        // Resolution follows getInstanceByDisplayName(), so the SLK flag comes from the twin
        // chosen by the current Service Shop mode. An unknown name returns false.
        DeviceType deviceType = getInstanceByDisplayName(deviceTypeName);
        if (null != deviceType)
            return deviceType.getSupportSLK();
        else
            return false;
    }

};
