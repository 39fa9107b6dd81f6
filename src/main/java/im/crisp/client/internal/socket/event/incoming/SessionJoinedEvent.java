/*
 * Holds the state a session join reply brings: session ids, availability, operators, response
 * metrics, stored and synced messages, widget alerts and custom data. The private setters create
 * the Alert inside storage's state on demand. setUserEmail and setPhone hide both alerts, and
 * refreshStorageFlags then recomputes them from the settings held by MessageStore. Java
 * serialization writes the Gson JSON as one UTF string and readObject copies each field back by
 * hand, so a new field must be added there too.
 */
package im.crisp.client.internal.socket.event.incoming;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

import im.crisp.client.data.Company;
import im.crisp.client.image.cache.MessageStore;
import im.crisp.client.model.ChatSettings.IdentityType;
import im.crisp.client.model.CountryInfo;
import im.crisp.client.model.HealthStatus;
import im.crisp.client.model.Message;
import im.crisp.client.model.MessageBatch;
import im.crisp.client.model.ResponseStats;
import im.crisp.client.model.StateUpdate;
import im.crisp.client.model.User;
import im.crisp.client.model.WidgetState;
import im.crisp.client.model.WidgetState.Alert;
import im.crisp.client.internal.socket.event.ErrorEvent;
import im.crisp.client.json.GsonProvider;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.net.URL;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class SessionJoinedEvent extends ErrorEvent implements Serializable {

    public static final String EVENT_TYPE = "session:joined";

    @SerializedName("session_id")
    private String sessionId;

    @SerializedName("session_hash")
    private String sessionHash;

    @SerializedName("last_active")
    private Date lastActive;

    @SerializedName("buster")
    private long buster;

    @SerializedName("initiated")
    private boolean initiated;

    @SerializedName("socket")
    private boolean socket;

    /**
     * These three have no SerializedName annotation and are filled through the setters below;
     * setting the email or phone also resets the alert flags.
     */
    private String userEmail;
    private String phone;
    private String userName;

    private URL avatarUrl;

    private Company company;

    @SerializedName("segments")
    private List<String> segments;

    /**
     * Custom session data as a Gson tree; mergeData creates it when absent and writes the new keys
     * into it.
     */
    @SerializedName("data")
    private JsonObject data;

    @SerializedName("users_available")
    private boolean usersAvailable;

    @SerializedName("last_available")
    private Date lastAvailable;

    @SerializedName("response_metrics")
    private ResponseStats responseMetrics;

    @SerializedName("count_operators")
    private int countOperators;

    @SerializedName("active_operators")
    private List<User> activeOperators;

    @SerializedName("status")
    private HealthStatus status;

    /**
     * Holds the stored messages and the widget state whose Alert the flag methods read and create;
     * the alert methods and getStorageItems need it and its state to be non-null.
     */
    @SerializedName("storage")
    private StateUpdate storage;

    /**
     * Only getSyncItems reads it.
     */
    @SerializedName("sync")
    private MessageBatch sync;

    @SerializedName("context")
    private CountryInfo context;

    /**
     * Whether this session was read from the store rather than just received; never sent.
     */
    private transient boolean cached;

    /**
     * Gson can use this constructor for parsed events; Java deserialization does not run it, which
     * is why readObject sets type itself.
     */
    public SessionJoinedEvent() {
        type = EVENT_TYPE;
    }

    /**
     * Ensures the state has an Alert, creating and attaching an empty one when there is none,
     * before it sets the reply-warning flag; setEmailInvalid and resetStorage take the same steps.
     */
    private void setWarnReply(boolean hidden) {
        WidgetState state = storage.getState();
        Alert alert = state.getAlert();
        if (alert == null) {
            alert = new Alert();
            state.setAlert(alert);
        }
        alert.setWarnReply(hidden);
    }

    private void setEmailInvalid(boolean hidden) {
        WidgetState state = storage.getState();
        Alert alert = state.getAlert();
        if (alert == null) {
            alert = new Alert();
            state.setAlert(alert);
        }
        alert.setEmailInvalid(hidden);
    }

    /**
     * Called after email or phone changes; it hides both alerts (the Alert setters take true for
     * hide) until refreshStorageFlags recomputes them.
     */
    private void markStorageFlags() {
        setWarnReply(true);
        setEmailInvalid(true);
    }

    // Java serialization goes through the JSON form of the event
    private void readObject(ObjectInputStream stream) throws IOException {
        // Reads the single UTF string that writeObject wrote, parses it with the same Gson into a
        // temporary event, and copies that event's fields across.
        SessionJoinedEvent event = GsonProvider.getGson().fromJson(stream.readUTF(), SessionJoinedEvent.class);
        // Type is transient and this class's constructor is skipped during deserialization, so the
        // event type must be restored here.
        type = EVENT_TYPE;
        sessionId = event.sessionId;
        sessionHash = event.sessionHash;
        lastActive = event.lastActive;
        buster = event.buster;
        initiated = event.initiated;
        socket = event.socket;
        userEmail = event.userEmail;
        phone = event.phone;
        userName = event.userName;
        avatarUrl = event.avatarUrl;
        company = event.company;
        segments = event.segments;
        data = event.data;
        usersAvailable = event.usersAvailable;
        lastAvailable = event.lastAvailable;
        responseMetrics = event.responseMetrics;
        countOperators = event.countOperators;
        activeOperators = event.activeOperators;
        status = event.status;
        storage = event.storage;
        sync = event.sync;
        context = event.context;
        // Error lives in ErrorEvent and is copied as well; cached is left at its default of false.
        error = event.error;
    }

    /**
     * Unlike setEmailInvalid, this calls the Alert's clearEmailInvalid; refreshStorageFlags uses
     * it when the email is not invalid.
     */
    private void resetStorage() {
        WidgetState state = storage.getState();
        Alert alert = state.getAlert();
        if (alert == null) {
            alert = new Alert();
            state.setAlert(alert);
        }
        alert.clearEmailInvalid();
    }

    /**
     * Returns true when no accepted contact is present. It returns false
     * when settings are missing or identity pick is off, or when a valid email or any phone exists
     * for an allowed identity type.
     */
    private boolean lacksRequiredContact() {
        // Settings come from the MessageStore singleton, so the answer follows whatever settings
        // were stored there last.
        SettingsEvent settings = MessageStore.getInstance().getSettings();
        if (settings == null || !settings.settings.allowsIdentityPick()) {
            return false;
        }
        // Types are checked in list order and the first one satisfied returns false, e.g. types
        // [EMAIL, PHONE] with no email and a phone set return false at PHONE.
        for (IdentityType i : settings.settings.getIdentityTypes()) {
            switch (i) {
                case EMAIL: {
                    // An email counts only while isEmailInvalid, which reads the storage Alert, is
                    // false.
                    if (userEmail != null && !isEmailInvalid()) {
                        return false;
                    }
                    break;
                }
                case PHONE: {
                    if (phone != null) {
                        return false;
                    }
                    break;
                }
            }
        }
        // Also reached for an empty type list, or for types other than EMAIL and PHONE, which the
        // switch passes over.
        return true;
    }

    private void writeObject(ObjectOutputStream stream) throws IOException {
        // writeUTF accepts at most 65535 encoded bytes and throws UTFDataFormatException beyond
        // that, which bounds the JSON that can be stored this way.
        stream.writeUTF(GsonProvider.getGson().toJson(this));
    }

    /**
     * Adds every entry of the three maps to data, creating data if it is null, and returns a new
     * object holding only this call's entries. The maps are applied boolean first, then integer,
     * then string, so a key found in several maps ends with the later map's value in both objects.
     * Null maps are skipped. For example {"vip": true} and {"age": 30} add both keys to data and
     * return {"vip":true,"age":30}.
     */
    public final JsonObject mergeData(HashMap<String, Boolean> boolData,
                                      HashMap<String, Integer> intData,
                                      HashMap<String, String> stringData) {
        if (data == null) {
            data = new JsonObject();
        }
        JsonObject equalData = new JsonObject();
        if (boolData != null) {
            for (Map.Entry<String, Boolean> entry : boolData.entrySet()) {
                // Unboxing throws NullPointerException for a null Boolean, and likewise for a null
                // Integer below.
                boolean booleanValue = entry.getValue().booleanValue();
                data.addProperty(entry.getKey(), booleanValue);
                equalData.addProperty(entry.getKey(), booleanValue);
            }
        }
        if (intData != null) {
            for (Map.Entry<String, Integer> entry : intData.entrySet()) {
                int intValue = entry.getValue().intValue();
                data.addProperty(entry.getKey(), intValue);
                equalData.addProperty(entry.getKey(), intValue);
            }
        }
        if (stringData != null) {
            for (Map.Entry<String, String> entry : stringData.entrySet()) {
                // Gson stores a null string value as JSON null in both objects.
                data.addProperty(entry.getKey(), entry.getValue());
                equalData.addProperty(entry.getKey(), entry.getValue());
            }
        }
        return equalData;
    }

    /**
     * Cached is transient and readObject does not copy it, so a deserialized event reads false
     * until this is called.
     */
    public final void setCached(boolean cached) {
        this.cached = cached;
    }

    public void setCompany(Company company) {
        this.company = company;
    }

    /**
     * Hides both alerts through markStorageFlags, so storage must be present; refreshStorageFlags
     * then decides which alerts to show.
     */
    public void setUserEmail(String email) {
        this.userEmail = email;
        markStorageFlags();
    }

    public void setAvatarUrl(URL url) {
        this.avatarUrl = url;
    }

    public void setLastAvailable(Date lastAvailable) {
        this.lastAvailable = lastAvailable;
    }

    public final void setSegments(List<String> segments) {
        this.segments = segments;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    /**
     * Resets the alerts the same way as setUserEmail; any non-null phone satisfies a PHONE
     * identity type in lacksRequiredContact.
     */
    public void setPhone(String phone) {
        this.phone = phone;
        markStorageFlags();
    }

    public final void setUsersAvailable(boolean usersAvailable) {
        this.usersAvailable = usersAvailable;
    }

    /**
     * When emailInvalid is true the email-invalid alert is shown (setEmailInvalid(false) means
     * show); when false the alert's clear method is called. In both cases the reply warning is
     * then recomputed: shown while lacksRequiredContact() is true.
     */
    public final void refreshStorageFlags(boolean emailInvalid) {
        // The email flag is updated before the reply warning because lacksRequiredContact reads
        // isEmailInvalid.
        if (emailInvalid) {
            setEmailInvalid(false);
        } else {
            resetStorage();
        }
        // With no stored settings lacksRequiredContact is false, so this calls setWarnReply(true)
        // and the warning stays hidden.
        setWarnReply(!lacksRequiredContact());
    }

    public final List<User> getActiveOperators() {
        return activeOperators;
    }

    public final long getBuster() {
        return buster;
    }

    public Date getLastAvailable() {
        return lastAvailable;
    }

    /**
     * Needs the sync object; a reply without a sync key makes this throw NullPointerException.
     */
    public final List<Message> getSyncItems() {
        return sync.getMessages();
    }

    public final String getUserName() {
        return userName;
    }

    public final ResponseStats getResponseMetrics() {
        return responseMetrics;
    }

    public final String getSessionHash() {
        return sessionHash;
    }

    public final String getSessionId() {
        return sessionId;
    }

    public final HealthStatus getStatus() {
        return status;
    }

    /**
     * Needs storage in the same way; a reply without a storage key makes this throw.
     */
    public final List<Message> getStorageItems() {
        return storage.getMessages();
    }

    public final boolean isUsersAvailable() {
        return usersAvailable;
    }

    /**
     * False when no Alert has been created yet.
     */
    public final boolean isEmailInvalid() {
        Alert alert = storage.getState().getAlert();
        return alert != null ? alert.isEmailInvalid() : false;
    }

    /**
     * False when no Alert has been created yet; the flag only changes through the private setters
     * above.
     */
    public final boolean isWarnReply() {
        Alert alert = storage.getState().getAlert();
        return alert != null ? alert.isWarnReply() : false;
    }

    /**
     * Throws if no settings are stored yet and lacksRequiredContact returns true; with no settings
     * it returns false, so the second check is skipped.
     */
    public final boolean canSkipContact() {
        // True only when a contact is missing and the stored ChatSettings report needsIdentify;
        // the store is read here a second time, after lacksRequiredContact read it.
        return lacksRequiredContact() && MessageStore.getInstance().getSettings().settings.needsIdentify();
    }
}
