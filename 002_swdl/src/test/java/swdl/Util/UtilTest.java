/*
 * Checks OIDStorage.compareOIDs, which compares two OIDs over their first MINIMUM_SYSOID_LENGTH
 * sub-identifiers, and PortManager.retTrapPort, which falls back to the backup trap port when the
 * configured port is taken.
 */
package swdl.Util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.net.DatagramSocket;
import java.net.SocketException;

import org.junit.jupiter.api.Test;

/** The OID rule and the trap port choice. */
class UtilTest {

    @Test
    void oidsAgreeOnTheirFirstSubIdentifiers() {
        int n = OIDStorage.MINIMUM_SYSOID_LENGTH;
        // The leading dot is optional: one side lacks it and still matches, since both agree over
        // the first n sub-identifiers.
        assertTrue(OIDStorage.compareOIDs(".1.3.6.1.4.1.161.3.4.12.2", "1.3.6.1.4.1.161.3.4.12.7.1", n));
        assertFalse(OIDStorage.compareOIDs(".1.3.6.1.4.1.161.3.4.12.2", ".1.3.6.1.4.1.161.3.4.1.2", n));
        // Even identical OIDs give false when they are this short.
        assertFalse(OIDStorage.compareOIDs(".1.3.6.1.4.1.161.3.4", ".1.3.6.1.4.1.161.3.4", n));
    }

    @Test
    void trapPortFallsBackToTheBackupPort() throws Exception {
        ApplParams params = ApplParams.instance();
        int trapPort = params.getSnmpTrapPort();
        int backup = params.getSnmpTrapPortBackup();
        int retries = params.getSnmpTrapPortRetries();
        // taken keeps its port bound for the whole test, while free is bound and released at once,
        // so it is very likely open again.
        try (DatagramSocket taken = new DatagramSocket(0)) {
            int free;
            try (DatagramSocket s = new DatagramSocket(0)) {
                free = s.getLocalPort();
            }
            params.setSnmpTrapPort(taken.getLocalPort());
            params.setSnmpTrapPortBackup(free);
            // With one retry, retTrapPort gives up on the taken port and uses the backup.
            params.setSnmpTrapPortRetries(1);
            assertEquals(free, new PortManager().retTrapPort());
            params.setSnmpTrapPortBackup(taken.getLocalPort());
            // When the backup is taken too, the bind failure reaches the caller as a
            // SocketException.
            assertThrows(SocketException.class, () -> new PortManager().retTrapPort());
        } finally {
            // The singleton's settings are put back so later tests see the configured ports.
            params.setSnmpTrapPort(trapPort);
            params.setSnmpTrapPortBackup(backup);
            params.setSnmpTrapPortRetries(retries);
        }
    }
}
