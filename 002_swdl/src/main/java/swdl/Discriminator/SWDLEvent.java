package swdl.Discriminator;

/**
 * An event of the program, handed by DiscriminatorCtrl to the callbacks whose discriminator picks
 * it. Its id tells the kind ("Status" for the plain events); the code is the sender's.
 */
public class SWDLEvent {

    protected String m_id;
    protected String m_message;
    protected int m_code;
    protected String m_additionalMsg;

    public SWDLEvent(String message, int code) {
        this("Status", message, code, null);
    }

    protected SWDLEvent(String id, String message, int code, String additionalMsg) {
        m_id = id;
        m_message = message;
        m_code = code;
        m_additionalMsg = additionalMsg;
    }

    public String getId() {
        return m_id;
    }

    public String getMessage() {
        return m_message;
    }

    public int getCode() {
        return m_code;
    }

    public String getAdditionalMsg() {
        return m_additionalMsg;
    }
}
