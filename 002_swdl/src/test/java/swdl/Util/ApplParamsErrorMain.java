package swdl.Util;

import java.awt.Window;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import swdl.Swdl;

/**
 * Test-only: starts the program for 127.0.0.1 in the working directory, prints the message of the
 * first dialog it shows, closes that dialog, then prints the settings read.
 */
public class ApplParamsErrorMain {

    public static void main(String[] args) throws Exception {
        Thread program = new Thread(() -> Swdl.main(new String[] {"127.0.0.1"}));
        program.start();
        for (int i = 0; i < 200; i++) {
            Thread.sleep(50);
            for (Window w : Window.getWindows()) {
                if (w instanceof JDialog && w.isShowing() && waitsInDialog(program)) {
                    JOptionPane pane = (JOptionPane) ((JDialog) w).getContentPane().getComponent(0);
                    System.out.println("DIALOG " + pane.getMessage());
                    // after the events queued so far, such as the dialog's shown-event that resets its value
                    SwingUtilities.invokeLater(() -> SwingUtilities.invokeLater(() -> pane.setValue(JOptionPane.OK_OPTION)));
                    ApplParams params = ApplParams.instance();
                    System.out.println("PORT " + params.getTargetSnmpPort() + " IP " + params.getTerminalIP());
                    System.exit(0);
                }
            }
        }
        System.out.println("NO DIALOG");
        System.exit(0);
    }

    /**
     * The thread waits in a modal dialog's event loop. An answer before that is lost: hidden before
     * the loop starts, the dialog leaves the loop waiting for ever.
     */
    public static boolean waitsInDialog(Thread thread) {
        for (StackTraceElement frame : thread.getStackTrace()) {
            if ("java.awt.WaitDispatchSupport".equals(frame.getClassName())) {
                return true;
            }
        }
        return false;
    }
}
