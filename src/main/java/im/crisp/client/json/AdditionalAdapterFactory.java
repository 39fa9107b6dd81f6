/*
 * A Gson factory that steps in only for values typed Object. It writes them as Gson would, and on
 * reading turns whole JSON numbers into Integer or Long instead of Double.
 */
package im.crisp.client.json;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Lets the integer-valued session data of the public API travel as integers: Gson reads a JSON
 * number into an Object as a double (1 becomes 1.0), so whole numbers are read back as Integer
 * or Long here.
 */
public final class AdditionalAdapterFactory implements TypeAdapterFactory {

    @Override
    @SuppressWarnings("unchecked")
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        // Returning null tells Gson to use another factory for every other type.
        if (type.getRawType() != Object.class) {
            return null;
        }
        // getDelegateAdapter skips this factory, so the fallback adapter never comes back here and
        // loops.
        final TypeAdapter<Object> delegate = gson.getDelegateAdapter(this, (TypeToken<Object>) type);
        final TypeAdapter<JsonElement> elements = gson.getAdapter(JsonElement.class);
        return (TypeAdapter<T>) new TypeAdapter<Object>() {
            @Override
            public void write(JsonWriter out, Object value) throws IOException {
                delegate.write(out, value);
            }

            @Override
            public Object read(JsonReader in) throws IOException {
                // The value is read as a tree first, so its kind can be checked before choosing
                // how to convert it.
                JsonElement element = elements.read(in);
                if (element.isJsonPrimitive() && ((JsonPrimitive) element).isNumber()) {
                    double number = element.getAsDouble();
                    if (number == Math.rint(number) && Math.abs(number) < Long.MAX_VALUE) {
                        long whole = (long) number;
                        // For example, 3.0 gives Integer 3 and 5000000000.0 gives Long 5000000000.
                        // 2.5 fails the rint test and stays with the delegate.
                        return whole == (int) whole ? (Object) (int) whole : (Object) whole;
                    }
                }
                // Strings, booleans, objects, arrays and fractional numbers are left to Gson's own
                // Object handling.
                return delegate.fromJsonTree(element);
            }
        };
    }
}
