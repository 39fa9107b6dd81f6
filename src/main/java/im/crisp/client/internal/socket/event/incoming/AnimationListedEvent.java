/*
 * Holds a reply listing animation results as UrlContent items, with the reply's "id" key read as a
 * Date; only the results have a getter.
 */
package im.crisp.client.internal.socket.event.incoming;

import com.google.gson.annotations.SerializedName;

import im.crisp.client.model.content.UrlContent;
import im.crisp.client.internal.socket.event.ErrorEvent;

import java.util.Date;
import java.util.List;

public final class AnimationListedEvent extends ErrorEvent {

    public static final String EVENT_TYPE = "media:animation:listed";

    @SerializedName("id")
    private Date date;

    @SerializedName("results")
    private List<UrlContent> results;

    private AnimationListedEvent() {
        type = EVENT_TYPE;
    }

    /**
     * Null when the reply had no results key.
     */
    public List<UrlContent> getResults() {
        return results;
    }
}
