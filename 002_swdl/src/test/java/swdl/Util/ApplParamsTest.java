/*
 * Reads the shipped cfg/applparams.cfg through the ApplParams singleton and checks its values, and
 * that getParams lists every setting. For a bad file it starts ApplParamsErrorMain in a child JVM
 * whose working directory holds the file, because the program reads cfg/ relative to that
 * directory and shows the error in a modal dialog. The child prints the dialog's message and the
 * settings it read, and the parent checks that text.
 */
package swdl.Util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Set;
import java.util.TreeSet;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import swdl.SWRepository.SWDepot;

/** Settings from cfg/applparams.cfg; the program shows a bad file's error event to the user. */
class ApplParamsTest {

    @Test
    void shippedFileIsReadAndListed() {
        ApplParams params = ApplParams.instance();
        assertEquals(16161, params.getTargetSnmpPort());
        assertEquals("swdepot" + File.separator, params.getSWDepotPath());
        Set<String> expected = new TreeSet<String>();
        // Each declared field not starting with two underscores counts as a setting; one leading
        // underscore is dropped to give the name that getParams prints at the start of its line.
        for (Field f : ApplParams.class.getDeclaredFields()) {
            if (!f.getName().startsWith("__")) {
                expected.add(f.getName().replaceFirst("^_", ""));
            }
        }
        Set<String> listed = new TreeSet<String>();
        // \R splits on any line break, and the first whitespace-separated word of each line is the
        // setting's name.
        for (String line : params.getParams().split("\\R")) {
            listed.add(line.split("\\s+")[0]);
        }
        assertEquals(expected, listed);
    }

    @Test
    void defaultDepotPathFindsTheDepot() {
        // A new ApplParams rather than the singleton; the path it gives must name a folder that
        // SWDepot accepts.
        assertTrue(new SWDepot(new ApplParams().getSWDepotPath()).isAstroSWDepot());
    }

    @Test
    void badFileIsShownToTheUserWithItsLine(@TempDir Path dir) throws Exception {
        // The unknown setting comes after a comment line; PORT and IP show that the settings
        // before it are still applied, and the password value must never appear in the output.
        String out = runChild(dir, "TargetSnmpPort = 16161\nTerminalIP = 127.0.0.2\nSWDLPassword = pw4711\n"
            + "# comment\nNoSuchSetting = 1\n");
        assertTrue(out.contains("DIALOG ERROR PARSING"), out);
        assertTrue(out.contains("line 5: unknown setting \"NoSuchSetting\""), out);
        assertTrue(out.contains("PORT 16161 IP /127.0.0.2"), out);
        assertFalse(out.contains("pw4711"), out);
        // The same folder is reused; writeString replaces the file, so this run sees only the bad
        // SnmpTimeout value.
        out = runChild(dir, "SnmpTimeout = soon\n");
        assertTrue(out.contains("line 1: bad value \"soon\" for SnmpTimeout"), out);
    }

    /** Runs ApplParamsErrorMain (the program) in a child JVM whose working directory holds cfg/applparams.cfg. */
    private static String runChild(Path dir, String settings) throws Exception {
        Files.createDirectories(dir.resolve("cfg"));
        Files.writeString(dir.resolve("cfg").resolve("applparams.cfg"), settings);
        // The child uses the same java and class path as the tests, and stderr is merged into
        // stdout so the output holds everything printed.
        Process p = new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "java").toString(),
            "-cp", System.getProperty("java.class.path"), ApplParamsErrorMain.class.getName())
            .directory(dir.toFile()).redirectErrorStream(true).start();
        String out = new String(p.getInputStream().readAllBytes());
        // Exit code 0 means the child reached its own System.exit(0), whether or not it found a
        // dialog; the output serves as the failure message.
        assertEquals(0, p.waitFor(), out);
        return out;
    }
}
