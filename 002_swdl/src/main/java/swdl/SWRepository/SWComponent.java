package swdl.SWRepository;

import java.util.Vector;

/**
 * A software component of a depot, for the devices whose sysObjectID is its OID.
 */
public class SWComponent {

    protected String m_oid;
    protected String m_name;
    protected String m_version;
    protected String m_description;
    protected String m_file;

    public SWComponent(String oid, String name, String version, String description, String file) {
        m_oid = oid;
        m_name = name;
        m_version = version;
        m_description = description;
        m_file = file;
    }

    public String getNmaVerTableOID() {
        return m_oid;
    }

    /**
     * The depot table's columns: name, version, description, file, OID (headers " " and
     * FILE.Table_header_A1..A4); the version is at position 1.
     */
    public Vector<String> getDetailSWComponentInfo() {
        Vector<String> info = new Vector<String>();
        info.add(m_name);
        info.add(m_version);
        info.add(m_description);
        info.add(m_file);
        info.add(m_oid);
        return info;
    }
}
