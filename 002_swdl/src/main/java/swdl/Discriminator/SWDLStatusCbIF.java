package swdl.Discriminator;

public interface SWDLStatusCbIF {

    /**
     * Gets an event its discriminator picked, with the data given at registration.
     */
    public void statusCb(SWDLEvent event, Object data);
}
