/*
 * Holds a subsystem's zone, site and subsite numbers as given to the constructor; only zone and
 * site can be read back.
 */
package swdl.RSBuilder;

/**
 * Where a subsystem is: zone, site and subsite.
 */
public class SubsystemIdentifier {

    protected int m_zone;
    protected int m_site;
    protected int m_subsite;

    public SubsystemIdentifier(int zone, int site, int subsite) {
        m_zone = zone;
        m_site = site;
        m_subsite = subsite;
    }

    public int retrieveZone() {
        return m_zone;
    }

    public int retrieveSite() {
        return m_site;
    }
}
