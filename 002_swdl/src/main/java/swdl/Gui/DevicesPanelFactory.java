/*
 * Static builders that create a fixed set of DevicePanel rows for each kind of site and wrap them
 * in a DevicesPanel. The zone/site builders use the flow-layout constructors, while the offline
 * builder uses the IP constructor with a single OfflineDevicePanel, which gives the single-device
 * layout and the bank row.
 */
package swdl.Gui;

import swdl.SystemComponents.DeviceType;
import swdl.Util.SwdlConstants;

public class DevicesPanelFactory implements SwdlConstants
{
    /**
     * Array order sets both the grid row order and the order in which selected devices fill
     * DownloadInfo slots.
     */
    public static DevicesPanel getIRDevicesPanel( int zone, int site )
    {
        DevicePanel devices[] = new DevicePanel[2];
        devices[0] = new DevicePanel( "Repeater Site Controller", DeviceType.ISC, "IR_ISC_BROWSE",  "Repeater Site Controller Version" );
        devices[1] = new DevicePanel( "Site Repeater",            DeviceType.ISR, "IR_ISR_BROWSE",  "SiteRptr Version" );

        return new DevicesPanel( devices, zone, site );
    }
    
    public static DevicesPanel getSimulcastDevicesPanel( int zone, int site )
    {
        // Three devices give a five-row grid: the operation row, the title row and three device
        // rows.
        DevicePanel devices[] = new DevicePanel[3];
        devices[0] = new DevicePanel( "Multisite Controller",  DeviceType.SITECONTROLLER, "SC_BR",     "SC Version" );
        devices[1] = new DevicePanel( "Comparator",            DeviceType.COMPARATOR, "CM_BR",     "CM Version" );
        devices[2] = new DevicePanel( "Multisite Base Radio",  DeviceType.LSS, "LSS_BR",    "Base Radio Version" );

        return new DevicesPanel( devices, zone, site );
    }

    public static DevicesPanel getOfflineDevicesPanel( String IP, 
                                                       boolean iscEnabled, 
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
        // The ten flags are passed straight to the panel; DevicesPanel.setDevices can change them
        // later on the same panel.
        DevicePanel devices[] = new DevicePanel[1];
        devices[0] = new OfflineDevicePanel( iscEnabled, 
                                             isrEnabled, 
                                             scEnabled, 
                                             lssEnabled, 
                                             crEnabled, 
                                             hpdscEnabled, 
                                             hpdbrEnabled, 
                                             convscEnabled, 
                                             cmEnabled,
                                             cvbrEnabled);
        
        return new DevicesPanel( devices, IP );
    }

    /**
     * Unlike the other zone/site builders, this one passes the subsite through, while they get a
     * subsite of 0 from the three-argument constructor.
     */
    public static DevicesPanel getHPDDevicesPanel( int zone, int site, int subsite )
    {
        DevicePanel devices[] = new DevicePanel[2];
        devices[0] = new DevicePanel( "HPD Site Controller", DeviceType.HPDSC, "HPDSC_BROWSE", "HPD Site Controller Version" );
        devices[1] = new DevicePanel( "HPD Base Radio",      DeviceType.HPDBR, "HPDBR_BROWSE",  "HPD Base Radio Version" );

        return new DevicesPanel( devices, zone, site, subsite );
    }

    public static DevicesPanel getConvSiteDevicesPanel( int zone, int site )
    {
        // A one-row device list, but still the zone/site layout, so it has no bank row.
        DevicePanel devices[] = new DevicePanel[1];
        devices[0] = new DevicePanel( "Conventional Site Controller", DeviceType.CONVSC, "CONVSC_BROWSE", "Conventional Site Controller Version" );

        return new DevicesPanel( devices, zone, site );
    }
}
