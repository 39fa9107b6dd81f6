/*
 * Builds the event signalling that the visitor started or stopped composing, with an excerpt of
 * the draft.
 */
package im.crisp.client.request;

import com.google.gson.annotations.SerializedName;

import im.crisp.client.internal.socket.event.BaseEvent;

public class ComposeRequest extends BaseEvent {
    public static final String TYPE = "message:compose:send";

    /**
     * Kind of compose event.
     */
    public enum ComposeType {
        /**
         * Message compose start
         */
        @SerializedName("start") START,
        /**
         * Message compose stop
         */
        @SerializedName("stop") STOP
    }

    @SerializedName("excerpt")
    private String excerpt;

    @SerializedName("type")
    private ComposeType type;

    public ComposeRequest(String excerpt, ComposeType type) {
        // super.type holds the socket event name, while this.type, which shadows it, holds START
        // or STOP.
        super.type = TYPE;
        // A null excerpt is sent as an empty string.
        this.excerpt = excerpt == null ? "" : excerpt;
        this.type = type;
    }
}
