package swdl.RSBuilder;

public interface RSBuilderCallbackIF {

    /**
     * Tells the result of the build started as requestId: 0 built, -1 failed, -3 no channel.
     */
    public void buildRequestComplete(int requestId, int status);
}
