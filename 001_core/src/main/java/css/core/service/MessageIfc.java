package css.core.service;

/**
 * A command a rule sends through SessionManager.sendCmd.
 */
public interface MessageIfc {

    /**
     * Must return the same object on every call: sendCmd sets the session name on it, then
     * hands it to the multiplexer.
     */
    CommandData getDataObject();
}
