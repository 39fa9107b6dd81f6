/*
 * Lists message fingerprints under the "message:acknowledge:read:send" type, along with a website
 * id and a message origin. Only the fingerprints have a getter.
 */
package im.crisp.client.internal.socket.event.incoming;

import com.google.gson.annotations.SerializedName;

import im.crisp.client.model.Message.MessageOrigin;
import im.crisp.client.internal.socket.event.ErrorEvent;

import java.util.List;

public final class MessageAcknowledgeEvent extends ErrorEvent {

    public static final String EVENT_TYPE = "message:acknowledge:read:send";

    @SerializedName("fingerprints")
    private List<Long> fingerprints;

    @SerializedName("website_id")
    private String websiteId;

    @SerializedName("origin")
    private MessageOrigin origin;

    private MessageAcknowledgeEvent() {
        type = EVENT_TYPE;
    }

    /**
     * Null when the reply had no fingerprints key.
     */
    public final List<Long> getFingerprints() {
        return fingerprints;
    }
}
