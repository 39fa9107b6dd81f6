/*
 * Session error event whose "type" and "value" keys are read into their own fields; the type
 * string is what it reports as the error.
 */
package im.crisp.client.internal.socket.event.incoming;

import com.google.gson.annotations.SerializedName;

import im.crisp.client.internal.socket.event.ErrorEvent;

public final class SessionErrorEvent extends ErrorEvent {

    public static final String EVENT_TYPE = "session:error";

    @SerializedName("type")
    private String errorType;

    @SerializedName("value")
    private String value;

    public SessionErrorEvent() {
        type = EVENT_TYPE;
    }

    // The error type is reported as the error
    @Override
    public String getError() {
        // Overwrites the inherited error field on each call, so any JSON "error" value is
        // replaced, and the result is null when the reply had no type key.
        error = errorType;
        return error;
    }
}
