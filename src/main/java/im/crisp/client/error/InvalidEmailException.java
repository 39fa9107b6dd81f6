/*
 * Error for an email address the server rejected. ChatSocket builds it with
 * INVALID_EMAIL_FORMAT_CODE as the message and passes it to each listener's onError.
 */
package im.crisp.client.error;

/**
 * Class representing a client exception from a server
 */
public final class InvalidEmailException extends GenericException {
    public static final String INVALID_EMAIL_FORMAT_CODE = "email:invalid_format";

    /**
     * A numeric code becomes its decimal string as the message, so 400 gives "400".
     */
    public InvalidEmailException(int code) {
        super(String.valueOf(code));
    }

    public InvalidEmailException(String message) {
        super(message);
    }

    public InvalidEmailException(String message, Throwable cause) {
        super(message, cause);
    }

    public InvalidEmailException(Throwable cause) {
        super(cause);
    }

    @Override
    public String getLocalizedMessage() {
        return "(Server Error) " + getMessage();
    }
}
