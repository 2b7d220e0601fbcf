package swdl.RSBuilder;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import pnm.util.PnmSnmp;
import stub.device.SnmpDeviceAgent;
import swdl.SystemComponents.DeviceType;
import swdl.SystemComponents.Lan;
import swdl.SystemComponents.RadioSystem;
import swdl.SystemComponents.SubSystemType;

/** The off-line topology of a base radio, built from the device stand-in. */
class SrvcShopSnmpRSBuilderTest {

    /**
     * Kept in a field so tearDown can stop it even when an assertion fails; it stays null when a
     * test never calls build.
     */
    private SnmpDeviceAgent m_agent;

    @AfterEach
    void tearDown() {
        if (m_agent != null) {
            m_agent.stop();
        }
        DeviceType.ClearSrvcShopDevice();
    }

    /** Builds an LSS (type 11) in zone 1, site 1 from the agent answering deviceFile; returns the status. */
    private int build(String deviceFile, RadioSystem rs) throws Exception {
        m_agent = SnmpDeviceAgent.start(deviceFile, 0);
        // The agent's actual port is read back and given to PnmSnmp, which otherwise targets 161.
        PnmSnmp.setTargetPort(m_agent.getPort());
        // The builder reports through a callback; the future turns that report into a value this
        // thread can wait on, and get gives up after 30 seconds instead of hanging when no report
        // comes.
        CompletableFuture<Integer> status = new CompletableFuture<Integer>();
        SrvcShopSnmpRSBuilder builder = new SrvcShopSnmpRSBuilder("127.0.0.1", DeviceType.SS_SWDL_LSS, rs,
            (requestId, result) -> status.complete(result));
        builder.buildSubSystem(1, "Off-line", SubSystemType.SIMULCAST, new SubsystemIdentifier(1, 1, 0));
        return status.get(30, TimeUnit.SECONDS);
    }

    @Test
    void baseRadioIsBuiltOnLan1() throws Exception {
        RadioSystem rs = new RadioSystem();
        assertEquals(0, build("../stubs/devices/base_radio.txt", rs));
        Lan lan = rs.getSubSystem(1, 1).getLan(1);
        // The device key is the LAN's instance id with ".1" appended, and the alias joins the
        // display name and the IP with a colon.
        assertEquals("Multisite Base Radio:127.0.0.1", lan.getDevice(lan.getInstanceId() + ".1").getDevAlias());
    }

    @Test
    void agentTableWithoutTheTypeFails(@TempDir Path dir) throws Exception {
        Path file = dir.resolve("cm_only.txt");
        Files.writeString(file, String.join("\n",
            ".1.3.6.1.2.1.1.2.0 o .1.3.6.1.4.1.161.3.4.12.2",
            ".1.3.6.1.4.1.161.3.5.6.6.0 i 1",
            ".1.3.6.1.4.1.161.3.5.6.7.1.1.1 i 1",
            ".1.3.6.1.4.1.161.3.5.6.7.1.2.1 s CM",
            ".1.3.6.1.4.1.161.3.5.6.7.1.3.1 i 0",
            ".1.3.6.1.4.1.161.3.5.6.7.1.4.1 i 0",
            ".1.3.6.1.4.1.161.3.5.6.7.1.5.1 i 0", ""));
        // The table's only named row is "CM", with no row for the LSS type that build asks for, so
        // the status is -1.
        assertEquals(-1, build(file.toString(), new RadioSystem()));
    }
}
