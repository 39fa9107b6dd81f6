package im.crisp.client.model.content;

import com.google.gson.annotations.SerializedName;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * QuickReply is a {@link Content} type holding a text prompt with its explanation and value.
 */

public final class QuickReply implements Content {

    @SerializedName("id")
    private String id;

    @SerializedName("text")
    private String text;

    @SerializedName("explain")
    private String explain;

    @SerializedName("value")
    private String value;

    /**
     * Transient for Gson, but custom serialization still persists it, so translations survive Java
     * serialization.
     */
    private transient String translation;

    /********************** SERIALIZATION **********************/

    private void readObject(ObjectInputStream inputStream) throws IOException, ClassNotFoundException {
        // Five fields are read in the same order writeObject writes them; reordering either breaks
        // stored data.
        id = (String) inputStream.readObject();
        text = (String) inputStream.readObject();
        explain = (String) inputStream.readObject();
        value = (String) inputStream.readObject();
        translation = (String) inputStream.readObject();
    }

    private void writeObject(ObjectOutputStream outputStream) throws IOException {
        outputStream.writeObject(id);
        outputStream.writeObject(text);
        outputStream.writeObject(explain);
        outputStream.writeObject(value);
        outputStream.writeObject(translation);
    }

    /********************** GETTERS & SETTERS **********************/

    /**
     * Get the translated text of the quick reply.
     * @return The translated text as a plain text string.
     */
    public final String getTranslation() {
        return this.translation;
    }

    /**
     * Store the translated text of the quick reply.
     * @param translation The translated text as a plain text string.
     */
    public final void setTranslation(String translation) {
        // Local only; it is never sent back, because Gson ignores transient fields.
        this.translation = translation;
    }

    /**
     * Get the explanation of the quick reply.
     * @return The explanation as plain text.
     */
    public final String getExplain() {
        return explain;
    }

    /**
     * Set the value of the quick reply.
     * @param value The value as a plain text string.
     */
    public final void setValue(String value) {
        this.value = value;
    }

    public final String getText() {
        return text;
    }

    /**
     * Get the value of the quick reply.
     * @return The value as a plain text string.
     */
    public final String getValue() {
        return value;
    }
}
