/*
 * Decodes a message author from a JSON object, accepting nickname, user_id and type only when each
 * is a JSON string. A string user_id yields an Author with that id and the nickname, if any.
 * Otherwise a type of "website" yields the website author. Everything else, including input that
 * is not an object, yields null rather than an error.
 */
package im.crisp.client.json;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import im.crisp.client.model.Author;

import java.lang.reflect.Type;

public final class UserAdapter implements JsonDeserializer<Author> {

    private static final String NICKNAME_KEY = "nickname";
    private static final String USER_ID_KEY = "user_id";
    private static final String TYPE_KEY = "type";
    private static final String AVATAR_KEY = "avatar";
    private static final String WEBSITE_KEY = "website";


    @Override
    public Author deserialize(JsonElement json, Type type, JsonDeserializationContext context) {
        if (json.isJsonObject()) {
            final JsonObject jsonObject = json.getAsJsonObject();

            // Checking isJsonPrimitive and then isString means a number, boolean or nested value
            // is treated as absent instead of throwing.
            final JsonPrimitive nicknameElement =
                jsonObject.has(NICKNAME_KEY) && jsonObject.get(NICKNAME_KEY).isJsonPrimitive() ?
                    jsonObject.getAsJsonPrimitive(NICKNAME_KEY) : null;
            final String nickname = nicknameElement != null && nicknameElement.isString() ?
                nicknameElement.getAsString() : null;

            final JsonPrimitive userIdElement =
                jsonObject.has(USER_ID_KEY) && jsonObject.get(USER_ID_KEY).isJsonPrimitive() ?
                    jsonObject.getAsJsonPrimitive(USER_ID_KEY) : null;
            final String userId = userIdElement != null && userIdElement.isString() ?
                userIdElement.getAsString() : null;

            final JsonPrimitive typeElement =
                jsonObject.has(TYPE_KEY) && jsonObject.get(TYPE_KEY).isJsonPrimitive() ?
                    jsonObject.getAsJsonPrimitive(TYPE_KEY) : null;
            final String userType = typeElement != null && typeElement.isString() ?
                typeElement.getAsString() : null;

            // user_id takes precedence over type: {"type":"website","user_id":"u1"} gives
            // Author(null, "u1"), while {"type":"website"} alone gives the website author.
            if (userId != null) {
                return new Author(nickname, userId);
            } else if (WEBSITE_KEY.equals(userType)) {
                return Author.createWebsiteAuthor();
            }
        }

        return null;
    }
}
