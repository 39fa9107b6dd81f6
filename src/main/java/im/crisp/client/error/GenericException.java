/*
 * Root of the SDK's error types. It extends Throwable directly, so it is a checked throwable. Its
 * localized message puts a category label in front of the plain message.
 */
package im.crisp.client.error;

/**
 * Generic class representing a common Crisp exception
 */
public class GenericException extends Throwable {
    public static final String SOCKET_DISABLED_MESSAGE = "Socket disabled";
    public static final String NO_SESSION_CODE = "no_session";

    public GenericException(String message) {
        super(message);
    }

    public GenericException(String message, Throwable cause) {
        super(message, cause);
    }

    public GenericException(Throwable cause) {
        super(cause);
    }

    @Override
    public String getLocalizedMessage() {
        // Each subclass overrides this with its own label.
        return "(Generic Error) " + getMessage();
    }
}
