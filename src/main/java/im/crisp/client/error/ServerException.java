/*
 * Error reported by the server, labeled "(Server Error)". ChatSocket compares INVALID_SESSION_CODE
 * with the first argument of a socket error to decide whether to start a new session.
 */
package im.crisp.client.error;

/**
 * Class representing a client exception from a server
 */
public final class ServerException extends GenericException {
    public static final String INVALID_SESSION_CODE = "invalid_session";
    public static final String DECODING_IMAGE_CODE = "decoding_image";

    /**
     * An int code is stored as its decimal string, so 500 becomes the message "500".
     */
    public ServerException(int code) {
        super(String.valueOf(code));
    }

    public ServerException(String message) {
        super(message);
    }

    public ServerException(String message, Throwable cause) {
        super(message, cause);
    }

    public ServerException(Throwable cause) {
        super(cause);
    }

    @Override
    public String getLocalizedMessage() {
        return "(Server Error) " + getMessage();
    }
}
