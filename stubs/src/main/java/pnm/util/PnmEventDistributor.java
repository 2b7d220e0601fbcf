package pnm.util;

/**
 * Stand-in for the event distributor of the platform's event layer (PNM event distribution),
 * which can't be had here. Delivers an event to its listener directly, on the caller's thread.
 */
public class PnmEventDistributor
{
    public static void generateEvent(PnmEvent event, PnmActiveObject listener)
    {
        if (listener != null)
        {
            listener.handlePnmEvent(event);
        }
    }
}
