package pnm.util.path;

import java.io.File;

/**
 * Stand-in for the platform library's path chains. Only the security parameter file's chain is
 * used; its toString() gives the file's path, here in the system temp folder.
 */
public enum PathConstants {
    CSS_SECURITYPARAMFILE_CHAIN("css" + File.separator + "securityParams.xml");

    private final String m_sPath;

    PathConstants(final String relativePath) {
        m_sPath = new File(System.getProperty("java.io.tmpdir"), relativePath).getPath();
    }

    @Override
    public String toString() {
        return m_sPath;
    }
}
