package im.crisp.client.text;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;

import com.google.gson.annotations.SerializedName;

import im.crisp.client.Crisp;
import im.crisp.client.image.cache.MessageStore;
import im.crisp.client.internal.socket.event.incoming.SettingsEvent;

import java.util.Locale;

/**
 * Theme styles helper.
 */
public final class ThemeStyles {

    /**
     * Get the main dialog styles.
     *
     * @return Integer: The style ID.
     */
    public static int getDialogStyle() {
        Context context = Crisp.getContext();
        if (context == null) {
            return 0;
        }
        ThemeColor themeColor = ThemeColor.getThemeColor();
        // The key's first letter is upper-cased with Locale.ROOT so the style name does not depend
        // on the device language, for example "bluegrey" gives "CrispTheme.Dialog.Bluegrey".
        String key = "CrispTheme.Dialog." + themeColor.getKey().substring(0, 1).toUpperCase(Locale.ROOT)
                + themeColor.getKey().substring(1);
        // Returns 0 when no such style exists in the app package, as it also does without a
        // context.
        return context.getResources()
                .getIdentifier(key, "style", context.getPackageName());
    }

    /**
     * Get the main no/action bar styles.
     *
     * @return Integer: The style ID.
     */
    public static int getNoActionBarStyle() {
        Context context = Crisp.getContext();
        if (context == null) {
            return 0;
        }
        ThemeColor themeColor = ThemeColor.getThemeColor();
        String key = "CrispTheme.NoActionBar." + themeColor.getKey().substring(0, 1).toUpperCase(Locale.ROOT)
                + themeColor.getKey().substring(1);
        return context.getResources()
                .getIdentifier(key, "style", context.getPackageName());
    }

    /**
     * Theme colors serialized.
     */
    public enum ThemeColor {

        /**
         * The server value "default" maps to the blue resources, so DEFAULT and BLUE look the
         * same.
         */
        @SerializedName("default")
        DEFAULT("blue"),

        @SerializedName("amber")
        AMBER("amber"),

        @SerializedName("black")
        BLACK("black"),

        @SerializedName("blue")
        BLUE("blue"),

        /**
         * Keys drop the underscore of the JSON name because they form resource names, for example
         * crisp_theme_bluegrey_regular.
         */
        @SerializedName("blue_grey")
        BLUE_GREY("bluegrey"),

        @SerializedName("light_blue")
        LIGHT_GLUE("lightblue"),

        @SerializedName("brown")
        BROWN("brown"),

        @SerializedName("cyan")
        CYAN("cyan"),

        @SerializedName("green")
        GREEN("green"),

        @SerializedName("light_green")
        LIGHT_GREEN("lightgreen"),

        @SerializedName("grey")
        GREY("grey"),

        @SerializedName("indigo")
        INDIGO("indigo"),

        @SerializedName("orange")
        ORANGE("orange"),

        @SerializedName("deep_orange")
        DEEP_ORANGE("deeporange"),

        @SerializedName("pink")
        PINK("pink"),

        @SerializedName("purple")
        PURPLE("purple"),

        @SerializedName("deep_purple")
        DEEP_PURPLE("deeppurple"),

        @SerializedName("red")
        RED("red"),

        @SerializedName("teal")
        TEAL("teal");

        /**
         * Prefix of the theme color resource names.
         */
        private static final String THEME = "crisp_theme_";

        private static final String REGULAR = "_regular";
        private static final String SHADE_600 = "_shade600";
        private static final String SHADE_700 = "_shade700";
        private static final String SHADE_800 = "_shade800";
        private static final String SHADE_900 = "_shade900";

        /**
         * The theme color key.
         */
        private final String key;

        /**
         * Theme color constructor.
         *
         * @param key - The theme color key.
         */
        ThemeColor(String key) {
            this.key = key;
        }

        /**
         * Try to add an alpha level to the provided color value.
         *
         * @param color - The color value.
         * @param alpha - The alpha value between 0 and 1.
         * @return The new color value with the defined alpha.
         */
        public static int addAlpha(int color, float alpha) {
            // Alpha is expected in 0 to 1; 0.5 gives round(127.5) = 128. The original alpha of the
            // color is discarded.
            int alphaInt = Math.round(alpha * 255);
            int red = Color.red(color);
            int green = Color.green(color);
            int blue = Color.blue(color);
            return Color.argb(alphaInt, red, green, blue);
        }

        private int getColor(String identifier) {
            Context context = Crisp.getContext();
            if (context == null) {
                return 0;
            }
            int color = 0;
            Resources resources = context.getResources();
            int resourceId = resources.getIdentifier(identifier, "color", context.getPackageName());
            // When the color resource is missing, 0 is returned, which is fully transparent black.
            if (resourceId != 0) {
                color = resources.getColor(resourceId);
            }
            return color;
        }

        /**
         * Get the current theme color.
         *
         * @return Themecolor: The current theme color.
         */
        public static ThemeColor getThemeColor() {
            // Check whether or not there is a theme color chosen.
            MessageStore messageStore = MessageStore.getInstance();
            if (messageStore != null) {
                SettingsEvent settingsEvent = messageStore.getSettings();
                if (settingsEvent != null) {
                    // The stored settings decide the theme; whatever themeColor holds there is
                    // returned as is.
                    return settingsEvent.settings.colorTheme;
                }
            }
            // Without a store or settings the default theme applies.
            return DEFAULT;
        }

        /**
         * Get the key of the current theme.
         *
         * @return String: The key of the current theme.
         */
        public final String getKey() {
            return key;
        }

        /**
         * Get the REGULAR color of the current theme.
         *
         * @return Integer: The color of the REGULAR theme.
         */
        public final int getRegular() {
            // For BLUE this looks up the color resource "crisp_theme_blue_regular".
            String themeKey = THEME + key + REGULAR;
            return getColor(themeKey);
        }

        /**
         * Get the SHADE 600 color of the current theme.
         *
         * @return Integer: The color of the SHADE 600 theme.
         */
        public final int getShade600() {
            String themeKey = THEME + key + SHADE_600;
            return getColor(themeKey);
        }

        /**
         * Get the SHADE 700 color of the current theme.
         *
         * @return Integer: The color of the SHADE 700 theme.
         */
        public final int getShade700() {
            String themeKey = THEME + key + SHADE_700;
            return getColor(themeKey);
        }

        /**
         * Get the SHADE 800 color of the current theme.
         *
         * @return Integer: The color of the SHADE 800 theme.
         */
        public final int getShade800() {
            String themeKey = THEME + key + SHADE_800;
            return getColor(themeKey);
        }

        /**
         * Get the SHADE 900 color of the current theme.
         *
         * @return Integer: The color of the SHADE 900 theme.
         */
        public final int getShade900() {
            String themeKey = THEME + key + SHADE_900;
            return getColor(themeKey);
        }
    }
}
