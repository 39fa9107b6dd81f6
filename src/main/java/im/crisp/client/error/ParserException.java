/*
 * Error for server responses that could not be parsed, labeled "(Parser Error)" in its localized
 * message.
 */
package im.crisp.client.error;

/**
 * Class for handling response Parsing exceptions
 */
public final class ParserException extends GenericException {
    /**
     * Message used when a response has nothing to parse.
     */
    public static final String EMPTY_RESPONSE_MESSAGE = "Empty response";

    public ParserException(String message) {
        super(message);
    }

    public ParserException(String message, Throwable cause) {
        super(message, cause);
    }

    public ParserException(Throwable cause) {
        super(cause);
    }

    @Override
    public String getLocalizedMessage() {
        return "(Parser Error) " + getMessage();
    }
}
