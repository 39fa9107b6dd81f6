/*
 * Converts Date values to and from JSON numbers holding milliseconds since the Unix epoch; for
 * example, 1500 becomes a Date 1.5 seconds after the epoch, and that Date writes back as 1500.
 */
package im.crisp.client.json;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;
import java.util.Date;

public final class DateAdapter
    implements JsonSerializer<Date>, JsonDeserializer<Date> {

    @Override
    public JsonElement serialize(Date src, Type typeOfSrc, JsonSerializationContext context) {
        return new JsonPrimitive(src.getTime());
    }

    @Override
    public Date deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        // Only a ClassCastException raised while reading the number is turned into a
        // JsonParseException; any other failure of getAsLong propagates unchanged.
        try {
            return new Date(json.getAsLong());
        } catch (ClassCastException e) {
            throw new JsonParseException(e);
        }
    }
}
