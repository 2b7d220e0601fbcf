package swdl.Util;

/**
 * Logging for callers that pass themselves: the line is tagged with the class of the source.
 */
public class SWDLLog {

    public static void log(Object source, String message) {
        SwdlLogger.info(source.getClass().getName(), message);
    }

    public static void logError(Object source, String message) {
        SwdlLogger.error(source.getClass().getName(), message);
    }
}
