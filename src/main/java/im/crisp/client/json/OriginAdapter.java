package im.crisp.client.json;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import im.crisp.client.model.Message;

import java.lang.reflect.Type;

public class OriginAdapter implements JsonSerializer<Message.MessageOrigin>, JsonDeserializer<Message.MessageOrigin> {
    @Override
    public JsonElement serialize(Message.MessageOrigin src,
                                      Type typeOfSrc,
                                      JsonSerializationContext context) {
        return new JsonPrimitive(src.getValue());
    }

    @Override
    public Message.MessageOrigin deserialize(JsonElement json,
                                                     Type typeOfT,
                                                     JsonDeserializationContext context) {
        // Any primitive is accepted as its string form, and no value is checked here.
        return new Message.MessageOrigin(json.getAsString());
    }
}
