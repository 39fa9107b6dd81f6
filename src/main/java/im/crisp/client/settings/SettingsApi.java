/*
 * Declares the two Retrofit GET requests used to load website settings, both addressed by
 * substituting the website id into the path: a prelude returning a Heartbeat, and the settings
 * themselves as a SettingsEvent.
 */
package im.crisp.client.settings;

import im.crisp.client.model.Heartbeat;
import im.crisp.client.internal.socket.event.incoming.SettingsEvent;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface SettingsApi {
    @GET("{WEBSITE_ID}/prelude/")
    Call<Heartbeat> getPrelude(
        @Path("WEBSITE_ID") String websiteId,
        @Query("") String info
    );

    /**
     * SettingsClient passes the buster value from the prelude response as the signature.
     */
    @GET("{WEBSITE_ID}/")
    Call<SettingsEvent> getSettings(
        @Path("WEBSITE_ID") String websiteId,
        @Query("") long signature
    );
}
