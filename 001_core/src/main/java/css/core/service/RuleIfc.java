package css.core.service;

import java.awt.event.ActionEvent;

/**
 * One rule of a screen session, run on the session's thread.
 */
public interface RuleIfc {

    /**
     * The event is null for open and close rules. Returns CssConstants.OK, or a value below OK
     * (FAIL, NOT_APPLICABLE) for an error.
     */
    int execute(SessionManager sessionManager, ActionEvent event);
}
