/*
 * Carries new content for the message identified by a fingerprint. It is built from JSON through
 * the no-argument constructor, or from a Message, which supplies just those two values.
 */
package im.crisp.client.internal.socket.event.incoming;

import com.google.gson.annotations.SerializedName;

import im.crisp.client.model.Message;
import im.crisp.client.model.content.Content;
import im.crisp.client.internal.socket.event.ErrorEvent;

public class MessageUpdatedEvent extends ErrorEvent {

    public static final String EVENT_TYPE = "message:updated";

    @SerializedName("fingerprint")
    private long fingerprint;

    @SerializedName("content")
    private Content content;

    public MessageUpdatedEvent() {
        type = EVENT_TYPE;
    }

    /**
     * Calls this() first so the event type is set; the field assignment order has no effect.
     */
    public MessageUpdatedEvent(long fingerprint, Content content) {
        this();
        this.content = content;
        this.fingerprint = fingerprint;
    }

    /**
     * Uses only the fingerprint and content of the Message and ignores its other fields.
     */
    public static MessageUpdatedEvent fromMessage(Message message) {
        return new MessageUpdatedEvent(message.getFingerprint(), message.getContent());
    }

    public final Content getContent() {
        return content;
    }

    /**
     * 0 when the JSON had no fingerprint key.
     */
    public final long getFingerprint() {
        return fingerprint;
    }
}
