package im.crisp.client.model.content;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.google.gson.annotations.SerializedName;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.URL;
import java.util.Arrays;
import java.util.List;

/**
 * FileContent is a {@link Content} type used to share a file.
 */

public final class FileContent implements Content {

    /********************** INTERNAL ENUMS **********************/

    /**
     * Defines the image mime types recognized by {@link #isImage()}.
     */
    public enum ImageType {
        /**
         * Both JPG and JPEG spellings are listed, so either type string is recognized.
         */
        BMP("image/bmp"),
        XBMP("image/x-bitmap"),
        GIF("image/gif"),
        XICON("image/x-icon"),
        JPG("image/jpg"),
        JPEG("image/jpeg"),
        PNG("image/png"),
        TIFF("image/tiff");

        private final String mimeType;

        /**
         * The mime strings are lowercase, matching the lowercased lookup in isImage.
         */
        ImageType(String mimeType){
            this.mimeType = mimeType;
        }
    }

    /********************** STATIC FIELDS **********************/

    private static final List<String> IMAGE_MIME_TYPES = Arrays.asList(
            ImageType.BMP.mimeType,
            ImageType.XBMP.mimeType,
            ImageType.GIF.mimeType,
            ImageType.XICON.mimeType,
            ImageType.JPG.mimeType,
            ImageType.JPEG.mimeType,
            ImageType.PNG.mimeType,
            ImageType.TIFF.mimeType);

    /********************** STRUCTURE **********************/

    @SerializedName("type")
    private String type;

    @SerializedName("name")
    private String name;

    @SerializedName("url")
    private URL url;

    /********************** CONSTRUCTORS **********************/

    public FileContent(String name, String type, URL url) {
        // Argument order is name, type, url, not the field declaration order.
        this.name = name;
        this.type = type;
        this.url = url;
    }

    /********************** SERIALIZATION **********************/

    private void readObject(ObjectInputStream inputStream) throws IOException, ClassNotFoundException {
        // Order must match writeObject: name, type, url.
        name = (String) inputStream.readObject();
        type = (String) inputStream.readObject();
        url = (URL) inputStream.readObject();
    }

    private void writeObject(ObjectOutputStream outputStream) throws IOException {
        outputStream.writeObject(name);
        outputStream.writeObject(type);
        outputStream.writeObject(url);
    }

    /********************** GETTERS & SETTERS **********************/

    /**
     * Get the filename.
     * @return              The filename.
     */
    public String getName(){return name;}

    /**
     * Opens the file URL through any handling app. Unlike ChatLink it adds no browsable category,
     * and a null URL is a no-op.
     */
    public final void open(Context context) {
        if (url == null) {
            return;
        }

        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url.toString()));
        // Guards against a missing handler, where startActivity would throw
        // ActivityNotFoundException.
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(intent);
        }
    }

    /**
     * Get the URL of the shared file.
     * @return              The location of the file being shared.
     */
    public URL getUrl() {
        return url;
    }

    /**
     * Verify whether the current file content is an image or not.
     * @return              `true` if the file type is one of the image mime types, `false` otherwise.
     */
    public final boolean isImage() {
        // Case-insensitive exact match, so "image/PNG" counts but "image/png; charset=x" does not.
        // A null type throws.
        return IMAGE_MIME_TYPES.contains(type.toLowerCase());
    }
}
