/*
 * Event form of a Message under the "message:sent" type, with the same ten fields as the received
 * event. The static fromMessage copies a Message's getter values into the full constructor, and
 * toMessage builds a new Message from them in matching order. Here the JSON "type" key lands in
 * messageType, so it does not clash with the transient event type.
 */
package im.crisp.client.internal.socket.event.incoming;

import com.google.gson.annotations.SerializedName;

import im.crisp.client.model.Author;
import im.crisp.client.model.ChatLink;
import im.crisp.client.model.Message;
import im.crisp.client.model.Message.MessageOrigin;
import im.crisp.client.model.Message.MessageType;
import im.crisp.client.model.content.Content;
import im.crisp.client.internal.socket.event.ErrorEvent;

import java.util.Date;
import java.util.List;

public final class MessageSentEvent extends ErrorEvent {

    public static final String EVENT_TYPE = "message:sent";

    @SerializedName("content")
    private Content content;

    /**
     * A missing fingerprint key leaves 0, and missing is_me or read keys leave false.
     */
    @SerializedName("fingerprint")
    private long fingerprint;

    @SerializedName("from")
    private Message.Sender from;

    @SerializedName("user")
    private Author user;

    @SerializedName("is_me")
    private boolean isMe;

    @SerializedName("origin")
    private MessageOrigin origin;

    @SerializedName("preview")
    private List<ChatLink> preview;

    @SerializedName("timestamp")
    private Date timestamp;

    @SerializedName("type")
    private MessageType messageType;

    @SerializedName("read")
    private boolean read;

    /**
     * Sets the event type, both for events Gson creates from JSON and for the full constructor,
     * which calls this first.
     */
    public MessageSentEvent() {
        type = EVENT_TYPE;
    }

    public MessageSentEvent(
            Content content,
            long fingerprint,
            Message.Sender from,
            boolean isMe,
            MessageOrigin origin,
            List<ChatLink> preview,
            Date timestamp,
            MessageType type,
            boolean read,
            Author user
    ) {
        // Chains to the no-argument constructor so that type is EVENT_TYPE before the fields are
        // assigned.
        this();
        this.content = content;
        this.fingerprint = fingerprint;
        this.from = from;
        this.isMe = isMe;
        this.origin = origin;
        this.preview = preview;
        this.timestamp = timestamp;
        this.messageType = type;
        this.read = read;
        this.user = user;
    }

    /**
     * Pulls each field from the Message getters in the constructor's parameter order: content,
     * fingerprint, from, isMe, origin, preview, timestamp, type, read and user.
     */
    public static MessageSentEvent fromMessage(Message message) {
        return new MessageSentEvent(
                message.getContent(),
                message.getFingerprint(),
                message.getFrom(),
                message.isMe(),
                message.getOrigin(),
                message.getPreview(),
                message.getTimestamp(),
                message.getType(),
                message.isRead(),
                message.getUser()
        );
    }

    /**
     * Not final, unlike the received event's version; it returns a new Message built from the
     * current field values on every call.
     */
    public Message toMessage() {
        return new Message(
                content,
                fingerprint,
                from,
                isMe,
                origin,
                preview,
                timestamp,
                messageType,
                read,
                user
        );
    }
}
