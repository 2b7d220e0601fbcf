package swdl.Discriminator;

/**
 * Chooses the events a registered callback gets.
 */
public interface Discriminator {

    public boolean pick(SWDLEvent event);
}
