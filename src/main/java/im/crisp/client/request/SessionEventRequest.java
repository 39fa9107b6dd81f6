/*
 * Wraps a list of session events into one socket event so they are sent together.
 */
package im.crisp.client.request;

import com.google.gson.annotations.SerializedName;

import im.crisp.client.data.SessionEvent;
import im.crisp.client.internal.socket.event.BaseEvent;

import java.util.List;

public final class SessionEventRequest extends BaseEvent {
    public static final String TYPE = "session:event";

    @SerializedName("events")
    private final List<SessionEvent> events;

    public SessionEventRequest(List<SessionEvent> events) {
        super();
        this.type = TYPE;
        // The list is held by reference, so later changes to it reach the payload.
        this.events = events;
    }
}
