package css.core.service;

import css.core.util.CssConstants;
import css.core.util.CssLogger;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.charset.StandardCharsets;

/**
 * Hands each line written to the real-time pipe to the updater, in order, until stopped.
 * The pipe is the plain file CssConstants.MESSAGE_PIPE in java.io.tmpdir that the data source
 * appends to; it is followed like "tail -f" from its end as it is when the listener is created,
 * so older lines are not replayed; a line counts once its newline is written.
 */
public class RealTimeListener extends Thread {

    private static final CssLogger LOG = CssLogger.getCssLogger(RealTimeListener.class);

    private static final long POLL_MS = 50;

    private final File m_oPipe = new File(System.getProperty("java.io.tmpdir"), CssConstants.MESSAGE_PIPE);

    private final RealTimeUpdaterIfc m_oUpdater;

    private long m_lPosition = m_oPipe.length();

    private volatile boolean m_bListening = true;

    public RealTimeListener(final RealTimeUpdaterIfc updater) {
        super("RealTimeListener");
        LOG.enter("RealTimeListener", updater);
        this.m_oUpdater = updater;
        setDaemon(true);
        LOG.exit("RealTimeListener");
    }

    /**
     * Once this returns no message reaches the updater, and the thread ends shortly after.
     */
    public synchronized void stopListeningToPipe() {
        LOG.enter("stopListeningToPipe");
        m_bListening = false;
        LOG.exit("stopListeningToPipe");
    }

    private synchronized void deliver(final String message) {
        if (m_bListening) {
            m_oUpdater.update(message);
        }
    }

    public void run() {
        LOG.enter("run");
        try {
            while (m_bListening) {
                readNewLines();
                Thread.sleep(POLL_MS);
            }
        } catch (IOException | InterruptedException e) {
            LOG.error("run - stopped reading " + m_oPipe + ": " + e);
        }
        LOG.exit("run");
    }

    /**
     * Delivers the complete lines written since the last call.
     */
    private void readNewLines() throws IOException {
        final long length = m_oPipe.length();
        if (length < m_lPosition) {
            // The file was emptied or replaced: read it from the start
            m_lPosition = 0;
        }
        if (length > m_lPosition) {
            final byte[] buffer = new byte[(int) (length - m_lPosition)];
            try (RandomAccessFile file = new RandomAccessFile(m_oPipe, "r")) {
                file.seek(m_lPosition);
                file.readFully(buffer);
            }
            int start = 0;
            for (int i = 0; i < buffer.length; i++) {
                if ('\n' == buffer[i]) {
                    final int end = (i > start && '\r' == buffer[i - 1]) ? i - 1 : i;
                    deliver(new String(buffer, start, end - start, StandardCharsets.UTF_8));
                    start = i + 1;
                }
            }
            m_lPosition += start;
        }
    }
}
