/*
 * Builds the event that sets the session's email; the string is sent without validation.
 */
package im.crisp.client.request;

import com.google.gson.annotations.SerializedName;

import im.crisp.client.internal.socket.event.BaseEvent;

public final class SetEmailRequest extends BaseEvent {
    public static final String TYPE = "session:set_email";

    @SerializedName("email")
    private final String email;

    public SetEmailRequest(String email) {
        super();
        this.type = TYPE;
        this.email = email;
    }
}
