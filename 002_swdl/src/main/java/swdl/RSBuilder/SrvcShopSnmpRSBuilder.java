/*
 * Builds an off-line radio-system topology for one device by asking its SNMP agent whether it
 * hosts the requested device type, then filling in the model. buildSubSystem replaces the zone,
 * issues an asynchronous get of the agent table's entry count and parks the subsystem attributes
 * in m_requests under the request id. The SNMP layer then calls requestComplete or requestFail.
 * requestComplete walks the table for a row matching m_devType. On a match it builds the
 * subsystem, lans, an optional site controller, one channel and the type-specific device through
 * the base builder. Every outcome is reported to the caller keyed by m_originalRequestId.
 */
package swdl.RSBuilder;

import com.adventnet.snmp.snmp2.SnmpPDU;

import java.util.Enumeration;
import java.util.Hashtable;

import pnm.util.PnmSnmp;
import pnm.util.PnmSnmpIF;

import swdl.Swdl;
import swdl.SystemComponents.DeviceType;
import swdl.SystemComponents.Lan;
import swdl.SystemComponents.RadioSystem;
import swdl.SystemComponents.SubSystem;
import swdl.SystemComponents.SubSystemType;
import swdl.SystemComponents.Zone;
import swdl.Util.SwdlConstants;
import swdl.Util.SwdlLogger;
import swdl.Util.nmaSwdlConstants;

// This is a special-case of RSBuilder, tailored to the off-line Swdl,
// which builds the topology information from a site controller or a
// device: IntelliRepeater, Compatible Repeater, LSS, or Comparator.

public final class SrvcShopSnmpRSBuilder
    extends RSBuilder implements PnmSnmpIF, SwdlConstants, nmaSwdlConstants {

 /**
  * Agent address that is polled and also stored as the IP of every device built here;
  * buildSubSystem throws if it is null.
  */
 protected String  m_ipAddr;
 protected String  m_backupIpAddr;
 protected boolean m_backupTried = false;
 /**
  * Id of the most recent async request; every buildRequestComplete report uses this value rather
  * than the id passed to the callback.
  */
 protected int     m_originalRequestId;
 protected RSBuilderCallbackIF m_caller;
 /**
  * Selects both the table row requestComplete looks for and which device builder runs;
  * constructors that do not set it leave it at 0.
  */
 protected int     m_devType;
 /**
  * Pending async requests keyed by request id, holding the attributes needed to build the
  * subsystem once the reply arrives; guarded by its own monitor.
  */
 protected Hashtable<Integer, SubsystemAttr> m_requests;
 /**
  * Counts channel build attempts; requestComplete reports -3 while it is still 0 at the end.
  */
 protected int     m_numOfConfiguredChannels = 0;

 /**
  * Alias given to both lan 0 and lan 1 built for the subsystem.
  */
 protected static String SRVCSHOP_LAN_ALIAS = "Off-line Swdl";
 // Hardcoded index for the site controller device.
 protected static int PRIME_SC_ID = 1;
 /**
  * Base for ids of single-channel devices: id = 2 + channel, so with channel 1 the device gets id
  * 3, clear of the site controller's id 1.
  */
 protected static int SECONDARY_SC_ID = 2;

 /**
  * Source tag passed to every SwdlLogger call.
  */
 protected static String FILE     = "SrvcShopSnmpRSBuilder.java";


    // Constructor for a given device type.
    public SrvcShopSnmpRSBuilder(String ipAddr, int devType,
                                 RadioSystem m, RSBuilderCallbackIF caller) {
	// Only this constructor sets m_devType, so it is the one that lets requestComplete match a
	// table row to a device type.
	super(m);
	m_ipAddr           = ipAddr;
	m_backupIpAddr     = null;
	m_devType          = devType;
	m_caller           = caller;
	m_requests         = new Hashtable<Integer, SubsystemAttr>();
    }

    // Constructors for building SrvcShop RadioSystems.
    public
	SrvcShopSnmpRSBuilder(String ipAddr, String backupIpAddr,
			      RSBuilderCallbackIF caller) {
	// No radio system is passed to the base class here, so m_radioSystem depends on the base
	// default constructor.
	m_ipAddr       = ipAddr;
	m_backupIpAddr = backupIpAddr;
	m_caller       = caller;
	m_requests     = new Hashtable<Integer, SubsystemAttr>();
    }
    public SrvcShopSnmpRSBuilder(String ipAddr, RSBuilderCallbackIF caller) {
	m_ipAddr       = ipAddr;
	m_backupIpAddr = null;
	m_caller       = caller;
	m_requests     = new Hashtable<Integer, SubsystemAttr>();
    }

    // Constructors that work on an existing RadioSystem.
    public SrvcShopSnmpRSBuilder(String ipAddr, String backupIpAddr,
				 RadioSystem radioSystem, 
				 RSBuilderCallbackIF caller) {
	super(radioSystem);
	m_ipAddr       = ipAddr;
	m_backupIpAddr = backupIpAddr;
	m_caller       = caller;
	m_requests     = new Hashtable<Integer, SubsystemAttr>();
    }
    public SrvcShopSnmpRSBuilder(String ipAddr, RadioSystem radioSystem, 
				 RSBuilderCallbackIF caller) {
	super(radioSystem);
	m_ipAddr   = ipAddr;
        m_backupIpAddr = null;
	m_caller   = caller;
	m_requests = new Hashtable<Integer, SubsystemAttr>();
    }

    /**
     * Starts an asynchronous build and returns the SNMP request id at once; the topology is filled
     * in later by requestComplete and the outcome arrives through the caller's
     * buildRequestComplete. Throws if the radio system is missing, the type is unknown, the IP is
     * null or the request cannot be sent.
     */
    @Override
    public int buildSubSystem(int id, String alias, int type,
			      SubsystemIdentifier subsysId) 
	throws RSBuilderException {

	SwdlLogger.warn(FILE,
            "In method buildSubSystem with an Off-line Swdl subsystem id of " + id +
	    ", subsystem alias of " + alias + ", subsystem type of " + type + ", and zone id of " + subsysId.retrieveZone());

        // Set DeviceType
	DeviceType.SetSrvcShopDevice();

  	int subSystemId = 0;

  	testRadioSystemExists(m_radioSystem, "SubSystem");

  	Zone z;
  	String zoneId = String.valueOf(subsysId.retrieveZone());
  	// Any existing zone with this id is dropped and rebuilt empty, so a repeated build starts from
  	// a fresh zone rather than merging with old content.
  	if ((z = m_radioSystem.getZone(zoneId)) != null) { 
    	  // Remove the subsystem's zone if it already exists.
    	  m_radioSystem.removeZone(z);
  	}
  	buildZone(subsysId.retrieveZone(), "Zone " + zoneId);
  	Zone zone = m_radioSystem.getZone(zoneId);

  	// The following, though not necessary here, is needed to
  	// throw an exception if the subsystem type is illegal.
  	if (SubSystemType.instance(type) == null) {
	    SwdlLogger.error(FILE, 
      		"Attempted to create an invalid Off-line Swdl subsystem type");
	    throw new RSBuilderException("Subsystem type of " + type + " is invalid");
  	}
	SwdlLogger.warn(FILE, 
      		"In method buildSubSystem of SrvcShopSnmpRSBuilder ready to call getByName for " + m_ipAddr);
       	// Checked before the SNMP call, since the agent address is the only target of the request.
       	if (m_ipAddr == null) {
	    SwdlLogger.warn(FILE, 
      		"Null IP Address" + m_ipAddr);
	    throw new RSBuilderException("Off-line Subsystem build failed: Null IP Address for device!");
	}

    	// Only the table's entry count is fetched here; the rows themselves are read synchronously
    	// inside requestComplete.
    	String[] asyncGetOids = {nmaSwdlAgentNumOfEntries};

    	// Issuing the request and recording it happen under one lock, so a callback on another
    	// thread cannot remove the entry before the put.
    	synchronized (m_requests) {
	    int requestId = 
	      PnmSnmp.snmpAsyncGet(m_ipAddr, asyncGetOids,  
		(byte) -96, 
		this);
	    // A -1 id means nothing was sent, so no attributes are stored and the failure surfaces as
	    // an exception instead of a callback.
	    if (requestId == -1) {
        	m_requests.notify();
	  	throw new RSBuilderException("Off-line Subsystem build failed: snmp async request returned a failure status!");
	    }
	    m_originalRequestId = requestId;
	    SubsystemAttr attr = new SubsystemAttr();
	    attr.ssId    = id;
	    attr.ssAlias = alias;
	    attr.ssType  = type;
	    attr.zoneId  = subsysId.retrieveZone();
	    attr.siteId  = subsysId.retrieveSite(); 
	    // The entry is keyed by the returned id, so requestComplete and requestFail can find and
	    // remove it by the id they receive.
	    m_requests.put(new Integer(requestId), attr);
	    m_requests.notify();
	    return requestId;
   	 }
    }

    /**
     * Callback for the count request. Each stage below runs only while success is still true, and
     * exactly one buildRequestComplete report is made at the end.
     */
    @Override
    public void requestComplete(String[] oids, String[] values, int requestId) {
	SwdlLogger.warn(FILE, 
		"In method SrvcShopSnmpRSBuilder - requestComplete with request id of " + requestId);
	SubsystemAttr attr = null;
        boolean success      = true;
	// The subsystem is given a single channel, always numbered 1.
	Integer channelId   = new Integer(1); // allow only one channel

  	String startString = "Start requestComplete: ipAddr = " + m_ipAddr;
	SwdlLogger.warn(FILE, startString);

    	// Column OIDs of the agent table, used as the starting point of a row-by-row GetNext walk;
    	// index 1 holds the device type string compared below.
    	String[] next = {".1.3.6.1.4.1.161.3.5.6.7.1.1",
		        ".1.3.6.1.4.1.161.3.5.6.7.1.2", 
		        ".1.3.6.1.4.1.161.3.5.6.7.1.3",
		        ".1.3.6.1.4.1.161.3.5.6.7.1.4",
		        ".1.3.6.1.4.1.161.3.5.6.7.1.5"};

    	int numParams = next.length;
    	String[] nextOids     = new String[numParams];
    	Object[] nextValues   = new Object[numParams];
	// The reply carries only the count OID, so values[0] is the number of rows to walk; a count of
	// 0 skips the loop and the device is treated as not found.
	int numberOfInstances = Integer.parseInt(values[0]);
	boolean isDeviceFound = false;

        SwdlLogger.warn(FILE, "Number of entries in the SwdlAgentTable is " + numberOfInstances);
    	for (int i = 1; i <= numberOfInstances; i++ ) {
		SwdlLogger.warn(FILE, "Processing SwdlAgentTable entry # " + i);
                // Only a zero return counts as a row read. On a mismatch, the returned OIDs
                // replace next so that the following GetNext reads the next row.
                if (PnmSnmp.snmpGetNext(m_ipAddr, next, nextOids, nextValues ) 
		                              	== 0) {
		  String deviceName = DeviceType.instance(m_devType).getDeviceTypeString();
		  // The type column comes back as an octet string and is converted with Swdl.oct2Dis
		  // before being compared case-insensitively with the expected device type string.
		  String octStr = nextValues[1].toString();
		  String disStr = Swdl.oct2Dis(octStr);
		  SwdlLogger.warn(FILE, "DeviceType: " + disStr + " Looking for: " + deviceName);
                  // Insure we got our device, not some other device off this agent
                  if (disStr.toUpperCase().equals(deviceName)) {
			isDeviceFound = true;
			break;
		  }
                  else
                     System.arraycopy(nextOids, 0, next, 0, numParams);
		}
	}

	// With no matching row nothing is built and the caller receives -1.
	if(!isDeviceFound) success = false;

	if (success == true) {
	    synchronized (m_requests) {
                // The pending entry is removed whether or not the later steps succeed, so each
                // request id is consumed once.
                attr = m_requests.remove(new Integer(requestId));
	        m_requests.notify();
	    }
      
	    if (attr != null) {
	      try {
		// The base builder does the actual subsystem creation from the attributes stored when the
		// request was issued.
		super.buildSubSystem(attr.ssId, attr.ssAlias, attr.ssType, 
				     attr.getSiteInfo());
	      } catch (RSBuilderException ex) {
		SwdlLogger.error(FILE, "Failed to build an Off-line Swdl subsystem");
		success = false;
	      }
	    } else {
      	      success = false;
	    }
	}
	if (success == true) {
	    try {
		// Lan 0 is the prime lan; buildASiteController later reads the subsystem's prime lan to
		// find its main controller.
		super.buildLan(0, SRVCSHOP_LAN_ALIAS, attr.ssId, attr.zoneId);
	    } catch (RSBuilderException ex) {
		SwdlLogger.error(FILE, "Failed to build lan");
		success = false;
	    }
	}
	if (success == true) {
            DeviceType deviceType = DeviceType.instance(m_devType);
	    if (deviceType.isThisDeviceASiteController()) {
	  	// Helpers return 1 on success and 0 on failure, so the comparison turns that into the
	  	// boolean chain.
	  	success = buildASiteController(attr.zoneId, attr.ssId, requestId) == 1;
            }
	}
        // LSS and Compatible Repeaters also get a non-prime lan.
        if (success == true && 
            (m_devType == DeviceType.SS_SWDL_LSS || m_devType == DeviceType.SS_SWDL_CR)) {
            try {
                // Lan 1 must exist before buildAnLSS or buildACR runs, because those place their
                // device on every lan except 0.
                super.buildLan(1, SRVCSHOP_LAN_ALIAS, attr.ssId, attr.zoneId);
            } catch (RSBuilderException ex) {
                SwdlLogger.error(FILE, "Failed to build non-prime lan");
                success = false;
            }
        }
	if (success == true) {
      	     // Runs exactly once; the channel is built first so the device built next can list
      	     // channel 1.
      	     for (int ch = 0;  ch < 1;  ch++) {
		m_numOfConfiguredChannels++;
		// The counter is bumped before the attempt, so a failed channel still counts but sets
		// success to false.
		success = buildAChannel(channelId, "Channel", attr, requestId) == 1;
		if (success == true) {
		    // If intelli-repeater then build intelli-repeater.
		    if(m_devType == DeviceType.SS_SWDL_ISR){
			success = buildAnIntelliRepeater(channelId, attr, requestId) == 1;
		    }
                    // If LSS then build LSS.
                    else
                      if(m_devType == DeviceType.SS_SWDL_LSS) {
                        success = buildAnLSS(channelId, attr, requestId) == 1;
                      }
                      // If Comparator then build Comparator.
                      else
                        if(m_devType == DeviceType.SS_SWDL_CM) {
                          success = buildAnCM(channelId, attr, requestId) == 1;
                        }
                        // If Compatible Repeater then build Compatible Repeater.
                        else
                         if(m_devType == DeviceType.SS_SWDL_CR) {
                            success = buildACR(channelId, attr, requestId) == 1;
                         }
                         // If Hyper-paged Data Repeater then build Hyper-paged Data Repeater.
                         else
                           if(m_devType == DeviceType.SS_SWDL_HPDBR) {
                             success = buildAnHPDBR(channelId, attr, requestId) == 1;
                           }
                           // If CVBR then build CVBR.
                           else
                            if(m_devType == DeviceType.SS_SWDL_CVBR) {
                              success = buildAnCVBR(channelId, attr, requestId) == 1;
                            }
		}
		if (success != true) {
		    break;
		}
	     }
        }

	// Report the result to the caller
	if (success == true) {
	  // Reported codes: 0 for a complete build, -3 if no channel was attempted, -1 for any failure
	  // along the way.
	  if (m_numOfConfiguredChannels == 0) {
            m_caller.buildRequestComplete(m_originalRequestId, -3);
	  } else {
      	    m_caller.buildRequestComplete(m_originalRequestId, 0);
	  }
	}
	else {
      	  m_caller.buildRequestComplete(m_originalRequestId, -1);
        }
    }

    /**
     * The builder only handles request replies; any trap is logged and ignored.
     */
    @Override
    public void receiveTrap(SnmpPDU pdu) {
	SwdlLogger.error(FILE, 
		"In method receiveTrap. Instances of SrvcShopSnmpRSBuilder should not receive traps.");
    }

    /**
     * On a failed request the pending attributes are discarded and the caller is told -1; nothing
     * is added to the model.
     */
    @Override
    public void requestFail(int failId, int requestId) {
	SwdlLogger.error(FILE, 
	 "In method requestFail of SrvcShopSnmpRSBuilder with failId of " + failId + " and requestId of " + requestId);
	synchronized (m_requests) {
	    m_requests.remove(new Integer(requestId));
	    m_requests.notify();
	}

	m_caller.buildRequestComplete(m_originalRequestId, -1);
    }

    // This routine creates the Off-line Swdl's site controller device.
    // It returns 1 on success and 0 on failure.
    private int buildASiteController(int zoneId, int subsystemId, int requestId) {
	boolean success = true;
	SwdlLogger.warn(FILE, 
		"Off-line SWDL Building site contoller for zone " + zoneId + " site " + subsystemId);
	// The site controller is registered with an empty channel list.
	int[] channels = new int[0];
	DeviceType deviceType = DeviceType.instance(m_devType);
	String displayName = deviceType.getDisplayName() + ":" + m_ipAddr;
        try {
       	    // Placed on lan 0 with the fixed id 1, which is the key the next lookup relies on.
       	    super.buildIPDevice(PRIME_SC_ID, displayName, m_devType, m_ipAddr, 
				0, subsystemId, zoneId, channels);
	    SubSystem subSystem  = m_radioSystem.getSubSystem(zoneId, subsystemId);
   	    Lan primeLan = subSystem.getPrimeLan();
	    // Devices on a lan are looked up as "<lan instance id>.<device id>", so the site
	    // controller is found as "<instance>.1" and made the subsystem's main controller.
	    subSystem.setMainController(primeLan.getDevice(primeLan.getInstanceId()
						    + "." + PRIME_SC_ID));

    	} catch (RSBuilderException ex) {
      	    SwdlLogger.error(FILE, "Failed to build Off-line site controller");
      	    success = false;
    	}         
        return ((success == true) ? 1 : 0);
  }
	    
  // This routine creates an IntelliRepeater device.
  // It returns 1 on success and 0 on failure.
  private int buildAnIntelliRepeater(Integer channelId, SubsystemAttr attr, int requestId) {
    boolean success = true;
    String displayName = DeviceType.instance(DeviceType.SS_SWDL_ISR).getDisplayName();
    SwdlLogger.warn(FILE, "Building an Off-line " +
		   displayName + " for zone " + attr.zoneId +
                   " site "  + attr.ssId +
		   " channel " + channelId);
    // With channel 1 the IntelliRepeater gets id 2 + 1 = 3 on lan 0.
    int deviceId = SECONDARY_SC_ID + channelId.intValue();
    int totalIdentity = 1;  // one channel
    int[] totalChannels = new int[totalIdentity];
    totalChannels[0] = channelId.intValue();
    String name = displayName+":"+ m_ipAddr;
         try {
           super.buildIPDevice(deviceId, name, DeviceType.SS_SWDL_ISR,
                       m_ipAddr, 0, attr.ssId, attr.zoneId, totalChannels);
         } catch (RSBuilderException ex) {
           SwdlLogger.error(FILE, 
		"Failed to build an Off-line " + displayName + " with id " +
		deviceId);
	   success = false;
       }
    return ((success == true) ? 1 : 0);   
  }

  // This routine creates an LSS device.
  // It creates a device on every lan of the subsystem except lan 0.
  // It returns 1 on success and 0 on failure.
  private int buildAnLSS(Integer channelId, SubsystemAttr attr, int requestId) {
    boolean success = true;
    String displayName = DeviceType.instance(DeviceType.SS_SWDL_LSS).getDisplayName();
    SwdlLogger.warn(FILE, "Building an Off-line " +
		   displayName + " for zone " + attr.zoneId +
                   " site "  + attr.ssId);
    String zone = String.valueOf(attr.zoneId);
    // Subsystems are looked up in the zone by "zoneId.ssId", for example zone 3 and subsystem 5
    // give "3.5".
    String key = new String(attr.zoneId + "." + attr.ssId);
    Enumeration<Lan> enumeration = m_radioSystem.getZone(zone).getSubSystem(key).
						    getAllLans();
    // Unlike the lan-0 devices, the LSS uses the channel number itself as its id, so with channel
    // 1 it is device 1 on each lan it is placed on.
    int deviceId = channelId.intValue();
    // With lans 0 and 1 built by requestComplete for an LSS, this places one device on lan 1; the
    // first failure stops the loop and returns 0.
    while (enumeration.hasMoreElements()) {
      Lan lan = enumeration.nextElement();
      int lanId = lan.getLanId();
      // Skip lan 0.
      if (lanId == 0) continue;
      int totalIdentity = 1;  // one channel
      int[] totalChannels = new int[totalIdentity];
      totalChannels[0] = channelId.intValue();

      String name = displayName+":"+ m_ipAddr;
         try {
           super.buildIPDevice(deviceId, name, DeviceType.SS_SWDL_LSS,
                       m_ipAddr, lanId, attr.ssId, attr.zoneId, totalChannels);
         } catch (RSBuilderException ex) {
           SwdlLogger.error(FILE, 
		"Failed to build an Off-line " + displayName + " with id " +
		deviceId);
	   success = false;
	   break;
       }
    }
    return ((success == true) ? 1 : 0);
  }

  // This routine creates a Comparator device.
  // It returns 1 on success and 0 on failure.
  private int buildAnCM(Integer channelId, SubsystemAttr attr, int requestId) {
    boolean success = true;
    String displayName = DeviceType.instance(DeviceType.SS_SWDL_CM).getDisplayName();
    SwdlLogger.warn(FILE, "Building an Off-line " +
		   displayName + " for zone " + attr.zoneId +
                   " site "  + attr.ssId + " channel " + channelId);

    // Comparator gets id 2 + channel and a one-element channel list, placed on lan 0.
    int deviceId = SECONDARY_SC_ID + channelId.intValue();
    int totalIdentity = 0;
    int[] totalChannels = new int[totalIdentity + 1];
    // CAVEAT: Currently devices are only identified
    //         via a single channel.
    totalChannels[0] = channelId.intValue();

    String name = displayName+":"+ m_ipAddr;
         try {
           super.buildIPDevice(deviceId, name, DeviceType.SS_SWDL_CM,
                       m_ipAddr, 0, attr.ssId, attr.zoneId, totalChannels);
         } catch (RSBuilderException ex) {
           SwdlLogger.error(FILE, 
		"Failed to build an Off-line " + displayName + " with id " 
		+ deviceId);
	   success = false;
       }
    return ((success == true) ? 1 : 0);   
  }

  // This routine creates a Compatible Repeater device.
  // It creates a device on every lan of the subsystem except lan 0.
  // It returns 1 on success and 0 on failure.
  private int buildACR(Integer channelId, SubsystemAttr attr, int requestId) {
    boolean success                = true;
    String displayName = DeviceType.instance(DeviceType.SS_SWDL_CR).getDisplayName();
    SwdlLogger.warn(FILE, "Building an Off-line " +
		   displayName + " for zone " + attr.zoneId +
                   " site "  + attr.ssId);
    String zone = String.valueOf(attr.zoneId);
    String key = new String(attr.zoneId + "." + attr.ssId);
    Enumeration<Lan> enumeration = m_radioSystem.getZone(zone).getSubSystem(key).
						    getAllLans();
    // Same placement as buildAnLSS: id equals the channel number, one device per lan other than 0,
    // stopping at the first failure.
    int deviceId = channelId.intValue();
    while (enumeration.hasMoreElements()) {
      Lan lan = enumeration.nextElement();
      int lanId = lan.getLanId();
      // Skip lan 0.
      if (lanId == 0) continue;
      int totalIdentity = 0;
      int[] totalChannels = new int[totalIdentity + 1];
      // CAVEAT: Currently devices are only identified
      //         via a single channel.
      totalChannels[totalIdentity] = channelId.intValue();

      String name = displayName+":"+ m_ipAddr;
         try {
           super.buildIPDevice(deviceId, name, DeviceType.SS_SWDL_CR,
                       m_ipAddr, lanId, attr.ssId, attr.zoneId, totalChannels);
         } catch (RSBuilderException ex) {
           SwdlLogger.error(FILE, 
		"Failed to build an Off-line " + displayName + " with id " 
		+ deviceId);
	   success = false;
	   break;
       }
    }
    return ((success == true) ? 1 : 0);
  }

  // This routine creates a Hyper-paged Data Repeater device.
  // It returns 1 on success and 0 on failure.
  private int buildAnHPDBR(Integer channelId, SubsystemAttr attr, int requestId) {
    boolean success = true;
    String displayName = DeviceType.instance(DeviceType.SS_SWDL_HPDBR).getDisplayName();
    SwdlLogger.warn(FILE, "Building an Off-line " +
		   displayName + " for zone " + attr.zoneId +
                   " site "  + attr.ssId + " channel " + channelId);

    // Same layout as the Comparator: id 2 + channel on lan 0 with a single-channel list.
    int deviceId = SECONDARY_SC_ID + channelId.intValue();
    int totalIdentity = 0;
    int[] totalChannels = new int[totalIdentity + 1];
    // CAVEAT: Currently devices are only identified
    //         via a single channel.
    totalChannels[0] = channelId.intValue();

    String name = displayName+":"+ m_ipAddr;
         try {
           super.buildIPDevice(deviceId, name, DeviceType.SS_SWDL_HPDBR,
                       m_ipAddr, 0, attr.ssId, attr.zoneId, totalChannels);
         } catch (RSBuilderException ex) {
           SwdlLogger.error(FILE, 
		"Failed to build an Off-line " + displayName + " with id " 
		+ deviceId);
	   success = false;
       }
    return ((success == true) ? 1 : 0);
  }

  // This routine creates a CVBR device.
  // It returns 1 on success and 0 on failure.
  private int buildAnCVBR(Integer channelId, SubsystemAttr attr, int requestId) {
    boolean success = true;
    String displayName = DeviceType.instance(DeviceType.SS_SWDL_CVBR).getDisplayName();
    SwdlLogger.warn(FILE, "Building an Off-line " +
		   displayName + " for zone " + attr.zoneId +
                   " site "  + attr.ssId + " channel " + channelId);

    // Same layout as the Comparator: id 2 + channel on lan 0 with a single-channel list.
    int deviceId = SECONDARY_SC_ID + channelId.intValue();
    int totalIdentity = 0;
    int[] totalChannels = new int[totalIdentity + 1];
    // CAVEAT: Currently devices are only identified
    //         via a single channel.
    totalChannels[0] = channelId.intValue();

    String name = displayName+":"+ m_ipAddr;
         try {
           super.buildIPDevice(deviceId, name, DeviceType.SS_SWDL_CVBR,
                       m_ipAddr, 0, attr.ssId, attr.zoneId, totalChannels);
         } catch (RSBuilderException ex) {
           SwdlLogger.error(FILE, 
		"Failed to build an Off-line " + displayName + " with id " 
		+ deviceId);
	   success = false;
       }
    return ((success == true) ? 1 : 0);
  }

  // Creates a channel with default values.
  private int buildAChannel(Integer id, String alias, SubsystemAttr attr, int requestId) {
    boolean success = true;
    SwdlLogger.warn(FILE, "Building an Off-line Channel for zone " +
		   attr.zoneId + " site " + attr.ssId);
             
    try {
      // The channel is attached to the subsystem identified by zone and subsystem id; a builder
      // exception becomes a 0 return.
      super.buildChannel(id, alias, attr.ssId, attr.zoneId);
    } catch (RSBuilderException ex) {
      SwdlLogger.error(FILE, 
	"Failed to build channel with id " + id);
      success = false;
    }
    return ((success == true) ? 1 : 0);     
  }

  /**
   * Attributes captured in buildSubSystem and held in m_requests until the reply arrives, so
   * requestComplete can build the same subsystem later.
   */
  protected class SubsystemAttr {
	int ssId;
	String ssAlias;
	int ssType;
	int zoneId;
	int siteId;

	public SubsystemIdentifier getSiteInfo() {
            // Rebuilds the identifier for the base buildSubSystem from the stored zone and site,
            // with 0 as its third argument.
            return new SubsystemIdentifier(zoneId, siteId, 0);
	}
    }

}
