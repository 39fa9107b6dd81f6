/*
 * Fetches website and operator avatar images as Bitmaps and builds the matching image URLs. Both
 * loaders use one lazily built Retrofit AvatarService whose OkHttp client comes from
 * ConnectivityMonitor, so requests fail while offline. They report through AvatarCallback:
 * onLoaded with a decoded bitmap, or onError with the cause. Website avatars need a joined
 * session, whose buster value ends each URL. Operator avatars use the current time in
 * milliseconds, so every operator request gets a new URL. The URL builders produce the same path
 * shape as the service and return null instead of throwing.
 */
package im.crisp.client.network.avatar;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import im.crisp.client.internal.socket.event.incoming.SessionJoinedEvent;
import im.crisp.client.network.ConnectivityMonitor;
import im.crisp.client.error.SdkException;
import im.crisp.client.error.ServerException;
import im.crisp.client.error.GenericException;
import im.crisp.client.image.cache.MessageStore;
import im.crisp.client.text.ClientInfo;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.Date;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public final class AvatarLoader {
    private static final String REST_TAG = "CrispImageREST";
    /**
     * Retrofit requires a base URL ending in "/", hence the appended slash; the host can be
     * overridden through the crisp.rest.url system property, which is read once when the class
     * loads.
     */
    private static final String AVATAR_BASE_URL = System.getProperty("crisp.rest.url", "https://image.crisp.chat") + "/";
    /**
     * 42 dp converted to pixels once at class initialization and used as the size path segment for
     * every avatar.
     */
    private static final int AVATAR_SIZE = (int) ClientInfo.dpToPx(42);

    private static AvatarService service;

    /**
     * Built on first use and reused by later calls.
     */
    private static AvatarService getService() {
        if (service == null) {
            Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
            retrofitBuilder.baseUrl(AVATAR_BASE_URL);
            retrofitBuilder.client(ConnectivityMonitor.createHttpClient());
            service = retrofitBuilder.build().create(AvatarService.class);
        }
        return service;
    }

    /**
     * A missing session or an invalid website ID is reported synchronously through onError before
     * any request is made; otherwise the result arrives asynchronously from enqueue.
     */
    public static void loadWebsiteAvatar(final AvatarCallback callback) {
        final SessionJoinedEvent session = MessageStore.getInstance().getSession();
        if (session == null) {
            callback.onError(new GenericException("no_session"));
            return;
        }
        try {
            AvatarService service = getService();
            String websiteId = ConnectivityMonitor.getWebsiteId();
            Call<ResponseBody> call = service.getWebsiteAvatar(websiteId, AVATAR_SIZE, session.getBuster());
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    // Non-2xx responses carry their status code, so a 404 becomes
                    // ServerException(404); a body that BitmapFactory cannot decode yields a
                    // decoding_image error.
                    if (!response.isSuccessful()) {
                        callback.onError(new ServerException(response.code()));
                    } else {
                        ResponseBody body = response.body();
                        if (body != null) {
                            Bitmap avatar = BitmapFactory.decodeStream(body.byteStream());
                            if (avatar != null) {
                                callback.onLoaded(avatar);
                            } else {
                                callback.onError(new ServerException("decoding_image"));
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    // Covers transport errors, including the IOException thrown by the offline
                    // check in ConnectivityMonitor's client.
                    callback.onError(new ServerException(t));
                }
            });
        } catch (SdkException e) {
            callback.onError(e);
        }
    }

    /**
     * Same response handling as loadWebsiteAvatar but needs no session; the timestamp query makes
     * each call bypass caches.
     */
    public static void loadOperatorAvatar(final AvatarCallback callback, String operatorId) {
        AvatarService service = getService();
        Call<ResponseBody> call = service.getOperatorAvatar(operatorId, AVATAR_SIZE, new Date().getTime());
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (!response.isSuccessful()) {
                    callback.onError(new ServerException(response.code()));
                } else {
                    ResponseBody body = response.body();
                    if (body != null) {
                        Bitmap avatar = BitmapFactory.decodeStream(body.byteStream());
                        if (avatar != null) {
                            callback.onLoaded(avatar);
                        } else {
                            callback.onError(new ServerException("decoding_image"));
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                callback.onError(new ServerException(t));
            }
        });
    }

    /**
     * Returns null when there is no session or the website ID cannot be encoded. The query is the
     * bare buster value, as in "?12345".
     */
    public static URL buildWebsiteAvatarUrl() {
        SessionJoinedEvent session = MessageStore.getInstance().getSession();
        if (session == null) {
            return null;
        }
        try {
            return new URL(AVATAR_BASE_URL + "avatar/website/" + ConnectivityMonitor.getWebsiteId() + "/" + AVATAR_SIZE
                    + "/?" + session.getBuster());
        } catch (MalformedURLException | SdkException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static URL buildOperatorAvatarUrl(String userId) {
        try {
            return new URL(AVATAR_BASE_URL + "avatar/operator/" + userId + "/" + AVATAR_SIZE + "/?" + new Date().getTime());
        } catch (MalformedURLException e) {
            e.printStackTrace();
            return null;
        }
    }

    public interface AvatarCallback {
        void onLoaded(Bitmap avatar);

        void onError(Throwable throwable);
    }
}
