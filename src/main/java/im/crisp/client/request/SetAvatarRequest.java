/*
 * Builds the event that sets the session's avatar to the given URL.
 */
package im.crisp.client.request;

import com.google.gson.annotations.SerializedName;

import im.crisp.client.internal.socket.event.BaseEvent;

import java.net.URL;

public final class SetAvatarRequest extends BaseEvent {
    public static final String TYPE = "session:set_avatar";

    @SerializedName("avatar")
    private final URL avatar;

    /**
     * The URL is stored without checks, and null is accepted.
     */
    public SetAvatarRequest(URL avatar) {
        super();
        this.type = TYPE;
        this.avatar = avatar;
    }
}
