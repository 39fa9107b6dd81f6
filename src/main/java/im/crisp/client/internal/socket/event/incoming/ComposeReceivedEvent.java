/*
 * Carries a compose start or stop notice with its timestamp. The JSON "type" key fills
 * composeType, because the inherited transient type field holds the event name.
 */
package im.crisp.client.internal.socket.event.incoming;

import com.google.gson.annotations.SerializedName;

import im.crisp.client.internal.socket.event.ErrorEvent;

import java.util.Date;

public class ComposeReceivedEvent extends ErrorEvent {

    public static final String EVENT_TYPE = "message:compose:received";

    @SerializedName("type")
    private ComposeType composeType;

    @SerializedName("timestamp")
    private Date timestamp;

    private ComposeReceivedEvent() {
        type = EVENT_TYPE;
    }

    public final ComposeType getComposeType() {
        return composeType;
    }

    /**
     * Gson maps the JSON strings "start" and "stop" to these constants through the SerializedName
     * annotations.
     */
    public enum ComposeType {

        @SerializedName("start")
        START,

        @SerializedName("stop")
        STOP
    }
}
