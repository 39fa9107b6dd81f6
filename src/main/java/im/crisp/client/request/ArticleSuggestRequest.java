/*
 * Builds the helpdesk suggestion event sent with a partial query. It carries the first device
 * locale and a creation-time stamp in its id field.
 */
package im.crisp.client.request;

import com.google.gson.annotations.SerializedName;

import im.crisp.client.internal.socket.event.BaseEvent;
import im.crisp.client.text.ClientInfo;

import java.util.Date;
import java.util.List;

public final class ArticleSuggestRequest extends BaseEvent {
    public static final String TYPE = "helpdesk:article:suggest";

    @SerializedName("from")
    private final String from = "visitor";

    @SerializedName("id")
    private Date date;

    @SerializedName("suggest")
    private SuggestQuery suggest;

    /**
     * Sets only the event name; the public constructor chains to it.
     */
    private ArticleSuggestRequest() {
        super();
        this.type = TYPE;
    }

    /**
     * part is passed through unchanged, so unlike the animation request an empty string is not
     * turned into null.
     */
    public ArticleSuggestRequest(String part) {
        this();
        this.date = new Date();
        this.suggest = new SuggestQuery(part);
    }

    private static final class SuggestQuery {
        @SerializedName("part")
        private final String part;

        @SerializedName("locale")
        private final String locale;

        private SuggestQuery(String part) {
            this.part = part;
            List<String> locales = ClientInfo.getLocales();
            // The first locale wins; with no locales the locale field is null.
            this.locale = locales.isEmpty() ? null : locales.get(0);
        }
    }
}
