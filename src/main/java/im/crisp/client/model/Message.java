/*
 * Represents one chat message, created from server JSON by Gson, by the factory methods for local
 * messages, or by Java deserialization. Content is typed by its concrete class, and MessageType's
 * two maps convert between that class and the type tag: the session constructor uses one and
 * readObject the other. writeObject and readObject replace default serialization with a fixed
 * field order, encoding enums, origin, content and user as Gson JSON strings. Transient flags hold
 * UI state such as sending, failed and typing; Gson skips them and only some survive Java
 * serialization. Equality rests on the fingerprint, so the fixed negative fingerprints of the
 * picker, typing and welcome messages make each of those one logical message.
 */
package im.crisp.client.model;

import android.content.res.Resources;
import android.net.Uri;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import im.crisp.client.Crisp;
import im.crisp.client.image.cache.MessageStore;
import im.crisp.client.model.Channels.Channel;
import im.crisp.client.model.content.ChoicesContent;
import im.crisp.client.model.content.Content;
import im.crisp.client.model.content.FileContent;
import im.crisp.client.model.content.MediaContent;
import im.crisp.client.model.content.QuickReply;
import im.crisp.client.model.content.TextContent;
import im.crisp.client.model.content.UrlContent;
import im.crisp.client.internal.socket.event.incoming.SessionJoinedEvent;
import im.crisp.client.internal.socket.event.incoming.SettingsEvent;
import im.crisp.client.json.GsonProvider;
import im.crisp.client.text.ClientInfo;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A single incoming or outgoing chat message.
 */
public final class Message implements Serializable {

    /**
     * Gson Type token for List<ChatLink>, keeping the element type that erasure would otherwise
     * drop when Gson parses a preview list.
     */
    public static final Type PREVIEW_LIST_TYPE = new TypeToken<List<ChatLink>>() {
    }.getType();

    /**
     * Of the transient fields, writeObject keeps localTimestamp, delivered, editable and typing;
     * visible is reset to true on read, while failed and sending come back false.
     */
    private transient boolean visible = true;
    private transient boolean failed;
    private transient boolean sending = false;
    private transient boolean delivered;
    private transient boolean editable;
    private transient boolean typing;
    private transient Date localTimestamp;

    @SerializedName("origin")
    private MessageOrigin origin;

    @SerializedName("user")
    private Author user;

    @SerializedName("from")
    private Sender from;

    @SerializedName("is_me")
    private boolean isMe;

    @SerializedName("preview")
    private List<ChatLink> preview;

    @SerializedName("timestamp")
    private Date timestamp;

    @SerializedName("type")
    private MessageType type;

    @SerializedName("content")
    private Content content;

    /**
     * Identity of the message: equals and matchesFingerprint compare only this value.
     */
    @SerializedName("fingerprint")
    private long fingerprint;

    @SerializedName("read")
    private boolean read;

    /**
     * Requires a joined session in MessageStore and throws IllegalStateException("no_session")
     * otherwise. timestamp and localTimestamp share the same Date instance, and the fingerprint is
     * derived from that moment. Unlike the public constructor, delivered and editable start as
     * true here.
     */
    private Message(
            MessageOrigin origin,
            Content content,
            boolean isMe) {

        MessageStore messageStore = MessageStore.getInstance();

        SessionJoinedEvent sessionJoined = messageStore.getSessionJoinedEvent();

        if (sessionJoined == null) {
            throw new IllegalStateException("no_session");
        }

        this.origin = origin;

        this.content = content;

        // The lookup uses the exact runtime class, so a Content subclass missing from
        // CLASS_TO_TYPE leaves type null, and a null content throws here.
        this.type = MessageType.CLASS_TO_TYPE.get(content.getClass());

        Date now = new Date();

        this.timestamp = now;

        this.localTimestamp = now;

        this.fingerprint = ClientInfo.generateFingerprint(now);

        this.from = isMe ? Sender.OPERATOR : Sender.USER;

        this.isMe = !isMe;

        this.preview = null;

        this.read = false;

        this.delivered = true;

        this.editable = true;

        String sessionId = sessionJoined.getSessionId();

        String nickname = sessionJoined.getUserName();

        // With isMe true the author is the website author; otherwise it is built from the
        // session's user name and session id.
        this.user = isMe ? Author.createWebsiteAuthor() : new Author(nickname, sessionId);
    }

    /**
     * Returns null unless settings and session are both loaded, the session allows skipping
     * contact, and identity choices can be built. The fixed fingerprint -10002 makes every picker
     * equal to every other picker.
     */
    public static Message createPicker(Date timestamp) {

        MessageStore messageStore = MessageStore.getInstance();

        SettingsEvent settings = messageStore.getSettingsEvent();

        SessionJoinedEvent sessionJoined = messageStore.getSessionJoinedEvent();

        if (settings == null || sessionJoined == null || !sessionJoined.canSkipContact()) {

            return null;
        }

        ChoicesContent choicesContent = ChoicesContent.createIdentityChoices();

        if (choicesContent == null) {
            return null;
        }

        return new Message(
                choicesContent,
                -10002,
                Sender.OPERATOR,
                false,
                new MessageOrigin(MessageOrigin.Kind.CHAT),
                null,
                timestamp,
                MessageType.PICKER,
                true,
                Author.createWebsiteAuthor()
        );
    }

    public static Message createFromContent(Content content, boolean isMe) {

        return new Message(
                new MessageOrigin(MessageOrigin.Kind.CHAT),
                content,
                isMe
        );
    }

    /**
     * Needs no session, since it uses the public constructor. Fingerprint -10003 and
     * ClientInfo.TYPING_DATE mark it, and typing is set afterwards because no constructor takes
     * that flag.
     */
    public static Message createTyping() {

        Message msg = new Message(
                new TextContent("typing" + "\u2026"),
                -10003,
                Sender.OPERATOR,
                false,
                new MessageOrigin(MessageOrigin.Kind.CHAT),
                null,
                ClientInfo.TYPING_DATE,
                MessageType.TEXT,
                true,
                Author.createWebsiteAuthor()
        );

        msg.typing = true;

        return msg;
    }

    public static Message createUserMessage(Content content) {

        return createFromContent(content, false);
    }

    /**
     * Crisp.getContext() must be non-null here. Without settings the theme falls back to
     * "default", so the resource looked up is "crisp_theme_welcome_default_chat", formatted with a
     * null website argument. The fingerprint is fixed at -10001.
     */
    public static Message createWelcome(Date timestamp) {

        // Adapt welcome message based on chosen theme
        MessageStore messageStore = MessageStore.getInstance();

        SettingsEvent settings = messageStore.getSettingsEvent();

        String theme = settings == null ? "default" : settings.settings.welcomeMessage;

        Resources resources = Crisp.getContext().getResources();

        String messageText = resources.getString(
                ClientInfo.getStringId("crisp_theme_welcome_" + theme + "_chat"),
                settings == null ? null : settings.website
        );

        Content content = new TextContent(messageText);

        ChatLink preview = null;

        // Link the helpdesk as a preview when there is one
        if (settings != null && settings.channels.hasHelpdesk()) {

            Channel helpdesk = settings.channels.getHelpdeskChannel();

            Uri previewUri = helpdesk.getUri();

            preview = previewUri == null ? null : ChatLink.fromUri(previewUri);
        }

        return new Message(
                content,
                -10001,
                Sender.OPERATOR,
                false,
                new MessageOrigin(MessageOrigin.Kind.CHAT),
                Collections.singletonList(preview),
                timestamp,
                MessageType.TEXT,
                true,
                Author.createWebsiteAuthor()
        );
    }

    /**
     * The write order must match readObject field for field. timestamp and localTimestamp must be
     * non-null. writeUTF throws UTFDataFormatException when a JSON string encodes to more than
     * 65535 bytes, which limits how large content can be.
     */
    private void writeObject(ObjectOutputStream out) throws IOException {

        Gson gson = GsonProvider.getGson();

        out.writeLong(this.fingerprint);

        out.writeUTF(gson.toJson(this.from));

        out.writeBoolean(this.isMe);

        out.writeUTF(gson.toJson(this.origin));

        // The preview list goes through standard Java serialization rather than Gson, so its
        // elements are serialized as Java objects.
        out.writeObject(this.preview);

        out.writeLong(this.timestamp.getTime());

        out.writeUTF(gson.toJson(this.type));

        out.writeUTF(gson.toJson(this.content));

        out.writeBoolean(this.read);

        out.writeUTF(gson.toJson(this.user));

        out.writeLong(this.localTimestamp.getTime());

        out.writeBoolean(this.delivered);

        out.writeBoolean(this.editable);

        out.writeBoolean(this.typing);
    }

    /**
     * Reads fields in exactly the order writeObject wrote them. Content is declared as the
     * abstract Content type, so its concrete class is taken from TYPE_TO_CLASS using the type just
     * read; an unknown or null type throws ClassNotFoundException before content is parsed.
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {

        Gson gson = GsonProvider.getGson();

        this.fingerprint = in.readLong();

        this.from = gson.fromJson(in.readUTF(), Sender.class);

        this.isMe = in.readBoolean();

        this.origin = gson.fromJson(in.readUTF(), MessageOrigin.class);

        //noinspection unchecked
        this.preview = (List<ChatLink>) in.readObject();

        this.timestamp = new Date(in.readLong());

        this.type = gson.fromJson(in.readUTF(), MessageType.class);

        Class<?> contentType = MessageType.TYPE_TO_CLASS.get(this.type);

        if (contentType == null) {

            throw new ClassNotFoundException("type field: expected one of [text, file, animation, " +
                    "audio, picker, field] found " + this.type);
        }

        this.content = (Content) gson.fromJson(in.readUTF(), contentType);

        this.read = in.readBoolean();

        this.user = gson.fromJson(in.readUTF(), Author.class);

        this.localTimestamp = new Date(in.readLong());

        this.delivered = in.readBoolean();

        this.editable = in.readBoolean();

        this.typing = in.readBoolean();

        // visible is transient and never written, so it is restored to its field default here.
        this.visible = true;
    }

    public final long getFingerprint() {

        return this.fingerprint;
    }

    public final Sender getFrom() {

        return this.from;
    }

    public final boolean isMe() {

        return this.isMe;
    }

    public final MessageOrigin getOrigin() {

        return this.origin;
    }

    public final List<ChatLink> getPreview() {

        return this.preview;
    }

    public final ChatLink getFirstPreview() {

        return this.preview != null && !this.preview.isEmpty() ? this.preview.get(0) : null;
    }

    public final Date getTimestamp() {

        return this.timestamp;
    }

    public final MessageType getType() {

        return this.type;
    }

    public final Content getContent() {

        return this.content;
    }

    public final boolean isRead() {

        return this.read;
    }

    public final void setRead(boolean read) {

        this.read = read;
    }

    /**
     * Messages with isMe set that are not from the operator are never anonymous; otherwise a null
     * user counts as anonymous, e.g. user null gives true here and false from hasNamedUser.
     */
    public final boolean hasAnonymousUser() {

        //noinspection SimplifiableIfStatement
        if (this.isMe && this.from != Sender.OPERATOR) {

            return false;
        }

        return this.user == null || User.ANONYMOUS_ID.equals(this.user.getUserId());
    }

    /**
     * A null user counts as unnamed, so both this and hasAnonymousUser agree a message cannot be
     * named and anonymous at once.
     */
    public final boolean hasNamedUser() {

        //noinspection SimplifiableIfStatement
        if ((this.isMe && this.from != Sender.OPERATOR) || this.user == null) {

            return false;
        }

        return !User.ANONYMOUS_ID.equals(this.user.getUserId());
    }

    public final boolean isFromUser() {

        return this.isMe || this.from == Sender.USER;
    }

    public final boolean isFailed() {

        return this.failed;
    }

    /**
     * The cast depends on FILE messages carrying FileContent, as TYPE_TO_CLASS pairs them; any
     * other content under FILE would throw ClassCastException.
     */
    public final boolean isDownloadable() {

        return this.type == MessageType.FILE && this.content != null && ((FileContent) this.content).isImage();
    }

    public final boolean isVisible() {

        return this.visible;
    }

    public final void setVisible(boolean visible) {

        this.visible = visible;
    }

    public final void setLocalTimestamp(Date timestamp) {

        this.localTimestamp = timestamp;
    }

    public final Date getLocalTimestamp() {

        return this.localTimestamp;
    }

    public final void setContent(Content content) {

        this.content = content;
    }

    public final void setSending(boolean sending) {

        this.sending = sending;
    }

    public final boolean isSending() {

        return this.sending;
    }

    public final void setFailed(boolean failed) {

        this.failed = failed;
    }

    public final void setDelivered(boolean delivered) {

        this.delivered = delivered;
    }

    public final boolean isDelivered() {

        return this.delivered;
    }

    public final void setEditable(boolean editable) {

        this.editable = editable;
    }

    public final boolean isEditable() {

        return this.editable;
    }

    public final boolean matchesFingerprint(long fingerprint) {

        return fingerprint == this.fingerprint;
    }

    /**
     * Performs no session check. localTimestamp shares the timestamp Date, and the transient flags
     * keep their field defaults: visible true, and delivered, editable, sending, failed and typing
     * false.
     */
    public Message(
            Content content,
            long fingerprint,
            Sender from,
            boolean isMe,
            MessageOrigin origin,
            List<ChatLink> preview,
            Date timestamp,
            MessageType type,
            boolean read,
            Author user) {

        this.content = content;

        this.fingerprint = fingerprint;

        this.from = from;

        this.isMe = isMe;

        this.origin = origin;

        this.preview = preview;

        this.timestamp = timestamp;

        this.localTimestamp = timestamp;

        this.type = type;

        this.read = read;

        this.user = user;
    }

    public final Author getUser() {

        return user;
    }

    /**
     * super.equals is Object identity; otherwise two messages are equal when their fingerprints
     * match, e.g. two welcome messages both carrying -10001.
     */
    @Override
    public boolean equals(Object obj) {

        /// Compare by reference
        if (super.equals(obj)) {

            return true;
        }

        // Otherwise compare by fingerprint
        return obj instanceof Message && ((Message) obj).getFingerprint() == this.fingerprint;
    }

    public static final class MessageOrigin {

        private String value;

        private Kind kind;

        /**
         * Keeps value in step with the kind's own string, e.g. CHAT gives "chat".
         */
        public MessageOrigin(Kind kind) {

            this.kind = kind;

            this.value = kind.getValue();
        }

        /**
         * Matches the string case-sensitively against each Kind value; an unknown string such as
         * "widget" yields kind OTHER while value keeps "widget". A null value throws.
         */
        public MessageOrigin(String value) {

            for (Kind kind : Kind.values()) {

                if (value.equals(kind.getValue())) {

                    this.kind = kind;

                    break;
                }
            }

            if (this.kind == null) {

                this.kind = Kind.OTHER;
            }

            this.value = value;
        }

        public Kind getKind() {

            return this.kind;
        }

        public String getValue() {

            return this.value;
        }

        public enum Kind {
            @SerializedName("network")
            NETWORK("network"),
            @SerializedName("chat")
            CHAT("chat"),
            @SerializedName("diff")
            DIFF("diff"),
            @SerializedName("email")
            EMAIL("email"),
            @SerializedName("history")
            HISTORY("history"),
            @SerializedName("other")
            OTHER("other");

            private final String value;

            Kind(String value) {

                this.value = value;
            }

            public String getValue() {

                return this.value;
            }
        }
    }

    public enum Sender {
        @SerializedName("user")
        USER,
        @SerializedName("operator")
        OPERATOR;
    }

    public enum MessageType {
        @SerializedName("text")
        TEXT("text"),
        @SerializedName("file")
        FILE("file"),
        @SerializedName("animation")
        ANIMATION("animation"),
        @SerializedName("audio")
        AUDIO("audio"),
        @SerializedName("picker")
        PICKER("picker"),
        @SerializedName("field")
        FIELD("field");

        /**
         * Both maps must be kept in step: a content class missing here gives a null type in the
         * session constructor, and a type missing from TYPE_TO_CLASS makes readObject throw.
         */
        public static final Map<Class, MessageType> CLASS_TO_TYPE = new HashMap<>();

        public static final Map<MessageType, Class> TYPE_TO_CLASS = new HashMap<>();

        static {
            CLASS_TO_TYPE.put(TextContent.class, TEXT);

            CLASS_TO_TYPE.put(FileContent.class, FILE);

            CLASS_TO_TYPE.put(UrlContent.class, ANIMATION);

            CLASS_TO_TYPE.put(MediaContent.class, AUDIO);

            CLASS_TO_TYPE.put(ChoicesContent.class, PICKER);

            CLASS_TO_TYPE.put(QuickReply.class, FIELD);

            TYPE_TO_CLASS.put(TEXT, TextContent.class);

            TYPE_TO_CLASS.put(FILE, FileContent.class);

            TYPE_TO_CLASS.put(ANIMATION, UrlContent.class);

            TYPE_TO_CLASS.put(AUDIO, MediaContent.class);

            TYPE_TO_CLASS.put(PICKER, ChoicesContent.class);

            TYPE_TO_CLASS.put(FIELD, QuickReply.class);
        }

        private final String key;

        MessageType(String key) {

            this.key = key;
        }

        public final String getKey() {

            return this.key;
        }
    }

    public static final String CONTENT_KEY = "content";

    public static final String TYPE_KEY = "type";
}
