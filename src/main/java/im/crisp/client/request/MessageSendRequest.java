/*
 * Builds the signed event that sends one chat message, either from fresh content or from an
 * existing Message. Each constructor first fills origin, content, message type, timestamp and
 * fingerprint, then calls sign. sign HMAC-SHA256-signs the email, fingerprint and type key and
 * prefixes the platform name. toHex turns the MAC bytes into lowercase hex.
 */
package im.crisp.client.request;

import com.google.gson.annotations.SerializedName;

import im.crisp.client.model.Message;
import im.crisp.client.model.Message.MessageOrigin;
import im.crisp.client.model.Message.MessageType;
import im.crisp.client.model.content.Content;
import im.crisp.client.internal.socket.event.BaseEvent;
import im.crisp.client.text.ClientInfo;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.Date;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public final class MessageSendRequest extends BaseEvent {
    public static final String TYPE = "message:send";

    private static final String MAC_KEY = "YOUR_SIGNING_KEY";
    private static final String PLATFORM = "crisp-sdk-android";
    private static final String MAC_ALGORITHM = "HmacSHA256";
    private static final char[] HEX_DIGITS = "0123456789abcdef".toCharArray();

    /**
     * Origin of the message
     */
    @SerializedName("origin")
    private final MessageOrigin origin;

    /**
     * Content of the message
     */
    @SerializedName("content")
    private final Content content;

    /**
     * Type of message
     */
    @SerializedName("type")
    private final MessageType type;

    /**
     * Date when the message was generated
     */
    @SerializedName("timestamp")
    private final Date timestamp;

    /**
     * Unique identifier of the message
     */
    @SerializedName("fingerprint")
    private final long fingerprint;

    /**
     * Signature of the message
     */
    @SerializedName("signature")
    private final String signature;

    /**
     * A new message gets the current time and a fingerprint derived from it, and its type is
     * looked up from the content's class.
     */
    private MessageSendRequest(MessageOrigin kind, Content content, String email) {
        super();
        super.type = TYPE;
        this.origin = kind;
        this.content = content;
        // The content's class must be present in CLASS_TO_TYPE, since sign reads type.getKey().
        this.type = MessageType.CLASS_TO_TYPE.get(content.getClass());
        this.timestamp = new Date();
        this.fingerprint = ClientInfo.createFingerprint(timestamp);
        // sign reads this.fingerprint and this.type, so it must run after both are assigned.
        this.signature = sign(email);
    }
    /**
     * Resends an existing message with its own timestamp and fingerprint kept; only the signature
     * is recomputed for the given email.
     */
    private MessageSendRequest(Message message, String email) {
        super();
        super.type = TYPE;
        this.origin = message.getOrigin();
        this.content = message.getContent();
        this.type = message.getType();
        this.timestamp = message.getTimestamp();
        this.fingerprint = message.getFingerprint();
        this.signature = sign(email);
    }

    public static MessageSendRequest fromMessage(Message message, String email) {
        return new MessageSendRequest(message, email);
    }

    public static MessageSendRequest fromContent(Content content, String email) {
        return new MessageSendRequest(new MessageOrigin(MessageOrigin.Kind.CHAT), content, email);
    }

    private String sign(String email) {
        String payload = "[" + email + "|" + this.fingerprint + "|" + this.type.getKey() + "]";
        try {
            Mac sha256 = Mac.getInstance(MAC_ALGORITHM);
            sha256.init(new SecretKeySpec(MAC_KEY.getBytes(), MAC_ALGORITHM));
            byte[] signature = sha256.doFinal(payload.getBytes());
            payload = toHex(signature);
        } catch (NoSuchAlgorithmException | InvalidKeyException e) {
            e.printStackTrace();
        }
        // On success the result is PLATFORM, a colon, then 64 hex characters, since HmacSHA256
        // yields 32 bytes.
        return PLATFORM + ":" + payload;
    }

    private static String toHex(byte[] hash) {
        char[] data = new char[hash.length * 2];
        for (int i = 0; i < hash.length; i++) {
            // Masking with 0xFF turns the signed byte into 0–255 so the shifts can index the
            // table. Byte 0x1A gives "1" then "a", and byte -1 gives "ff".
            int value = hash[i] & 0xFF;
            data[i * 2] = HEX_DIGITS[value >>> 4];
            data[i * 2 + 1] = HEX_DIGITS[value & 0xF];
        }
        return new String(data);
    }

    public Content getContent() {
        return content;
    }

    /**
     * Returns the message type, not the socket event name held in super.type.
     */
    public MessageType getMessageType() {
        return type;
    }
}
