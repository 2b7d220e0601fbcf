package stub.device;

import java.io.IOException;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Map;
import java.util.TreeMap;

import org.snmp4j.CommandResponder;
import org.snmp4j.CommandResponderEvent;
import org.snmp4j.MessageException;
import org.snmp4j.PDU;
import org.snmp4j.Snmp;
import org.snmp4j.mp.StatusInformation;
import org.snmp4j.smi.Integer32;
import org.snmp4j.smi.Null;
import org.snmp4j.smi.OID;
import org.snmp4j.smi.OctetString;
import org.snmp4j.smi.UdpAddress;
import org.snmp4j.smi.Variable;
import org.snmp4j.smi.VariableBinding;
import org.snmp4j.transport.DefaultUdpTransportMapping;

/**
 * Stand-in for the device (site controller, base radio or comparator) and its SNMP agent: answers
 * GET and GETNEXT (v2c, any community) on 127.0.0.1 from a device file of "OID type value" lines,
 * type i (integer), s (string: the rest of the line), x (hex octets 4c:53:53) or o (OID);
 * "#" comments and blank lines are skipped.
 */
public final class SnmpDeviceAgent implements CommandResponder {

    private final TreeMap<OID, Variable> m_objects;
    private final Snmp m_snmp;
    private final int m_port;

    private SnmpDeviceAgent(TreeMap<OID, Variable> objects, Snmp snmp, int port) {
        m_objects = objects;
        m_snmp = snmp;
        m_port = port;
    }

    /** Loads the device file and answers on 127.0.0.1:port (0: a free port). */
    public static SnmpDeviceAgent start(String deviceFile, int port) throws IOException {
        TreeMap<OID, Variable> objects = new TreeMap<OID, Variable>();
        int lineNo = 0;
        for (String line : Files.readAllLines(Paths.get(deviceFile), StandardCharsets.UTF_8)) {
            lineNo++;
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#")) {
                continue;
            }
            String[] f = line.split("\\s+", 3);
            try {
                objects.put(oid(f[0]), variable(f[1], f.length > 2 ? f[2] : ""));
            } catch (RuntimeException e) {
                throw new IOException(deviceFile + " line " + lineNo + ": " + e.getMessage(), e);
            }
        }
        DefaultUdpTransportMapping transport =
            new DefaultUdpTransportMapping(new UdpAddress(InetAddress.getLoopbackAddress(), port));
        Snmp snmp = new Snmp(transport);
        SnmpDeviceAgent agent = new SnmpDeviceAgent(objects, snmp, transport.getListenAddress().getPort());
        snmp.addCommandResponder(agent);
        snmp.listen();
        return agent;
    }

    public int getPort() {
        return m_port;
    }

    public void stop() {
        try {
            m_snmp.close();
        } catch (IOException e) {
            // nothing left to answer
        }
    }

    @Override
    public <A extends org.snmp4j.smi.Address> void processPdu(CommandResponderEvent<A> event) {
        PDU request = event.getPDU();
        // GETBULK, SET and any other request types are dropped here without a reply, so a manager
        // that sends them waits until its timeout, whereas a standard SNMPv2c agent answers
        // GETBULK and replies to SET, at least with an error status.
        if (request == null || (request.getType() != PDU.GET && request.getType() != PDU.GETNEXT)) {
            return;
        }
        PDU response = (PDU) request.clone();
        response.setType(PDU.RESPONSE);
        response.setErrorStatus(0);
        response.setErrorIndex(0);
        for (VariableBinding vb : response.getVariableBindings()) {
            if (request.getType() == PDU.GET) {
                Variable v = m_objects.get(vb.getOid());
                vb.setVariable(v != null ? v : Null.noSuchObject);
            } else {
                Map.Entry<OID, Variable> next = m_objects.higherEntry(vb.getOid());
                if (next == null) {
                    vb.setVariable(Null.endOfMibView);
                } else {
                    vb.setOid(next.getKey());
                    vb.setVariable(next.getValue());
                }
            }
        }
        try {
            event.getMessageDispatcher().returnResponsePdu(event.getMessageProcessingModel(),
                event.getSecurityModel(), event.getSecurityName(), event.getSecurityLevel(), response,
                event.getMaxSizeResponsePDU(), event.getStateReference(), new StatusInformation());
            event.setProcessed(true);
        } catch (MessageException e) {
            System.err.println("SnmpDeviceAgent: response not sent: " + e.getMessage());
        }
    }

    private static OID oid(String s) {
        return new OID(s.startsWith(".") ? s.substring(1) : s);
    }

    private static Variable variable(String type, String value) {
        switch (type) {
            case "i": return new Integer32(Integer.parseInt(value));
            case "s": return new OctetString(value);
            case "x": return OctetString.fromHexString(value, ':');
            case "o": return oid(value);
            default: throw new IllegalArgumentException("unknown type " + type);
        }
    }

    /** args: deviceFile port */
    public static void main(String[] args) throws Exception {
        SnmpDeviceAgent agent = start(args[0], Integer.parseInt(args[1]));
        System.out.println("Device " + args[0] + " answers on 127.0.0.1/" + agent.getPort());
        Thread.currentThread().join();
    }
}
