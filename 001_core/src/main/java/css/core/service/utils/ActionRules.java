package css.core.service.utils;

import css.core.service.SessionManager;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The rule lists of one trigger, in the order they were added, and whether the screen shows the
 * wait cursor while they run.
 */
public class ActionRules {

    /* Lists may be added while a session thread runs the earlier ones */
    private final List<RuleList> m_listRuleLists = new CopyOnWriteArrayList<RuleList>();

    private volatile boolean m_bAutoLockScreen = SessionManager.AUTO_LOCK_SCREEN;

    public void add(final RuleList list) {
        m_listRuleLists.add(list);
    }

    public List<RuleList> getRuleLists() {
        return m_listRuleLists;
    }

    public boolean isAutoLockScreen() {
        return m_bAutoLockScreen;
    }

    public void setAutoLockScreen(final boolean autoLockScreen) {
        this.m_bAutoLockScreen = autoLockScreen;
    }
}
