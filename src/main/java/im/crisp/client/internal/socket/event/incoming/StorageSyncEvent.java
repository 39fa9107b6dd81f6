/*
 * Marks a storage sync update; it keeps only the "ray" string from the JSON and exposes nothing
 * beyond its event type.
 */
package im.crisp.client.internal.socket.event.incoming;

import com.google.gson.annotations.SerializedName;

import im.crisp.client.internal.socket.event.ErrorEvent;

public final class StorageSyncEvent extends ErrorEvent {

    public static final String EVENT_TYPE = "storage:sync:update";

    @SerializedName("ray")
    private String ray;

    private StorageSyncEvent() {
        type = EVENT_TYPE;
    }
}
