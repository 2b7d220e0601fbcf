package swdl.Util;

/**
 * Comparison of object identifiers by their leading sub-identifiers.
 */
public class OIDStorage {

    /**
     * Ten sub-identifiers tell the device families apart, e.g. .1.3.6.1.4.1.161.3.4.12 and
     * .1.3.6.1.4.1.161.3.4.9.
     */
    public static final int MINIMUM_SYSOID_LENGTH = 10;

    /**
     * True when both OIDs agree on their first n sub-identifiers; a leading dot is ignored. An OID
     * shorter than n, or null, agrees with nothing.
     */
    public static boolean compareOIDs(String a, String b, int n) {
        if (a == null || b == null) {
            return false;
        }
        String[] subA = split(a);
        String[] subB = split(b);
        if (subA.length < n || subB.length < n) {
            return false;
        }
        for (int i = 0; i < n; i++) {
            if (!subA[i].equals(subB[i])) {
                return false;
            }
        }
        return true;
    }

    private static String[] split(String oid) {
        oid = oid.trim();
        if (oid.startsWith(".")) {
            oid = oid.substring(1);
        }
        return oid.split("\\.");
    }
}
