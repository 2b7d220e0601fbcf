package swdl.Discriminator;

/**
 * Raised when the user's selection changed; the additional message tells where ("Browse" after a
 * depot browse).
 */
public class SWDLSelectionEvent extends SWDLEvent {

    public static final String SELECTION_UPDATE = "SelectionUpdate";

    public SWDLSelectionEvent(String message, String additionalMsg) {
        super(SELECTION_UPDATE, message, 0, additionalMsg);
    }
}
