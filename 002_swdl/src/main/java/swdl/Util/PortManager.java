package swdl.Util;

import java.net.DatagramSocket;
import java.net.SocketException;

/**
 * Finds the UDP port to receive SNMP traps on: ApplParams' trap port, else the first of its
 * backup ports (getSnmpTrapPortBackup and the getSnmpTrapPortRetries ports after it) that binds.
 */
public class PortManager {

    protected static String FILE = "PortManager.java";

    public int retTrapPort() throws SocketException {
        ApplParams params = ApplParams.instance();
        int port = params.getSnmpTrapPort();
        if (isFree(port)) {
            return port;
        }
        int backup = params.getSnmpTrapPortBackup();
        int retries = params.getSnmpTrapPortRetries();
        for (int i = 0; i < retries; i++) {
            if (isFree(backup + i)) {
                SwdlLogger.warn(FILE, "Trap port " + port + " is in use, using backup port " + (backup + i));
                return backup + i;
            }
        }
        throw new SocketException("No free UDP port for SNMP traps: port " + port + " and backup ports "
            + backup + ".." + (backup + retries - 1) + " are in use");
    }

    private boolean isFree(int port) {
        try {
            new DatagramSocket(port).close();
            return true;
        } catch (SocketException e) {
            return false;
        }
    }
}
