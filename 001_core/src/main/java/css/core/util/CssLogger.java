package css.core.util;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Logging of the css.core classes through java.util.logging: method entry and exit at FINER,
 * errors at SEVERE, all under the logger named after the class.
 */
public class CssLogger {

    private final Logger m_oLogger;

    private CssLogger(final Class<?> cls) {
        m_oLogger = Logger.getLogger(cls.getName());
    }

    public static CssLogger getCssLogger(final Class<?> cls) {
        return new CssLogger(cls);
    }

    public void enter(final String method, final Object... args) {
        m_oLogger.entering(m_oLogger.getName(), method, args);
    }

    public void exit(final String method) {
        m_oLogger.exiting(m_oLogger.getName(), method);
    }

    public void exit(final String method, final Object result) {
        m_oLogger.exiting(m_oLogger.getName(), method, result);
    }

    public void error(final String message) {
        m_oLogger.logp(Level.SEVERE, m_oLogger.getName(), null, message);
    }
}
