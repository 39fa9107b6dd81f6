/*
 * Gives events Gson-based conversion to and from org.json objects, passing through a JSON string
 * in each direction.
 */
package im.crisp.client.internal.socket.event;

import im.crisp.client.json.GsonProvider;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class JsonModel implements Serializable {

    /**
     * Transient, so Gson leaves it out of the JSON; the concrete event constructors set it to
     * their EVENT_TYPE.
     */
    protected transient String type;

    /**
     * The JSONObject must be non-null; it is turned into a string and then parsed by Gson into the
     * given class.
     */
    public static <T> T fromJson(JSONObject json, Class<T> classOf) {
        return GsonProvider.getGson().fromJson(json.toString(), classOf);
    }

    public final String getType() {
        return type;
    }

    /**
     * Returns null, after printing the stack trace, if the Gson output cannot be parsed as a
     * JSONObject.
     */
    public JSONObject toJson() {
        try {
            return new JSONObject(GsonProvider.getGson().toJson(this));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Same flow as toJson, but serializes through GsonProvider.getGsonWithNulls().
     */
    public JSONObject toRawJson() {
        try {
            return new JSONObject(GsonProvider.getGsonWithNulls().toJson(this));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }
}
