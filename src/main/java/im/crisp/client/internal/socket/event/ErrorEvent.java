/*
 * Abstract event base that reads a JSON "error" key into a field, which subclasses may read or
 * override.
 */
package im.crisp.client.internal.socket.event;

import com.google.gson.annotations.SerializedName;

public abstract class ErrorEvent extends JsonModel {

    @SerializedName("error")
    protected String error;

    public String getError() {
        return error;
    }
}
