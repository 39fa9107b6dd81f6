/*
 * Maps the game state of intent data onto its wire form: false means already played or declined,
 * the string "default" means possible, and any other state is written as JSON null.
 * Deserialization is the inverse and rejects every other value with a JsonParseException, so the
 * only accepted inputs are false, "default" or null.
 */
package im.crisp.client.json;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import im.crisp.client.model.WidgetState.IntentData;

import java.lang.reflect.Type;

public final class GameStateAdapter implements JsonSerializer<IntentData.GameState>, JsonDeserializer<IntentData.GameState> {
    private static final String DEFAULT_VALUE = "default";

    @Override
    public JsonElement serialize(IntentData.GameState src,
                                      Type typeOfSrc,
                                      JsonSerializationContext context) {
        switch (src) {
            case ALREADY_PLAYED_OR_DECLINED: return new JsonPrimitive(false);
            case POSSIBLE: return new JsonPrimitive(DEFAULT_VALUE);
            default: return JsonNull.INSTANCE;
        }
    }

    @Override
    public IntentData.GameState deserialize(JsonElement json,
                                                    Type typeOfT,
                                                    JsonDeserializationContext context) {
        // JSON null maps to a null state rather than to an error.
        if (json.isJsonNull()) {
            return null;
        }

        try {
            final JsonPrimitive primitive = json.getAsJsonPrimitive();
            // A true boolean, or any string other than "default" such as "yes", falls through both
            // checks and reaches the exception below.
            if (primitive.isBoolean()) {
                if (!json.getAsBoolean()) {
                    return IntentData.GameState.ALREADY_PLAYED_OR_DECLINED;
                }
            } else if (primitive.isString()) {
                if (DEFAULT_VALUE.equals(json.getAsString())) {
                    return IntentData.GameState.POSSIBLE;
                }
            }
        } catch (IllegalStateException e) {
            throw new JsonParseException(e);
        }

        throw new JsonParseException("game field: expected false boolean, default String or null," +
            " found " + json.getClass());
    }
}
