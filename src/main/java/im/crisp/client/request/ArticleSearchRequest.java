/*
 * Builds the helpdesk article search event: the visitor's query plus the device's preferred
 * locale, stamped with its creation time.
 */
package im.crisp.client.request;

import com.google.gson.annotations.SerializedName;

import im.crisp.client.internal.socket.event.BaseEvent;
import im.crisp.client.text.ClientInfo;

import java.util.Date;
import java.util.List;

public final class ArticleSearchRequest extends BaseEvent {
    public static final String TYPE = "helpdesk:article:search";

    @SerializedName("from")
    private final String from = "visitor";

    @SerializedName("id")
    private Date date;

    @SerializedName("search")
    private SearchQuery search;

    /**
     * Private so callers must supply a query; it only sets the event name.
     */
    private ArticleSearchRequest() {
        super();
        this.type = TYPE;
    }

    public ArticleSearchRequest(String query) {
        this();
        this.date = new Date();
        this.search = new SearchQuery(query);
    }

    private static final class SearchQuery {
        @SerializedName("query")
        private final String query;

        @SerializedName("locale")
        private final String locale;

        private SearchQuery(String query) {
            this.query = query;
            // Takes the first entry of the client's locale list as the preferred locale. An empty
            // list yields null instead of an IndexOutOfBoundsException.
            List<String> locales = ClientInfo.getLocales();
            this.locale = locales.isEmpty() ? null : locales.get(0);
        }
    }
}
