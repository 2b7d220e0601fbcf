package css.core.service;

/**
 * Shows real-time messages on the screen. Called on the listener's thread, one message at a time.
 */
public interface RealTimeUpdaterIfc {

    void update(String message);
}
