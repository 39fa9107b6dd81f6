/*
 * Holds a help-desk article search reply: the search parameters under "search", the "id" key read
 * as a Date, and a list of articles. Each article carries a locale, slug and title. Only the
 * results list is exposed; the search parameters and date stay private.
 */
package im.crisp.client.internal.socket.event.incoming;

import com.google.gson.annotations.SerializedName;

import im.crisp.client.internal.socket.event.ErrorEvent;

import java.util.Date;
import java.util.List;

public final class ArticleSearchedEvent extends ErrorEvent {

    public static final String EVENT_TYPE = "helpdesk:article:searched";

    @SerializedName("id")
    private Date date;

    @SerializedName("search")
    private ArticleSearch search;

    @SerializedName("results")
    private List<Article> results;

    private ArticleSearchedEvent() {
        type = EVENT_TYPE;
    }

    /**
     * Returns the list as parsed, or null if the reply had no results key.
     */
    public List<Article> getResults() {
        return results;
    }

    /**
     * One search result, filled by Gson and read-only afterwards, since it has getters and no
     * setters.
     */
    public static final class Article {

        @SerializedName("locale")
        private String locale;

        @SerializedName("slug")
        private String slug;

        @SerializedName("title")
        private String title;

        public final String getLocale() {
            return locale;
        }

        public final String getSlug() {
            return slug;
        }

        public final String getTitle() {
            return title;
        }
    }

    /**
     * Values under the "search" key (query, locale and limit); no getter exposes them, and a
     * missing limit leaves 0.
     */
    private static final class ArticleSearch {

        @SerializedName("query")
        private String query;

        @SerializedName("locale")
        private String locale;

        @SerializedName("limit")
        private int limit;
    }
}
