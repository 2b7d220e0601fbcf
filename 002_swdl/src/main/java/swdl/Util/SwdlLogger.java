package swdl.Util;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Logging of the swdl classes through java.util.logging, under the logger "swdl", each line
 * tagged with the source file that wrote it. Fatal lines go out at SEVERE, marked "FATAL".
 */
public class SwdlLogger {

    private static final Logger c_logger = Logger.getLogger("swdl");

    public static void info(String file, String message) {
        c_logger.logp(Level.INFO, file, null, message);
    }

    public static void warn(String file, String message) {
        c_logger.logp(Level.WARNING, file, null, message);
    }

    public static void error(String file, String message) {
        c_logger.logp(Level.SEVERE, file, null, message);
    }

    public static void fatal(String file, String message) {
        c_logger.logp(Level.SEVERE, file, null, "FATAL: " + message);
    }
}
