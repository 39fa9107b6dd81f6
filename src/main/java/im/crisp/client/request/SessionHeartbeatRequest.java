/*
 * Builds the keep-alive event that reports the visitor as online, with the construction time as
 * last activity.
 */
package im.crisp.client.request;

import com.google.gson.annotations.SerializedName;

import im.crisp.client.internal.socket.event.BaseEvent;

import java.util.Date;

public final class SessionHeartbeatRequest extends BaseEvent {
    public static final String TYPE = "session:heartbeat";

    @SerializedName("availability")
    private final Availability availability = new Availability();

    /**
     * Set when the object is built, not when it is sent.
     */
    @SerializedName("last_active")
    private final Date lastActive = new Date();

    private static final class Availability {
        @SerializedName("time")
        private final ActiveWindow time = new ActiveWindow();

        @SerializedName("type")
        private final String type = "online";

        private static final class ActiveWindow {
            @SerializedName("for")
            private final long duration = 5 * 60 * 1000;
        }
    }

    public SessionHeartbeatRequest() {
        super();
        this.type = TYPE;
    }
}
