package swdl;

/**
 * The off-line software download program.
 */
public class Swdl {

    /**
     * Gives the text of an octet string as the SNMP layer prints it: hex bytes ("4c:53:53", as
     * printed for a string that is not plain text) become "LSS", up to a terminating NUL; plain
     * text comes back unchanged.
     */
    public static String oct2Dis(String octets) {
        if (octets == null || !octets.matches("\\p{XDigit}{2}(:\\p{XDigit}{2})+")) {
            return octets;
        }
        StringBuilder text = new StringBuilder();
        for (String hex : octets.split(":")) {
            int b = Integer.parseInt(hex, 16);
            if (b == 0) {
                break;
            }
            text.append((char) b);
        }
        return text.toString();
    }
}
