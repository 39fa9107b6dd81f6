/*
 * Provides a type adapter factory that lets subclasses inspect or patch the JSON tree of one model
 * class around Gson's normal conversion. For the matching class it wraps the adapter Gson would
 * otherwise use. On write, the object becomes a tree, passes through onWrite and is then written
 * to the stream. On read, the stream becomes a tree and then an object, and onRead receives both.
 */
package im.crisp.client.json;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Base class for intercepting individual properties
 * of Json objects during serialization and deserialization.
 * Subclass this type to implement {@link TypeAdapter}
 * interfaces easily.
 */
public abstract class JsonHookAdapter<C> implements TypeAdapterFactory {
    private final Class<C> modelClass;

    JsonHookAdapter(Class<C> modelClass) {
        this.modelClass = modelClass;
    }

    protected abstract void onWrite(C target, JsonElement jsonElement);
    protected abstract void onRead(JsonElement jsonElement, C target);

    private TypeAdapter<C> createAdapter(final Gson gson, TypeToken<C> typeToken) {
        // Requesting the delegate with this factory skipped stops the wrapper from resolving to
        // itself and recursing without end.
        final TypeAdapter<C> delegate = gson.getDelegateAdapter(this, typeToken);
        final TypeAdapter<JsonElement> elementAdapter = gson.getAdapter(JsonElement.class);
        return new TypeAdapter<C>() {
            @Override
            public void write(JsonWriter out, C value) throws IOException {
                final JsonElement t = delegate.toJsonTree(value);
                // onWrite may mutate the tree in place; whatever it leaves in the tree is what
                // gets written.
                onWrite(value, t);
                elementAdapter.write(out, t);
            }

            @Override
            public C read(JsonReader in) throws IOException {
                final JsonElement t = elementAdapter.read(in);
                final C value = delegate.fromJsonTree(t);
                // onRead runs after the object is built, so it can only adjust fields on the
                // returned instance, using the raw tree for values the delegate dropped or
                // defaulted.
                onRead(t, value);
                return value;
            }
        };
    }

    @Override
    public final <T> TypeAdapter<T> create(Gson gson, TypeToken<T> typeToken) {
        // Matching compares raw classes exactly, so subclasses of the model class get no hook;
        // returning null lets Gson try the next factory.
        if (typeToken.getRawType() == modelClass) {
            //noinspection unchecked
            return (TypeAdapter<T>) createAdapter(gson, (TypeToken<C>) typeToken);
        } else {
            return null;
        }
    }
}
