package im.crisp.client.text;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ImageSpan;

import com.google.gson.annotations.SerializedName;

import im.crisp.client.Crisp;

import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Smileys in a chat message.
 */
public enum Smiley {
    @SerializedName("angry")
    ANGRY("angry"),

    @SerializedName("blushing")
    BLUSHING("blushing"),

    @SerializedName("confused")
    CONFUSED("confused"),

    @SerializedName("cool")
    COOL("cool"),

    @SerializedName("crying")
    CRYING("crying"),

    @SerializedName("embarrased")
    EMBARRASED("embarrased"),

    @SerializedName("heart")
    HEART("heart"),

    @SerializedName("laughing")
    LAUGHING("laughing"),

    @SerializedName("sad")
    SAD("sad"),

    @SerializedName("sick")
    SICK("sick"),

    /**
     * The JSON name carries a hyphen while the resource key has none, because the key builds the
     * drawable name crisp_smiley_bigsmile.
     */
    @SerializedName("big-smile")
    BIG_SMILE("bigsmile"),

    @SerializedName("small-smile")
    SMALL_SMILE("smallsmile"),

    @SerializedName("surprised")
    SURPRISED("surprised"),

    @SerializedName("thumbs-up")
    THUMBS_UP("thumbsup"),

    @SerializedName("tongue")
    TONGUE("tongue"),

    @SerializedName("winking")
    WINKING("winking");

    /**
     * Angry face smiley regex.
     */
    private static final Pattern REGEX_ANGRY = Pattern.compile("(^|\\s|\\()((?:=|:)(?:-)?@)($|\\s|\\))");

    /**
     * Blushing face smiley regex.
     */
    private static final Pattern REGEX_BLUSHING = Pattern.compile("(^|\\s|\\()((?:=|:)(?:-)?\\$)($|\\s|\\))");

    /**
     * Confused face smiley regex.
     */
    private static final Pattern REGEX_CONFUSED = Pattern.compile("(^|\\s|\\()(x(?:-)?\\))($|\\s|\\))");

    /**
     * Cool face smiley regex.
     */
    private static final Pattern REGEX_COOL = Pattern.compile("(^|\\s|\\()(8(?:-)?\\))($|\\s|\\))");

    /**
     * Crying face smiley regex.
     */
    private static final Pattern REGEX_CRYING = Pattern.compile("(^|\\s|\\()((?:=|:)(?:'|’)(?:-)?\\()($|\\s|\\))");

    /**
     * Embarrased face smiley regex.
     */
    private static final Pattern REGEX_EMBARRASED = Pattern.compile("(^|\\s|\\()((?:=|:)(?:-)?\\/)($|\\s|\\))");

    /**
     * Heart smiley regex.
     */
    private static final Pattern REGEX_HEART = Pattern.compile("(^|\\s|\\()(<3)($|\\s|\\))");

    /**
     * Laughing face smiley regex.
     */
    private static final Pattern REGEX_LAUGHING = Pattern.compile("(^|\\s|\\()((?:=|:)(?:-)?(?:'|’)D)($|\\s|\\))");

    /**
     * Sad face smiley regex.
     */
    private static final Pattern REGEX_SAD = Pattern.compile("(^|\\s|\\()((?:=|:)(?:-)?(?:\\(|\\|))($|\\s|\\))");

    /**
     * Sick face smiley regex.
     */
    private static final Pattern REGEX_SICK = Pattern.compile("(^|\\s|\\()((?:=|:)(?:-)?S)($|\\s|\\))");

    /**
     * Big smile face smiley regex.
     */
    private static final Pattern REGEX_BIG_SMILE = Pattern.compile("(^|\\s|\\()((?:=|:)(?:-)?D)($|\\s|\\))");

    /**
     * Small smile face smiley regex.
     */
    private static final Pattern REGEX_SMALL_SMILE = Pattern.compile("(^|\\s|\\()((?:=|:)(?:-)?\\))($|\\s|\\))");

    /**
     * Surprised face smiley regex.
     */
    private static final Pattern REGEX_SURPRISED = Pattern.compile("(^|\\s|\\()((?:=|:)(?:-)?o)($|\\s|\\))");

    /**
     * Thumbs up smiley regex.
     */
    private static final Pattern REGEX_THUMBS_UP = Pattern.compile("(^|\\s|\\()(\\+1)($|\\s|\\))");

    /**
     * Tongue face smiley regex.
     */
    private static final Pattern REGEX_TONGUE = Pattern.compile("(^|\\s|\\()((?:=|:)(?:-)?P)($|\\s|\\))");

    /**
     * Winking face smiley regex.
     */
    private static final Pattern REGEX_WINKING = Pattern.compile("(^|\\s|\\()(;(?:-)?\\))($|\\s|\\))");

    /**
     * Smiley key name.
     */
    private final String key;

    /**
     * Size of the smiley.
     */
    public enum SmileySize {
        /**
         * Sizes are in dp and are converted to pixels when the bitmap is scaled.
         */
        SMALL(16),
        LARGE(32);

        private final int size;

        SmileySize(int size) {
            this.size = size;
        }
    }

    /**
     * Smiley constructor.
     * Each key must match a drawable resource named crisp_smiley_&lt;key&gt;.
     *
     * @param key The key name of the smiley.
     */
    Smiley(String key) {
        this.key = key;
    }

    /**
     * Get the complete list of the available smileys.
     *
     * @return The list of the available smileys.
     */
    public static List<Smiley> getList() {
        // The order here is the order in which patterns are applied in getSmiledString, and it
        // differs from the declaration order (SMALL_SMILE before BIG_SMILE, THUMBS_UP before
        // SURPRISED).
        return Arrays.asList(ANGRY, BLUSHING, CONFUSED, COOL, CRYING,
                EMBARRASED, HEART, LAUGHING, SAD, SICK, SMALL_SMILE, BIG_SMILE, THUMBS_UP, SURPRISED, TONGUE, WINKING);
    }

    /**
     * Create a styled text with the integrated smileys.
     *
     * @param text The original text.
     * @return The smiled text.
     */
    public static SpannableStringBuilder getSmiledString(String text) {
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        Context context = Crisp.getContext();
        // Without a context no drawable can be looked up, so the text comes back unstyled.
        if (context == null) {
            return builder;
        }
        for (Smiley smiley : getList()) {
            // Smileys are matched in getList() order on the original text, so an earlier smiley's
            // span is never undone by a later one; overlapping spans can still stack, for example
            // ":'D" also holds no plain ":D" match because the quote breaks it.
            Matcher m = smiley.getRegex().matcher(text);
            // The bitmap is decoded once per smiley and reused for all its matches, so its size is
            // fixed by the first match only.
            Bitmap bitmap = null;
            while (m.find()) {
                // group() includes the boundary groups 1 and 3, so a message that is only the
                // smiley, like ":)" or " :) ", gives a length equal to the text length.
                int groupLength = m.group().length();
                int targetLength = text.length();
                // Group 2 is the smiley itself; groups 1 and 3 hold the surrounding space, bracket
                // or line edge, which must stay plain text.
                int start = m.start(2);
                int end = m.end(2);
                if (bitmap == null) {
                    // A message made of nothing but this one smiley gets the 32 dp image; any
                    // smiley inside longer text gets 16 dp.
                    SmileySize smileySize = (groupLength == targetLength)
                            ? SmileySize.LARGE
                            : SmileySize.SMALL;
                    bitmap = smiley.getDrawable(smileySize);
                }
                // A missing drawable or context leaves the raw characters in place instead of
                // failing.
                if (bitmap != null) {
                    ImageSpan imageSpan = new ImageSpan(context, bitmap);
                    builder.setSpan(imageSpan, start, end, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                }
            }
        }
        return builder;
    }

    /**
     * Get a scaled bitmap for the specified smiley size.
     *
     * @param smileySize The target smiley size.
     * @return The scaled bitmap.
     */
    public final Bitmap getDrawable(SmileySize smileySize) {
        Context context = Crisp.getContext();
        if (context == null) {
            return null;
        }
        int drawableId = getDrawableResId();
        // getIdentifier returns 0 when no drawable with this name exists in the app package.
        if (drawableId == 0) {
            return null;
        }
        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), drawableId);
        if (bitmap == null) {
            return null;
        }
        // The same dp value is used for both sides, so the source image is forced square;
        // filtering is off.
        return Bitmap.createScaledBitmap(bitmap,
                (int) ClientInfo.dpToPx(smileySize.size),
                (int) ClientInfo.dpToPx(smileySize.size), false);
    }

    /**
     * Get the resource ID of the current smiley.
     *
     * @return Integer - The resource ID.
     */
    public final int getDrawableResId() {
        Context context = Crisp.getContext();
        if (context == null) {
            return 0;
        }
        // For BIG_SMILE this looks up "crisp_smiley_bigsmile".
        String resourceName = "crisp_smiley_" + key;
        return context.getResources().getIdentifier(resourceName, "drawable", context.getPackageName());
    }

    /**
     * Get smiley regex.
     *
     * @return The <code>Pattern</code> of the current smiley.
     */
    public final Pattern getRegex() {
        switch (this) {
            case ANGRY:
                return REGEX_ANGRY;
            case BLUSHING:
                return REGEX_BLUSHING;
            case CONFUSED:
                return REGEX_CONFUSED;
            case COOL:
                return REGEX_COOL;
            case CRYING:
                return REGEX_CRYING;
            case EMBARRASED:
                return REGEX_EMBARRASED;
            case HEART:
                return REGEX_HEART;
            case LAUGHING:
                return REGEX_LAUGHING;
            case SAD:
                return REGEX_SAD;
            case SICK:
                return REGEX_SICK;
            case BIG_SMILE:
                return REGEX_BIG_SMILE;
            case SMALL_SMILE:
                return REGEX_SMALL_SMILE;
            case SURPRISED:
                return REGEX_SURPRISED;
            case THUMBS_UP:
                return REGEX_THUMBS_UP;
            case TONGUE:
                return REGEX_TONGUE;
            case WINKING:
                return REGEX_WINKING;
        }
        // Reached only if a constant is added without a case here; getSmiledString would then fail
        // on the null pattern.
        return null;
    }

    /**
     * Get the raw text equivalent of the current smiley.
     *
     * @return String - The raw text equivalent of the smiley shortcut.
     */
    public final String toText() {
        // These are canonical forms with ":" and no "-"; each one is matched by its own pattern.
        switch (this) {
            case ANGRY:
                return ":@";
            case BLUSHING:
                return ":$";
            case CONFUSED:
                return "x)";
            case COOL:
                return "8)";
            case CRYING:
                return ":'(";
            case EMBARRASED:
                return ":/";
            case HEART:
                return "<3";
            case LAUGHING:
                return ":'D";
            case SAD:
                return ":(";
            case SICK:
                return ":S";
            case BIG_SMILE:
                return ":D";
            case SMALL_SMILE:
                return ":)";
            case SURPRISED:
                return ":o";
            case THUMBS_UP:
                return "+1";
            case TONGUE:
                return ":P";
            case WINKING:
                return ";)";
        }
        return "";
    }
}
