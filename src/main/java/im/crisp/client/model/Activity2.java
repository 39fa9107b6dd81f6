package im.crisp.client.model;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

/**
 * A model class for activity event data.
 */
public abstract class Activity2 {

    /**
     * Marks whether an activity event begins or ends.
     */
    public enum ActivityType {
        @SerializedName("start")
        START,
        @SerializedName("stop")
        STOP
    }

    /**
     * Timestamp data of an activity event.
     */
    public static final class ActivityTimestamp {

        @SerializedName("timestamp")
        private Date timestamp;
    }

    /**
     * Excerpt data of an activity event.
     */
    public static final class ActivityExcerpt {

        @SerializedName("excerpt")
        private String excerpt;
    }

    @SerializedName("type")
    private Activity2.ActivityType type;
}
