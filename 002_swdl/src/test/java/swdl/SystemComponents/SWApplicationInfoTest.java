/*
 * Runs SWApplicationInfo.setIP against an SNMP agent answering from a device file, then checks the
 * device type, software flags and version it read. setIPOn stops the agent as soon as setIP
 * returns, so everything checked afterwards is what setIP stored. The silent-port test shortens
 * the timeout and retries so the failure comes in about 300 ms, then restores 2000 ms and 1 retry
 * in finally.
 */
package swdl.SystemComponents;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.net.DatagramSocket;
import java.net.InetAddress;

import org.junit.jupiter.api.Test;

import pnm.util.PnmSnmp;
import stub.device.SnmpDeviceAgent;

/**
 * Identifying the device at an IP address, against the device stand-in.
 */
class SWApplicationInfoTest {

    /**
     * Returns the info only after setIP reports 1, its success value; the finally block stops the
     * agent even when setIP fails.
     */
    private static SWApplicationInfo setIPOn(String deviceFile) throws Exception {
        SnmpDeviceAgent agent = SnmpDeviceAgent.start("../stubs/devices/" + deviceFile, 0);
        try {
            PnmSnmp.setTargetPort(agent.getPort());
            SWApplicationInfo info = new SWApplicationInfo();
            assertEquals(1, info.setIP("127.0.0.1"));
            return info;
        } finally {
            agent.stop();
        }
    }

    @Test
    void setIPReadsTheBaseRadio() throws Exception {
        SWApplicationInfo info = setIPOn("base_radio.txt");
        // getSWAppType is static, so the type read by setIP is kept for the whole class, not on
        // info.
        assertEquals(DeviceType.SS_SWDL_LSS, SWApplicationInfo.getSWAppType().getDeviceType());
        // upgrade comes from the agent table's "LSS" row, which arrives as hex (Swdl.oct2Dis)
        assertTrue(info.upgrade_sw());
        assertTrue(info.convert_sw());
        assertFalse(info.proxied_sw_upgrade());
        // the running application, not the RAM copy listed first
        assertEquals("R07.02.05", info.get_SW_version_string());
        // setOpType is static too; with the upgrade option set, software is available for the LSS
        // type read but not for ISR.
        SWApplicationInfo.setOpType(SWApplicationInfo.SW_OPTION_UPGRADE);
        assertTrue(info.isSWavailable(DeviceType.SS_SWDL_LSS));
        assertFalse(info.isSWavailable(DeviceType.SS_SWDL_ISR));
    }

    @Test
    void setIPAcceptsAnOfflineSummitComparator() throws Exception {
        SWApplicationInfo info = setIPOn("comparator.txt");
        assertEquals(DeviceType.SS_SWDL_CM, SWApplicationInfo.getSWAppType().getDeviceType());
        assertTrue(info.upgrade_sw());
        assertTrue(info.convert_sw());
    }

    @Test
    void setIPGivesZeroWhenNothingAnswers() throws Exception {
        int port;
        // Binding port 0 and then closing the socket gives a port that is very likely free, so
        // nothing answers there.
        try (DatagramSocket socket = new DatagramSocket(0, InetAddress.getLoopbackAddress())) {
            port = socket.getLocalPort();
        }
        PnmSnmp.setTargetPort(port);
        PnmSnmp.setTimeout(300);
        PnmSnmp.setRetries(0);
        try {
            assertEquals(0, new SWApplicationInfo().setIP("127.0.0.1"));
        } finally {
            PnmSnmp.setTimeout(2000);
            PnmSnmp.setRetries(1);
        }
    }
}
