/*
 * Wraps a single text string as message content, mapped to the "text" JSON key by Gson and written
 * by Java serialization as one object.
 */
package im.crisp.client.model.content;

import com.google.gson.annotations.SerializedName;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * TextContent is a {@link Content} type holding plain text.
 */

public final class TextContent implements Content {
    public static final String TEXT_TYPE = "text";

    @SerializedName("text")
    private String text;

    /********************** CONSTRUCTOR **********************/

    public TextContent(String content) {
        this.text = content;
    }

    /********************** SERIALIZATION **********************/

    private void readObject(ObjectInputStream inputStream) throws IOException, ClassNotFoundException {
        text = (String) inputStream.readObject();
    }

    /**
     * Only the text object is written, and readObject reads it back from the same position; adding
     * a field means changing both methods in the same order.
     */
    private void writeObject(ObjectOutputStream outputStream) throws IOException {
        outputStream.writeObject(text);
    }

    /********************** GETTERS & SETTERS **********************/

    public final String getText() {
        return text;
    }
}
