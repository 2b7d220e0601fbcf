package swdl.Discriminator;

import java.util.Vector;

import swdl.Util.SwdlLogger;

/**
 * Hands each event to every registered callback whose discriminator picks it, synchronously on
 * the caller's thread, in the order of registration.
 */
public class DiscriminatorCtrl {

    protected static String FILE = "DiscriminatorCtrl.java";
    private static DiscriminatorCtrl c_instance = null;

    protected Vector<Registration> m_registrations = new Vector<Registration>();

    public static synchronized DiscriminatorCtrl instance() {
        if (c_instance == null) {
            c_instance = new DiscriminatorCtrl();
        }
        return c_instance;
    }

    public void registerStatusCb(Discriminator discriminator, SWDLStatusCbIF callback, Object data) {
        m_registrations.add(new Registration(discriminator, callback, data));
    }

    public void addEvent(SWDLEvent event) {
        // A copy, so a callback may register another one while it runs.
        Registration[] regs = m_registrations.toArray(new Registration[0]);
        for (int i = 0; i < regs.length; i++) {
            if (regs[i].m_discriminator.pick(event)) {
                regs[i].m_callback.statusCb(event, regs[i].m_data);
            }
        }
    }

    /**
     * Logs the event as an error, then delivers it like addEvent.
     */
    public void addEventErr(SWDLEvent event) {
        SwdlLogger.error(FILE, "Error event " + event.getCode() + ": " + event.getMessage());
        addEvent(event);
    }

    protected static class Registration {
        Discriminator m_discriminator;
        SWDLStatusCbIF m_callback;
        Object m_data;

        Registration(Discriminator discriminator, SWDLStatusCbIF callback, Object data) {
            m_discriminator = discriminator;
            m_callback = callback;
            m_data = data;
        }
    }
}
