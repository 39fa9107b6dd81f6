/*
 * Tracks whether the device has a usable network and forwards connectivity changes to registered
 * listeners. It also builds OkHttp clients that refuse requests while offline, and caches a
 * URL-encoded website ID. Adding the first listener registers a system monitor (a broadcast
 * receiver below Lollipop, a network callback otherwise), and removing the last one unregisters
 * it. System events flow through notifyConnected or notifyDisconnected into the synchronized
 * dispatchers. All state is static and shared by every caller.
 */
package im.crisp.client.network;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.NetworkRequest;
import android.os.Build;
import android.os.Bundle;

import im.crisp.client.Crisp;
import im.crisp.client.error.SdkException;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.ArrayList;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Response;

public final class ConnectivityMonitor {
    private static final String BASE_URL = "https://crisp.chat/";
    private static final ArrayList<ConnectivityListener> listeners = new ArrayList<ConnectivityListener>();
    /**
     * Created once and then reused, so unregisterMonitor removes the same instance that
     * registerMonitor handed to the system.
     */
    private static ConnectivityReceiver receiver;
    private static ConnectivityManager.NetworkCallback networkCallback;
    /**
     * Encoded result of getWebsiteId, valid while the raw ID still equals cachedWebsiteId.
     */
    private static String websiteIdValue;
    private static String cachedWebsiteId;

    /**
     * A listener already present (compared by equals) returns false and changes nothing; going
     * from zero to one listener starts monitoring.
     */
    public static synchronized boolean addListener(ConnectivityListener listener) {
        if (listeners.contains(listener)) {
            return false;
        }
        listeners.add(listener);
        if (listeners.size() == 1) {
            registerMonitor();
        }
        return true;
    }

    /**
     * Dropping the last listener stops monitoring, so a later addListener registers the monitor
     * again.
     */
    public static synchronized boolean removeListener(ConnectivityListener listener) {
        if (!listeners.contains(listener)) {
            return false;
        }
        listeners.remove(listener);
        if (listeners.isEmpty()) {
            unregisterMonitor();
        }
        return true;
    }

    /**
     * The interceptor runs for each request OkHttp sends over the network, and its IOException
     * surfaces as an ordinary call failure.
     */
    public static OkHttpClient createHttpClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // Fail fast when the device is offline
        builder.addNetworkInterceptor(new Interceptor() {
            @Override
            public Response intercept(Interceptor.Chain chain) throws IOException {
                if (isNetworkAvailable()) {
                    return chain.proceed(chain.request());
                }
                throw new IOException("No network connectivity");
            }
        });
        return builder.build();
    }

    /**
     * Synchronized with add and remove; iterating a copy lets a listener add or remove itself
     * inside its callback.
     */
    private static synchronized void dispatchConnected() {
        for (ConnectivityListener listener : new ArrayList<ConnectivityListener>(listeners)) {
            listener.onConnected();
        }
    }

    /**
     * Listeners run with the class lock held, on the thread that delivered the system event.
     */
    private static synchronized void dispatchDisconnected() {
        for (ConnectivityListener listener : new ArrayList<ConnectivityListener>(listeners)) {
            listener.onDisconnected();
        }
    }

    /**
     * Re-encodes only when nothing is cached yet or the configured ID has changed. The multi-part
     * URI constructor percent-encodes path characters: for example "ab cd" yields the path
     * "/ab%20cd" and the value "ab%20cd", while "x/y" keeps only "y". On a parse failure the cache
     * is left as it was.
     */
    public static String getWebsiteId() throws SdkException {
        String websiteId = Crisp.getWebsiteId();
        if (websiteIdValue == null || !websiteId.equals(cachedWebsiteId)) {
            try {
                // Re-encode the configured website ID as a URL path and keep its last segment
                URL url = new URL(BASE_URL + websiteId);
                URL encodedUrl = new URI(url.getProtocol(), url.getHost(), url.getPath(), null).toURL();
                String[] urlParts = encodedUrl.getPath().split("/");
                websiteIdValue = urlParts[urlParts.length - 1];
                cachedWebsiteId = websiteId;
            } catch (MalformedURLException | URISyntaxException e) {
                throw new SdkException("Invalid WebsiteID", e);
            }
        }
        return websiteIdValue;
    }

    /**
     * From Android Q only a cellular, Wi-Fi or Ethernet transport counts, and null capabilities
     * give false; older versions accept a network that is connected or still connecting.
     */
    public static boolean isNetworkAvailable() {
        ConnectivityManager cm = (ConnectivityManager) Crisp.getContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            Network network = cm.getActiveNetwork();
            NetworkCapabilities capabilities = cm.getNetworkCapabilities(network);
            return capabilities != null && (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                    || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                    || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET));
        } else {
            NetworkInfo activeNetworkInfo = cm.getActiveNetworkInfo();
            return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
        }
    }

    /**
     * Reached only from addListener under the class lock; the callback is registered for a
     * NetworkRequest with default settings.
     */
    private static void registerMonitor() {
        Context context = Crisp.getContext();
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            if (receiver == null) {
                receiver = new ConnectivityReceiver();
            }
            context.registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        } else {
            if (networkCallback == null) {
                networkCallback = new ConnectivityManager.NetworkCallback() {
                    // Fires for each network that comes up, so listeners may hear onConnected
                    // repeatedly.
                    @Override
                    public void onAvailable(Network network) {
                        notifyConnected();
                    }

                    @Override
                    public void onLost(Network network) {
                        // Another network may still be up, so a disconnect is reported only when
                        // none of them qualifies.
                        if (!isNetworkAvailable()) {
                            notifyDisconnected();
                        }
                    }
                };
            }
            ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE))
                    .registerNetworkCallback(new NetworkRequest.Builder().build(), networkCallback);
        }
    }

    /**
     * Reached only from removeListener, once the list is empty.
     */
    private static void unregisterMonitor() {
        Context context = Crisp.getContext();
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            context.unregisterReceiver(receiver);
        } else {
            ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE))
                    .unregisterNetworkCallback(networkCallback);
        }
    }

    static void notifyConnected() {
        ConnectivityMonitor.dispatchConnected();
    }

    static void notifyDisconnected() {
        ConnectivityMonitor.dispatchDisconnected();
    }

    /**
     * onConnected can repeat without an onDisconnected in between.
     */
    public interface ConnectivityListener {
        void onConnected();

        void onDisconnected();
    }

    private static class ConnectivityReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Broadcasts without extras are ignored; a missing EXTRA_NO_CONNECTIVITY flag counts
            // as connected.
            Bundle extras = intent.getExtras();
            if (extras != null) {
                if (extras.getBoolean(ConnectivityManager.EXTRA_NO_CONNECTIVITY, false)) {
                    notifyDisconnected();
                } else {
                    notifyConnected();
                }
            }
        }
    }
}
