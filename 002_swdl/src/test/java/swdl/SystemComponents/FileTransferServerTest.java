/*
 * Constructing a FileTransferServer makes it the object that instance returns for its protocol
 * constant; a different key, "ftp", finds nothing.
 */
package swdl.SystemComponents;

import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import org.junit.jupiter.api.Test;

/** A file transfer server is found by its protocol. */
class FileTransferServerTest {

    @Test
    void serverIsFoundByItsProtocol() {
        FileTransferServer ftp = new FileTransferServer("127.0.0.1", 6021, FileTransferServer.FTP);
        assertSame(ftp, FileTransferServer.instance(FileTransferServer.FTP));
        assertNull(FileTransferServer.instance("ftp"));
    }
}
