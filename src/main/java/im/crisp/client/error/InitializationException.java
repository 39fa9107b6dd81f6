/*
 * Error raised when the chat fails to start. It carries a Runnable that starts the connection
 * attempt again. Both constructors use the fixed ERROR_MESSAGE, and one of them also takes a
 * cause.
 */
package im.crisp.client.error;

public final class InitializationException extends GenericException {
    private static final String ERROR_MESSAGE = "Error starting chat";

    private final Runnable retryAction;

    public InitializationException(Runnable retryAction) {
        super(ERROR_MESSAGE);
        this.retryAction = retryAction;
    }

    public InitializationException(Throwable cause, Runnable retryAction) {
        super(ERROR_MESSAGE, cause);
        this.retryAction = retryAction;
    }

    /**
     * ChatSocket supplies a lambda that calls its connect() again.
     */
    public final Runnable getRetryAction() {
        return this.retryAction;
    }

    @Override
    public String getLocalizedMessage() {
        return "(Initialization Error) " + getMessage();
    }
}
