/*
 * Builds the event that syncs stored widget data: either a list of messages or a widget state. It
 * is tagged with its sync kind and a ray made from that kind.
 */
package im.crisp.client.request;

import com.google.gson.annotations.SerializedName;

import im.crisp.client.model.Message;
import im.crisp.client.model.WidgetState;
import im.crisp.client.internal.socket.event.BaseEvent;
import im.crisp.client.text.ClientInfo;

import java.util.Collections;
import java.util.List;

public final class StorageSyncRequest extends BaseEvent {
    public static final String TYPE = "storage:sync:update";
    /**
     * These keys match the serialized names of the data and type fields below.
     */
    public static final String DATA_KEY = "data";
    public static final String TYPE_KEY = "type";

    public enum StorageSyncType {
        @SerializedName("message") MESSAGE("message"),
        @SerializedName("state") STATE("state");

        private final String value;
        private StorageSyncType(String value) {
            this.value = value;
        }
        public String getValue() {
            return value;
        }
    }

    @SerializedName("type")
    private StorageSyncType type;

    @SerializedName("ray")
    private final String ray;

    @SerializedName("data")
    private final Object data;

    private StorageSyncRequest(StorageSyncType type, Object data) {
        super();
        super.type = TYPE;
        this.type = type;
        // super.type is the event name, while this.type is the sync kind, which also seeds the
        // ray.
        this.ray = ClientInfo.createRay(type);
        this.data = data;
    }

    public static StorageSyncRequest ofMessage(Message message) {
        // A single message is sent as a one-element list, so message syncs always carry a list in
        // data.
        return StorageSyncRequest.ofMessages(Collections.singletonList(message));
    }

    public static StorageSyncRequest ofState(WidgetState state) {
        return new StorageSyncRequest(StorageSyncType.STATE, state);
    }

    public static StorageSyncRequest ofMessages(List<Message> messages) {
        return new StorageSyncRequest(StorageSyncType.MESSAGE, messages);
    }

    /**
     * Returns MESSAGE or STATE, not the socket event name.
     */
    public StorageSyncType getSyncType() {
        return type;
    }
}
