/*
 * Error for using the SDK incorrectly, such as calling it before configuration or with a bad
 * website ID. The constants hold the matching messages.
 */
package im.crisp.client.error;

/**
 * Class representing an SDK exception
 */
public final class SdkException extends GenericException {
    /**
     * Tells the caller to run the configure call with a website ID before anything else.
     */
    public static final String NOT_CONFIGURED_MESSAGE = "Chat SDK has not been configured yet. Please make sure to call Crisp.configure(String websiteID) first!";
    public static final String INVALID_WEBSITE_ID_MESSAGE = "Invalid WebsiteID";

    public SdkException(String message) {
        super(message);
    }

    public SdkException(String message, Throwable cause) {
        super(message, cause);
    }

    public SdkException(Throwable cause) {
        super(cause);
    }

    @Override
    public String getLocalizedMessage() {
        return "(SDK Error) " + getMessage();
    }
}
