package swdl.Gui;

import swdl.Util.SwdlConstants;

public class DevicesPanelFactory implements SwdlConstants
{
    /**
     * Each DevicePanel gets a display name, a numeric type, a browse key and a version caption.
     * The numeric types here and in the other factories are distinct: 0 through 7.
     */
    public static DevicesPanel getIRDevicesPanel( int zone, int site )
    {
        DevicePanel devices[] = new DevicePanel[2];
        devices[0] = new DevicePanel( "Repeater Site Controller", 3, "IR_ISC_BROWSE",  "Repeater Site Controller Version" );
        devices[1] = new DevicePanel( "Site Repeater",            4, "IR_ISR_BROWSE",  "SiteRptr Version" );

        return new DevicesPanel( devices, zone, site );
    }
    
    /**
     * The array order sets the row order on screen and the order in which selected devices are
     * numbered in the download info.
     */
    public static DevicesPanel getSimulcastDevicesPanel( int zone, int site )
    {
        DevicePanel devices[] = new DevicePanel[3];
        devices[0] = new DevicePanel( "Multisite Controller",  1, "SC_BR",     "SC Version" );
        devices[1] = new DevicePanel( "Comparator",            2, "CM_BR",     "CM Version" );
        devices[2] = new DevicePanel( "Multisite Base Radio",  0, "LSS_BR",    "Base Radio Version" );

        return new DevicesPanel( devices, zone, site );
    }

    /**
     * The only factory that yields single device mode. Its one panel is an OfflineDevicePanel, so
     * setDevices() on the result takes effect.
     */
    public static DevicesPanel getOfflineDevicesPanel( String IP, 
                                                       boolean mChannel, 
                                                       boolean mPower,
                                                       boolean mPowerIndex,
                                                       boolean acpChannel,
                                                       boolean acpPower,
                                                       boolean acpPowerIndex,
                                                       boolean a3Channel,
                                                       boolean a3Power,
                                                       boolean a3PowerIndex,
                                                       boolean ttChannel )
    {
        DevicePanel devices[] = new DevicePanel[1];
        devices[0] = new OfflineDevicePanel( mChannel, 
                                             mPower, 
                                             mPowerIndex, 
                                             acpChannel, 
                                             acpPower, 
                                             acpPowerIndex, 
                                             a3Channel, 
                                             a3Power, 
                                             a3PowerIndex,
                                             ttChannel);
        
        return new DevicesPanel( devices, IP );
    }

    /**
     * The only factory that passes a subsite. The others leave it at 0.
     */
    public static DevicesPanel getHPDDevicesPanel( int zone, int site, int subsite )
    {
        DevicePanel devices[] = new DevicePanel[2];
        devices[0] = new DevicePanel( "HPD Site Controller", 5, "HPDSC_BROWSE", "HPD Site Controller Version" );
        devices[1] = new DevicePanel( "HPD Base Radio",      6, "HPDBR_BROWSE",  "HPD Base Radio Version" );

        return new DevicesPanel( devices, zone, site, subsite );
    }

    public static DevicesPanel getConvSiteDevicesPanel( int zone, int site )
    {
        DevicePanel devices[] = new DevicePanel[1];
        devices[0] = new DevicePanel( "Conventional Site Controller", 7, "CONVSC_BROWSE", "Conventional Site Controller Version" );

        return new DevicesPanel( devices, zone, site );
    }
}
