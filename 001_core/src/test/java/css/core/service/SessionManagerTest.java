/*
 * Tests SessionManager against a real JFrame. Rules record into a blocking queue because they run
 * on session threads, and next() takes the values in order with a five second timeout. A missing
 * value therefore turns into a null assertion failure rather than a hang. The tests cover rules on
 * open, click and close, command tagging and null commands, and the real-time listener switching
 * on and off. They also cover stop-after-error per rule list and the wait cursor while rules run.
 */
package css.core.service;

import static css.core.util.CssConstants.FAIL;
import static css.core.util.CssConstants.NOT_APPLICABLE;
import static css.core.util.CssConstants.OK;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import css.core.service.SessionManager.RealTimeListenerActions;
import css.core.util.CssConstants;

import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardOpenOption;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import javax.swing.JButton;
import javax.swing.JFrame;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class SessionManagerTest {

    /**
     * JUnit creates a new instance for each test method, so every test gets its own frame,
     * disposed afterwards.
     */
    private final JFrame m_oFrame = new JFrame();

    private final BlockingQueue<Object> m_oSeen = new LinkedBlockingQueue<Object>();

    @AfterEach
    void dispose() {
        m_oFrame.dispose();
    }

    /**
     * Records the rule's name when it runs and returns the given result, so tests can trace both
     * order and error handling.
     */
    private RuleIfc rule(final String name, final int result) {
        return (s, e) -> {
            m_oSeen.add(name);
            return result;
        };
    }

    /**
     * Returns null after five seconds with nothing recorded.
     */
    private Object next() throws InterruptedException {
        return m_oSeen.poll(5, TimeUnit.SECONDS);
    }

    /* Waits for the threads whose name starts with the prefix to end. */
    private static void join(final String prefix) throws InterruptedException {
        // Snapshot of the live threads; each matching one gets five seconds to end and must not
        // still be alive.
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            if (t.getName().startsWith(prefix)) {
                t.join(5000);
                assertFalse(t.isAlive(), t.getName());
            }
        }
    }

    @Test
    void runsOpenClickAndCloseRules() throws Exception {
        final SessionManager sm = new SessionManager(m_oFrame, d -> { }, "rules");
        final JButton button = new JButton();
        sm.addOpenRule(rule("open", OK));
        sm.addRule(button, rule("click", OK));
        sm.addCloseRule(rule("close", OK));
        sm.registerAllComponents();
        sm.startProcess();
        assertEquals("open", next());
        button.doClick();
        assertEquals("click", next());
        // Dispatching WINDOW_CLOSING directly triggers the close rules without a user.
        m_oFrame.dispatchEvent(new WindowEvent(m_oFrame, WindowEvent.WINDOW_CLOSING));
        assertEquals("close", next());
    }

    @Test
    void sendCmdTagsSessionNameAndDropsNull() throws Exception {
        final List<String> errors = new ArrayList<String>();
        // Collects the SEVERE messages of the SessionManager logger so the null command's error
        // can be checked exactly.
        Logger.getLogger(SessionManager.class.getName()).addHandler(new Handler() {
            public void publish(final LogRecord r) {
                if (Level.SEVERE == r.getLevel()) {
                    errors.add(r.getMessage());
                }
            }
            public void flush() { }
            public void close() { }
        });
        final SessionManager sm = new SessionManager(m_oFrame, m_oSeen::add, "sender");
        final CommandData data = new CommandData("GET");
        sm.addOpenRule((s, e) -> {
            // A null message is logged and dropped: the multiplexer receives only data, and
            // exactly one error is recorded.
            s.sendCmd(null);
            s.sendCmd(() -> data);
            return OK;
        });
        sm.startProcess();
        // The very object returned by getDataObject reaches the multiplexer, carrying the
        // session's name.
        assertSame(data, next());
        assertEquals("sender", data.getSessionName());
        assertEquals(List.of("sendCmd - message is null"), errors);
    }

    private static void writePipe(final String... lines) throws Exception {
        Files.write(new File(System.getProperty("java.io.tmpdir"), CssConstants.MESSAGE_PIPE).toPath(),
                List.of(lines), StandardOpenOption.CREATE, StandardOpenOption.APPEND);
    }

    @Test
    void realTimeLinesReachUpdaterOnlyWhileOn() throws Exception {
        final SessionManager sm = new SessionManager(m_oFrame, d -> { }, "realtime", m_oSeen::add);
        sm.addCloseRule(RealTimeListenerActions.OFF, rule("off", OK));
        sm.stopProcess();
        assertEquals("off", next()); // OFF before any ON: its rules still run
        sm.addOpenRule(RealTimeListenerActions.ON, rule("on", OK));
        sm.startProcess();
        assertEquals("on", next());
        sm.startProcess(); // a second ON leaves one listener, which OFF stops
        assertEquals("on", next());
        // Lines appended after the listener started arrive in order, one update per line.
        writePipe("first", "second");
        assertEquals("first", next());
        assertEquals("second", next());
        sm.stopProcess();
        assertEquals("off", next());
        // After OFF this line must never arrive; joining the listener thread first ensures its
        // last poll is over before the queue is checked.
        writePipe("late");
        join("RealTimeListener");
        assertTrue(m_oSeen.isEmpty());
    }

    @Test
    void stopAfterErrorEndsOnlyThatList() throws Exception {
        final SessionManager sm = new SessionManager(m_oFrame, d -> { }, "S");
        // The boolean is the stop-after-error flag: FAIL ends this list, so "skipped" is never
        // recorded.
        sm.addOpenRule(true, rule("fail", FAIL), rule("skipped", OK));
        // NOT_APPLICABLE is also below OK, but without the flag the list goes on; lists run in
        // order, giving fail, fail, continued.
        sm.addOpenRule(false, rule("fail", NOT_APPLICABLE), rule("continued", OK));
        sm.startProcess();
        assertEquals(List.of("fail", "fail", "continued"), List.of(next(), next(), next()));
    }

    @Test
    void waitCursorWhileRulesRunOnlyWithAutoLock() throws Exception {
        final SessionManager sm = new SessionManager(m_oFrame, d -> { }, "Lock");
        final JButton button = new JButton();
        final List<ActionListener> listeners = new ArrayList<ActionListener>();
        // The provider only stores the listener; the test fires it by hand with the provider as
        // source, which is how rules are looked up.
        final ActionProviderIfc provider = listeners::add;
        final RuleIfc cursor = (s, e) -> {
            m_oSeen.add(m_oFrame.getCursor().getType());
            return OK;
        };
        sm.addRule(button, cursor);
        sm.addRule(provider, cursor);
        // Auto lock is switched off for the provider alone; the button keeps the default, as the
        // next asserts show.
        sm.setAutoLockScreen(provider, false);
        assertTrue(sm.isAutoLockScreen(button));
        assertFalse(sm.isAutoLockScreen(provider));
        sm.registerAllComponents();
        listeners.get(0).actionPerformed(new ActionEvent(provider, ActionEvent.ACTION_PERFORMED, "go"));
        // Read from inside the rule: without auto lock the cursor stays default, and with it the
        // cursor is the wait cursor.
        assertEquals(Cursor.DEFAULT_CURSOR, next());
        button.doClick();
        assertEquals(Cursor.WAIT_CURSOR, next());
        // Waiting for the session thread ensures its finally block has unlocked the screen before
        // the cursor is checked.
        join("SESSION of service screen: Lock");
        assertEquals(Cursor.DEFAULT_CURSOR, m_oFrame.getCursor().getType());
    }
}
