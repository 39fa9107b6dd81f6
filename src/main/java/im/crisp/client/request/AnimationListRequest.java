/*
 * Builds the socket event that asks for animations matching a search text. It always asks for the
 * first page and is stamped with its creation time in the id field.
 */
package im.crisp.client.request;

import com.google.gson.annotations.SerializedName;

import im.crisp.client.internal.socket.event.BaseEvent;

import java.util.Date;

public final class AnimationListRequest extends BaseEvent {
    public static final String TYPE = "media:animation:list";

    @SerializedName("from")
    private final String from = "visitor";

    @SerializedName("id")
    private Date date;

    @SerializedName("list")
    private AnimationQuery list;

    /**
     * Shared by the public constructor so every instance carries the event name.
     */
    private AnimationListRequest() {
        super();
        this.type = TYPE;
    }

    public AnimationListRequest(String query) {
        this();
        this.date = new Date();
        // query must be non-null. An empty query is stored as null rather than "".
        this.list = new AnimationQuery(query.length() > 0 ? query : null);
    }

    private static final class AnimationQuery {
        @SerializedName("page")
        private final int page = 1;

        @SerializedName("query")
        private String query;

        private AnimationQuery(String query) {
            this.query = query;
        }
    }
}
