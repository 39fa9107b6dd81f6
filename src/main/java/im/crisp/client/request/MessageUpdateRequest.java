/*
 * Builds the event that replaces the content of an existing message, identified by its
 * fingerprint.
 */
package im.crisp.client.request;

import com.google.gson.annotations.SerializedName;

import im.crisp.client.model.content.Content;
import im.crisp.client.internal.socket.event.BaseEvent;

public class MessageUpdateRequest extends BaseEvent {
    public static final String TYPE = "message:update";

    @SerializedName("fingerprint")
    private final long fingerprint;

    @SerializedName("content")
    private final Content content;

    /**
     * fingerprint must match the message being edited; content is held by reference.
     */
    public MessageUpdateRequest(long fingerprint, Content content) {
        super();
        this.type = TYPE;
        this.fingerprint = fingerprint;
        this.content = content;
    }
}
