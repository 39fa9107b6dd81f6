package im.crisp.client.model;

import com.google.gson.annotations.SerializedName;

import java.util.Collections;
import java.util.List;

/**
 * Representation of a state update of a chat session.
 */

public final class StateUpdate {

    /********************** STRUCTURE **********************/

    @SerializedName("state")
    private WidgetState state;

    /**
     * Wire key is the singular "message" even though it holds a list.
     */
    @SerializedName("message")
    private List<Message> messages;

    /********************** GETTERS & SETTERS **********************/

    /**
     * Get the list of {@link Message} of this update.
     * @return              The list of messages, or an empty list if none.
     */
    public final List<Message> getMessages() {
        // Never returns null, but a non-null list is the same instance, so changes to it affect
        // this update.
        return messages == null ? Collections.<Message>emptyList() : messages;
    }

    public WidgetState getState() {
        return state;
    }
}
