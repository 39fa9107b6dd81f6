/*
 * Holds device facts the SDK reports (locale, timezone offset, user agent, platform string) and
 * makes the numeric fingerprints and ray strings that identify messages and sync requests.
 * createRay builds on createFingerprint, so both share one random source. dpToPx and getStringId
 * read resources through Crisp.getContext(), so they work only once that context is available.
 */
package im.crisp.client.text;

import android.content.Context;
import android.os.Build;

import im.crisp.client.Crisp;
import im.crisp.client.request.StorageSyncRequest;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.TimeZone;

/**
 * What the SDK tells the relay about the device, and the identifiers it makes for messages.
 */
public final class ClientInfo {
    private static final String SDK_VERSION = "1.0";
    /**
     * One shared generator supplies the random low digits of every fingerprint.
     */
    private static final Random RANDOM = new Random();

    /**
     * Timestamp of the typing indicator: the latest date, so it sorts after every message.
     */
    public static final Date TYPING_DATE = new Date(Long.MAX_VALUE);

    private ClientInfo() {
    }

    /**
     * A fingerprint is the time in milliseconds followed by three random digits.
     */
    public static long createFingerprint(Date date) {
        // Example: a date at 1234 ms gives 1234000 plus 0..999, so 1234000..1234999; two
        // fingerprints made in the same millisecond collide only when both draws match.
        return date.getTime() * 1000L + RANDOM.nextInt(1000);
    }

    public static long generateFingerprint(Date date) {
        return createFingerprint(date);
    }

    public static String createRay(StorageSyncRequest.StorageSyncType type) {
        // Example: a fingerprint of 255 gives "<type value>:ff"; the hex part changes on every
        // call because it uses the current time and a new random draw.
        return type.getValue() + ":" + Long.toHexString(createFingerprint(new Date()));
    }

    public static float dpToPx(int dp) {
        return dp * Crisp.getContext().getResources().getDisplayMetrics().density;
    }

    /**
     * The prelude's query: SDK platform and version.
     */
    public static String getInfo() {
        return "android:" + SDK_VERSION;
    }

    public static List<String> getLocales() {
        List<String> locales = new ArrayList<>();
        locales.add(Locale.getDefault().getLanguage());
        return locales;
    }

    /**
     * Minutes to add to local time to get UTC, as browsers report it.
     */
    public static int getTimezone() {
        // The offset is negated before dividing, so UTC+2 (7200000 ms) gives -120 and UTC-5 gives
        // 300.
        return -TimeZone.getDefault().getOffset(System.currentTimeMillis()) / 60000;
    }

    public static String getUserAgent() {
        return "Crisp-Android-SDK/" + SDK_VERSION + " (Android " + Build.VERSION.RELEASE + "; " + Build.MODEL + ")";
    }

    /**
     * @return the id of the string resource with this name, or 0 when there is none.
     */
    public static int getStringId(String name) {
        Context context = Crisp.getContext();
        return context.getResources().getIdentifier(name, "string", context.getPackageName());
    }
}
