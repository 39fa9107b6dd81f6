/*
 * A timeline event made of a name, a colour and a map of typed values that the caller fills before
 * pushing it. Gson writes the name under the key text.
 */
package im.crisp.client.data;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;

/**
 * A named, coloured event with optional data, pushed into the session's timeline.
 */
public final class SessionEvent {

    /**
     * The order matches R.array.crisp_debug_event_colors.
     */
    public enum Color {
        /**
         * SerializedName makes each colour travel as its lower-case word rather than the
         * constant's name.
         */
        @SerializedName("black") BLACK,
        @SerializedName("blue") BLUE,
        @SerializedName("brown") BROWN,
        @SerializedName("green") GREEN,
        @SerializedName("grey") GREY,
        @SerializedName("orange") ORANGE,
        @SerializedName("pink") PINK,
        @SerializedName("purple") PURPLE,
        @SerializedName("red") RED,
        @SerializedName("yellow") YELLOW
    }

    @SerializedName("text")
    private final String name;

    @SerializedName("color")
    private final Color color;

    /**
     * Starts empty. Setting an existing key again replaces its value, and values keep their boxed
     * type (Integer, Boolean or String).
     */
    @SerializedName("data")
    private final HashMap<String, Object> data = new HashMap<>();

    public SessionEvent(String name, Color color) {
        this.name = name;
        this.color = color;
    }

    public void setInt(String key, int value) {
        data.put(key, value);
    }

    public void setBool(String key, boolean value) {
        data.put(key, value);
    }

    public void setString(String key, String value) {
        data.put(key, value);
    }
}
