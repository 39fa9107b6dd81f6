/*
 * Builds the event that sets custom session data from a JSON object, written as a nested object
 * under data.
 */
package im.crisp.client.request;

import com.google.gson.annotations.SerializedName;
import com.google.gson.JsonObject;

import im.crisp.client.internal.socket.event.BaseEvent;

public final class SetDataRequest extends BaseEvent {
    public static final String TYPE = "session:set_data";

    @SerializedName("data")
    private final JsonObject data;

    public SetDataRequest(JsonObject data) {
        super();
        this.type = TYPE;
        this.data = data;
    }
}
