/*
 * Passes only events whose id is SELECTION_UPDATE to a registered callback.
 */
package swdl.Discriminator;

/**
 * Picks the selection-update events.
 */
public class DiscrSendSelectionUpdate implements Discriminator {

    public boolean pick(SWDLEvent event) {
        return SWDLSelectionEvent.SELECTION_UPDATE.equals(event.getId());
    }
}
