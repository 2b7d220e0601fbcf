/*
 * Holds one IP device's id, alias, type, address and channels, and asks its SNMP agent through
 * PnmSnmp whether software download and off-line operation are supported, whether a comparator
 * reports the platform DeviceType.SUMMIT_CM_HARDWARE_PLAT, and what its version table holds. A
 * nonzero PnmSnmp status counts as failure: the checks then answer no and log a warning, while the
 * table walk throws DeviceException. The walk reads the row count, then sends one get-next per row
 * for four columns together.
 */
package swdl.SystemComponents;

import java.util.Enumeration;
import java.util.Vector;

import pnm.util.PnmSnmp;

import swdl.Bridge.StatusInfo;
import swdl.Swdl;
import swdl.Util.SwdlLogger;
import swdl.Util.nmaSwdlConstants;
import swdl.Util.nmaVerConstants;

/**
 * A device reached over IP, and the SNMP requests the program makes to its agent.
 */
public class IPDevice implements nmaSwdlConstants, nmaVerConstants {

    protected static String FILE = "IPDevice.java";

    /**
     * The nmaVerTable columns read, at their VER_TABLE_* positions (column = position + 1), in
     * the order NmaVerEntry takes them.
     */
    private static final int[] VER_COLUMNS = {VER_TABLE_VERSION_STRING_INDEX,
        VER_TABLE_LOCATION_ID_INDEX, VER_TABLE_TYPE_INDEX, VER_TABLE_OP_STATUS_INDEX};

    protected int m_devId;
    protected String m_devAlias;
    protected int m_devType;
    protected String m_ipAddress;
    protected int[] m_channels;

    public IPDevice(int id, String alias, int type, String ip, int[] channels) {
        m_devId = id;
        m_devAlias = alias;
        m_devType = type;
        m_ipAddress = ip;
        m_channels = channels;
    }

    public int getDevId() {
        return m_devId;
    }

    public String getDevAlias() {
        return m_devAlias;
    }

    public void setDevAlias(String alias) {
        m_devAlias = alias;
    }

    public void setDevType(int type) {
        m_devType = type;
    }

    /**
     * Status StatusInfo.SWDL_SUPPORTED when the agent at ip answers nmaSwdlAgentNumOfEntries,
     * else SWDL_NOT_SUPPORTED.
     */
    public StatusInfo supportSwdlCheck(String ip) {
        Object[] value = new Object[1];
        // Only the status is checked; the value read is never looked at.
        int ok = PnmSnmp.snmpGet(ip, new String[] {nmaSwdlAgentNumOfEntries}, value);
        if (0 != ok) {
            SwdlLogger.warn(FILE, "No nmaSwdlAgentNumOfEntries from " + ip + ", SNMP status " + ok);
            return new StatusInfo(StatusInfo.SWDL_NOT_SUPPORTED);
        }
        return new StatusInfo(StatusInfo.SWDL_SUPPORTED);
    }

    /**
     * True for a comparator whose agent reports the Summit hardware platform.
     */
    public boolean isSummitComparator() {
        // An unknown type number or a type that is no comparator answers false without any SNMP
        // request.
        DeviceType type = DeviceType.instance(m_devType);
        if (type == null || !type.isThisDeviceAComparator()) {
            return false;
        }
        Object[] value = new Object[1];
        if (0 != PnmSnmp.snmpGet(m_ipAddress, new String[] {nmaSwdlHardwarePlatform}, value)) {
            SwdlLogger.warn(FILE, "No hardware platform from " + m_ipAddress);
            return false;
        }
        SwdlLogger.warn(FILE, "Hardware platform of " + m_ipAddress + ": " + value[0]);
        // Integer.equals matches only an Integer of the same value, so a value of another class
        // gives false.
        return Integer.valueOf(DeviceType.SUMMIT_CM_HARDWARE_PLAT).equals(value[0]);
    }

    /**
     * The agent's off-line operation support flag; false when it can't be read.
     */
    public static boolean supportOfflineOperation(String ip) {
        Object[] value = new Object[1];
        if (0 != PnmSnmp.snmpGet(ip, new String[] {nmaSwdlOfflineSupport}, value)) {
            SwdlLogger.warn(FILE, "No off-line support flag from " + ip);
            return false;
        }
        // Only an Integer 1 means supported; the TruthValue false (2), or a value of another
        // class, gives false.
        return Integer.valueOf(SWDL_TRUTH_VALUE_TRUE).equals(value[0]);
    }

    /**
     * Walks the nmaVerNumOfEntries rows of the agent's nmaVerTable.
     *
     * @throws DeviceException when a request fails or the table has fewer rows
     */
    public static Enumeration<NmaVerEntry> requestVersionInfo(String ip, DeviceType type)
        throws DeviceException {
        SwdlLogger.info(FILE, "Reading nmaVerTable of the " + type.getDisplayName() + " at " + ip);
        Object[] num = new Object[1];
        if (0 != PnmSnmp.snmpGet(ip, new String[] {nmaVerNumOfEntries}, num)) {
            throw new DeviceException("Cannot get nmaVerNumOfEntries from " + ip);
        }
        // Position p becomes column p + 1, so a position of 2 gives the OID nmaVerEntry + ".3".
        int size = VER_COLUMNS.length;
        String[] columns = new String[size];
        for (int i = 0; i < size; i++) {
            columns[i] = nmaVerEntry + "." + (VER_COLUMNS[i] + 1);
        }
        // The first get-next on the bare column OIDs returns row 1; columns stays unchanged for
        // the end-of-table check.
        String[] oids = columns.clone();
        String[] nextOids = new String[size];
        Object[] values = new Object[size];
        Vector<NmaVerEntry> entries = new Vector<NmaVerEntry>();
        // Casts on the assumption that the agent gives an Integer; a count of 0 returns an empty
        // enumeration.
        int rows = ((Integer) num[0]).intValue();
        for (int row = 1; row <= rows; row++) {
            if (0 != PnmSnmp.snmpGetNext(ip, oids, nextOids, values)) {
                throw new DeviceException("nmaVerTable walk failed at row " + row + " of " + ip);
            }
            for (int i = 0; i < size; i++) {
                // An OID outside its column means the table ran out before the announced number of
                // rows.
                if (!nextOids[i].startsWith(columns[i] + ".")) {
                    throw new DeviceException("nmaVerTable of " + ip + " ends before row " + row);
                }
            }
            // Values come in VER_COLUMNS order; the version text goes through oct2Dis, since
            // hex-printed bytes like "52:30:31" become "R01".
            entries.add(new NmaVerEntry(Swdl.oct2Dis(values[0].toString()), (Integer) values[1],
                                        (Integer) values[2], (Integer) values[3]));
            // The OIDs just returned become the next request, moving every column one row on.
            System.arraycopy(nextOids, 0, oids, 0, size);
        }
        return entries.elements();
    }
}
