package swdl.Util;

/**
 * Objects of the agent's software download group (nmaSwdl) that the program reads.
 */
public interface nmaSwdlConstants {

    public static final String nmaSwdl = ".1.3.6.1.4.1.161.3.5.6";
    public static final String nmaSwdlAgentNumOfEntries = nmaSwdl + ".6.0";
    /**
     * Scalars: the comparator's hardware platform (DeviceType.SUMMIT_CM_HARDWARE_PLAT for a Summit
     * comparator) and whether the agent supports off-line operation (a TruthValue).
     */
    public static final String nmaSwdlHardwarePlatform = nmaSwdl + ".8.0";
    public static final String nmaSwdlOfflineSupport = nmaSwdl + ".9.0";
    public static final int SWDL_TRUTH_VALUE_TRUE = 1;
}
