/*
 * Carries the id of a newly created session, read from the "session_id" key.
 */
package im.crisp.client.internal.socket.event.incoming;

import com.google.gson.annotations.SerializedName;

import im.crisp.client.internal.socket.event.ErrorEvent;

public final class SessionCreatedEvent extends ErrorEvent {

    public static final String EVENT_TYPE = "session:created";

    @SerializedName("session_id")
    private String sessionId;

    public SessionCreatedEvent() {
        type = EVENT_TYPE;
    }

    /**
     * Null if the reply had no session_id key.
     */
    public final String getSessionId() {
        return sessionId;
    }
}
