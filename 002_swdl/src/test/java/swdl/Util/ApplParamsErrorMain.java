package swdl.Util;

import java.awt.Window;

import javax.swing.JDialog;
import javax.swing.JOptionPane;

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
                // answered once the program waits in the dialog: an answer before that is lost
                if (w instanceof JDialog && w.isShowing() && program.getState() == Thread.State.WAITING) {
                    JOptionPane pane = (JOptionPane) ((JDialog) w).getContentPane().getComponent(0);
                    System.out.println("DIALOG " + pane.getMessage());
                    pane.setValue(JOptionPane.OK_OPTION);
                    ApplParams params = ApplParams.instance();
                    System.out.println("PORT " + params.getTargetSnmpPort() + " IP " + params.getTerminalIP());
                    System.exit(0);
                }
            }
        }
        System.out.println("NO DIALOG");
        System.exit(0);
    }
}
