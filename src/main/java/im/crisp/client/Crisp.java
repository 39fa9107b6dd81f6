/*
 * Keeps the chat SDK's global state in static fields: the application context, the website id, a
 * token id and the visitor's e-mail. Each identity or session setter first checks its input where
 * it can. It then updates and saves the session held by MessageStore, and finally hands a request
 * to the ChatSocket instance. configure must run before getWebsiteId, and before MessageStore can
 * be obtained, since that store is built from this class's context.
 */
package im.crisp.client;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonObject;

import im.crisp.client.data.Company;
import im.crisp.client.data.SessionEvent;
import im.crisp.client.error.SdkException;
import im.crisp.client.image.cache.ImageCache;
import im.crisp.client.image.cache.MessageStore;
import im.crisp.client.internal.socket.event.BaseEvent;
import im.crisp.client.internal.socket.event.incoming.SessionJoinedEvent;
import im.crisp.client.request.SessionEventRequest;
import im.crisp.client.request.SetAvatarRequest;
import im.crisp.client.request.SetCompanyRequest;
import im.crisp.client.request.SetDataRequest;
import im.crisp.client.request.SetEmailRequest;
import im.crisp.client.request.SetNicknameRequest;
import im.crisp.client.request.SetPhoneRequest;
import im.crisp.client.request.SetSegmentsRequest;
import im.crisp.client.socket.ChatController;
import im.crisp.client.socket.ChatSocket;
import im.crisp.client.text.TextHelper;

import java.net.URL;
import java.util.Collections;
import java.util.HashMap;

/**
 * Public entry point of the chat SDK: configure it with a website id, then set the visitor's
 * identity and session data. Each setter updates the stored session and sends its request over
 * the socket; while the socket is not joined the request waits in ChatSocket's queue.
 */
public final class Crisp {
    private static final String SOCKET_PATH = "socket.io";

    private static Context context;
    private static String websiteId;
    private static String tokenId;
    /**
     * Set only by a valid setUserEmail and cleared by resetChatSession. ChatController sends it
     * with each message.
     */
    private static String userEmail;

    private Crisp() {
    }

    /**
     * Keeps the application context and the website id; a new website id drops the stored
     * session and settings of the old one, and its cached avatar.
     */
    public static void configure(Context context, String websiteId) {
        // The application context is preferred, so this static field does not keep an activity
        // alive.
        Crisp.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        // Only a switch from one configured id to another clears the store. The first configure
        // keeps whatever session was saved on disk.
        if (Crisp.websiteId != null && !Crisp.websiteId.equals(websiteId)) {
            MessageStore.getInstance().clear();
            ImageCache.getInstance(Crisp.context).hasWebsiteAvatar();
        }
        Crisp.websiteId = websiteId;
    }

    public static Context getContext() {
        return context;
    }

    /**
     * @throws IllegalStateException with {@link SdkException#NOT_CONFIGURED_MESSAGE} before configure.
     */
    public static String getWebsiteId() {
        if (websiteId == null) {
            throw new IllegalStateException(SdkException.NOT_CONFIGURED_MESSAGE);
        }
        return websiteId;
    }

    public static String getSocketPath() {
        return SOCKET_PATH;
    }

    /**
     * The token id names the visitor across devices; it is sent when a session is created.
     */
    public static void setTokenID(String tokenId) {
        Crisp.tokenId = tokenId;
    }

    public static String getTokenID() {
        return tokenId;
    }

    public static String getUserEmail() {
        return userEmail;
    }

    /**
     * @return false, and nothing is sent, when the address is not a valid e-mail.
     */
    public static boolean setUserEmail(String email) {
        if (!TextHelper.isValidEmail(email)) {
            return false;
        }
        // The field is set before the session update, so getUserEmail reports the new address even
        // when no session is stored yet.
        userEmail = email;
        // A stored session is also updated and saved, so it carries the value after a restart.
        // Without one, only the request carries it.
        SessionJoinedEvent session = MessageStore.getInstance().getSession();
        if (session != null) {
            session.setUserEmail(email);
            MessageStore.getInstance().saveSession(session);
        }
        send(new SetEmailRequest(email));
        return true;
    }

    /**
     * @return false, and nothing is sent, when the number is not a valid phone number.
     */
    public static boolean setUserPhone(String phone) {
        if (!TextHelper.isValidPhone(phone)) {
            return false;
        }
        // Unlike the e-mail, the phone is kept only in the stored session and the request, not in
        // a field of this class.
        SessionJoinedEvent session = MessageStore.getInstance().getSession();
        if (session != null) {
            session.setPhone(phone);
            MessageStore.getInstance().saveSession(session);
        }
        send(new SetPhoneRequest(phone));
        return true;
    }

    /**
     * The nickname is not checked before it is stored and sent.
     */
    public static void setUserNickname(String nickname) {
        SessionJoinedEvent session = MessageStore.getInstance().getSession();
        if (session != null) {
            session.setUserName(nickname);
            MessageStore.getInstance().saveSession(session);
        }
        send(new SetNicknameRequest(nickname));
    }

    /**
     * @return false when the avatar is not a URL.
     */
    public static boolean setUserAvatar(String avatar) {
        // toUrl returns null for text that is not a URL. The parsed URL, not the string, is what
        // gets stored and sent.
        URL url = TextHelper.toUrl(avatar);
        if (url == null) {
            return false;
        }
        SessionJoinedEvent session = MessageStore.getInstance().getSession();
        if (session != null) {
            session.setAvatarUrl(url);
            MessageStore.getInstance().saveSession(session);
        }
        send(new SetAvatarRequest(url));
        return true;
    }

    /**
     * The company is passed on as given, without checks.
     */
    public static void setUserCompany(Company company) {
        SessionJoinedEvent session = MessageStore.getInstance().getSession();
        if (session != null) {
            session.setCompany(company);
            MessageStore.getInstance().saveSession(session);
        }
        send(new SetCompanyRequest(company));
    }

    public static void setSessionSegment(String segment) {
        SessionJoinedEvent session = MessageStore.getInstance().getSession();
        if (session != null) {
            // Replaces the session's segments with a list holding only this segment, and sends the
            // same one-element list.
            session.setSegments(Collections.singletonList(segment));
            MessageStore.getInstance().saveSession(session);
        }
        send(new SetSegmentsRequest(Collections.singletonList(segment)));
    }

    public static void setSessionString(String key, String value) {
        // Each typed setter wraps its one entry in a map of its type and passes null for the other
        // two. For example, setSessionInt("age", 30) calls setSessionData(null, {age=30}, null).
        HashMap<String, String> data = new HashMap<>();
        data.put(key, value);
        setSessionData(null, null, data);
    }

    public static void setSessionBool(String key, boolean value) {
        HashMap<String, Boolean> data = new HashMap<>();
        data.put(key, value);
        setSessionData(data, null, null);
    }

    public static void setSessionInt(String key, int value) {
        HashMap<String, Integer> data = new HashMap<>();
        data.put(key, value);
        setSessionData(null, data, null);
    }

    private static void setSessionData(HashMap<String, Boolean> boolData, HashMap<String, Integer> intData,
                                       HashMap<String, String> stringData) {
        SessionJoinedEvent session = MessageStore.getInstance().getSession();
        if (session == null) {
            // No session yet: the entries alone are sent once one is joined
            session = new SessionJoinedEvent();
        }
        // mergeData combines the given maps with the session's data. The JsonObject it returns is
        // what the request carries.
        JsonObject data = session.mergeData(boolData, intData, stringData);
        // Only a session with a session id is written to the store. A session without one serves
        // only to build the data.
        if (session.getSessionId() != null) {
            MessageStore.getInstance().saveSession(session);
        }
        send(new SetDataRequest(data));
    }

    public static void pushSessionEvent(SessionEvent event) {
        // The event is wrapped in a one-element list and is not kept in the store.
        send(new SessionEventRequest(Collections.singletonList(event)));
    }

    /**
     * Forgets the session and its messages and starts a new session on a new socket.
     */
    public static void resetChatSession(Context context) {
        // configure normally sets the context. This only fills it in when configure has not run,
        // so that MessageStore can be built from it.
        if (Crisp.context == null) {
            Crisp.context = context.getApplicationContext();
        }
        // With the e-mail cleared, messages sent after the reset go out without it.
        userEmail = null;
        ChatController.getInstance().resetSession();
    }

    public static void runOnUiThread(Runnable runnable) {
        // On the main thread the runnable runs at once, before returning, rather than after the
        // work already queued on the main looper.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
            return;
        }
        // From any other thread the runnable is posted and runs later on the main thread.
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    private static void send(BaseEvent request) {
        ChatSocket socket = ChatSocket.getInstance();
        // Without a socket instance the request is dropped without notice.
        if (socket != null) {
            socket.sendAction(request);
        }
    }
}
