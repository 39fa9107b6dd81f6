/*
 * Keeps one shared websocket connection to the chat relay and routes traffic between the server
 * and registered listeners. Adding the first listener loads the chat settings and then connects.
 * On connect, the socket joins the stored session or asks for a new one, and a session:created
 * reply leads to a join request. Incoming payloads are parsed into event objects, checked for an
 * error in handleAction, and fanned out to weakly held listeners. Actions sent while offline wait
 * in pendingActions until the next session:joined, and a 15 s timer turns a start that never gets
 * there into an InitializationException with a retry.
 */
package im.crisp.client.socket;

import android.os.Build;
import android.util.Log;

import im.crisp.client.Crisp;
import im.crisp.client.image.cache.MessageStore;
import im.crisp.client.error.InitializationException;
import im.crisp.client.error.InvalidEmailException;
import im.crisp.client.error.ServerException;
import im.crisp.client.internal.socket.event.BaseEvent;
import im.crisp.client.internal.socket.event.ErrorEvent;
import im.crisp.client.internal.socket.event.JsonModel;
import im.crisp.client.internal.socket.event.incoming.AnimationListedEvent;
import im.crisp.client.internal.socket.event.incoming.ArticleSearchedEvent;
import im.crisp.client.internal.socket.event.incoming.ArticleSuggestedEvent;
import im.crisp.client.internal.socket.event.incoming.ComposeReceivedEvent;
import im.crisp.client.internal.socket.event.incoming.MessageAcknowledgeEvent;
import im.crisp.client.internal.socket.event.incoming.MessageReceivedEvent;
import im.crisp.client.internal.socket.event.incoming.MessageSentEvent;
import im.crisp.client.internal.socket.event.incoming.MessageUpdatedEvent;
import im.crisp.client.internal.socket.event.incoming.SessionCreatedEvent;
import im.crisp.client.internal.socket.event.incoming.SessionErrorEvent;
import im.crisp.client.internal.socket.event.incoming.SessionJoinedEvent;
import im.crisp.client.internal.socket.event.incoming.SettingsEvent;
import im.crisp.client.internal.socket.event.incoming.StorageSyncEvent;
import im.crisp.client.internal.socket.event.incoming.UploadUrlEvent;
import im.crisp.client.internal.socket.event.incoming.UsersAvailableEvent;
import im.crisp.client.request.SessionCreateRequest;
import im.crisp.client.request.SessionHeartbeatRequest;
import im.crisp.client.request.SessionJoinRequest;
import im.crisp.client.settings.SettingsClient;
import im.crisp.client.text.WeakListenerRef;

import io.socket.client.IO;
import io.socket.client.Socket;

import java.lang.ref.WeakReference;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.ConnectionSpec;
import okhttp3.OkHttpClient;
import okhttp3.TlsVersion;

import org.json.JSONObject;

/**
 * Main socket class responsible for connecting to the server
 */
public final class ChatSocket {
    private static final String TAG = "CrispSocket";

    /**
     * The relay address can be overridden by a system property, which is read once when the class
     * loads.
     */
    private static final String RELAY_URL = System.getProperty("crisp.relay.url", "https://client.relay.example");
    private static final long CONNECT_TIMEOUT_MS = 10000L;
    private static final long RECONNECT_DELAY_MS = 30000L;
    private static final long PING_TIMEOUT_MS = 15000L;

    /**
     * Once a session is joined, a heartbeat goes out every 210 s, which is below the 300 s
     * IDLE_TIMEOUT_MS.
     */
    public static final int HEARTBEAT_INTERVAL_MS = 210000;
    public static final int IDLE_TIMEOUT_MS = 300000;
    /**
     * Window from connect() to session:joined. If it passes, the start is aborted and listeners
     * get an InitializationException.
     */
    private static final long CHAT_INIT_TIMEOUT_MS = 15000;

    /**
     * Shared instance. It is null until first requested, and stays null if building the socket
     * failed.
     */
    private static ChatSocket instance;

    private final Socket socket;
    /**
     * Listeners are held weakly, so the socket does not keep them alive. Cleared entries stay in
     * the list until pruneListeners runs at the next dispatch.
     */
    private final ArrayList<WeakListenerRef<SocketListener>> listeners = new ArrayList<>();

    /**
     * The start timeout and the heartbeat use separate timers. Tasks run on each timer's own
     * thread. A new TimerTask is created on every start because a TimerTask can be scheduled only
     * once.
     */
    private final Timer initTimer = new Timer();
    private final Timer heartbeatTimer = new Timer();

    /**
     * Used for session create requests. If it was never set, those requests are built with null.
     */
    private String websiteId;
    /**
     * Settings cached after a successful save. While this is non-null, connect() skips the
     * settings request and new listeners get the settings replayed.
     */
    private SettingsEvent chatConfig;
    /**
     * Joined session. It is set only if it was saved, and cleared on disconnect or
     * invalid_session.
     */
    private SessionJoinedEvent currentSession;
    /**
     * Non-null from startInitTimeout until cancelInitTimeout. handleInitError reads it to tell
     * whether a start is still in progress.
     */
    private TimerTask initTimeoutTask;
    private TimerTask heartbeatTask;

    /**
     * Actions sent while disconnected, kept in order. flushPendingActions replays them after the
     * next session:joined.
     */
    private ArrayList<BaseEvent> pendingActions = new ArrayList<>();

    /**
     * Returns the shared socket, creating it if it is missing or if recreate is true. An old
     * instance is disconnected first, and its listeners are not carried over. If building throws
     * URISyntaxException, the trace is printed and null is returned.
     */
    public static ChatSocket getOrRecreateInstance(boolean recreate) {
        if (instance == null || recreate) {
            try {
                if (instance != null) {
                    instance.disconnect();
                    instance = null;
                }
                instance = new ChatSocket();
            } catch (URISyntaxException e) {
                e.printStackTrace();
            }
        }
        return instance;
    }

    public static ChatSocket getInstance() {
        return getOrRecreateInstance(false);
    }

    /**
     * Unlike getInstance, this never creates an instance.
     */
    public static boolean isInstanceConnected() {
        ChatSocket current = instance;
        return current != null && current.isConnected();
    }

    /**
     * Builds a websocket client for the relay URL and socket path, then binds the handlers. It
     * does not connect; that waits for the first listener.
     */
    private ChatSocket() throws URISyntaxException {
        initialize();

        // Build socket
        IO.Options socketOptions = new IO.Options();
        // Reconnect waits start at 10 s, taken from CONNECT_TIMEOUT_MS, and grow to at most 30 s.
        // Each connection attempt times out after 15 s, and only the websocket transport is used,
        // with no polling fallback.
        socketOptions.reconnectionDelay = CONNECT_TIMEOUT_MS;
        socketOptions.reconnectionDelayMax = RECONNECT_DELAY_MS;
        socketOptions.timeout = PING_TIMEOUT_MS;
        socketOptions.transports = new String[] { "websocket" };
        socketOptions.path = "/" + Crisp.getSocketPath();

        // Android API<21 needs an HTTP client that also allows TLS 1.0
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            // The same client is set as the library default and on these options, so this socket
            // uses it for both HTTP calls and the websocket.
            OkHttpClient httpClient = createHttpClient();
            IO.setDefaultOkHttpWebSocketFactory(httpClient);
            IO.setDefaultOkHttpCallFactory(httpClient);
            socketOptions.callFactory = httpClient;
            socketOptions.webSocketFactory = httpClient;
        }

        this.socket = IO.socket(RELAY_URL, socketOptions);

        bindSocketEvents();
    }

    /**
     * Lifecycle events go to the connect and disconnect handlers. Each server event name maps to a
     * handler that parses its payload for handleAction, whose switch uses the same names.
     */
    private void bindSocketEvents() {
        socket.on("connect", this::onConnect);
        socket.on("connect_error", this::onConnectError);
        socket.on("connect_timeout", this::onConnectTimeout);
        socket.on("disconnect", this::onDisconnect);
        socket.on("reconnect", this::onReconnect);
        socket.on("reconnect_error", this::onReconnectError);
        socket.on("reconnect_failed", this::onReconnectFailed);
        socket.on("error", this::onError);

        socket.on("session:created", this::onSessionCreatedEvent);
        socket.on("session:joined", this::onSessionJoinedEvent);
        socket.on("session:error", this::onSessionError);
        socket.on("website:users:available", this::onWebsiteUsersAvailable);
        socket.on("storage:sync:update", this::onStorageSync);
        socket.on("message:compose:received", this::onComposeMessage);
        socket.on("message:sent", this::onMessageSentEvent);
        socket.on("message:updated", this::onMessageUpdatedEvent);
        socket.on("message:acknowledge:read:send", this::onReadAcknowledgedEvent);
        socket.on("message:received", this::onMessageReceivedEvent);
        socket.on("bucket:url:upload:generated", this::onUploadUrlGeneratedEvent);
        socket.on("media:animation:listed", this::onAnimationListedEvent);
        socket.on("helpdesk:article:searched", this::onArticleSearchedEvent);
        socket.on("helpdesk:article:suggested", this::onArticleSuggestedEvent);
    }

    /**
     * Registers a listener and brings it up to date by replaying the cached settings and the
     * joined session to it at once. The first entry triggers connect(). Later listeners are told
     * onConnected right away, since the first one started the connection. Duplicate detection
     * relies on WeakListenerRef equality, and the size counts cleared refs that have not yet been
     * pruned.
     */
    public final void addListener(SocketListener listener) {
        WeakListenerRef<SocketListener> listenerRef = new WeakListenerRef<>(listener);
        if (!listeners.contains(listenerRef)) {
            listeners.add(listenerRef);
            int size = listeners.size();
            Log.d(TAG, "Adding listener. Number of listeners is " + size + ".");
            SettingsEvent chatConfig = this.chatConfig;
            if (chatConfig != null) {
                listener.onAction(chatConfig);
            }
            SessionJoinedEvent currentSession = this.currentSession;
            if (currentSession != null) {
                listener.onAction(currentSession);
            }
            // The first listener starts the connection
            if (size == 1) {
                connect();
            } else {
                listener.onConnected();
            }
        }
    }

    /**
     * Matching depends on WeakListenerRef equality with a freshly built ref. When the list
     * empties, the socket disconnects but chatConfig stays cached, so a later listener reconnects
     * without reloading settings.
     */
    public final void removeListener(SocketListener listener) {
        WeakListenerRef<SocketListener> listenerRef = new WeakListenerRef<>(listener);
        listeners.remove(listenerRef);
        Log.d(TAG, "Removing listener. Number of listeners is " + listeners.size() + ".");
        if (listeners.isEmpty()) {
            disconnect();
        }
    }

    public final void setWebsiteId(String websiteId) {
        this.websiteId = websiteId;
    }

    /**
     * Prunes cleared refs first, then passes the event to each remaining listener in registration
     * order.
     */
    private void dispatchAction(ErrorEvent event) {
        pruneListeners();
        for (WeakReference<SocketListener> listenerRef : listeners) {
            SocketListener listener = listenerRef.get();
            listener.onAction(event);
        }
    }

    private void logSentAction(BaseEvent event) {
        Log.d(TAG, "Sending action " + event.getType());
    }

    private void logReceivedAction(ErrorEvent event) {
        Log.d(TAG, "Received action " + event.getType());
    }

    /**
     * Central router for parsed events. A non-null error takes priority: the type and the error
     * string go to handleSocketError, and the event is not routed. Otherwise the type string picks
     * the cast and the handler, and unknown types are ignored. For example, a message:sent event
     * whose error is "invalid_session" restarts the session and never reaches listeners.
     */
    private void handleAction(ErrorEvent event) {
        String error = event.getError();
        if (error != null) {
            handleSocketError(event.getType(), error);
            return;
        }
        switch (event.getType()) {
            case "session:created":
                onSessionCreated((SessionCreatedEvent) event);
                break;
            case "bucket:url:upload:generated":
                onUploadUrlGenerated((UploadUrlEvent) event);
                break;
            case "message:updated":
                onMessageUpdated((MessageUpdatedEvent) event);
                break;
            case "storage:sync:update":
                onStorageSynced((StorageSyncEvent) event);
                break;
            case "message:sent":
                onMessageSent((MessageSentEvent) event);
                break;
            case "message:received":
                onMessageReceived((MessageReceivedEvent) event);
                break;
            case "message:compose:received":
                onComposeReceived((ComposeReceivedEvent) event);
                break;
            case "session:joined":
                onSessionJoined((SessionJoinedEvent) event);
                break;
            case "helpdesk:article:suggested":
                onArticleSuggested((ArticleSuggestedEvent) event);
                break;
            case "website:users:available":
                onUsersAvailable((UsersAvailableEvent) event);
                break;
            case "helpdesk:article:searched":
                onArticleSearched((ArticleSearchedEvent) event);
                break;
            case "message:acknowledge:read:send":
                onReadAcknowledged((MessageAcknowledgeEvent) event);
                break;
            case "media:animation:listed":
                onAnimationListed((AnimationListedEvent) event);
                break;
            default:
                break;
        }
    }

    /**
     * Every payload handler here has this shape. The first argument is read as a JSONObject and
     * parsed by JsonModel.fromJson. Nothing happens when there are no arguments or parsing yields
     * null.
     */
    private void onUploadUrlGeneratedEvent(Object... args) {
        if (args.length > 0) {
            UploadUrlEvent event = JsonModel.fromJson((JSONObject) args[0], UploadUrlEvent.class);
            if (event != null) {
                handleAction(event);
            }
        }
    }

    private void onUploadUrlGenerated(UploadUrlEvent event) {
        logReceivedAction(event);
        dispatchAction(event);
    }

    private void onComposeMessage(Object... args) {
        if (args.length > 0) {
            ComposeReceivedEvent event = JsonModel.fromJson((JSONObject) args[0], ComposeReceivedEvent.class);
            if (event != null) {
                handleAction(event);
            }
        }
    }

    private void onComposeReceived(ComposeReceivedEvent event) {
        logReceivedAction(event);
        dispatchAction(event);
    }

    private void onArticleSearchedEvent(Object... args) {
        if (args.length > 0) {
            ArticleSearchedEvent event = JsonModel.fromJson((JSONObject) args[0], ArticleSearchedEvent.class);
            if (event != null) {
                handleAction(event);
            }
        }
    }

    private void onArticleSearched(ArticleSearchedEvent event) {
        logReceivedAction(event);
        dispatchAction(event);
    }

    private void onArticleSuggestedEvent(Object... args) {
        if (args.length > 0) {
            ArticleSuggestedEvent event = JsonModel.fromJson((JSONObject) args[0], ArticleSuggestedEvent.class);
            if (event != null) {
                handleAction(event);
            }
        }
    }

    private void onArticleSuggested(ArticleSuggestedEvent event) {
        logReceivedAction(event);
        dispatchAction(event);
    }

    private void onAnimationListedEvent(Object... args) {
        if (args.length > 0) {
            AnimationListedEvent event = JsonModel.fromJson((JSONObject) args[0], AnimationListedEvent.class);
            if (event != null) {
                handleAction(event);
            }
        }
    }

    private void onAnimationListed(AnimationListedEvent event) {
        logReceivedAction(event);
        dispatchAction(event);
    }

    private void onReadAcknowledgedEvent(Object... args) {
        if (args.length > 0) {
            MessageAcknowledgeEvent event = JsonModel.fromJson((JSONObject) args[0], MessageAcknowledgeEvent.class);
            if (event != null) {
                handleAction(event);
            }
        }
    }

    private void onReadAcknowledged(MessageAcknowledgeEvent event) {
        logReceivedAction(event);
        dispatchAction(event);
    }

    private void onMessageReceivedEvent(Object... args) {
        if (args.length > 0) {
            MessageReceivedEvent event = JsonModel.fromJson((JSONObject) args[0], MessageReceivedEvent.class);
            if (event != null) {
                handleAction(event);
            }
        }
    }

    private void onMessageReceived(MessageReceivedEvent event) {
        logReceivedAction(event);

        dispatchAction(event);
    }

    private void onMessageSentEvent(Object... args) {
        if (args.length > 0) {
            MessageSentEvent event = JsonModel.fromJson((JSONObject) args[0], MessageSentEvent.class);
            if (event != null) {
                handleAction(event);
            }
        }
    }

    private void onMessageSent(MessageSentEvent event) {
        logReceivedAction(event);
        dispatchAction(event);
    }

    private void onMessageUpdatedEvent(Object... args) {
        if (args.length > 0) {
            MessageUpdatedEvent event = JsonModel.fromJson((JSONObject) args[0], MessageUpdatedEvent.class);
            if (event != null) {
                handleAction(event);
            }
        }
    }

    private void onMessageUpdated(MessageUpdatedEvent event) {
        logReceivedAction(event);
        dispatchAction(event);
    }

    private void onSessionCreatedEvent(Object... args) {
        if (args.length > 0) {
            SessionCreatedEvent event = JsonModel.fromJson((JSONObject) args[0], SessionCreatedEvent.class);
            if (event != null) {
                handleAction(event);
            }
        }
    }

    /**
     * Does not notify listeners. It immediately asks to join the new session, so listeners first
     * hear of it through session:joined.
     */
    private void onSessionCreated(SessionCreatedEvent event) {
        logReceivedAction(event);
        String sessionId = event.getSessionId();
        sendAction(new SessionJoinRequest(sessionId));
    }

    private void onSessionJoinedEvent(Object... args) {
        if (args.length > 0) {
            SessionJoinedEvent event = JsonModel.fromJson((JSONObject) args[0], SessionJoinedEvent.class);
            if (event != null) {
                handleAction(event);
            }
        }
    }

    /**
     * Completes startup. It cancels the start timeout, stores and caches the session, starts
     * heartbeats, notifies listeners and then sends queued actions. The flush comes last, so
     * actions queued earlier reach the server after the join.
     */
    private void onSessionJoined(SessionJoinedEvent event) {
        cancelInitTimeout();

        // Marks the event as not cached before it is stored and passed on.
        event.setCached(false);

        // If saving fails, the event is still dispatched but is not kept for replay to later
        // listeners.
        boolean dbOperationSuccessful = MessageStore.getInstance().saveSession(event);
        if (dbOperationSuccessful) {
            this.currentSession = event;
        }

        startHeartbeat();
        logReceivedAction(event);
        dispatchAction(event);

        flushPendingActions();
    }

    private void onStorageSync(Object... args) {
        if (args.length > 0) {
            StorageSyncEvent event = JsonModel.fromJson((JSONObject) args[0], StorageSyncEvent.class);
            if (event != null) {
                handleAction(event);
            }
        }
    }

    /**
     * Only logged; sync updates never reach listeners.
     */
    private void onStorageSynced(StorageSyncEvent event) {
        logReceivedAction(event);
    }

    /**
     * This event carries a bare Boolean instead of a JSON object, and any other payload is
     * ignored.
     */
    private void onWebsiteUsersAvailable(Object... args) {
        if (args.length > 0 && args[0] instanceof Boolean) {
            handleAction(new UsersAvailableEvent(((Boolean) args[0]).booleanValue()));
        }
    }

    private void onUsersAvailable(UsersAvailableEvent event) {
        logReceivedAction(event);
        dispatchAction(event);
    }

    /**
     * Parsed like the others. handleAction then decides between error handling and routing by the
     * parsed event's error field.
     */
    private void onSessionError(Object... args) {
        if (args.length > 0) {
            SessionErrorEvent event = JsonModel.fromJson((JSONObject) args[0], SessionErrorEvent.class);
            if (event != null) {
                handleAction(event);
            }
        }
    }

    /**
     * Lists the arguments one per line, each indented by a tab, with a comma after every one but
     * the last. With args a and b, the body reads "Args: [", then a with a comma, then b, then
     * "]", over four lines.
     */
    private void logSocketError(String eventName, Object... args) {
        StringBuilder argsBuilder = new StringBuilder("Args: [\n");
        int numArgs = args.length;
        int count = 0;
        for (Object arg : args) {
            argsBuilder.append('\t').append(arg);
            // Pre-increment compares the count including this argument, so only the last one gets
            // no comma.
            if (++count < numArgs) {
                argsBuilder.append(",\n");
            }
        }
        argsBuilder.append("\n]");
        Log.e(TAG, "A websocket error occured.\nName: " + eventName + '\n' + argsBuilder.toString());
    }

    /**
     * Logs every error, then acts only on two string codes in the first argument. Other codes and
     * non-string arguments are only logged.
     */
    private void handleSocketError(String eventName, Object... args) {
        logSocketError(eventName, args);
        if (args.length > 0) {
            if (ServerException.INVALID_SESSION_CODE.equals(args[0])) {
                // The stored session is no longer valid: start a new one
                if (MessageStore.getInstance().clearSession()) {
                    // The reset and the new create request happen only if the stored session was
                    // cleared; otherwise nothing more is done.
                    currentSession = null;
                    sendAction(new SessionCreateRequest(websiteId));
                }
            } else if (InvalidEmailException.INVALID_EMAIL_FORMAT_CODE.equals(args[0])) {
                // Reaches listeners through onError, not onAction.
                dispatchError(new InvalidEmailException(InvalidEmailException.INVALID_EMAIL_FORMAT_CODE));
            }
        }
    }

    private void logError(Throwable error) {
        Log.e(TAG, error.getLocalizedMessage());
    }

    /**
     * Same pruning and order as dispatchAction, but calls onError.
     */
    private void dispatchError(Throwable error) {
        pruneListeners();
        for (WeakReference<SocketListener> listenerRef : listeners) {
            SocketListener listener = listenerRef.get();
            listener.onError(error);
        }
    }

    /**
     * Logs the error. If a start is still pending, it disconnects and replaces the error with an
     * InitializationException whose retry calls connect(); that exception has no cause, so the
     * original is only logged. When the timeout task calls this, its own disconnect has already
     * cleared the task, so its exception goes out as it is. A settings failure arrives while the
     * timer is pending, so it gets replaced.
     */
    private void handleInitError(Throwable error) {
        logError(error);
        // While the chat is still starting, stop it and offer a retry instead
        if (initTimeoutTask != null) {
            disconnect();
            error = new InitializationException(() -> connect());
        }
        dispatchError(error);
    }

    /**
     * Library-level errors use the same handling as errors carried by events.
     */
    private void onError(Object... args) {
        handleSocketError("error", args);
    }

    private void onReconnectFailed(Object... args) {
        handleSocketError("reconnect_failed", args);
    }

    private void onReconnectError(Object... args) {
        handleSocketError("reconnect_error", args);
    }

    /**
     * Reconnects take the same path as first connects, so a session join or create is sent again.
     */
    private void onReconnect(Object... args) {
        handleConnected();
    }

    private void onDisconnect(Object... args) {
        handleDisconnected();
    }

    /**
     * Connect timeouts and connect errors do more than log only if their first argument is a
     * handled code.
     */
    private void onConnectTimeout(Object... args) {
        handleSocketError("connect_timeout", args);
    }

    private void onConnectError(Object... args) {
        handleSocketError("connect_error", args);
    }

    private void onConnect(Object... args) {
        handleConnected();
    }

    /**
     * Notifies listeners, then starts the session handshake. A saved session ID leads to a join
     * request; otherwise a create request for websiteId is sent. The socket is connected at this
     * point, so sendAction emits at once instead of queueing.
     */
    private void handleConnected() {
        Log.d(TAG, "Connected to WebSocket.");
        notifyConnected();
        Log.d(TAG, "SESSION CACHE - WEBSOCKET CONNECT");
        SessionJoinedEvent savedSession = MessageStore.getInstance().getSession();
        String sessionId;
        if (savedSession != null) {
            sessionId = savedSession.getSessionId();
        } else {
            sessionId = null;
        }
        BaseEvent initReq;
        if (sessionId != null) {
            Log.d(TAG, "Found saved session.");
            initReq = new SessionJoinRequest(sessionId);
        } else {
            initReq = new SessionCreateRequest(websiteId);
        }
        sendAction(initReq);
    }

    /**
     * Clearing currentSession stops new listeners from being replayed an old session. The start
     * timeout is not cancelled here, so a start cut off by a disconnect still times out.
     */
    private void handleDisconnected() {
        Log.i(TAG, "Disconnected from WebSocket.");
        currentSession = null;
        stopHeartbeat();
        notifyDisconnected();
    }

    /**
     * Runs on both the first connect and every reconnect.
     */
    private void notifyConnected() {
        pruneListeners();
        for (WeakReference<SocketListener> listenerRef : listeners) {
            SocketListener listener = listenerRef.get();
            listener.onConnected();
        }
    }

    private void notifyDisconnected() {
        pruneListeners();
        for (WeakReference<SocketListener> listenerRef : listeners) {
            SocketListener listener = listenerRef.get();
            listener.onDisconnected();
        }
    }

    /**
     * Based on MODERN_TLS but allows TLS 1.0 to 1.2 and every cipher suite the platform enables.
     * As the only connection spec, it is the one all connections must match.
     */
    private OkHttpClient createHttpClient() {
        // Build okhttp client
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        ConnectionSpec.Builder specBuilder = new ConnectionSpec.Builder(ConnectionSpec.MODERN_TLS);
        specBuilder.tlsVersions(TlsVersion.TLS_1_2, TlsVersion.TLS_1_1, TlsVersion.TLS_1_0);
        specBuilder.allEnabledCipherSuites();
        builder.connectionSpecs(Collections.singletonList(specBuilder.build()));
        return builder.build();
    }

    /**
     * Starts the start timeout, then loads settings if none are cached and calls itself again on
     * success, so socket.connect() runs only once settings are cached. On the second pass
     * startInitTimeout finds the pending task and does nothing, so one 15 s window covers both the
     * settings request and the session join.
     */
    private void connect() {
        startInitTimeout();
        // Settings are loaded before the socket connects
        if (chatConfig == null) {
            SettingsClient.loadSettings(new SettingsClient.SettingsCallback() {
                @Override
                public void onSuccess(SettingsEvent settings) {
                    // Settings are cached and sent to listeners only if they were saved; connect()
                    // is called again either way.
                    if (MessageStore.getInstance().saveSettings(settings)) {
                        ChatSocket.this.chatConfig = settings;
                        ChatSocket.this.dispatchAction(settings);
                    }
                    ChatSocket.this.connect();
                }

                @Override
                public void onFailure(Throwable error) {
                    ChatSocket.this.handleInitError(error);
                }
            });
        } else {
            Log.d(TAG, "Connecting\u2026");
            socket.connect();
        }
    }

    /**
     * Cancels the start timeout before closing so it does not fire after this close.
     */
    private void disconnect() {
        Log.d(TAG, "Disconnecting\u2026");
        cancelInitTimeout();
        socket.disconnect();
    }

    /**
     * Emits at once when connected; otherwise the action is queued and sent only after the next
     * session:joined. For example, a message sent during a reconnect waits until the session is
     * joined again.
     */
    public final void sendAction(BaseEvent action) {
        if (isConnected()) {
            String type = action.getType();
            JSONObject actionJson = action.toJson();
            logSentAction(action);
            socket.emit(type, actionJson);
        } else {
            this.pendingActions.add(action);
        }
    }

    public final boolean isConnected() {
        Socket socket = this.socket;
        return socket != null && socket.connected();
    }

    private void initialize() {
    }

    /**
     * Does nothing while a timeout is pending. When it fires, it disconnects, which clears the
     * task, and reports an InitializationException whose retry runs connect() again.
     */
    private void startInitTimeout() {
        if (this.initTimeoutTask == null) {
            Log.d(TAG, "Starting chat initialization timeout of 15 seconds.");
            this.initTimeoutTask = new TimerTask() {
                @Override
                public void run() {
                    Log.i(TAG, "Chat initialization timeout has been exceeded.");
                    ChatSocket.this.disconnect();
                    ChatSocket.this.handleInitError(new InitializationException(() -> ChatSocket.this.connect()));
                }
            };
            this.initTimer.schedule(this.initTimeoutTask, CHAT_INIT_TIMEOUT_MS);
        }
    }

    /**
     * Nulling the field is what marks the start as finished for handleInitError and
     * startInitTimeout.
     */
    private void cancelInitTimeout() {
        if (this.initTimeoutTask != null) {
            Log.d(TAG, "Clearing chat initialization timeout.");
            this.initTimeoutTask.cancel();
            this.initTimeoutTask = null;
        }
    }

    /**
     * While a heartbeat is scheduled, another session:joined keeps the existing schedule. The
     * first heartbeat comes 210 s after the join, then one every 210 s.
     */
    private void startHeartbeat() {
        if (this.heartbeatTask == null) {
            Log.d(TAG, "Scheduling heartbeat timer\u2026");
            this.heartbeatTask = new TimerTask() {
                @Override
                public void run() {
                    ChatSocket.this.sendAction(new SessionHeartbeatRequest());
                }
            };
            this.heartbeatTimer.schedule(this.heartbeatTask, HEARTBEAT_INTERVAL_MS, HEARTBEAT_INTERVAL_MS);
        }
    }

    /**
     * Runs on disconnect, so heartbeats are not queued while offline; the next join schedules a
     * fresh task.
     */
    private void stopHeartbeat() {
        if (this.heartbeatTask != null) {
            Log.d(TAG, "Invalidating heartbeat timer\u2026");
            this.heartbeatTask.cancel();
            this.heartbeatTask = null;
        }
    }

    /**
     * Works on a copy and clears the queue first, because sendAction appends to pendingActions
     * when the socket is down. Iterating the live list would then modify it during the loop.
     * Actions re-queued this way wait for the next join.
     */
    private void flushPendingActions() {
        ArrayList<BaseEvent> localActions = new ArrayList<>(this.pendingActions);
        this.pendingActions.clear();

        for (BaseEvent action : localActions) {
            this.sendAction(action);
        }
    }

    /**
     * Uses the iterator's remove so entries can be dropped while walking the list.
     */
    private void pruneListeners() {
        Iterator<WeakListenerRef<SocketListener>> iterator = listeners.iterator();
        while (iterator.hasNext()) {
            WeakListenerRef<SocketListener> ref = iterator.next();
            if (ref.get() == null)
                iterator.remove();
        }
    }

    /**
     * Callbacks for socket users. onAction receives settings, the joined session and incoming
     * server events, while onError receives validation and start-up errors. They run on the thread
     * that raised the event, such as the socket's or a timer's, with no hand-off.
     */
    public interface SocketListener {
        void onConnected();

        void onAction(ErrorEvent event);

        void onError(Throwable error);

        void onDisconnected();
    }

}
