/*
 * Holds a help-desk article suggestion reply: the "suggest" parameters, the "id" key read as a
 * Date, and a list of suggested strings. Callers read either the whole list or just its first
 * entry.
 */
package im.crisp.client.internal.socket.event.incoming;

import com.google.gson.annotations.SerializedName;

import im.crisp.client.internal.socket.event.ErrorEvent;

import java.util.Date;
import java.util.List;

public final class ArticleSuggestedEvent extends ErrorEvent {

    public static final String EVENT_TYPE = "helpdesk:article:suggested";

    @SerializedName("id")
    private Date date;

    @SerializedName("suggest")
    private ArticleSuggest suggest;

    @SerializedName("results")
    private List<String> results;

    private ArticleSuggestedEvent() {
        type = EVENT_TYPE;
    }

    /**
     * An empty list gives null, and otherwise the first entry, e.g. ["faq", "help"] gives "faq"; a
     * reply without a results key makes this throw NullPointerException.
     */
    public String getFirstResult() {
        return results.isEmpty() ? null : results.get(0);
    }

    public List<String> getResults() {
        return results;
    }

    /**
     * Values under the "suggest" key: part, locale and limit, where a missing limit leaves 0.
     */
    private static final class ArticleSuggest {

        @SerializedName("part")
        private String part;

        @SerializedName("locale")
        private String locale;

        @SerializedName("limit")
        private int limit;
    }
}
