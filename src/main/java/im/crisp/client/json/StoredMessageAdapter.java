/*
 * Decodes a message update event, which carries only a fingerprint and new content, into a
 * MessageUpdatedEvent. The payload does not supply the content class, so it comes from the type of
 * the message already held in MessageStore under that fingerprint; an update for a message not in
 * the store therefore fails. Lookup failures and parse errors are rethrown as JsonParseException.
 */
package im.crisp.client.json;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import im.crisp.client.image.cache.MessageStore;
import im.crisp.client.model.Message;
import im.crisp.client.model.content.Content;
import im.crisp.client.model.content.TextContent;
import im.crisp.client.internal.socket.event.incoming.MessageUpdatedEvent;

import java.lang.reflect.Type;

public final class StoredMessageAdapter implements JsonDeserializer<MessageUpdatedEvent> {
    @Override
    public MessageUpdatedEvent deserialize(JsonElement json, Type type, JsonDeserializationContext context) {
        try {
            final JsonObject jsonObject = json.getAsJsonObject();

            final long fingerprint = jsonObject.getAsJsonPrimitive("fingerprint").getAsLong();
            // The store lookup must come before content decoding, because the stored message's
            // type decides which Content class to use.
            final Message message = MessageStore.getInstance().findByFingerprint(fingerprint);
            if (message == null) {
                // This IllegalArgumentException is caught below and wrapped, so a missing message
                // reaches Gson callers as a JsonParseException.
                throw new IllegalArgumentException(
                    "message with fingerprint " + fingerprint + "not found");
            }

            final Message.MessageType messageType = message.getType();
            final Class<? extends Content> contentClass = Message.MessageType.TYPE_TO_CLASS.get(messageType);
            if (contentClass == null) {
                throw new JsonParseException("type field: expected one of " +
                    "[text, file, animation, audio, picker, field] found " + messageType);
            }

            final JsonElement contentElement = jsonObject.get("content");
            final Content content;
            // Primitive content becomes TextContent directly; object content is decoded as the
            // class mapped from the stored message's type.
            if (contentElement.isJsonPrimitive()) {
                final String text = contentElement.getAsString();
                content = new TextContent(text);
            } else {
                content = context.deserialize(contentElement.getAsJsonObject(), contentClass);
            }

            return new MessageUpdatedEvent(fingerprint, content);
        } catch (JsonParseException | IllegalArgumentException e) {
            throw new JsonParseException(e);
        }
    }
}
