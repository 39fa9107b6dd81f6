/*
 * Decodes a message-sent socket event into a MessageSentEvent, reading the same fields as a
 * received message: fingerprint, sender, is_me, origin, preview, read, timestamp, author, type and
 * content. Dates, origins and authors are delegated through the context to the adapters registered
 * in GsonProvider. Every parse, illegal state or number format error is rethrown as
 * JsonParseException.
 */
package im.crisp.client.json;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import im.crisp.client.model.Author;
import im.crisp.client.model.Message;
import im.crisp.client.model.content.Content;
import im.crisp.client.model.content.TextContent;
import im.crisp.client.internal.socket.event.incoming.MessageSentEvent;

import java.lang.reflect.Type;
import java.util.Date;
import java.util.List;

public final class SentMessageAdapter implements JsonDeserializer<MessageSentEvent> {
    @Override
    public MessageSentEvent deserialize(JsonElement json, Type type, JsonDeserializationContext context) {
        try {
            final JsonObject jsonObject = json.getAsJsonObject();
            final long fingerprint = jsonObject.getAsJsonPrimitive("fingerprint").getAsLong();
            final Message.Sender from = context.deserialize(jsonObject.getAsJsonPrimitive("from"), Message.Sender.class);
            // is_me and read are optional flags that fall back to false when the key is missing.
            final boolean isMe =
                jsonObject.has("is_me") && jsonObject.getAsJsonPrimitive("is_me").getAsBoolean();
            final Message.MessageOrigin origin =
                context.deserialize(jsonObject.getAsJsonPrimitive("origin"), Message.MessageOrigin.class);
            // A present preview key is always decoded as the preview list type; without the key,
            // preview stays null.
            final List preview =
                jsonObject.has("preview") ?
                    (List) context.deserialize(jsonObject.getAsJsonArray("preview"), Message.PREVIEW_LIST_TYPE) : null;
            final boolean read =
                jsonObject.has("read") && jsonObject.getAsJsonPrimitive("read").getAsBoolean();
            final Date timestamp = context.deserialize(jsonObject.getAsJsonPrimitive("timestamp"), Date.class);
            final Author user = context.deserialize(jsonObject.getAsJsonObject("user"), Author.class);
            final Message.MessageType messageType =
                context.deserialize(jsonObject.getAsJsonPrimitive("type"), Message.MessageType.class);
            // Looking up the class before touching content makes an unknown type fail with a clear
            // message instead of a decoding error.
            final Class<? extends Content> contentClass = Message.MessageType.TYPE_TO_CLASS.get(messageType);
            if (contentClass == null) {
                throw new JsonParseException("type field: expected one of " +
                    "[text, file, animation, audio, picker, field] found " + messageType);
            }

            final JsonElement contentElement = jsonObject.get("content");
            final Content content;
            // Primitive content short-circuits to TextContent, so {"type":"text","content":"ok"}
            // yields TextContent("ok"); object content is decoded into the class found for the
            // type.
            if (contentElement.isJsonPrimitive()) {
                final String text = contentElement.getAsString();
                content = new TextContent(text);
            } else {
                content = context.deserialize(contentElement.getAsJsonObject(), contentClass);
            }

            return new MessageSentEvent(
                content,
                fingerprint,
                from,
                isMe,
                origin,
                preview,
                timestamp,
                messageType,
                read,
                user
            );
        } catch (JsonParseException | IllegalStateException | NumberFormatException e) {
            throw new JsonParseException(e);
        }
    }
}
