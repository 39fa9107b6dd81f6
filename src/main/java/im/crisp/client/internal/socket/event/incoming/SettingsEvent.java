/*
 * Holds the website's chat settings: channels, domain, mailer, operators, the online and trial
 * flags, and the ChatSettings object. Its fields are public and are read directly, as
 * SessionJoinedEvent does with settings.settings after getting this event from MessageStore. Java
 * serialization stores the Gson JSON as one UTF string and copies a listed set of fields back, so
 * a field left out of that list does not survive the trip.
 */
package im.crisp.client.internal.socket.event.incoming;

import com.google.gson.annotations.SerializedName;

import im.crisp.client.model.Channels;
import im.crisp.client.model.ChatSettings;
import im.crisp.client.model.User;
import im.crisp.client.internal.socket.event.ErrorEvent;
import im.crisp.client.json.GsonProvider;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.List;

public final class SettingsEvent extends ErrorEvent {

    public static final String EVENT_TYPE = "settings";
    public static final String SETTINGS_NAME = "settings";

    @SerializedName("channels")
    public Channels channels;

    @SerializedName("domain")
    public String domain;

    @SerializedName("mailer")
    public String mailer;

    @SerializedName("online")
    public boolean online;

    @SerializedName("operators")
    public List<User> operators;

    /**
     * SessionJoinedEvent reads it for allowsIdentityPick, getIdentityTypes and needsIdentify.
     */
    @SerializedName("settings")
    public ChatSettings settings;

    @SerializedName("trial")
    public boolean trial;

    @SerializedName("website")
    public String website;

    public SettingsEvent() {
        type = EVENT_TYPE;
    }

    // Java serialization goes through the JSON form of the event
    private void readObject(ObjectInputStream stream) throws IOException {
        // Parses the UTF string that writeObject wrote, using the same Gson, into a temporary
        // event.
        SettingsEvent event = GsonProvider.getGson().fromJson(stream.readUTF(), SettingsEvent.class);
        // Set by hand because type is transient and the constructor is not run during
        // deserialization.
        type = EVENT_TYPE;
        channels = event.channels;
        domain = event.domain;
        mailer = event.mailer;
        online = event.online;
        operators = event.operators;
        settings = event.settings;
        trial = event.trial;
        // The inherited error field is not among the copied fields, so it is null after
        // deserialization.
        website = event.website;
    }

    private void writeObject(ObjectOutputStream stream) throws IOException {
        // writeUTF accepts at most 65535 encoded bytes, so larger JSON makes it throw
        // UTFDataFormatException.
        stream.writeUTF(GsonProvider.getGson().toJson(this));
    }
}
