/*
 * Builds the event that opens a new session for the configured website. It sends a token id with
 * the device's locales, timezone and user agent, the fixed domain "android" and a single "call"
 * capability.
 */
package im.crisp.client.request;

import com.google.gson.annotations.SerializedName;

import im.crisp.client.Crisp;
import im.crisp.client.internal.socket.event.BaseEvent;
import im.crisp.client.text.ClientInfo;

import java.util.Collections;
import java.util.List;

public final class SessionCreateRequest extends BaseEvent {
    public static final String TYPE = "session:create";

    @SerializedName("capabilities")
    private final List<String> capabilities = Collections.singletonList("call");

    @SerializedName("locales")
    private final List<String> locales = ClientInfo.getLocales();

    @SerializedName("timezone")
    private final int timezone = ClientInfo.getTimezone();

    @SerializedName("useragent")
    private final String useragent = ClientInfo.getUserAgent();

    @SerializedName("website_domain")
    private final String websiteDomain = "android";

    @SerializedName("website_id")
    private final String websiteId;

    @SerializedName("token_id")
    private final String tokenId;

    public SessionCreateRequest(String tokenId) {
        super();
        // The website id is read from the global Crisp setting when the request is built, not when
        // it is sent.
        this.websiteId = Crisp.getWebsiteId();
        this.type = TYPE;
        this.tokenId = tokenId;
    }
}
