/*
 * Loads a website's chat settings over REST in two chained asynchronous steps. First a prelude
 * request returns a Heartbeat that says whether the socket is enabled and supplies a buster value;
 * then, only if the socket is enabled, the settings request is sent with that buster. Each path
 * through the chain ends in a single call to onSuccess or onFailure, delivered from Retrofit's
 * callback executor. The Retrofit API object is created lazily and shared across loads.
 */
package im.crisp.client.settings;

import android.util.Log;

import im.crisp.client.error.GenericException;
import im.crisp.client.error.ParserException;
import im.crisp.client.error.SdkException;
import im.crisp.client.error.ServerException;
import im.crisp.client.model.Heartbeat;
import im.crisp.client.json.GsonProvider;
import im.crisp.client.network.ConnectivityMonitor;
import im.crisp.client.internal.socket.event.incoming.SettingsEvent;
import im.crisp.client.text.ClientInfo;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class SettingsClient {
    private static final String TAG = "CrispSettingsREST";
    /**
     * The crisp.rest.url system property overrides the default host; each request then appends the
     * website id to this path.
     */
    private static final String BASE_URL = System.getProperty("crisp.rest.url", "https://settings.crisp.chat") + "/client/website/";
    /**
     * Built on first use by getApi and reused for every later request.
     */
    private static SettingsApi api;

    private static SettingsApi getApi() {
        if (api == null) {
            Retrofit.Builder builder = new Retrofit.Builder();
            builder.baseUrl(BASE_URL);
            builder.client(ConnectivityMonitor.createHttpClient());
            // Responses are parsed with GsonProvider.getGson, so the custom adapters and the
            // settings hook apply to SettingsEvent bodies.
            builder.addConverterFactory(GsonConverterFactory.create(GsonProvider.getGson()));
            api = builder.build().create(SettingsApi.class);
        }
        return api;
    }

    /**
     * Loads the prelude and, when the socket is enabled,
     * the settings of the website.
     */
    public static void loadSettings(final SettingsCallback callback) {
        try {
            loadPrelude(ConnectivityMonitor.getWebsiteId(), callback);
        } catch (SdkException e) {
            callback.onFailure(e);
        }
    }

    private static void loadPrelude(final String websiteId, final SettingsCallback callback) {
        Log.d(TAG, "Loading prelude.");
        getApi().getPrelude(websiteId, ClientInfo.getInfo()).enqueue(new Callback<Heartbeat>() {
            @Override
            public void onResponse(Call<Heartbeat> call,
                                   Response<Heartbeat> response) {
                // An HTTP error, an empty body and a socket flag of false all end the load with
                // the same "Socket disabled" failure, and the settings request is never sent.
                if (!response.isSuccessful()
                    || response.body() == null
                    || !response.body().socket) {
                    callback.onFailure(new GenericException("Socket disabled"));
                    return;
                }

                final Heartbeat heartbeat = response.body();
                // The buster from the prelude becomes the signature query of the settings call, so
                // settings are only fetched after a successful prelude.
                fetchSettings(websiteId, heartbeat.buster, callback);
            }

            @Override
            public void onFailure(Call<Heartbeat> call, Throwable t) {
                // Transport failures of the prelude call are wrapped in ServerException.
                callback.onFailure(new ServerException(t));
            }
        });
    }

    private static void fetchSettings(String websiteId, long signature, SettingsCallback callback) {
        Log.d(TAG, "Loading settings.");
        getApi().getSettings(websiteId, signature).enqueue(new Callback<SettingsEvent>() {
            @Override
            public void onResponse(Call<SettingsEvent> call,
                                   Response<SettingsEvent> response) {
                // Non-2xx responses and null bodies are both reported as a ParserException with
                // the message "Empty response".
                if (!response.isSuccessful()
                    || response.body() == null) {
                    callback.onFailure(new ParserException("Empty response"));
                    return;
                }

                final SettingsEvent settings = response.body();
                callback.onSuccess(settings);
            }

            @Override
            public void onFailure(Call<SettingsEvent> call, Throwable t) {
                callback.onFailure(new ServerException(t));
            }
        });
    }

    /**
     * Receives the outcome of loadSettings; onFailure gets one of the SDK exception types created
     * above.
     */
    public interface SettingsCallback {
        void onSuccess(SettingsEvent ev);
        void onFailure(Throwable t);
    }
}
