package swdl.Util;

/**
 * Whether the device at hand is run on the simulcast IP plan (set for an off-line comparator).
 */
public class SimulcastIPPlan {

    protected static boolean m_ipSimulcastFlag = false;

    public static void setIPSimulcastFlag(boolean flag) {
        m_ipSimulcastFlag = flag;
    }
}
