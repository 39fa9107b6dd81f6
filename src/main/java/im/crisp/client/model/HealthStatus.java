package im.crisp.client.model;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

/**
 * Representation of the current health of a chat session.
 */

public final class HealthStatus {

    /********************** INTERNAL ENUMS **********************/

    /**
     * Defines the different health statuses that the chat session can report.
     */
    public enum HealthState {
        /**
         * Gson maps the lowercase wire values to these constants; unknown values deserialize to
         * null.
         */
        @SerializedName("healthy")
        HEALTHY,

        @SerializedName("dead")
        DEAD
    }

    /********************** STRUCTURE **********************/
    /**
     * The current health status of the chat-session.
     */
    @SerializedName("health")
    private HealthState health;

    /**
     * The time since which the health status applies.
     */
    @SerializedName("since")
    private Date since;

    /********************** GETTERS & SETTERS **********************/

    public HealthState getHealth() {
        return health;
    }

    public Date getSince() {
        return since;
    }
}
