/*
 * Converts the identity state of intent data to and from its wire form: false for provided or not
 * required, and the strings "default", "email" and "phone" for undecided, email and phone. States
 * without a mapping serialize as JSON null. Deserialization accepts only these four values and
 * raises JsonParseException for anything else.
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

import im.crisp.client.model.WidgetState.IntentData.IdentityState;

import java.lang.reflect.Type;

public final class IdentityAdapter implements JsonSerializer<IdentityState>, JsonDeserializer<IdentityState> {
    private static final String DEFAULT_VALUE = "default";
    private static final String EMAIL_VALUE = "email";
    private static final String PHONE_VALUE = "phone";

    @Override
    public JsonElement serialize(IdentityState src,
                                     Type typeOfSrc,
                                     JsonSerializationContext context) {
        switch (src) {
            case PROVIDED_OR_NOT_REQUIRED: return new JsonPrimitive(false);
            case UNDECIDED: return new JsonPrimitive(DEFAULT_VALUE);
            case EMAIL: return new JsonPrimitive(EMAIL_VALUE);
            case PHONE: return new JsonPrimitive(PHONE_VALUE);
            default: return JsonNull.INSTANCE;
        }
    }

    @Override
    public IdentityState deserialize(JsonElement json,
                                                   Type typeOfT,
                                                   JsonDeserializationContext context) {
        // There is no null check here, so a JSON null element makes getAsJsonPrimitive throw
        // IllegalStateException, which is rethrown as a JsonParseException.
        try {
            final JsonPrimitive primitive = json.getAsJsonPrimitive();
            if (primitive.isBoolean()) {
                if (!json.getAsBoolean()) {
                    return IdentityState.PROVIDED_OR_NOT_REQUIRED;
                }
            } else if (primitive.isString()) {
                // A true boolean, or an unlisted string such as "sms", leaves both branches
                // without returning and reaches the final exception.
                switch (json.getAsString()) {
                    case DEFAULT_VALUE: return IdentityState.UNDECIDED;
                    case EMAIL_VALUE: return IdentityState.EMAIL;
                    case PHONE_VALUE: return IdentityState.PHONE;
                    default:
                }
            }
        } catch (IllegalStateException e) {
            throw new JsonParseException(e);
        }

        throw new JsonParseException("identity field: expected false boolean or String," +
            " found " + json.getClass());
    }
}
