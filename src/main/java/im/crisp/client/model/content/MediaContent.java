package im.crisp.client.model.content;

import com.google.gson.annotations.SerializedName;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.URL;

/**
 * MediaContent is a {@link Content} type holding a media file with its duration.
 */

public final class MediaContent implements Content {

    @SerializedName("type")
    private String type;

    @SerializedName("url")
    private URL url;

    /**
     * Unit is as sent by the server; it is zero when absent.
     */
    @SerializedName("duration")
    private int duration;

    /********************** SERIALIZATION **********************/

    private void readObject(ObjectInputStream inputStream) throws IOException, ClassNotFoundException {
        // Order must match writeObject: type, url, then duration as a raw int.
        type = (String) inputStream.readObject();
        url = (URL) inputStream.readObject();
        duration = inputStream.readInt();
    }

    private void writeObject(ObjectOutputStream outputStream) throws IOException {
        outputStream.writeObject(type);
        outputStream.writeObject(url);
        outputStream.writeInt(duration);
    }

    /********************** GETTERS & SETTERS **********************/

    /**
     * Get the duration of this media.
     * @return The duration of the media.
     */
    public final int getDuration() {
        return duration;
    }

    public final URL getUrl() {
        return url;
    }
}
