package swdl.Bridge;

import java.util.Vector;

import swdl.SystemComponents.DeviceType;

/**
 * The download request the operation setup collects: where (zone/site/subsite or IP address),
 * what (download type, bank selection mode) and, per slot of the selected devices, the device
 * type and the chosen version.
 */
public class DownloadInfo
{
    // names of the download types 1..3 and bank selection modes 0..2 as the setup combos show them
    private static final String DOWNLOAD_TYPE_NAMES[] = { "", "Transfer Only", "Install Only", "Transfer and Install" };
    private static final String BANK_MODE_NAMES[] = { "Automatic", "Bank 1", "Bank 2" };

    private int m_count = 0;
    private int m_zoneId = 0;
    private int m_siteId = 0;
    private int m_subSiteId = 0;
    private String m_ipAddr = "";
    private int m_downloadType = 0;
    private int m_bankSelectionMode = 0;
    private String m_ssType = "";
    private Vector<Integer> m_deviceTypes = new Vector<Integer>();
    private Vector<String> m_versions = new Vector<String>();

    public void setCount( int count )
    {
        m_count = count;
    }

    public void setZoneId( int zoneId )
    {
        m_zoneId = zoneId;
    }

    public void setSiteId( int siteId )
    {
        m_siteId = siteId;
    }

    public void setSubSiteId( int subSiteId )
    {
        m_subSiteId = subSiteId;
    }

    public void setIPAddr( String ipAddr )
    {
        m_ipAddr = ipAddr;
    }

    public void setDownloadType( int downloadType )
    {
        m_downloadType = downloadType;
    }

    public void setBankSelectionMode( int bankSelectionMode )
    {
        m_bankSelectionMode = bankSelectionMode;
    }

    public void setSSType( String ssType )
    {
        m_ssType = ssType;
    }

    /**
     * Records the device type and version of the selected device at this slot (0, 1, ... in the
     * order of the selected devices).
     */
    public void setDevice( int slot, int deviceType, String version )
    {
        if ( slot >= m_deviceTypes.size() )
        {
            m_deviceTypes.setSize( slot + 1 );
            m_versions.setSize( slot + 1 );
        }
        m_deviceTypes.set( slot, deviceType );
        m_versions.set( slot, version );
    }

    public String toString()
    {
        StringBuilder sb = new StringBuilder( "Download request from " + m_ssType + ":\n" );
        sb.append( "  IP " + ( m_ipAddr.isEmpty() ? "-" : m_ipAddr ) + ", zone " + m_zoneId + ", site " + m_siteId + ", subsite " + m_subSiteId + "\n" );
        sb.append( "  download type " + m_downloadType + " (" + name( DOWNLOAD_TYPE_NAMES, m_downloadType ) + ")"
                   + ", bank selection mode " + m_bankSelectionMode + " (" + name( BANK_MODE_NAMES, m_bankSelectionMode ) + ")\n" );
        sb.append( "  devices: " + m_count );
        for ( int i = 0; i < m_deviceTypes.size(); i++ )
        {
            Integer type = m_deviceTypes.get( i );
            DeviceType devType = ( type == null ) ? null : DeviceType.instance( type );
            sb.append( "\n  [" + i + "] device type " + type
                       + ( devType == null ? "" : " (" + devType.getDisplayName() + ")" )
                       + ", version " + m_versions.get( i ) );
        }
        return sb.toString();
    }

    private static String name( String names[], int value )
    {
        return ( value >= 0 && value < names.length ) ? names[value] : "?";
    }
}
