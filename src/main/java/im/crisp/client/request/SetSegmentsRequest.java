/*
 * Builds the event that sets the session's segment list. It holds the caller's list by reference,
 * so later changes reach the payload.
 */
package im.crisp.client.request;

import com.google.gson.annotations.SerializedName;

import im.crisp.client.internal.socket.event.BaseEvent;

import java.util.List;

public final class SetSegmentsRequest extends BaseEvent {
    public static final String TYPE = "session:set_segments";

    @SerializedName("segments")
    private final List<String> segments;

    public SetSegmentsRequest(List<String> segments) {
        super();
        this.type = TYPE;
        this.segments = segments;
    }
}
