package im.crisp.client.text;

import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.util.Patterns;

import java.net.MalformedURLException;
import java.net.URL;

/**
 * Helper class for common Text manipulations.
 */
public final class TextHelper {

    /**
     * This method converts duration in seconds to formatted time like so:
     * m:ss
     *
     * @param duration - Duration in seconds.
     * @return String - Formatted duration.
     */
    public static String formatDuration(long duration) {
        // Example: 125 seconds gives 2 minutes and 5 seconds, written as "2:05".
        long minutes = duration / 60;
        long seconds = duration % 60;

        // Capacity 4 is only a starting size; minutes of 10 or more simply grow the builder.
        StringBuilder sb = new StringBuilder(4);
        sb.append(minutes).append(':');
        // Seconds are padded to two digits; minutes are not padded.
        if (seconds < 10) {
            sb.append('0');
        }
        sb.append(seconds);
        return sb.toString();
    }

    /**
     * Check whether or not a given email address is valid.
     *
     * @param email - Email address to test.
     * @return {@code true} if the email address is valid, {@code false} else.
     */
    public static boolean isValidEmail(String email) {
        // Null is reported as invalid rather than throwing.
        return (email != null) && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    /**
     * Check whether or not a given phone is valid.
     *
     * @param phone - Phone to test.
     * @return {@code true} if the phone is valid, {@code false} else.
     */
    public static boolean isValidPhone(String phone) {
        return (phone != null) && Patterns.PHONE.matcher(phone).matches();
    }

    /**
     * Remove the trailing slash "/" of an URL from the end.
     *
     * @param url - The URL to process.
     * @return String - The string of the URL without the trailing slash.
     */
    public static String removeTrailingSlash(String url) {
        // Only one trailing slash is removed: "a//" becomes "a/".
        if (url.endsWith("/")) {
            url = url.substring(0, url.lastIndexOf('/'));
        }
        return url;
    }

    /**
     * Tries to create an URL from String. Returns null if the conversion failed.
     *
     * @param str - The string to convert.
     * @return URL - The converted URL or null.
     */
    public static URL toUrl(String str) {
        try {
            return new URL(str);
        } catch (MalformedURLException ignored) { }
        return null;
    }

    /**
     * Removes whitespaces at the beginning and end of string
     * and returns null if the string is empty afterwards.
     *
     * @param str - The string to trim.
     * @return String - The trimmed string or null if the original string has only whitespaces.
     */
    public static String trimToNull(String str) {
        // A null argument throws here; only a non-null blank string gives null.
        String trimmedStr = str.trim();
        return trimmedStr.isEmpty() ? null : trimmedStr;
    }

    /**
     * Underlines the given text.
     *
     * @param text - Text to underline.
     * @return The underlined text or {@code null} of the provided value was {@code null}.
     */
    public static SpannableString underline(String text) {
        if (text == null) {
            return null;
        }
        SpannableString spanString = new SpannableString(text);
        // The span covers the whole text; flags 0 uses the default exclusive-exclusive behaviour.
        spanString.setSpan(new UnderlineSpan(), 0, spanString.length(), 0);
        return spanString;
    }
}
