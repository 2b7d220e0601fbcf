package css.core.service;

import java.awt.event.ActionListener;

/**
 * A source of action events other than a button. Its events must carry the provider itself as
 * their source, since the session looks the rules up by it.
 */
public interface ActionProviderIfc {

    void addActionListener(ActionListener listener);
}
