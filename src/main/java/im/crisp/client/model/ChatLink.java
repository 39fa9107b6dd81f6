package im.crisp.client.model;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.annotation.DrawableRes;

import com.google.gson.annotations.SerializedName;

import im.crisp.client.Crisp;
import im.crisp.client.text.ClientInfo;
import im.crisp.client.image.cache.MessageStore;
import im.crisp.client.socket.ChatController;
import im.crisp.client.internal.socket.event.incoming.SettingsEvent;
import im.crisp.client.json.GsonProvider;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Arrays;
import java.util.List;

/**
 * Represents the metadata of a web link.
 */

public final class ChatLink implements Serializable {
    /**
     * Hosts are compared after lowercasing and must match exactly, so a subdomain such as
     * "m.youtube.com" is not embeddable.
     */
    private static final List<String> ALLOWED_EMBED_HOSTS = Arrays.asList("youtube.com", "www.youtube.com", "dailymotion.com", "www.dailymotion.com");

    @SerializedName("url")
    private URL url;

    @SerializedName("title")
    private String title;

    @SerializedName("website")
    private String website;

    @SerializedName("preview")
    private Preview preview;

    /**
     * Transient so Gson skips it; custom serialization still persists it. Zero means no local
     * icon.
     */
    private transient @DrawableRes int iconRes = 0;

    /********************** CONSTRUCTORS **********************/

    private ChatLink(URL url, String title) {
        this.url = url;
        this.title = title;
    }

    /**
     * Constructor for fixed rich links displayed with a local icon.
     * @param url               The underlying {@link URL} instance holding the web address.
     * @param title             The rich link title.
     * @param iconRes           The drawable resource used to display the favicon, if any.
     */
    private ChatLink(URL url, String title, @DrawableRes int iconRes) {
        this(url, title);
        this.iconRes = iconRes;
    }

    /********************** CONSTRUCTORS HELPERS **********************/

    /**
     * Creates a `ChatLink` instance from a valid {@link Uri} instance.
     * @param uri               The {@link Uri} whose string representation will be used to assign the {@link URL} value.
     * @return                  Returns the chat link instance with associated {@link URL} object holding the web address, or `null` if the URI is not a valid URL.
     */
    public static ChatLink fromUri(Uri uri) {
        try {
            // Any URI that java.net.URL cannot parse yields null rather than a link.
            URL url = new URL(uri.toString());
            // Requires Crisp to hold a context; every link built here gets the helpdesk title and
            // icon.
            String title = Crisp.getContext().getResources().getString(ClientInfo.getStringId("crisp_chat_chat_welcome_helpdesk"));
            @DrawableRes int iconRes = Crisp.getContext().getResources().getIdentifier("crisp_channel_helpdesk", "drawable", Crisp.getContext().getPackageName());
            return new ChatLink(url, title, iconRes);
        } catch (MalformedURLException exception) {
            exception.printStackTrace();
        }
        return null;
    }

    /********************** SERIALIZATION **********************/

    private void readObject(ObjectInputStream inputStream) throws IOException, ClassNotFoundException {
        // Read order must mirror writeObject exactly: title, website, url, preview JSON, icon.
        title = (String) inputStream.readObject();
        website = (String) inputStream.readObject();

        url = (URL) inputStream.readObject();

        // Preview is stored as JSON because Preview is not Serializable; writeUTF limits the
        // encoded string to 65535 bytes.
        String previewString = inputStream.readUTF();
        preview = GsonProvider.getGson().fromJson(previewString, Preview.class);
        iconRes = inputStream.readInt();
    }

    private void writeObject(ObjectOutputStream outputStream) throws IOException {
        outputStream.writeObject(title);
        outputStream.writeObject(website);

        outputStream.writeObject(url);

        // A null preview serializes to the JSON "null", which reads back as null.
        String previewString = GsonProvider.getGson().toJson(preview);
        outputStream.writeUTF(previewString);
        outputStream.writeInt(iconRes);
    }

    /********************** INTERNAL STRUCTURES **********************/

    /**
     * Stores the preview metadata for a website.
     */

    private static final class Preview {
        /** An absolute {@link URL} pointing to the website image preview location. */
        @SerializedName("image")
        private URL image;

        @SerializedName("excerpt")
        @SuppressWarnings("unused")
        private String excerpt;

        @SerializedName("embed")
        @SuppressWarnings("unused")
        private URL embed;
    }

    /********************** GETTERS & SETTERS **********************/

    public final @DrawableRes int getIconRes() {
        return iconRes;
    }

    /**
     * Open the given chat link in the device's default browser, or the helpdesk if the link points at its root.
     * @param context       The context used to create the intent
     */
    public final void open(Context context) {
        // Links without a URL are silently ignored.
        if (url == null) {
            return;
        }

        // Helpdesk root links open in-app instead of the browser.
        if (isWebsiteRoot()) {
            ChatController.getInstance().openHelpdesk();
            return;
        }

        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url.toString()));
        intent.addCategory(Intent.CATEGORY_BROWSABLE);
        // Skips starting the activity when no app can handle the intent, which would otherwise
        // throw.
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(intent);
        }
    }

    /**
     * Get the chat link preview image if available.
     * @return              An absolute `URL` pointing to the website image preview location.
     */
    public final URL getPreviewImage() {
        // Null when there is no preview or it lacks an image.
        return hasPreview() ? preview.image : null;
    }

    /**
     * Get the chat link title.
     * @return              A string representing the chat link title.
     */
    public final String getTitle() {
        return title;
    }

    /**
     * Get the chat link corresponding {@link URL}.
     * @return              The underlying {@link URL} instance holding the web address.
     */
    public final URL getUrl() {
        return url;
    }

    public final boolean hasIconRes() {
        return iconRes != 0;
    }

    /**
     * Check if the chat link has a preview image associated.
     * @return              Whether the chat link has an image or not.
     */
    public final boolean hasPreview() {
        return preview != null && preview.image != null;
    }

    /**
     * Check if the chat link points at the root of the Helpdesk channel host.
     * @return              `true` if the chat link is the Helpdesk root, `false` otherwise.
     */
    public final boolean isWebsiteRoot() {
        boolean isHelpdeskRoot = false;

        SettingsEvent settings = MessageStore.getInstance().getSettings();
        if (settings != null) {
            // Only the helpdesk channel host is compared; a missing channel or URI means false.
            Channels.Channel helpdesk = settings.channels.findHelpdeskChannel(false);
            if (helpdesk != null) {
                Uri helpdeskUri = helpdesk.getUri();
                if (helpdeskUri != null) {
                    try {
                        URL helpdeskUrl = new URL(helpdeskUri.toString());
                        isHelpdeskRoot = url.getHost().equals(helpdeskUrl.getHost()) && url.getPath().isEmpty();
                    } catch (MalformedURLException exception) {
                        // Ignore error
                    }
                }
            }
        }

        return isHelpdeskRoot;
    }

    /**
     * Check if the chat link host is one of the supported embed hosts.
     * @return              `true` if the chat link is from a supported URL, `false` otherwise.
     */
    public final boolean isEmbeddable() {
        // Assumes url is non-null; a URL without a host has an empty host and never matches.
        return ALLOWED_EMBED_HOSTS.contains(url.getHost().toLowerCase());
    }

}
