/*
 * Carries whether website users are available; it has only a constructor taking that flag, which
 * also sets the event type.
 */
package im.crisp.client.internal.socket.event.incoming;

import com.google.gson.annotations.SerializedName;

import im.crisp.client.internal.socket.event.ErrorEvent;

public final class UsersAvailableEvent extends ErrorEvent {

    public static final String EVENT_TYPE = "website:users:available";

    @SerializedName("available")
    private boolean available;

    /**
     * No no-argument constructor exists, so code creates the event with an explicit availability
     * value.
     */
    public UsersAvailableEvent(boolean available) {
        type = EVENT_TYPE;
        this.available = available;
    }

    public final boolean isAvailable() {
        return available;
    }
}
