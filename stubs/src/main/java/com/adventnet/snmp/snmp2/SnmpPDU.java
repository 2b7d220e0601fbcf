package com.adventnet.snmp.snmp2;

/**
 * Stand-in for the PDU class of the AdventNet SNMP library, which can't be had here. Only the type
 * is used (PnmSnmpIF.receiveTrap); traps are not received.
 */
public class SnmpPDU {
}
