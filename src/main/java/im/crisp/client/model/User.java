/*
 * Describes a chat user or operator with an id, nickname, avatar URL and timestamp, readable by
 * Gson. Java serialization is handed to Gson: writeObject writes the whole object as one JSON
 * string, and readObject parses that string into a temporary User and copies its fields.
 * createDefault builds the anonymous placeholder marked by ANONYMOUS_ID, which isAnonymous and
 * Message's user checks compare against.
 */
package im.crisp.client.model;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import im.crisp.client.image.cache.MessageStore;
import im.crisp.client.internal.socket.event.incoming.SettingsEvent;
import im.crisp.client.json.GsonProvider;
import im.crisp.client.network.avatar.AvatarLoader;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.net.URL;
import java.util.Date;

/**
 * A model mutable class for a user details.
 */
public final class User implements Serializable {

    /**
     * Sentinel user id marking an anonymous user, compared by isAnonymous and by Message.
     */
    static final String ANONYMOUS_ID = "\u00af\\_(\u30c4)_/\u00af";

    @SerializedName("user_id")
    public String userId;

    @SerializedName("avatar")
    private URL avatar;

    @SerializedName("nickname")
    public String nickname;

    @SerializedName("timestamp")
    public Date timestamp;

    /**
     * resolveAvatar runs before userId is assigned, so when avatar is null the fallback sees a
     * null userId and picks the website avatar URL.
     */
    private User(URL avatar, String nickname, Date timestamp, String userId) {

        this.avatar = this.resolveAvatar(avatar);

        this.nickname = nickname;

        this.timestamp = timestamp;

        this.userId = userId;
    }

    //noinspection ConstantConditions
    private URL resolveAvatar(URL avatar) {
        if (avatar != null) {

            return avatar;
        }

        return this.userId == null ? AvatarLoader.buildWebsiteAvatarUrl() : AvatarLoader.buildOperatorAvatarUrl(this.userId);
    }

    /**
     * Creates a default user.
     *
     * @return Returns a new instance of {@link User} whose properties are set to their default values.
     */
    public static User createDefault() {

        // Without loaded settings the nickname falls back to "John Doe"; the timestamp uses
        // Long.MIN_VALUE, the earliest Date that can be represented.
        SettingsEvent settings = MessageStore.getInstance().getSettingsEvent();

        String nickname = settings == null ? "John Doe" : settings.website;

        URL avatar = AvatarLoader.buildWebsiteAvatarUrl();

        return new User(avatar, nickname, new Date(Long.MIN_VALUE), ANONYMOUS_ID);
    }

    /**
     * Must read the single UTF string that writeObject wrote; the four fields are copied from a
     * Gson-built instance because Gson cannot fill this object in place.
     */
    private void readObject(ObjectInputStream in) throws IOException {

        Gson gson = GsonProvider.getGson();

        User user = gson.fromJson(in.readUTF(), User.class);

        this.avatar = user.avatar;

        this.nickname = user.nickname;

        this.timestamp = user.timestamp;

        this.userId = user.userId;
    }

    private void writeObject(ObjectOutputStream out) throws IOException {

        Gson gson = GsonProvider.getGson();

        out.writeUTF(gson.toJson(this));
    }

    public final String getInitials() {

        // Only the first two space-separated words are used, e.g. "jane doe smith" gives "JD". A
        // null nickname throws.
        String[] tokens = nickname.trim().split(" +");

        // A blank nickname trims to "", and splitting that yields one empty token, so the result
        // is "?".
        if (tokens.length == 0 || tokens[0].isEmpty()) {

            return "?";
        }

        char firstInitial = tokens[0].toUpperCase().charAt(0);

        if (tokens.length == 1) {

            return String.valueOf(firstInitial);
        }

        char secondInitial = tokens[1].toUpperCase().charAt(0);

        return String.valueOf(new char[]{firstInitial, secondInitial});
    }

    /**
     * A null id also counts as anonymous, not only the sentinel.
     */
    public final boolean isAnonymous() {

        return this.userId == null || this.userId.equals(ANONYMOUS_ID);
    }
}
