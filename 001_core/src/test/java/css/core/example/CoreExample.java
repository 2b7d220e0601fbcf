/*
 * Runs a scripted session of a small service screen with one button. It registers open, click and
 * close rules on a SessionManager, then drives each trigger in turn: start, pipe lines, a click
 * and a window close. Every step that sends a command, prints the listener state or receives a
 * real-time line releases one permit on STEPS. The main thread awaits exactly that many permits
 * before the next trigger, so the output comes in a fixed order. It ends by printing two device
 * name conversions and exiting.
 */
package css.core.example;

import css.core.service.CommandData;
import css.core.service.SessionManager;
import css.core.service.SessionManager.RealTimeListenerActions;
import css.core.util.ConvertDeviceNameUtilities;
import css.core.util.CssConstants;

import java.awt.event.WindowEvent;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardOpenOption;
import java.util.List;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;

/**
 * A service screen using css.core: rules on open, click and close, commands through a printing
 * multiplexer, real-time lines from the pipe, and two device name conversions.
 */
public class CoreExample {

    /**
     * Starts with no permits; each finished step adds one, and await takes them back.
     */
    private static final Semaphore STEPS = new Semaphore(0);

    /**
     * tryAcquire with a ten second timeout turns a step that never happens into an
     * IllegalStateException instead of a hang.
     */
    private static void await(final int steps) throws InterruptedException {
        if (!STEPS.tryAcquire(steps, 10, TimeUnit.SECONDS)) {
            throw new IllegalStateException("timed out");
        }
    }

    private static void send(final SessionManager sm, final String command) {
        final CommandData data = new CommandData(command);
        // The lambda returns the same CommandData on every call, as MessageIfc requires, since
        // sendCmd sets the session name on it before the multiplexer sees it.
        sm.sendCmd(() -> data);
        STEPS.release();
    }

    public static void main(final String[] args) throws Exception {
        final JFrame frame = new JFrame("css.core example");
        final JButton button = new JButton("Read status");
        frame.add(button);
        // The multiplexer prints each command with the session name, which is "ExampleScreen"
        // here; the updater releases one permit per real-time line.
        final SessionManager sm = new SessionManager(frame,
                data -> System.out.println("multiplexer: " + data.getData() + " [session " + data.getSessionName() + "]"),
                "ExampleScreen",
                message -> {
                    System.out.println("real-time: " + message);
                    STEPS.release();
                });
        sm.addOpenRule((s, e) -> {
            send(s, "open the device link");
            return CssConstants.OK;
        });
        // The ON action is applied before this list's rules run, so the listener is already
        // reading when the line is printed.
        sm.addOpenRule(RealTimeListenerActions.ON, (s, e) -> {
            System.out.println("real-time listener on");
            STEPS.release();
            return CssConstants.OK;
        });
        sm.addRule(button, (s, e) -> {
            send(s, "get status (" + e.getActionCommand() + ")");
            return CssConstants.OK;
        });
        sm.addCloseRule(RealTimeListenerActions.OFF, (s, e) -> {
            send(s, "close the device link");
            return CssConstants.OK;
        });
        sm.registerAllComponents();
        SwingUtilities.invokeAndWait(() -> {
            frame.pack();
            frame.setVisible(true);
        });

        sm.startProcess();
        // Two permits: the first open rule's command and the second rule's print.
        await(2);
        // The data source appends its messages to the pipe, one a line
        Files.write(new File(System.getProperty("java.io.tmpdir"), CssConstants.MESSAGE_PIPE).toPath(),
                List.of("channel 1 keyed", "channel 1 dekeyed"), StandardOpenOption.CREATE, StandardOpenOption.APPEND);
        // The listener follows the pipe from its end when it was created, so only these two
        // appended lines arrive, one permit each.
        await(2);
        // The click rule sees the button's default action command, its label "Read status", and
        // sends one command.
        SwingUtilities.invokeAndWait(button::doClick);
        await(1);
        // Window closing runs the close rules: OFF is applied first, then one command is sent.
        SwingUtilities.invokeAndWait(() -> frame.dispatchEvent(new WindowEvent(frame, WindowEvent.WINDOW_CLOSING)));
        await(1);
        frame.dispose();

        // The first name is in the conversion table; "MTC 9700" is not, so it prints null.
        for (String name : new String[] { CssConstants.SSC_DEVICE_NAME, "MTC 9700" }) {
            System.out.println("external name of " + name + ": "
                    + ConvertDeviceNameUtilities.convertExternalDeviceName(name));
        }
        System.exit(0);
    }
}
