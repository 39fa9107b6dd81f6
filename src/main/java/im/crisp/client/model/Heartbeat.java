/*
 * Gson-mapped heartbeat payload pairing a numeric buster value with a socket flag.
 */
package im.crisp.client.model;

import com.google.gson.annotations.SerializedName;

/**
 * Representation of the heartbeat object.
 */

public final class Heartbeat {
    @SerializedName("buster")
    public long buster;

    @SerializedName("socket")
    public boolean socket;
}
