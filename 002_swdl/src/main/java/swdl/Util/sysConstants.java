package swdl.Util;

/**
 * Objects of the SNMPv2-MIB system group. The program reads only sysObjectID, which
 * SWApplicationInfo gives as a literal, so nothing is defined here yet.
 */
public interface sysConstants {
}
