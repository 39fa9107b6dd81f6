/*
 * Builds the event that joins an existing session by id. It sends the device's locales, timezone
 * and user agent, with storage and sync both on and no capabilities.
 */
package im.crisp.client.request;

import com.google.gson.annotations.SerializedName;

import im.crisp.client.internal.socket.event.BaseEvent;
import im.crisp.client.text.ClientInfo;

import java.util.Collections;
import java.util.List;

public final class SessionJoinRequest extends BaseEvent {
    public static final String TYPE = "session:join";

    @SerializedName("capabilities")
    private final List<String> capabilities = Collections.emptyList();

    /**
     * 5 * 60 * 1000 = 300000, the same value the heartbeat sends as its window.
     */
    @SerializedName("expire")
    private final int expire = 5 * 60 * 1000;

    @SerializedName("locales")
    private final List<String> locales = ClientInfo.getLocales();

    @SerializedName("session_id")
    private final String sessionId;

    @SerializedName("storage")
    private final boolean storage = true;

    @SerializedName("sync")
    private final boolean sync = true;

    @SerializedName("timezone")
    private final int timezone = ClientInfo.getTimezone();

    @SerializedName("useragent")
    private final String useragent = ClientInfo.getUserAgent();

    /**
     * Field initializers run before this body, so all client info is read when the request is
     * built.
     */
    public SessionJoinRequest(String sessionId) {
        super();
        this.type = TYPE;
        this.sessionId = sessionId;
    }
}
