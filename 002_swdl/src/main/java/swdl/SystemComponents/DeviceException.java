package swdl.SystemComponents;

/**
 * A request to a device failed.
 */
public class DeviceException extends Exception {

    public DeviceException(String message) {
        super(message);
    }
}
