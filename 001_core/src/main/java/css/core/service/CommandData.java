package css.core.service;

/**
 * The data of one command and the name of the session that sends it.
 */
public class CommandData {

    private final Object m_oData;

    private String m_sSessionName;

    public CommandData(final Object data) {
        this.m_oData = data;
    }

    public Object getData() {
        return m_oData;
    }

    public String getSessionName() {
        return m_sSessionName;
    }

    public void setSessionName(final String sessionName) {
        this.m_sSessionName = sessionName;
    }
}
