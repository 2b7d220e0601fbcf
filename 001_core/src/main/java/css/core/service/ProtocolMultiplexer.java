package css.core.service;

/**
 * The device link the session's commands go to. The screen's code hands it to the SessionManager.
 */
public interface ProtocolMultiplexer {

    void process(CommandData data);
}
