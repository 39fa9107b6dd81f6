/*
 * Event form of a Message under the "message:received" type. fromMessage reads each field through
 * the Message getters and passes it to the ten-argument constructor. toMessage hands the same ten
 * fields back to the Message constructor in the same order, so the two convert in both directions.
 * The JSON "type" key fills messageType, because the inherited transient type field holds the
 * event name.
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

public final class MessageReceivedEvent extends ErrorEvent {

    public static final String EVENT_TYPE = "message:received";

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
     * Gson can build parsed events through this constructor, which gives them EVENT_TYPE; the
     * other constructor calls it for the same reason.
     */
    public MessageReceivedEvent() {
        type = EVENT_TYPE;
    }

    public MessageReceivedEvent(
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
        // Must come first, since a call to this() has to be the first statement and is what sets
        // the event type.
        this();
        this.content = content;
        this.fingerprint = fingerprint;
        this.from = from;
        this.isMe = isMe;
        this.origin = origin;
        this.preview = preview;
        this.timestamp = timestamp;
        // The parameter named type goes into messageType, while the inherited type keeps the value
        // set by this().
        this.messageType = type;
        this.read = read;
        this.user = user;
    }

    public static MessageReceivedEvent fromMessage(Message message) {
        return new MessageReceivedEvent(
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
     * Passes the fields in the same order that fromMessage used, so a Message converted there and
     * back here gets the values its getters returned.
     */
    public final Message toMessage() {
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
