/*
 * Runs the whole program on its own thread against an SNMP agent from the test stubs, loaded with
 * a base radio's description, then acts as the user through Swing: choosing Upgrade, starting
 * without a version, picking a version in the depot browser, starting the download, and going back
 * to choose Convert. The program runs asynchronously, so every check polls the open windows with
 * waitFor, and clicks are queued on the event thread. The agent's port goes to ApplParams before
 * main runs, so the program's SNMP requests reach that agent.
 */
package swdl.Gui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.api.Assertions.fail;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;
import java.util.function.Supplier;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.Test;

import stub.device.SnmpDeviceAgent;
import swdl.Swdl;
import swdl.SystemComponents.DeviceType;
import swdl.Util.ApplParams;
import swdl.Util.ApplParamsErrorMain;

/** The program's start against the base-radio stand-in, the browse choice and the operation's start (Xvfb). */
class SrvcShopStartTest
{
    /**
     * Static so the AfterAll method can stop the agent the test started.
     */
    private static SnmpDeviceAgent s_agent;

    @AfterAll
    static void stop()
    {
        // Disposes every window still open, stops the agent and clears the device the program kept
        // in DeviceType, so the next test class starts without them.
        for (Window w : Window.getWindows())
            w.dispose();
        s_agent.stop();
        DeviceType.ClearSrvcShopDevice();
    }

    @Test
    void startBrowseAndStartOperation() throws Exception
    {
        s_agent = SnmpDeviceAgent.start("../stubs/devices/base_radio.txt", 0);
        // Must come before main, which copies the target port into PnmSnmp when it starts.
        ApplParams.instance().setTargetSnmpPort(s_agent.getPort());
        // main runs on its own thread so the test can answer the dialogs it opens.
        Thread program = new Thread(() -> Swdl.main(new String[] { "127.0.0.1" }));
        program.start();

        // Only the options the base radio's agent allows; answered once the program waits in the dialog
        Window[] options = waitFor(() -> ApplParamsErrorMain.waitsInDialog(program)
                && dialog("Choose the operation").length > 0 ? dialog("Choose the operation") : null);
        List<String> offered = new ArrayList<>();
        // The predicate returns false after recording each text, so find visits every button
        // rather than stopping at the first.
        find(options, AbstractButton.class, b -> !offered.add(b.getText()));
        assertEquals(List.of("Upgrade", "Convert"), offered);
        click(find(options, AbstractButton.class, b -> "Upgrade".equals(b.getText())));
        SrvcShopWindow window = waitFor(() -> find(Window.getWindows(), SrvcShopWindow.class));
        // The device panel is built after the window appears, so the test waits until panel 0 is
        // an OfflineDevicePanel.
        waitFor(() -> window.m_operationSetup.getDevicePanel(0) instanceof OfflineDevicePanel ? window : null);
        assertEquals("Off-line Software Download for: Multisite Base Radio:127.0.0.1", window.getTitle());
        assertEquals("127.0.0.1", window.getIPAddress());
        JComboBox<?> types = ((OfflineDevicePanel) window.m_operationSetup.getDevicePanel(0)).m_comboDeviceTypes;
        // For a base radio only its own type is offered.
        assertEquals(1, types.getItemCount());
        assertEquals("Multisite Base Radio", types.getItemAt(0));

        // Start with no version: the missing-version message, the operation not started
        click(window.m_toolBar.getButton(2));
        answer("Missing version information for the following devices:\n\n- Multisite Base Radio\n");
        assertTrue(window.m_toolBar.getButton(2).isEnabled());

        // Browse: sorted by version, descending, row 4 is the depot's first component (LSS R07.02.05),
        // the first row of its version; the depot's fifth (row 4 unsorted) has another version
        click(find(window, AbstractButton.class, b -> "Browse...".equals(b.getText())));
        SWDepotBrowseDialog browse = waitFor(() -> find(Window.getWindows(), SWDepotBrowseDialog.class));
        JTable table = find(browse, JTable.class, t -> true);
        // Both sortBy calls and the selection run on the event thread and finish before the
        // assertions read the table.
        SwingUtilities.invokeAndWait(() -> {
            browse.sortBy(1);
            browse.sortBy(1);
            table.setRowSelectionInterval(4, 4);
        });
        assertEquals("LSS Application", table.getValueAt(4, 0));
        assertEquals("R07.03.00", table.getValueAt(3, 1));
        click(find(browse, AbstractButton.class, b -> "OK".equals(b.getText())));
        // OK copies the chosen row's version into the window, which may happen later, hence the
        // polling.
        waitFor(() -> "R07.02.05".equals(window.getVersion().getText()) ? window : null);

        click(window.m_toolBar.getButton(2));
        // Untouched combos give download type 1 and bank mode 0; the device entry carries the
        // browsed version for type 11.
        answer("Download request from ServiceShopWindow:\n  IP 127.0.0.1, zone 1, site 1, subsite 0\n"
                + "  download type 1 (Transfer Only), bank selection mode 0 (Automatic)\n  devices: 1\n"
                + "  [0] device type 11 (Multisite Base Radio), version R07.02.05");
        AbstractButton back = find(window, AbstractButton.class, b -> "< Back".equals(b.getText()));
        assertFalse(back.isEnabled());

        // New operation, then Back: the option again, and the window with the convert option's device types
        click(window.m_toolBar.getButton(0));
        // Back is enabled again only once the new operation has reset the window.
        waitFor(() -> back.isEnabled() ? back : null);
        click(back);
        // Back reopens the option dialog; choosing Convert rebuilds the type list, whose first
        // entry becomes Site Repeater.
        click(waitFor(() -> find(dialog("Choose the operation"), AbstractButton.class, b -> "Convert".equals(b.getText()))));
        waitFor(() -> window.isShowing() && "Site Repeater".equals(
                ((OfflineDevicePanel) window.m_operationSetup.getDevicePanel(0)).m_comboDeviceTypes.getItemAt(0)) ? window : null);
    }

    /** Closes the message dialog after checking its message. */
    private static void answer(String message) throws Exception
    {
        JOptionPane pane = waitFor(() -> find(Window.getWindows(), JOptionPane.class));
        assertEquals(message, String.valueOf(pane.getMessage()));
        click(find(pane, AbstractButton.class, b -> "OK".equals(b.getText())));
        waitFor(() -> pane.isShowing() ? null : pane);
    }

    /** Clicks after the events queued so far, such as an option dialog's shown-event that resets its value. */
    private static void click(AbstractButton button)
    {
        // The nested invokeLater puts the click behind anything posted while the outer task runs,
        // not only behind what was queued before.
        SwingUtilities.invokeLater(() -> SwingUtilities.invokeLater(button::doClick));
    }

    /**
     * Gives the first showing dialog whose option pane message starts with text as a one-element
     * array, else an empty array, which find's array form turns into null.
     */
    private static Window[] dialog(String text)
    {
        for (Window w : Window.getWindows())
        {
            // Only showing JDialogs count, so a closed dialog with the same message is not
            // matched.
            JOptionPane pane = w instanceof JDialog && w.isShowing() ? find(w, JOptionPane.class, p -> true) : null;
            if (pane != null && String.valueOf(pane.getMessage()).startsWith(text))
                return new Window[] { w };
        }
        return new Window[0];
    }

    /**
     * Returns the first component of the class from any showing window, in the order
     * Window.getWindows lists them.
     */
    private static <T> T find(Window[] windows, Class<T> type)
    {
        for (Window w : windows)
        {
            T found = w.isShowing() ? find(w, type, c -> true) : null;
            if (found != null)
                return found;
        }
        return null;
    }

    /**
     * Searches only the first window; callers pass dialog's result, which holds at most one.
     */
    private static <T> T find(Window[] windows, Class<T> type, Predicate<T> test)
    {
        return windows.length == 0 ? null : find(windows[0], type, test);
    }

    /**
     * Depth-first, testing the component itself before its children; the first match wins, else
     * null.
     */
    private static <T> T find(Component c, Class<T> type, Predicate<T> test)
    {
        if (type.isInstance(c) && test.test(type.cast(c)))
            return type.cast(c);
        if (c instanceof Container)
            for (Component child : ((Container) c).getComponents())
            {
                T found = find(child, type, test);
                if (found != null)
                    return found;
            }
        return null;
    }

    /**
     * Polls every 50 ms up to 300 times, about 15 seconds, and fails the test if the condition
     * never gives a non-null value.
     */
    private static <T> T waitFor(Supplier<T> condition) throws InterruptedException
    {
        for (int i = 0; i < 300; i++)
        {
            T value = condition.get();
            if (value != null)
                return value;
            Thread.sleep(50);
        }
        fail("timed out");
        // fail throws, so this line is never reached; the method still needs a return to compile.
        return null;
    }
}
