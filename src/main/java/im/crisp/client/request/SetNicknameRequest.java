/*
 * Builds the event that sets the session's nickname to the given string, unchanged.
 */
package im.crisp.client.request;

import com.google.gson.annotations.SerializedName;

import im.crisp.client.internal.socket.event.BaseEvent;

public final class SetNicknameRequest extends BaseEvent {
    public static final String TYPE = "session:set_nickname";

    @SerializedName("nickname")
    private final String nickname;

    public SetNicknameRequest(String nickname) {
        super();
        this.type = TYPE;
        this.nickname = nickname;
    }
}
