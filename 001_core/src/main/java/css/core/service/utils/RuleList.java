package css.core.service.utils;

import css.core.service.RuleIfc;
import css.core.service.SessionManager.RealTimeListenerActions;

import java.util.List;

/**
 * Rules run in order, with the real-time listener action applied before them and whether an
 * error ends the list.
 */
public class RuleList {

    /* Kept as given, not copied */
    private final List<RuleIfc> m_listRules;

    private RealTimeListenerActions m_eRealTimeListenerAction = RealTimeListenerActions.DO_NOTHING;

    private boolean m_bStopProcessingRulesAfterError;

    public RuleList(final List<RuleIfc> rules) {
        this.m_listRules = rules;
    }

    public List<RuleIfc> getRules() {
        return m_listRules;
    }

    public RealTimeListenerActions getRealTimeListenerAction() {
        return m_eRealTimeListenerAction;
    }

    public void setRealTimeListenerAction(final RealTimeListenerActions action) {
        this.m_eRealTimeListenerAction = action;
    }

    public boolean isStopProcessingRulesAfterError() {
        return m_bStopProcessingRulesAfterError;
    }

    public void setStopProcessingRulesAfterError(final boolean stopProcessingRulesAfterError) {
        this.m_bStopProcessingRulesAfterError = stopProcessingRulesAfterError;
    }
}
