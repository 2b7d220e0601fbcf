package swdl.SWRepository;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.Vector;

import swdl.Util.ApplParams;
import swdl.Util.SwdlLogger;

/**
 * A software depot: a folder holding the depot file ApplParams.getSWConfigFileName()
 * (swdepot.cfg). That file lists one component a line,
 *   OID | name | version | description | file
 * (OID = sysObjectID of the device it is for, file = its fileset in the folder); blank lines and
 * lines starting with '#' are skipped.
 */
public class SWDepot {

    protected static String FILE = "SWDepot.java";
    protected String m_path;

    public SWDepot(String path) {
        m_path = path.replace('\\', File.separatorChar);
    }

    public boolean isAstroSWDepot() {
        return depotFile().isFile();
    }

    /**
     * Reads the depot file anew; a missing file gives none, a malformed line is logged and skipped.
     */
    public Vector<SWComponent> getSWComponents() {
        Vector<SWComponent> components = new Vector<SWComponent>();
        File depotFile = depotFile();
        try (BufferedReader in = new BufferedReader(new FileReader(depotFile))) {
            String line;
            int lineNo = 0;
            while ((line = in.readLine()) != null) {
                lineNo++;
                line = line.trim();
                if (line.length() == 0 || line.startsWith("#")) {
                    continue;
                }
                String[] f = line.split("\\|", -1);
                if (f.length != 5) {
                    SwdlLogger.warn(FILE, depotFile + ", line " + lineNo + ": not 5 fields, skipped");
                    continue;
                }
                components.add(new SWComponent(f[0].trim(), f[1].trim(), f[2].trim(), f[3].trim(), f[4].trim()));
            }
        } catch (IOException e) {
            SwdlLogger.error(FILE, "Cannot read software depot " + depotFile + ": " + e.getMessage());
        }
        return components;
    }

    private File depotFile() {
        return new File(m_path, ApplParams.instance().getSWConfigFileName());
    }
}
