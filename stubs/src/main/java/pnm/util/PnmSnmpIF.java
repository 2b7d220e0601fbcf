package pnm.util;

import com.adventnet.snmp.snmp2.SnmpPDU;

/**
 * Stand-in for the platform library's SNMP callback interface: PnmSnmp.snmpAsyncGet reports its
 * result through it, on a thread of its own.
 */
public interface PnmSnmpIF {

    void requestComplete(String[] oids, String[] values, int requestId);

    /** failId is the response's error status, or -1 when no response came. */
    void requestFail(int failId, int requestId);

    void receiveTrap(SnmpPDU pdu);
}
