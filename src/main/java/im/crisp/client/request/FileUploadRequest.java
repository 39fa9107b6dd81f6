/*
 * Describes a file chosen by the visitor and builds the event that asks for an upload URL for it.
 * create reads the display name, MIME type and size from the content resolver. Only name, type,
 * sender and id go into the event's JSON. The local Uri, the size and the URL later given to
 * setUrl stay on the object, and writeObject/readObject carry all fields through Java
 * serialization.
 */
package im.crisp.client.request;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import im.crisp.client.json.GsonProvider;
import im.crisp.client.internal.socket.event.BaseEvent;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.net.URL;
import java.util.Date;

public final class FileUploadRequest extends BaseEvent implements Serializable {
    public static final String TYPE = "bucket:url:upload:generate";

    @SerializedName("from")
    private String from = "visitor";

    @SerializedName("file")
    private FileInfo file;

    @SerializedName("id")
    private String id;

    /**
     * Marked transient so default serialization skips these three fields; writeObject and
     * readObject store them by hand.
     */
    private transient Uri uri;

    private transient URL url;

    private transient int size;

    private FileUploadRequest(Uri uri, String name, String mimeType, int size) {
        super();
        this.type = TYPE;
        this.file = new FileInfo(name, mimeType);
        // The id is the current epoch time in milliseconds, written as a decimal string.
        this.id = Long.toString((new Date()).getTime());
        this.uri = uri;
        this.size = size;
    }

    public static FileUploadRequest create(Context context, Uri uri) {
        Log.d("UPLOAD", uri.toString());
        ContentResolver contentResolver = context.getContentResolver();
        // Asks only for the three columns needed. A null cursor makes create return null.
        Cursor cursor = contentResolver.query(uri,
                new String[]{OpenableColumns.DISPLAY_NAME, "mime_type", OpenableColumns.SIZE}, null, null, null);
        if (cursor == null) {
            return null;
        }
        try {
            // Only a single-row result is used; zero or several rows fall through to return null.
            if(cursor.getCount() == 1 && cursor.moveToFirst()) {
                // getColumnIndexOrThrow throws IllegalArgumentException when a column is missing.
                // That exception is caught below, so this case also ends in null.
                int nameIndex = cursor.getColumnIndexOrThrow(OpenableColumns.DISPLAY_NAME);
                int typeIndex= cursor.getColumnIndexOrThrow("mime_type");
                int sizeIndex = cursor.getColumnIndexOrThrow(OpenableColumns.SIZE);

                String name = cursor.getString(nameIndex);
                String type = cursor.getString(typeIndex);
                int size = cursor.getInt(sizeIndex);

                // Size is shown in decimal megabytes: 2,500,000 bytes logs as 2.5MB.
                Log.d("UPLOAD", "(name: " + name + ", mimeType: " + type + ", size: " + size / 1000f / 1000f + "MB)");
                return new FileUploadRequest(uri, name, type, size);
            }
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } finally {
            // Closes the cursor on every path after the query, including the early return and the
            // caught exception.
            cursor.close();
        }
        return null;
    }

    /**
     * Must read fields in exactly the order writeObject writes them: file JSON, from, id, size,
     * uri string, url.
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        Gson gson = GsonProvider.getGson();
        file = gson.fromJson(in.readUTF(), FileInfo.class);
        from = in.readUTF();
        id = in.readUTF();
        size = in.readInt();
        uri = Uri.parse(in.readUTF());
        url = (URL) in.readObject();
    }

    private void writeObject(ObjectOutputStream out) throws IOException {
        Gson gson = GsonProvider.getGson();
        // file is stored as a Gson JSON string. writeUTF fails for strings whose modified UTF-8
        // form exceeds 65535 bytes.
        out.writeUTF(gson.toJson(file));
        out.writeUTF(from);
        out.writeUTF(id);
        out.writeInt(size);
        out.writeUTF(uri.toString());
        // url may still be null before setUrl is called; writeObject accepts null.
        out.writeObject(url);
    }

    public void setUrl(URL url) {
        this.url = url;
    }

    public String getId() {
        return id;
    }

    public String getMimeType() {
        return file.type;
    }

    public String getName() {
        return file.name;
    }

    public int getSize() {
        return size;
    }

    public Uri getUri() {
        return uri;
    }

    public URL getUrl() {
        return url;
    }

    private static final class FileInfo {
        @SerializedName("name")
        private final String name;

        @SerializedName("type")
        private final String type;

        private FileInfo(String name, String type) {
            this.name = name;
            this.type = type;
        }
    }
}
