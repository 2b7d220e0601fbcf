package swdl.Parser;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.InetAddress;
import java.net.UnknownHostException;

import swdl.Util.ApplParams;
import swdl.Util.SwdlLogger;

/**
 * Reads the settings file ApplParams.getParamsFileName(): one "Name = value" a line, blank lines
 * and lines starting with '#' skipped. Each line calls ApplParams' setName with the value as int,
 * long, boolean ("true"/"false"), String or InetAddress (a host name or IP address). An unknown
 * name or a bad value stops the parse with the file, line and reason; the lines before it stay set.
 */
public class ApplParamParser {

    protected static String FILE = "ApplParamParser.java";
    protected ApplParams m_params;

    public ApplParamParser(ApplParams params) {
        m_params = params;
    }

    public void parse() throws Exception {
        String fileName = ApplParams.getParamsFileName().replace('\\', File.separatorChar)
            .replace('/', File.separatorChar);
        BufferedReader in = new BufferedReader(new FileReader(fileName));
        try {
            String line;
            int lineNo = 0;
            while ((line = in.readLine()) != null) {
                lineNo++;
                line = line.trim();
                if (line.length() == 0 || line.startsWith("#")) {
                    continue;
                }
                int eq = line.indexOf('=');
                String reason = (eq < 0) ? "no '=' in \"" + line + "\""
                    : setParam(line.substring(0, eq).trim(), line.substring(eq + 1).trim());
                if (reason != null) {
                    throw new Exception(fileName + ", line " + lineNo + ": " + reason);
                }
            }
        } finally {
            in.close();
        }
    }

    /**
     * Calls the setter of name with value; returns null when done, else the reason it failed.
     */
    private String setParam(String name, String value) {
        for (Method m : ApplParams.class.getMethods()) {
            if (!m.getName().equals("set" + name) || m.getParameterCount() != 1) {
                continue;
            }
            Class<?> type = m.getParameterTypes()[0];
            Object arg;
            try {
                if (type == int.class) {
                    arg = Integer.valueOf(value);
                } else if (type == long.class) {
                    arg = Long.valueOf(value);
                } else if (type == boolean.class) {
                    if (!value.equalsIgnoreCase("true") && !value.equalsIgnoreCase("false")) {
                        return "bad value \"" + value + "\" for " + name + " (true or false)";
                    }
                    arg = Boolean.valueOf(value);
                } else if (type == String.class) {
                    arg = value;
                } else if (type == InetAddress.class) {
                    arg = InetAddress.getByName(value);
                } else {
                    continue;
                }
            } catch (NumberFormatException e) {
                return "bad value \"" + value + "\" for " + name + " (a whole number)";
            } catch (UnknownHostException e) {
                return "bad value \"" + value + "\" for " + name + " (a host name or IP address)";
            }
            try {
                m.invoke(m_params, arg);
            } catch (InvocationTargetException e) {
                return "setting " + name + " to \"" + value + "\" failed: " + e.getCause();
            } catch (IllegalAccessException e) {
                return "setting " + name + " failed: " + e;
            }
            SwdlLogger.info(FILE, "Read " + name);
            return null;
        }
        return "unknown setting \"" + name + "\"";
    }
}
