/*
 * Builds the event that sets the session's phone number; no format check is done.
 */
package im.crisp.client.request;

import com.google.gson.annotations.SerializedName;

import im.crisp.client.internal.socket.event.BaseEvent;

public final class SetPhoneRequest extends BaseEvent {
    public static final String TYPE = "session:set_phone";

    @SerializedName("phone")
    private final String phone;

    public SetPhoneRequest(String phone) {
        super();
        this.type = TYPE;
        this.phone = phone;
    }
}
