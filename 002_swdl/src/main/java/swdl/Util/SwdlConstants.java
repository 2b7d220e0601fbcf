package swdl.Util;

public interface SwdlConstants {

    /**
     * Version of this program, the default of ApplParams' product and SWDL versions.
     */
    public static final String SWDL_INTERNAL_VERSION = "1.0";
}
