package im.crisp.client.model;

import com.google.gson.annotations.SerializedName;

import im.crisp.client.image.cache.MessageStore;
import im.crisp.client.internal.socket.event.incoming.SettingsEvent;

import java.net.URL;

/**
 * Representation of the `Author` object, informing about the originator of a message.
 */

public final class Author {

    @SerializedName("type")
    private String type;

    @SerializedName("nickname")
    private String nickname;

    @SerializedName("avatar")
    private URL avatar;

    @SerializedName("user_id")
    private String userId;

    /**
     * @param nickname      The user's nickname.
     * @param userId        The user's identifier.
     */
    public Author(String nickname, String userId) {
        this.nickname = nickname;
        this.userId = userId;
    }

    /**
     * Create a default author instance to represent the `system`.
     * @return              A new `Author` instance.
     */
    public static Author createSystemAuthor(){
        SettingsEvent settings = MessageStore.getInstance().getSettings();

        if (settings != null) {
            // When settings are loaded, the system author takes the website name as nickname
            // instead of the literal "system".
            return new Author(settings.website, "¯\\_(ツ)_/¯");
        }
        // Without settings, the fixed nickname is used; both paths share the same placeholder user
        // id.
        return new Author("system", "¯\\_(ツ)_/¯");
    }

    /**
     * Create a default author instance to represent the `website`.
     * @return              A new `Author` instance.
     */
    public static Author createWebsiteAuthor() {
        SettingsEvent settings = MessageStore.getInstance().getSettings();

        if (settings != null) {
            // This returns the same author as createSystemAuthor when settings are loaded; the two
            // factories differ only in their fallback nickname.
            return new Author(settings.website, "¯\\_(ツ)_/¯");
        }
        return new Author("website", "¯\\_(ツ)_/¯");
    }

    /**
     * Get the associated `user_id`.
     * @return               The `user_id` for this author.
     */
    public final String getUserId() {
        return userId;
    }
}
