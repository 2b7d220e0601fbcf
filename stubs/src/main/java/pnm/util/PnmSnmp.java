package pnm.util;

import java.io.IOException;
import java.net.InetAddress;
import java.util.concurrent.atomic.AtomicInteger;

import org.snmp4j.CommunityTarget;
import org.snmp4j.PDU;
import org.snmp4j.Snmp;
import org.snmp4j.event.ResponseEvent;
import org.snmp4j.event.ResponseListener;
import org.snmp4j.mp.SnmpConstants;
import org.snmp4j.smi.Address;
import org.snmp4j.smi.Integer32;
import org.snmp4j.smi.OID;
import org.snmp4j.smi.OctetString;
import org.snmp4j.smi.UdpAddress;
import org.snmp4j.smi.UnsignedInteger32;
import org.snmp4j.smi.Variable;
import org.snmp4j.smi.VariableBinding;
import org.snmp4j.transport.DefaultUdpTransportMapping;

/**
 * Stand-in for the platform library's SNMP manager, which can't be had here: the same static
 * calls, handed on to SNMP4J (SNMP v2c over UDP). OIDs go in with or without a leading dot and
 * come back with one. Values are Integer for integer types, else String (an octet string that
 * is not printable comes as hex, "4c:53:53:00").
 */
public final class PnmSnmp {

    private static volatile int m_targetPort = 161;
    private static volatile int m_timeout = 2000;
    private static volatile int m_retries = 1;
    private static volatile String m_community = "public";
    private static Snmp m_snmp = null;
    private static final AtomicInteger m_requestIds = new AtomicInteger();

    private PnmSnmp() {
    }

    public static void setTargetPort(int port) {
        m_targetPort = port;
    }

    public static void setTimeout(int ms) {
        m_timeout = ms;
    }

    public static void setRetries(int n) {
        m_retries = n;
    }

    public static void setCommunity(String community) {
        m_community = community;
    }

    /** Returns 0 and fills values, or the error status (-1 when no response came). */
    public static int snmpGet(String ip, String[] oids, Object[] values) {
        PDU response = request(ip, oids, PDU.GET);
        int status = status(response);
        for (int i = 0; status == 0 && i < oids.length; i++) {
            values[i] = value(response.get(i).getVariable());
        }
        return status;
    }

    /** Returns 0 and fills the next OIDs and their values, or as snmpGet. */
    public static int snmpGetNext(String ip, String[] oids, String[] nextOids, Object[] nextValues) {
        PDU response = request(ip, oids, PDU.GETNEXT);
        int status = status(response);
        for (int i = 0; status == 0 && i < oids.length; i++) {
            nextOids[i] = "." + response.get(i).getOid().toDottedString();
            nextValues[i] = value(response.get(i).getVariable());
        }
        return status;
    }

    /**
     * Sends the request and returns its id (-1 when it can't be sent); the callback is called
     * later on a thread of its own, so it may make synchronous requests.
     */
    public static int snmpAsyncGet(String ip, String[] oids, byte pduType, final PnmSnmpIF callback) {
        final int requestId = m_requestIds.incrementAndGet();
        ResponseListener listener = new ResponseListener() {
            @Override
            public <A extends Address> void onResponse(ResponseEvent<A> event) {
                ((Snmp) event.getSource()).cancel(event.getRequest(), this);
                final PDU response = event.getResponse();
                Thread t = new Thread(() -> report(response, requestId, callback),
                                      "PnmSnmp request " + requestId);
                t.setDaemon(true);
                t.start();
            }
        };
        try {
            session().send(pdu(oids, pduType), target(ip), null, listener);
        } catch (IOException e) {
            return -1;
        }
        return requestId;
    }

    private static void report(PDU response, int requestId, PnmSnmpIF callback) {
        int status = status(response);
        if (status != 0) {
            callback.requestFail(status, requestId);
            return;
        }
        String[] oids = new String[response.size()];
        String[] values = new String[response.size()];
        for (int i = 0; i < oids.length; i++) {
            oids[i] = "." + response.get(i).getOid().toDottedString();
            values[i] = value(response.get(i).getVariable()).toString();
        }
        callback.requestComplete(oids, values, requestId);
    }

    private static PDU request(String ip, String[] oids, int type) {
        try {
            ResponseEvent<UdpAddress> event = session().send(pdu(oids, type), target(ip));
            return event == null ? null : event.getResponse();
        } catch (IOException e) {
            return null;
        }
    }

    /** 0, the response's error status, noSuchName for a missing object or the end of the MIB, or -1. */
    private static int status(PDU response) {
        if (response == null) {
            return -1;
        }
        if (response.getErrorStatus() != 0) {
            return response.getErrorStatus();
        }
        for (VariableBinding vb : response.getVariableBindings()) {
            if (vb.isException()) {
                return PDU.noSuchName;
            }
        }
        return 0;
    }

    private static Object value(Variable v) {
        if (v instanceof Integer32 || v instanceof UnsignedInteger32) {
            return Integer.valueOf(v.toInt());
        }
        if (v instanceof OID) {
            return "." + ((OID) v).toDottedString();
        }
        return v.toString();
    }

    private static PDU pdu(String[] oids, int type) {
        PDU pdu = new PDU();
        pdu.setType(type);
        for (String oid : oids) {
            pdu.add(new VariableBinding(new OID(oid.startsWith(".") ? oid.substring(1) : oid)));
        }
        return pdu;
    }

    private static CommunityTarget<UdpAddress> target(String ip) throws IOException {
        CommunityTarget<UdpAddress> target = new CommunityTarget<UdpAddress>(
            new UdpAddress(InetAddress.getByName(ip), m_targetPort), new OctetString(m_community));
        target.setVersion(SnmpConstants.version2c);
        target.setTimeout(m_timeout);
        target.setRetries(m_retries);
        return target;
    }

    private static synchronized Snmp session() throws IOException {
        if (m_snmp == null) {
            m_snmp = new Snmp(new DefaultUdpTransportMapping());
            m_snmp.listen();
        }
        return m_snmp;
    }
}
