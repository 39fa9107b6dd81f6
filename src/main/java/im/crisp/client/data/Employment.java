/*
 * Immutable title and role pair, written by Gson under the keys title and role inside a company's
 * employment object.
 */
package im.crisp.client.data;

import com.google.gson.annotations.SerializedName;

/**
 * The visitor's job in a {@link Company}.
 */
public final class Employment {
    @SerializedName("title")
    private final String title;

    @SerializedName("role")
    private final String role;

    public Employment(String title, String role) {
        this.title = title;
        this.role = role;
    }
}
