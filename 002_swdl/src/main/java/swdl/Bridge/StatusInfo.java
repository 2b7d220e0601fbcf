package swdl.Bridge;

/**
 * The status of a check made on a device.
 */
public class StatusInfo {

    /** The agent answers the software download group. */
    public static final int SWDL_SUPPORTED = 5;
    /** The agent does not answer it, or nothing answers. */
    public static final int SWDL_NOT_SUPPORTED = 0;

    private int m_status;

    public StatusInfo(int status) {
        m_status = status;
    }

    public int getStatus() {
        return m_status;
    }
}
