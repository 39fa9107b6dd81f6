/*
 * Builds the acknowledgement that one received chat message was read, identified by its
 * fingerprint. Its origin is fixed to the chat kind's value.
 */
package im.crisp.client.request;

import com.google.gson.annotations.SerializedName;

import im.crisp.client.model.Message;
import im.crisp.client.model.Message.MessageOrigin;
import im.crisp.client.internal.socket.event.BaseEvent;

import java.util.Collections;
import java.util.List;

public final class ReadAcknowledgeRequest extends BaseEvent {
    public static final String TYPE = "message:acknowledge:read:received";

    @SerializedName("origin")
    private final String origin = MessageOrigin.Kind.CHAT.getValue();

    @SerializedName("fingerprints")
    private final List<Long> fingerprints;

    public ReadAcknowledgeRequest(Message message) {
        super();
        this.type = TYPE;
        // The payload takes a list of fingerprints, so the single fingerprint is wrapped in an
        // immutable one-element list.
        this.fingerprints = Collections.singletonList(message.getFingerprint());
    }
}
