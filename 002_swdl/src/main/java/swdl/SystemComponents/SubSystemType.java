package swdl.SystemComponents;

import java.util.Hashtable;

/**
 * The kinds of site, looked up by number like DeviceType.
 */
public class SubSystemType {

    /** Multisite controller, comparators and multisite base radios (LSS). */
    public static final int SIMULCAST    = 1;
    /** Repeater site controller and site repeaters. */
    public static final int REPEATER     = 2;
    /** HPD site controller and HPD base radios. */
    public static final int HPD          = 3;
    /** Conventional site controller, base radios and repeaters. */
    public static final int CONVENTIONAL = 4;

    protected static Hashtable<Integer, SubSystemType> c_types = new Hashtable<Integer, SubSystemType>();

    static
    {
        new SubSystemType(SIMULCAST, "Simulcast Site");
        new SubSystemType(REPEATER, "Repeater Site");
        new SubSystemType(HPD, "HPD Site");
        new SubSystemType(CONVENTIONAL, "Conventional Site");
    }

    protected int m_type;
    protected String m_name;

    protected SubSystemType(int type, String name) {
        m_type = type;
        m_name = name;
        c_types.put(Integer.valueOf(type), this);
    }

    /**
     * Null for a number that is no kind of site.
     */
    public static SubSystemType instance(int type) {
        return c_types.get(Integer.valueOf(type));
    }

    public String toString() {
        return m_name;
    }
}
