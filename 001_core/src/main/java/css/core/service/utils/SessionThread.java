package css.core.service.utils;

import css.core.service.RuleIfc;
import css.core.service.SessionManager;
import css.core.util.CssConstants;
import css.core.util.CssLogger;

import java.awt.event.ActionEvent;

/**
 * Runs the rule lists of one trigger, in order, on the session's own thread.
 */
public class SessionThread implements Runnable {

    private static final CssLogger LOG = CssLogger.getCssLogger(SessionThread.class);

    private final SessionManager m_oSessionManager;

    private final ActionRules m_oActionRules;

    private final ActionEvent m_oEvent;

    /**
     * The event is null for open and close rules. The thread group is the one the caller runs
     * this in; nothing else is started in it.
     */
    public SessionThread(final SessionManager sessionManager,
                         final ActionRules actionRules,
                         final ActionEvent event,
                         final ThreadGroup threadGroup) {
        LOG.enter("SessionThread", sessionManager, actionRules, event, threadGroup);
        this.m_oSessionManager = sessionManager;
        this.m_oActionRules = actionRules;
        this.m_oEvent = event;
        LOG.exit("SessionThread");
    }

    /**
     * Each list first applies its real-time action, then runs its rules. A result below OK ends
     * the list when its stop-after-error flag is set; the next list runs anyway.
     */
    public void run() {
        LOG.enter("run");
        final boolean autoLock = m_oActionRules.isAutoLockScreen();
        if (autoLock) {
            m_oSessionManager.lockScreen();
        }
        try {
            for (RuleList list : m_oActionRules.getRuleLists()) {
                m_oSessionManager.doRealTimeAction(list.getRealTimeListenerAction());
                for (RuleIfc rule : list.getRules()) {
                    final int result = rule.execute(m_oSessionManager, m_oEvent);
                    if (result < CssConstants.OK && list.isStopProcessingRulesAfterError()) {
                        LOG.error("run - rule " + rule + " returned " + result + ", rest of its list skipped");
                        break;
                    }
                }
            }
        } finally {
            if (autoLock) {
                m_oSessionManager.unlockScreen();
            }
        }
        LOG.exit("run");
    }
}
