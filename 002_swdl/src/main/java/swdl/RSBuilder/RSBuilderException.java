package swdl.RSBuilder;

/**
 * A topology build step failed, e.g. because the parent of the part it builds is missing.
 */
public class RSBuilderException extends Exception {

    private static final long serialVersionUID = 1L;

    public RSBuilderException(String message) {
        super(message);
    }
}
