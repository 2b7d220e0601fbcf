/*
 * Binds a window or internal frame to lists of rules, and runs those rules on background threads
 * when the screen opens or closes, or when a registered button or action provider fires. Rules are
 * collected first through the addRule, addOpenRule and addCloseRule overloads. Each call appends
 * one RuleList that carries its real-time action and stop-after-error flag. registerAllComponents
 * must then be called to attach listeners to each registered widget. Every trigger goes through
 * processRequest, which hands the matching ActionRules, the event and this manager to a
 * SessionThread on a new thread. Closing the window or frame runs the close rules through
 * stopProcess, while the owner must call startProcess to run the open rules.
 */
package css.core.service;

import css.core.service.utils.ActionRules;
import css.core.service.utils.RuleList;
import css.core.service.utils.SessionThread;
import css.core.util.CssLogger;

import java.awt.Container;
import java.awt.Cursor;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import javax.swing.AbstractButton;
import javax.swing.JInternalFrame;
import javax.swing.event.InternalFrameAdapter;
import javax.swing.event.InternalFrameEvent;

public class SessionManager {
    
            
    public static final boolean AUTO_LOCK_SCREEN = true;
 
    /**
     * Stored on each RuleList. doRealTimeAction starts a listener for ON, stops the current one
     * for OFF and ignores DO_NOTHING, which is the value every overload uses when no action is
     * given.
     */
    public enum RealTimeListenerActions {
        DO_NOTHING,
        ON,
        OFF
    };    
     
    private static final CssLogger LOG = CssLogger.getCssLogger(SessionManager.class);

                    
    /**
     * Either the Window or the JInternalFrame passed to the constructor; lockScreen, unlockScreen
     * and validateGui act on it.
     */
    private Container m_windowFrame;

    /**
     * Receives each data object sent through sendCmd.
     */
    private ProtocolMultiplexer m_oProtocolMultiplexer;
    
    /**
     * Stamped on outgoing messages and used in the thread and thread group names.
     */
    private String m_sSessionName;
       
    /**
     * Current listener: null until the first ON, then replaced by each later ON, and kept in
     * place, stopped, after OFF.
     */
    private RealTimeListener m_oRealTimeListener;
    
    /**
     * May be null, in which case doRealTimeAction ignores every action.
     */
    private RealTimeUpdaterIfc m_oRealTimeUpdater;
    
    /* Rules for the screen opening */
    protected ActionRules m_listOpenRules = new ActionRules();
    /**
     * Keyed by the widget itself. Each value grows by one RuleList per addRule call for that
     * widget: addRule(b, r1, r2) followed by addRule(b, true, r3) leaves two lists, [r1, r2] with
     * stop flag false and [r3] with stop flag true.
     */
    protected Map<AbstractButton, ActionRules> m_mapButtonsRules = new HashMap<AbstractButton, ActionRules>();
    /**
     * Same layout as the button map, keyed by the action provider.
     */
    protected Map<ActionProviderIfc, ActionRules> m_mapActionsRules = new HashMap<ActionProviderIfc, ActionRules>();
    /* Rules for the screen closing */
    protected ActionRules m_listCloseRules = new ActionRules();
    /**
     * Runs the close rules when the internal frame is being closed; only the JInternalFrame
     * constructors register it.
     */
    class GuiInternalFrameAdapter extends InternalFrameAdapter {
        public void internalFrameClosing(final InternalFrameEvent event) {
           LOG.enter("internalFrameClosing", event);
           stopProcess(); 
           LOG.exit("internalFrameClosing");
        }
    } 
    /**
     * Runs the close rules when the window is being closed; only the Window constructors register
     * it.
     */
    class GuiWindowAdapter extends WindowAdapter {
        public void windowClosing(final WindowEvent event) {
            LOG.enter("windowClosing", event);
            stopProcess();  
            LOG.exit("windowClosing");
        }
    }
    
    /**
     * Delegates with a null updater, so real-time actions are ignored for this session. The
     * enter/exit logging runs only after the delegated constructor has finished.
     */
    public SessionManager(final Window window, final ProtocolMultiplexer pm, final String sessionName) {
        this(window, pm, sessionName, null);
        LOG.enter("SessionManager", window, pm, sessionName);
        LOG.exit("SessionManager");
    }
    
    public SessionManager(final Window window,
                          final ProtocolMultiplexer pm,
                          final String sessionName,
                          final RealTimeUpdaterIfc oRealTimeUpdaterIfc) {
        LOG.enter("SessionManager", window, pm, sessionName);
        this.m_oProtocolMultiplexer = pm;
        this.m_sSessionName = sessionName;
        // Closing the window therefore triggers stopProcess and the close rules.
        window.addWindowListener(new GuiWindowAdapter());
        this.m_windowFrame = window;
        this.m_oRealTimeUpdater = oRealTimeUpdaterIfc;
        LOG.exit("SessionManager");
    }
    
    /**
     * Delegates with a null updater, so real-time actions are ignored for this session.
     */
    public SessionManager(final JInternalFrame iFrame, final ProtocolMultiplexer pm, final String sessionName) {
        this(iFrame, pm, sessionName, null);
        LOG.enter("SessionManager", iFrame, pm, sessionName);
        LOG.exit("SessionManager");
    }
    
    public SessionManager(final JInternalFrame iFrame, 
                          final ProtocolMultiplexer pm, 
                          final String sessionName, 
                          final RealTimeUpdaterIfc oRealTimeUpdaterIfc) {
        LOG.enter("SessionManager", iFrame, pm, sessionName);
        this.m_oProtocolMultiplexer = pm;
        this.m_sSessionName = sessionName;
        iFrame.addInternalFrameListener(new GuiInternalFrameAdapter());
        this.m_windowFrame = iFrame;
        this.m_oRealTimeUpdater = oRealTimeUpdaterIfc;
        LOG.exit("SessionManager");
    }
    
    /**
     * Shorthand with DO_NOTHING and no stop-after-error. Every button overload ends in the
     * four-argument form below.
     */
    public void addRule(final AbstractButton widget, final RuleIfc... rulesArrayArg) {
        LOG.enter("addRule", widget, rulesArrayArg);
        addRule(widget, RealTimeListenerActions.DO_NOTHING, false, rulesArrayArg);
        LOG.exit("addRule");
    }
    
    public void addRule(final AbstractButton widget, 
                        final RealTimeListenerActions action, 
                        final RuleIfc... rulesArrayArg) {
        LOG.enter("addRule", widget, action, rulesArrayArg);
        addRule(widget, action, false, rulesArrayArg);
        LOG.exit("addRule");
    }
    
    public void addRule(final AbstractButton widget, 
                        final boolean stopProcessingRulesAfterError,
                        final RuleIfc... rulesArrayArg) {
        LOG.enter("addRule", widget, stopProcessingRulesAfterError, rulesArrayArg);
        addRule(widget, RealTimeListenerActions.DO_NOTHING, stopProcessingRulesAfterError, rulesArrayArg);
        LOG.exit("addRule");
    }

    public void addRule(final AbstractButton widget, 
                        final RealTimeListenerActions action, 
                        final boolean stopProcessingRulesAfterError,
                        final RuleIfc... rulesArrayArg) {
        LOG.enter("addRule", widget, rulesArrayArg);
        // The helper returns either the existing ActionRules for this widget with the new list
        // appended, or a new one. Putting it back into the map is what registers a widget seen for
        // the first time.
        ActionRules rules = addRule(m_mapButtonsRules, widget, action, stopProcessingRulesAfterError, rulesArrayArg);
        m_mapButtonsRules.put(widget, rules);
        LOG.exit("addRule");
    }
    
    public void addRule(final ActionProviderIfc actionProvider, final RuleIfc... rulesArrayArg) {
        LOG.enter("addRule", actionProvider, rulesArrayArg);
        addRule(actionProvider, RealTimeListenerActions.DO_NOTHING, false, rulesArrayArg);
        LOG.exit("addRule");
    }
    
    public void addRule(final ActionProviderIfc actionProvider, 
                        final RealTimeListenerActions action, 
                        final RuleIfc... rulesArrayArg) {
        LOG.enter("addRule", actionProvider, action, rulesArrayArg);
        addRule(actionProvider, action, false, rulesArrayArg);
        LOG.exit("addRule");
    }

    public void addRule(final ActionProviderIfc actionProvider, 
                        final boolean stopProcessingRulesAfterError,
                        final RuleIfc... rulesArrayArg) {
        LOG.enter("addRule", actionProvider, stopProcessingRulesAfterError, rulesArrayArg);
        addRule(actionProvider, RealTimeListenerActions.DO_NOTHING, stopProcessingRulesAfterError, rulesArrayArg);
        LOG.exit("addRule");
    }
    
    public void addRule(final ActionProviderIfc actionProvider, 
                        final RealTimeListenerActions action, 
                        final boolean stopProcessingRulesAfterError,
                        final RuleIfc... rulesArrayArg) {
        LOG.enter("addRule", actionProvider, rulesArrayArg);
        ActionRules rules = addRule(m_mapActionsRules, actionProvider, action, stopProcessingRulesAfterError, rulesArrayArg);
        m_mapActionsRules.put(actionProvider, rules);
        LOG.exit("addRule");
    }
    
    /**
     * Shared by the button and action-provider overloads; the raw Map lets both key types use one
     * body. The varargs array becomes one RuleList in the order given, so rules passed together
     * stay grouped under one real-time action and one stop flag. A call with no rules still
     * appends an empty RuleList.
     */
    @SuppressWarnings("unchecked")
    private ActionRules addRule(final Map map, 
                                final Object widgetOrActionProvider, 
                                final RealTimeListenerActions action, 
                                final boolean stopProcessingRulesAfterError,
                                final RuleIfc... rulesArrayArg) {
        LOG.enter("addRule", map, widgetOrActionProvider, action, stopProcessingRulesAfterError, rulesArrayArg);
        ActionRules retVal = (ActionRules) map.get(widgetOrActionProvider);
        if (null == retVal) {
            retVal = new ActionRules();
        }
       
        RuleList list = new RuleList(Arrays.asList(rulesArrayArg));
        list.setRealTimeListenerAction(action);
        list.setStopProcessingRulesAfterError(stopProcessingRulesAfterError);
        retVal.add(list);
        LOG.exit("addRule", retVal);
        return retVal;
    }
    
    /**
     * All open rules go into the single m_listOpenRules, one RuleList per call.
     */
    public void addOpenRule(final RuleIfc... rulesArrayArg) {
        LOG.enter("addOpenRule", (Object) rulesArrayArg);
        addRule(m_listOpenRules, RealTimeListenerActions.DO_NOTHING, false, rulesArrayArg);
        LOG.exit("addOpenRule");
    }
    
    public void addOpenRule(final RealTimeListenerActions realTimeListenerAction, final RuleIfc... rulesArrayArg) {
        LOG.enter("addOpenRule", realTimeListenerAction, rulesArrayArg);
        addRule(m_listOpenRules, realTimeListenerAction, false, rulesArrayArg);
        LOG.exit("addOpenRule");
    }
    
    public void addOpenRule(final boolean stopProcessingRulesAfterError, final RuleIfc... rulesArrayArg) {
        LOG.enter("addOpenRule", stopProcessingRulesAfterError, rulesArrayArg);
        addRule(m_listOpenRules, RealTimeListenerActions.DO_NOTHING, stopProcessingRulesAfterError, rulesArrayArg);
        LOG.exit("addOpenRule");
    }
    
    public void addOpenRule(final RealTimeListenerActions realTimeAction, 
                            final boolean stopProcessingRulesAfterError, 
                            final RuleIfc... rulesArrayArg) {
        LOG.enter("addOpenRule", realTimeAction, stopProcessingRulesAfterError, rulesArrayArg);
        addRule(m_listOpenRules, realTimeAction, stopProcessingRulesAfterError, rulesArrayArg);
        LOG.exit("addOpenRule");
    }
            
    /**
     * All close rules go into the single m_listCloseRules, one RuleList per call.
     */
    public void addCloseRule(final RuleIfc... rulesArrayArg) {
        LOG.enter("addCloseRule", (Object) rulesArrayArg);
        addRule(m_listCloseRules, RealTimeListenerActions.DO_NOTHING, false, rulesArrayArg);
        LOG.exit("addCloseRule");
    }
    
    public void addCloseRule(final RealTimeListenerActions realTimeListenerAction, final RuleIfc... rulesArrayArg) {
        LOG.enter("addCloseRule", realTimeListenerAction, rulesArrayArg);
        addRule(m_listCloseRules, realTimeListenerAction, false, rulesArrayArg);
        LOG.exit("addCloseRule");
    }
    
    public void addCloseRule(final boolean stopProcessingRulesAfterError, final RuleIfc... rulesArrayArg) {
        LOG.enter("addCloseRule", stopProcessingRulesAfterError, rulesArrayArg);
        addRule(m_listCloseRules, RealTimeListenerActions.DO_NOTHING, stopProcessingRulesAfterError, rulesArrayArg);
        LOG.exit("addCloseRule");
    }
   
    public void addCloseRule(final RealTimeListenerActions realTimeAction, 
                             final boolean stopProcessingRulesAfterError, 
                             final RuleIfc... rulesArrayArg) {
        LOG.enter("addCloseRule", realTimeAction, stopProcessingRulesAfterError, rulesArrayArg);
        addRule(m_listCloseRules, realTimeAction, stopProcessingRulesAfterError, rulesArrayArg);
        LOG.exit("addCloseRule");
    }
   
    /**
     * Add a rule (a list of rules) to the ActionRules selected
     * (used in addOpenRule and addCloseRule)
     */
    private void addRule(final ActionRules rule, 
                         final RealTimeListenerActions realTimeAction, 
                         final boolean stopProcessingRulesAfterError, 
                         final RuleIfc... rulesArrayArg) {
        LOG.enter("addRule", rule, realTimeAction, stopProcessingRulesAfterError, rulesArrayArg);
        // The open and close fields are protected, so a subclass may have set them to null; in
        // that case the rules are dropped.
        if (null != rule) {
            RuleList list = new RuleList(Arrays.asList(rulesArrayArg));
            list.setRealTimeListenerAction(realTimeAction);
            list.setStopProcessingRulesAfterError(stopProcessingRulesAfterError);
            rule.add(list);
        }
        LOG.exit("addRule");
    }
    
    /**
     * Reads the flag kept on the open ActionRules; startProcess checks it both before and after
     * starting the open rules.
     */
    public boolean isAutoLockScreenDuringOpen() {
        LOG.enter("isAutoLockScreenDuringOpen");
        final boolean retVal = m_listOpenRules.isAutoLockScreen();
        LOG.exit("isAutoLockScreenDuringOpen", retVal);
        return retVal;
    }
    
    public boolean isAutoLockScreenDuringClose() {
        LOG.enter("isAutoLockScreenDuringClose");
        final boolean retVal = m_listCloseRules.isAutoLockScreen();
        LOG.exit("isAutoLockScreenDuringClose", retVal);
        return retVal;
    }
    
    /**
     * False when the button has no registered rules.
     */
    public boolean isAutoLockScreen(final AbstractButton button) {
        LOG.enter("isAutoLockScreen", button);
        boolean retVal = false;
        ActionRules oRules = m_mapButtonsRules.get(button);
        if (null != oRules) {
            retVal = oRules.isAutoLockScreen();
        }
        LOG.exit("isAutoLockScreen", retVal);
        return retVal;
    }

    /**
     * Same lookup as the button form, against the action-provider map.
     */
    public boolean isAutoLockScreen(final ActionProviderIfc actionProvider) {
        LOG.enter("isAutoLockScreen", actionProvider);
        boolean retVal = false;
        ActionRules oRules = m_mapActionsRules.get(actionProvider);
        if (null != oRules) {
            retVal = oRules.isAutoLockScreen();
        }
        LOG.exit("isAutoLockScreen", retVal);
        return retVal;
    }
    
    public void setAutoLockScreenDuringOpen(final boolean isAutoLockScreen) {
        LOG.enter("setAutoLockScreenDuringOpen", isAutoLockScreen);
        m_listOpenRules.setAutoLockScreen(isAutoLockScreen);
        LOG.exit("setAutoLockScreenDuringOpen");
    }
    
    public void setAutoLockScreenDuringClose(final boolean isAutoLockScreen) {
        LOG.enter("setAutoLockScreenDuringClose", isAutoLockScreen);
        m_listCloseRules.setAutoLockScreen(isAutoLockScreen);
        LOG.exit("setAutoLockScreenDuringClose");
    }
    
    /**
     * Does nothing for a button that has no rules yet, so call it after the matching addRule.
     */
    public void setAutoLockScreen(final AbstractButton button, final boolean autoLockScreen) {
        LOG.enter("setAutoLockScreen", button, autoLockScreen);
        ActionRules oRules = m_mapButtonsRules.get(button);
        if (null != oRules) {
            oRules.setAutoLockScreen(autoLockScreen);
        }
        LOG.exit("setAutoLockScreen");
    }
    
    /**
     * Does nothing for a provider that has no rules yet, so call it after the matching addRule.
     */
    public void setAutoLockScreen(final ActionProviderIfc actionProvider, final boolean autoLockScreen) {
        LOG.enter("setAutoLockScreen", actionProvider, autoLockScreen);
        ActionRules oRules = m_mapActionsRules.get(actionProvider);
        if (null != oRules) {
            oRules.setAutoLockScreen(autoLockScreen);
        }
        LOG.exit("setAutoLockScreen");
    }
    
    /**
     * Each request gets its own ThreadGroup and thread, both named after the session. The method
     * returns as soon as the thread starts and does not wait for the rules. The event is null for
     * open and close runs.
     */
    private void processRequest(final ActionRules rule, final ActionEvent e) {
        LOG.enter("processRequest", rule, e);
        final ThreadGroup tg = new ThreadGroup("Threads of service screen session: " + m_sSessionName);
        /*
         * Run the rules on a separate session thread
         */
        final SessionThread st = new SessionThread(this, rule, e, tg);
        Thread t = new Thread(tg, st, "SESSION of service screen: " + m_sSessionName);
        t.start();
        LOG.exit("processRequest");
    }
    
    /**
     * Stamps the session name on the message's data object before handing it to the multiplexer; a
     * null message is only logged.
     */
    public void sendCmd(final MessageIfc messageIfc) {
        LOG.enter("sendCmd", messageIfc);
        if (null != messageIfc) {
            messageIfc.getDataObject().setSessionName(m_sSessionName);
            m_oProtocolMultiplexer.process(messageIfc.getDataObject());
        } else {
            LOG.error("sendCmd - message is null");
        }
        LOG.exit("sendCmd");
    }
    
    /**
     * Synchronized so that concurrent calls cannot interleave the stopping and replacing of
     * m_oRealTimeListener.
     */
    public synchronized void doRealTimeAction(final RealTimeListenerActions action) {
        LOG.enter("doRealTimeAction", action);
        if (null != m_oRealTimeUpdater) {
            if (RealTimeListenerActions.ON == action) {
                // Each ON stops the listener still running and starts a new one, so OFF stops
                // the only one; OFF before any ON has nothing to stop.
                if (null != m_oRealTimeListener) {
                    m_oRealTimeListener.stopListeningToPipe();
                }
                // Each new listener is built from the same updater.
                this.m_oRealTimeListener = new RealTimeListener(m_oRealTimeUpdater);

                m_oRealTimeListener.start();
            } else if (RealTimeListenerActions.OFF == action && null != m_oRealTimeListener) {
                m_oRealTimeListener.stopListeningToPipe();
            }
        }
        LOG.exit("doRealTimeAction");
    }

    /**
     * Attaches one listener per key present at call time, so it must run after all addRule calls.
     * Keys added later get no listener, and a second call attaches another listener, so each event
     * then starts the rules twice.
     */
    public void registerAllComponents() {
        LOG.enter("registerAllComponents");
        for (AbstractButton widget : m_mapButtonsRules.keySet()) {
            widget.addActionListener(
                    new ActionListener() {
                        public void actionPerformed(final ActionEvent e) {
                            LOG.enter("actionPerformed", e);
                            // Rules are fetched at event time by the event's source, so lists
                            // added to an already registered widget still apply. The source must
                            // be the same object that was used as the map key.
                            processRequest(m_mapButtonsRules.get(e.getSource()), e);
                            LOG.exit("actionPerformed");
                        }
                    });
        }
        for (ActionProviderIfc ap : m_mapActionsRules.keySet()) {
            ap.addActionListener(
                    new ActionListener() {
                        public void actionPerformed(final ActionEvent e) {
                            LOG.enter("actionPerformed", e);
                            // Same lookup by source, against the action-provider map.
                            processRequest(m_mapActionsRules.get(e.getSource()), e);
                            LOG.exit("actionPerformed");
                        }
                    });
        }
        LOG.exit("registerAllComponents");
    }

    /**
     * The owner calls this to run the open rules. When auto-lock is on, the wait cursor is set
     * before the rule thread starts and reset after it.
     */
    public void startProcess() {
        LOG.enter("startProcess");
        if (isAutoLockScreenDuringOpen()) {
            lockScreen();
        }
        processRequest(m_listOpenRules, null);
        if (isAutoLockScreenDuringOpen()) {
            unlockScreen();
        }
        LOG.exit("startProcess");
    }

    /**
     * Runs from the closing listeners as well as on direct calls. It uses the close flag and close
     * rules the same way startProcess uses the open ones.
     */
    public void stopProcess() {
        LOG.enter("stopProcess");
        if (isAutoLockScreenDuringClose()) {
            lockScreen();
        }
        processRequest(m_listCloseRules, null);
        if (isAutoLockScreenDuringClose()) {
            unlockScreen();
        }
        LOG.exit("stopProcess");
    }
      
    /**
     * Revalidates the layout of the window or frame this session was built with.
     */
    public void validateGui() {
        LOG.enter("validateGui");
        m_windowFrame.validate();
        LOG.exit("validateGui");
    }
    
    /**
     * Shows the wait cursor over the whole window or frame; unlockScreen restores the default
     * cursor.
     */
    public void lockScreen() {
        LOG.enter("lockScreen");
        this.m_windowFrame.setCursor(new Cursor(Cursor.WAIT_CURSOR));
        LOG.exit("lockScreen");
    }

    public void unlockScreen() {
        LOG.enter("unlockScreen");
        this.m_windowFrame.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
        LOG.exit("unlockScreen");
    }
}
