/*
 * Carries one version-table row as IPDevice.requestVersionInfo reads it: the version text already
 * turned from hex bytes into characters, and location, type and op status as the agent's Integer
 * values, set once and only read afterwards.
 */
package swdl.SystemComponents;

/**
 * One row of a device's nmaVerTable, with the columns the program reads.
 */
public class NmaVerEntry {

    private String m_versionString;
    private Integer m_locationID;
    private Integer m_type;
    private Integer m_opStatus;

    public NmaVerEntry(String versionString, Integer locationID, Integer type, Integer opStatus) {
        m_versionString = versionString;
        m_locationID = locationID;
        m_type = type;
        m_opStatus = opStatus;
    }

    public String getNmaVerVersionString() {
        return m_versionString;
    }

    public Integer getNmaVerLocationID() {
        return m_locationID;
    }

    public Integer getNmaVerType() {
        return m_type;
    }

    public Integer getNmaVerOpStatus() {
        return m_opStatus;
    }
}
