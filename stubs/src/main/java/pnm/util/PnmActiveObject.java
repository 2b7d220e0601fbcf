package pnm.util;

/**
 * Stand-in for the listener type of the platform's event layer (PNM event distribution), which
 * can't be had here: an object that is handed the PnmEvents sent to it.
 */
public interface PnmActiveObject
{
    void handlePnmEvent(PnmEvent event);
}
