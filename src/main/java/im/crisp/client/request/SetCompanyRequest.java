/*
 * Builds the event that attaches company details to the session, holding the given Company by
 * reference.
 */
package im.crisp.client.request;

import com.google.gson.annotations.SerializedName;

import im.crisp.client.data.Company;
import im.crisp.client.internal.socket.event.BaseEvent;

public final class SetCompanyRequest extends BaseEvent {
    public static final String TYPE = "session:set_company";

    @SerializedName("company")
    private final Company company;

    public SetCompanyRequest(Company company) {
        super();
        this.type = TYPE;
        this.company = company;
    }
}
