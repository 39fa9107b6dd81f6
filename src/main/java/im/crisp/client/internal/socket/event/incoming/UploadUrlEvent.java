/*
 * Carries a generated upload target: the request id, a signed URL and a resource URL under "url",
 * and a size limit under "policy". Either nested object may be missing, so the getters fall back
 * to null or 0 instead of throwing.
 */
package im.crisp.client.internal.socket.event.incoming;

import com.google.gson.annotations.SerializedName;

import im.crisp.client.internal.socket.event.ErrorEvent;

import java.net.URL;

public class UploadUrlEvent extends ErrorEvent {

    public static final String EVENT_TYPE = "bucket:url:upload:generated";

    @SerializedName("id")
    private String id;

    @SerializedName("from")
    private String from;

    /**
     * JSON "type" lands here, since the inherited type field holds the event name.
     */
    @SerializedName("type")
    private String uploadType;

    @SerializedName("identifier")
    private String identifier;

    @SerializedName("policy")
    private UploadPolicy policy;

    @SerializedName("url")
    private UploadUrls url;

    private UploadUrlEvent() {
        type = EVENT_TYPE;
    }

    public final String getId() {
        return id;
    }

    /**
     * Null when the reply had no url object or no resource entry in it.
     */
    public final URL getResourceUrl() {
        return url != null ? url.resource : null;
    }

    public final URL getSignedUrl() {
        return url != null ? url.signed : null;
    }

    /**
     * 0 both when the policy is missing and when it has no size_limit, so callers cannot tell
     * either case from a real zero.
     */
    public final int getSizeLimit() {
        return policy != null ? policy.sizeLimit : 0;
    }

    /**
     * False when the url object or its signed entry is missing.
     */
    public final boolean hasSignedUrl() {
        return getSignedUrl() != null;
    }

    private static final class UploadUrls {

        @SerializedName("signed")
        private URL signed;

        @SerializedName("resource")
        private URL resource;
    }

    private static final class UploadPolicy {

        @SerializedName("size_limit")
        private int sizeLimit;
    }
}
