package im.crisp.client.model;

import com.google.gson.annotations.SerializedName;

/**
 * Representation of the response time metrics.
 */

public final class ResponseStats {

    /**
     * The unit of the mean is whatever the server sends; it is not converted here.
     */
    @SerializedName("mean")
    private long mean;

    @SuppressWarnings("unused")
    @SerializedName("count")
    private int count;

    /**
     * Get the mean response time.
     * @return              The mean response time.
     */
    public final long getMean() {
        return mean;
    }
}
