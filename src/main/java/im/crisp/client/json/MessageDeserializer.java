/*
 * Builds a Message from a chat message JSON object. Scalar fields are read directly, while sender,
 * origin, timestamp, author, preview and type go through the context to the registered adapters.
 * The decoded type picks the concrete Content class from Message.MessageType.TYPE_TO_CLASS, and
 * that class then decodes the content object. Parse, state and number format errors are rethrown
 * as JsonParseException, so callers see one exception type.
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

import java.lang.reflect.Type;
import java.util.Date;
import java.util.List;

public final class MessageDeserializer implements JsonDeserializer<Message> {
    @Override
    public Message deserialize(JsonElement json, Type type, JsonDeserializationContext context) {
        try {
            final JsonObject jsonObject = json.getAsJsonObject();

            final long fingerprint = jsonObject.getAsJsonPrimitive("fingerprint").getAsLong();
            final Message.Sender from = context.deserialize(jsonObject.getAsJsonPrimitive("from"), Message.Sender.class);
            // A missing is_me or read key defaults to false rather than failing.
            final boolean isMe =
                jsonObject.has("is_me") && jsonObject.getAsJsonPrimitive("is_me").getAsBoolean();
            final Message.MessageOrigin origin =
                context.deserialize(jsonObject.getAsJsonPrimitive("origin"), Message.MessageOrigin.class);
            // A missing or JSON null preview yields a null list rather than an empty one.
            final List preview =
                (jsonObject.has("preview")) && !jsonObject.get("preview").isJsonNull() ?
                    (List) context.deserialize(jsonObject.getAsJsonArray("preview"), Message.PREVIEW_LIST_TYPE) : null;
            final boolean read =
                jsonObject.has("read") && jsonObject.getAsJsonPrimitive("read").getAsBoolean();
            final Date timestamp = context.deserialize(jsonObject.getAsJsonPrimitive("timestamp"), Date.class);
            final Author user = context.deserialize(jsonObject.getAsJsonObject("user"), Author.class);
            final Message.MessageType messageType =
                context.deserialize(jsonObject.getAsJsonPrimitive("type"), Message.MessageType.class);
            final Class<? extends Content> contentClass = Message.MessageType.TYPE_TO_CLASS.get(messageType);
            // Types absent from TYPE_TO_CLASS stop parsing here, with the supported wire names
            // listed in the message.
            if (contentClass == null) {
                throw new JsonParseException("type field: expected one of " +
                    "[text, file, animation, audio, picker, field] found " + messageType);
            }

            final JsonElement contentElement = jsonObject.get("content");
            final Content content;
            // Primitive content is always taken as plain text, whatever the type says; for
            // example, {"type":"text","content":"hi"} gives TextContent("hi"). Object content is
            // decoded with the class chosen above.
            if (contentElement.isJsonPrimitive()) {
                final String text = contentElement.getAsString();
                content = new TextContent(text);
            } else {
                content = context.deserialize(contentElement.getAsJsonObject(), contentClass);
            }

            return new Message(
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
