/*
 * Holds a link together with a type string as message content; Gson maps both from JSON keys, and
 * the custom writeObject and readObject pair stores them for Java serialization.
 */
package im.crisp.client.model.content;

import com.google.gson.annotations.SerializedName;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.URL;

/**
 * UrlContent is a {@link Content} type holding a typed link.
 */

public final class UrlContent implements Content {

    @SerializedName("type")
    private String type;

    @SerializedName("url")
    private URL url;

    /********************** CONSTRUCTORS **********************/

    public UrlContent(String type, URL url) {
        this.type = type;
        this.url = url;
    }

    /********************** SERIALIZATION **********************/

    private void readObject(ObjectInputStream inputStream) throws IOException, ClassNotFoundException {
        type = (String) inputStream.readObject();
        url = (URL) inputStream.readObject();
    }

    /**
     * Type is written before url, and readObject reads them in that same order; swapping either
     * side would cast a URL to String and fail with ClassCastException.
     */
    private void writeObject(ObjectOutputStream outputStream) throws IOException {
        outputStream.writeObject(type);
        outputStream.writeObject(url);
    }

    /********************** GETTERS & SETTERS **********************/

    public String getType() {
        return type;
    }

    /**
     * Get the shared URL.
     * @return The shared URL.
     */
    public URL getUrl() {
        return url;
    }
}
