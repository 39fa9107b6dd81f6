/*
 * Uploads the content behind a content Uri to a URL with an HTTP PUT on a background thread, then
 * hands the outcome to a callback. doInBackground streams the data and returns either the server's
 * status code or one of the local codes below. onPostExecute maps 200 to onSuccess and every other
 * code to onError. Both the Context and the callback are held weakly: a reclaimed Context ends the
 * task with 452 before any I/O, and a reclaimed callback drops the result without a report.
 */
package im.crisp.client.network;

import android.content.Context;
import android.net.Uri;
import android.os.AsyncTask;

import im.crisp.client.text.ClientInfo;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.URL;

public class FileUploadTask extends AsyncTask<Void, Void, Integer> {
    public static final int STATUS_OK = 200;
    public static final int STATUS_NOT_FOUND = 404;
    // Non-HTTP codes reported when the context is gone or the upload fails with an I/O error
    public static final int STATUS_CONTEXT_GONE = 452;
    public static final int STATUS_IO_ERROR = 512;

    private final WeakReference<Context> contextRef;
    private final Uri uri;
    private final URL url;
    private final String contentType;
    /**
     * Sent as the Content-Length header exactly as given; the copy loop does not compare it with
     * the number of bytes actually read.
     */
    private final int contentLength;
    private final WeakReference<UploadCallback> listenerRef;

    public FileUploadTask(Context context, Uri uri, URL url, String contentType,
                          int contentLength, UploadCallback listener) {
        this.contextRef = new WeakReference<>(context);
        this.uri = uri;
        this.url = url;
        this.contentType = contentType;
        this.contentLength = contentLength;
        this.listenerRef = new WeakReference<>(listener);
    }

    @Override
    protected Integer doInBackground(Void... params) {
        Context context;
        if ((context = this.contextRef.get()) == null) {
            return STATUS_CONTEXT_GONE;
        }
        InputStream imgStream = null;
        HttpURLConnection conn = null;
        OutputStream output = null;
        Integer responseCode = null;
        try {
            // A Uri that cannot be opened throws FileNotFoundException, which is caught below as
            // 404. A null stream returns 404 directly, and the finally block still runs.
            imgStream = context.getContentResolver().openInputStream(this.uri);
            if (imgStream == null) {
                return STATUS_NOT_FOUND;
            }
            conn = (HttpURLConnection) url.openConnection();
            conn.setDoOutput(true);
            conn.setUseCaches(false);
            conn.setRequestMethod("PUT");
            conn.setRequestProperty("Connection", "Keep-Alive");
            conn.setRequestProperty("Content-Disposition", "attachment");
            conn.setRequestProperty("Content-Length", Integer.toString(contentLength));
            conn.setRequestProperty("Content-Type", contentType);
            conn.setRequestProperty("User-Agent", ClientInfo.getUserAgent());
            // Opening the output stream connects and sends the headers, so every request property
            // must be set before this line.
            output = conn.getOutputStream();
            // Copy in chunks of at most 1 MiB
            int bufferSize = 1024 * 1024;
            byte[] buffer = new byte[bufferSize];
            int bytesRead = imgStream.read(buffer, 0, bufferSize);
            // The loop ends at end of stream; an empty source sends no body bytes.
            while (bytesRead != -1) {
                output.write(buffer, 0, bytesRead);
                bytesRead = imgStream.read(buffer, 0, bufferSize);
            }
            output.flush();
            responseCode = conn.getResponseCode();
        } catch (FileNotFoundException e) {
            // This clause comes before the general IOException one because FileNotFoundException
            // is a subclass of it; other I/O failures and IllegalStateException map to 512.
            responseCode = STATUS_NOT_FOUND;
        } catch (IOException | IllegalStateException e) {
            responseCode = STATUS_IO_ERROR;
        } finally {
            if (imgStream != null) {
                try {
                    imgStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (output != null) {
                try {
                    output.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (conn != null) {
                conn.disconnect();
            }
        }
        return responseCode;
    }

    @Override
    protected void onPostExecute(Integer responseCode) {
        UploadCallback listener = listenerRef != null ? listenerRef.get() : null;
        if (listener != null) {
            // Only exactly 200 counts as success; a 201 or 204 from the server goes to onError
            // with that code.
            if (responseCode == STATUS_OK) {
                listener.onSuccess();
            } else {
                listener.onError(responseCode);
            }
        }
    }

    public interface UploadCallback {
        void onSuccess();

        void onError(int responseCode);
    }
}
