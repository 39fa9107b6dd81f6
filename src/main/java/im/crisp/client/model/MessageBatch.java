package im.crisp.client.model;

import com.google.gson.annotations.SerializedName;

import java.util.Collections;
import java.util.List;

/**
 * Representation of a batch of messages exchanged for the current chat session.
 */

public final class MessageBatch {

    /********************** STRUCTURE **********************/

    @SerializedName("messages")
    private List<Message> messages;

    /**
     * Deserialized for completeness; no accessor reads it.
     */
    @SuppressWarnings("unused")
    @SerializedName("compose")
    private Activity2.ActivityTimestamp compose;

    /********************** GETTERS & SETTERS **********************/

    /**
     * Get the list of messages of this batch.
     * @return              The list of messages, or an empty list if none.
     */
    public final List<Message> getMessages() {
        // Never returns null; a present list is returned directly, without a copy.
        return messages == null ? Collections.<Message>emptyList() : messages;
    }
}
