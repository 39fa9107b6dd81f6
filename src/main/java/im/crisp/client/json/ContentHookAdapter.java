/*
 * Rewrites the outgoing JSON of a message send request so that a text message carries its content
 * as a bare string instead of the object the delegate adapter wrote. Reading is left entirely to
 * the delegate.
 */
package im.crisp.client.json;

import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;

import im.crisp.client.model.Message;
import im.crisp.client.model.content.TextContent;
import im.crisp.client.request.MessageSendRequest;

public final class ContentHookAdapter extends JsonHookAdapter<MessageSendRequest> {

    ContentHookAdapter() {
        super(MessageSendRequest.class);
    }

    @Override
    protected void onWrite(MessageSendRequest target, JsonElement jsonElement) {
        // The cast requires a text request to hold a TextContent; requests of any other type keep
        // the delegate's output unchanged.
        if (target.getMessageType() == Message.MessageType.TEXT) {
            jsonElement.getAsJsonObject().add("content",
                new JsonPrimitive(((TextContent) target.getContent()).getText()));
        }
    }

    @Override
    protected void onRead(JsonElement jsonElement, MessageSendRequest target) {
        /* Not used */
    }
}
