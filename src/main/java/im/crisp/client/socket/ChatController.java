/*
 * Singleton that sits between the chat socket and any number of ChatListener screens. Outgoing
 * actions build requests and hand them to ChatSocket, often storing the message in MessageStore
 * first. Incoming socket events arrive in onAction, update the store and are dispatched again to
 * listeners. Listeners are held under this object's lock and are always called on the main thread
 * through dispatch, on a copy of the list. The socket is joined when the first listener arrives
 * and left when the last one goes; resetSession swaps in a new socket.
 */
package im.crisp.client.socket;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import im.crisp.client.Crisp;
import im.crisp.client.error.InvalidEmailException;
import im.crisp.client.error.ServerException;
import im.crisp.client.image.cache.MessageStore;
import im.crisp.client.internal.socket.event.ErrorEvent;
import im.crisp.client.internal.socket.event.incoming.AnimationListedEvent;
import im.crisp.client.internal.socket.event.incoming.ArticleSearchedEvent;
import im.crisp.client.internal.socket.event.incoming.ArticleSuggestedEvent;
import im.crisp.client.internal.socket.event.incoming.ComposeReceivedEvent;
import im.crisp.client.internal.socket.event.incoming.MessageAcknowledgeEvent;
import im.crisp.client.internal.socket.event.incoming.MessageReceivedEvent;
import im.crisp.client.internal.socket.event.incoming.MessageSentEvent;
import im.crisp.client.internal.socket.event.incoming.MessageUpdatedEvent;
import im.crisp.client.internal.socket.event.incoming.SessionJoinedEvent;
import im.crisp.client.internal.socket.event.incoming.SettingsEvent;
import im.crisp.client.internal.socket.event.incoming.UploadUrlEvent;
import im.crisp.client.internal.socket.event.incoming.UsersAvailableEvent;
import im.crisp.client.model.ChatSettings;
import im.crisp.client.model.Message;
import im.crisp.client.model.content.ChoicesContent;
import im.crisp.client.model.content.Content;
import im.crisp.client.model.content.FileContent;
import im.crisp.client.model.content.TextContent;
import im.crisp.client.model.content.UrlContent;
import im.crisp.client.network.FileUploadTask;
import im.crisp.client.request.AnimationListRequest;
import im.crisp.client.request.ComposeRequest;
import im.crisp.client.request.DeliveredAcknowledgeRequest;
import im.crisp.client.request.FileUploadRequest;
import im.crisp.client.request.MessageSendRequest;
import im.crisp.client.request.MessageUpdateRequest;
import im.crisp.client.text.Smiley;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * Stands between the socket and the chat screen: it turns socket events into {@link ChatListener}
 * calls on the UI thread, keeps messages in the {@link MessageStore}, sends the visitor's
 * messages, acknowledgements, typing and uploads, and answers the screen's identity requests.
 */
public final class ChatController implements ChatSocket.SocketListener {
    /** The fingerprint of the identity picker (Message.createPicker). */
    private static final long IDENTITY_PICKER = -10002L;

    private static ChatController instance;

    /**
     * Guarded by this object's monitor; dispatch copies it under that lock before calling out.
     */
    private final ArrayList<ChatListener> listeners = new ArrayList<>();
    /**
     * Upload requests waiting for their signed URL, keyed by request id. An entry is removed when
     * its URL event arrives.
     */
    private final HashMap<String, FileUploadRequest> uploads = new HashMap<>();
    /** The callbacks of the uploads running now (UI thread only). */
    private final ArrayList<FileUploadTask.UploadCallback> uploading = new ArrayList<>();
    /**
     * The identity picker message currently shown, or null. checkIdentity hides it once it is no
     * longer needed.
     */
    private Message picker;

    /**
     * Created lazily under the class lock, so concurrent first calls share one instance.
     */
    public static synchronized ChatController getInstance() {
        if (instance == null) {
            instance = new ChatController();
        }
        return instance;
    }

    private ChatController() {
    }

    /**
     * The first listener connects the socket; a later one gets the stored settings and session.
     */
    public synchronized void addListener(ChatListener listener) {
        // Adding the same listener twice is ignored, so it is never called twice for one event.
        if (listeners.contains(listener)) {
            return;
        }
        listeners.add(listener);
        // The first listener starts the socket, whose events then reach all listeners. Later
        // listeners get the state already stored, since those events have already passed.
        if (listeners.size() == 1) {
            connect();
        } else {
            MessageStore store = MessageStore.getInstance();
            if (store.getSettings() != null) {
                listener.onSettingsReceived(store.getSettings());
            }
            if (store.getSession() != null) {
                listener.onSessionJoined(store.getSession());
            }
            if (ChatSocket.isInstanceConnected()) {
                listener.onConnected();
            }
        }
    }

    /**
     * When the last listener leaves, the socket disconnects.
     */
    public synchronized void removeListener(ChatListener listener) {
        // Only removing the last listener detaches from the socket. Removing an unknown listener
        // does nothing.
        if (listeners.remove(listener) && listeners.isEmpty()) {
            ChatSocket.getInstance().removeListener(this);
        }
    }

    private void connect() {
        ChatSocket socket = ChatSocket.getInstance();
        // The socket sends this as the token id of a new session
        socket.setWebsiteId(Crisp.getTokenID());
        socket.addListener(this);
    }

    /**
     * Forgets the stored session and its messages and, while listeners are there, connects a
     * new socket, which creates a new session.
     */
    public synchronized void resetSession() {
        // The stored session, pending uploads and the picker go first. Then this controller leaves
        // the old socket and a new socket is forced. The new socket is joined only if a screen is
        // listening; otherwise the next addListener joins it.
        MessageStore.getInstance().clearSession();
        uploads.clear();
        picker = null;
        ChatSocket.getInstance().removeListener(this);
        ChatSocket.getOrRecreateInstance(true);
        if (!listeners.isEmpty()) {
            connect();
        }
    }

    /********************** OUTGOING **********************/

    /**
     * Stores the visitor's message as sending and sends it; the relay's message:sent with the
     * same fingerprint acknowledges it.
     */
    public Message sendMessage(Content content) {
        // Saved as sending before it goes out, so the message:sent handler finds and replaces it
        // by fingerprint.
        Message message = Message.createUserMessage(content);
        message.setSending(true);
        MessageStore.getInstance().saveMessage(message);
        // The visitor's e-mail travels with every message and is null until a valid one is set.
        ChatSocket.getInstance().sendAction(MessageSendRequest.fromMessage(message, Crisp.getUserEmail()));
        return message;
    }

    public void sendSmiley(Smiley smiley) {
        sendMessage(new TextContent(smiley.toText()));
        dispatch(listener -> listener.onSmileyPicked(smiley));
    }

    /**
     * Asks the relay for the animations matching the query; they come back as onAnimationListed.
     */
    public void searchAnimations(String query) {
        ChatSocket.getInstance().sendAction(new AnimationListRequest(query));
    }

    /**
     * Sends a listed animation as an animation message; the chat screen then hides the media selection.
     */
    public void sendAnimation(UrlContent animation) {
        sendMessage(animation);
        dispatch(listener -> listener.onUrlContent(animation));
    }

    /**
     * A tapped choice: in the identity picker it asks for that identity; in an operator's picker it
     * becomes the selected one, here and at the relay.
     */
    public void pickChoice(Message message, ChoicesContent.Choice choice) {
        // The identity picker is not a real message: its choices ask for phone or e-mail, and
        // nothing is stored or sent. Any label other than the phone label means e-mail.
        if (message.matchesFingerprint(IDENTITY_PICKER)) {
            requestIdentity(ChatSettings.IdentityType.PHONE.getLabel().equals(choice.getLabel())
                    ? ChatSettings.IdentityType.PHONE : ChatSettings.IdentityType.EMAIL);
            return;
        }
        // Any other picker is taken to hold ChoicesContent. The choice is stored, sent as an
        // update under the same fingerprint, and shown.
        ChoicesContent content = (ChoicesContent) message.getContent();
        content.selectChoice(choice);
        MessageStore.getInstance().saveMessage(message);
        ChatSocket.getInstance().sendAction(new MessageUpdateRequest(message.getFingerprint(), content));
        dispatch(listener -> listener.onMessageUpdated(message));
    }

    /**
     * Tells the operator the visitor is typing the excerpt; an empty one stops it.
     */
    public void sendTyping(String excerpt) {
        // Null or "" sends STOP with no excerpt. Any other text, even a single space, sends START
        // with it.
        boolean stop = excerpt == null || excerpt.isEmpty();
        ChatSocket.getInstance().sendAction(new ComposeRequest(stop ? null : excerpt,
                stop ? ComposeRequest.ComposeType.STOP : ComposeRequest.ComposeType.START));
    }

    /**
     * Asks the relay for a signed upload URL; the file is uploaded when it comes and then sent as
     * a file message.
     */
    public void uploadFile(Context context, Uri uri) {
        FileUploadRequest request = FileUploadRequest.create(context, uri);
        if (request != null) {
            synchronized (this) {
                // Registered before sending, so the URL event cannot arrive before the request is
                // known.
                uploads.put(request.getId(), request);
            }
            ChatSocket.getInstance().sendAction(request);
        }
    }

    public void requestIdentity(ChatSettings.IdentityType type) {
        if (type == ChatSettings.IdentityType.PHONE) {
            // A phone request has its own callback; every other type goes through
            // onIdentityRequested.
            dispatch(ChatListener::onPhoneRequested);
        } else {
            dispatch(listener -> listener.onIdentityRequested(type));
        }
    }

    /**
     * The e-mail the visitor gave in the chat: an invalid one is shown as the session's
     * email-invalid alert, a valid one is sent and the identity picker goes away.
     */
    public boolean submitEmail(String email) {
        boolean valid = Crisp.setUserEmail(email);
        // An invalid address sets the email-invalid flag and a valid one clears it. Neither
        // prompts the visitor again.
        checkIdentity(!valid, false);
        return valid;
    }

    /**
     * @return false, and nothing is sent, when the number is not a valid phone number.
     */
    public boolean submitPhone(String phone) {
        boolean valid = Crisp.setUserPhone(phone);
        // An invalid phone leaves the flags and the picker untouched.
        if (valid) {
            checkIdentity(false, false);
        }
        return valid;
    }

    /**
     * Recomputes the joined session's alert flags. While the website insists on an identity the
     * session lacks, the identity picker is shown as an operator's message (the chat screen
     * refreshes its alert on it) and, when asked, the visitor is prompted; otherwise a picker
     * shown before leaves the list.
     */
    private synchronized void checkIdentity(boolean emailInvalid, boolean ask) {
        MessageStore store = MessageStore.getInstance();
        SessionJoinedEvent session = store.getSession();
        SettingsEvent settings = store.getSettings();
        // Nothing happens until both session and settings are known, or when the website does not
        // let the visitor pick an identity.
        if (session == null || settings == null || !settings.settings.allowsIdentityPick()) {
            return;
        }
        // The flags are refreshed and saved first; the picker is decided afterwards.
        session.refreshStorageFlags(emailInvalid);
        store.saveSession(session);
        Message shown = Message.createPicker(new Date());
        // When no picker is needed now, one shown earlier is marked hidden and dispatched again,
        // so the screen removes it.
        if (shown == null && picker != null) {
            picker.setVisible(false);
            shown = picker;
        }
        // Only a visible picker is remembered. For example, the first call with an identity
        // missing keeps the new picker. Once createPicker returns null, the next call hides that
        // picker and clears the field.
        picker = shown != null && shown.isVisible() ? shown : null;
        if (shown != null) {
            Message message = shown;
            dispatch(listener -> listener.onMessageReceived(message));
        }
        if (picker != null && ask) {
            // The first identity type the website lists is the one asked for.
            requestIdentity(settings.settings.getIdentityTypes().iterator().next());
        }
    }

    /**
     * The compose bar's smiley button: the chat screen shows or hides the picker.
     */
    public void requestMediaSelection() {
        dispatch(ChatListener::onMediaSelectionRequested);
    }

    /**
     * The visitor would rather be answered later: the screen asks for the e-mail to answer to.
     */
    public void requestOfflineMode() {
        dispatch(listener -> listener.onIdentityRequested(ChatSettings.IdentityType.EMAIL));
    }

    /**
     * Opens the website's helpdesk in the browser.
     */
    public void openHelpdesk() {
        SettingsEvent settings = MessageStore.getInstance().getSettings();
        // Without settings, channels or a helpdesk the call does nothing.
        if (settings == null || settings.channels == null || !settings.channels.hasHelpdesk()) {
            return;
        }
        Uri uri = settings.channels.getHelpdeskChannel().getUri();
        if (uri != null) {
            // NEW_TASK is needed because the activity is started from the application context, not
            // from an activity.
            Intent intent = new Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Crisp.getContext().startActivity(intent);
        }
    }

    /********************** INCOMING **********************/

    @Override
    public void onConnected() {
        dispatch(ChatListener::onConnected);
    }

    @Override
    public void onDisconnected() {
        dispatch(ChatListener::onDisconnected);
    }

    @Override
    public void onError(Throwable error) {
        // When the relay rejects the e-mail, the session's email-invalid flag is set before
        // listeners hear of the error.
        if (error instanceof InvalidEmailException) {
            checkIdentity(true, false);
        }
        dispatch(listener -> listener.onError(error));
    }

    @Override
    public void onAction(ErrorEvent event) {
        MessageStore store = MessageStore.getInstance();
        // Each event type has its own branch; an unknown type is ignored.
        switch (event.getType()) {
            case SettingsEvent.EVENT_TYPE:
                // This branch does not save the settings; addListener replays whatever the store
                // already holds.
                dispatch(listener -> listener.onSettingsReceived((SettingsEvent) event));
                break;
            case SessionJoinedEvent.EVENT_TYPE: {
                SessionJoinedEvent session = (SessionJoinedEvent) event;
                // The session's stored items join the message list before listeners hear of the
                // session. The identity check then runs with prompting allowed.
                store.saveMessages(session.getStorageItems());
                dispatch(listener -> listener.onSessionJoined(session));
                checkIdentity(false, true);
                break;
            }
            case MessageSentEvent.EVENT_TYPE: {
                // The relay's copy of a message sent by the visitor: its acknowledgement
                Message message = ((MessageSentEvent) event).toMessage();
                // The relay's copy replaces the local one with the same fingerprint, marked
                // delivered and no longer sending.
                message.setSending(false);
                message.setDelivered(true);
                store.saveMessage(message);
                dispatch(listener -> listener.onMessageSent(message));
                break;
            }
            case MessageReceivedEvent.EVENT_TYPE: {
                Message message = ((MessageReceivedEvent) event).toMessage();
                // The flag is read before saving so the typing row can be hidden after the message
                // appears. Every received message is acknowledged as delivered.
                boolean typing = store.isTyping();
                store.saveMessage(message);
                ChatSocket.getInstance().sendAction(new DeliveredAcknowledgeRequest(message));
                dispatch(listener -> listener.onMessageReceived(message));
                if (typing) {
                    showTyping(false);
                }
                break;
            }
            case MessageUpdatedEvent.EVENT_TYPE: {
                MessageUpdatedEvent updated = (MessageUpdatedEvent) event;
                // An update for a fingerprint not in the store is dropped. Otherwise only the
                // content changes, in the stored object itself.
                Message message = store.findByFingerprint(updated.getFingerprint());
                if (message != null) {
                    message.setContent(updated.getContent());
                    store.saveMessage(message);
                    dispatch(listener -> listener.onMessageUpdated(message));
                }
                break;
            }
            case MessageAcknowledgeEvent.EVENT_TYPE: {
                // Each known fingerprint is marked read and reported one by one. The whole list,
                // unknown fingerprints included, then goes out in one onMessagesRead.
                List<Long> fingerprints = ((MessageAcknowledgeEvent) event).getFingerprints();
                for (Long fingerprint : fingerprints) {
                    Message message = store.findByFingerprint(fingerprint);
                    if (message != null) {
                        message.setRead(true);
                        store.saveMessage(message);
                        dispatch(listener -> listener.onMessageRead(message));
                    }
                }
                dispatch(listener -> listener.onMessagesRead(fingerprints));
                break;
            }
            case ComposeReceivedEvent.EVENT_TYPE:
                // START shows the operator's typing row; any other compose type hides it.
                showTyping(((ComposeReceivedEvent) event).getComposeType() == ComposeReceivedEvent.ComposeType.START);
                break;
            case UsersAvailableEvent.EVENT_TYPE:
                dispatch(listener -> listener.onUsersAvailable(((UsersAvailableEvent) event).isAvailable()));
                break;
            case UploadUrlEvent.EVENT_TYPE:
                onUploadUrl((UploadUrlEvent) event);
                break;
            case ArticleSearchedEvent.EVENT_TYPE:
                dispatch(listener -> listener.onArticleSearched((ArticleSearchedEvent) event));
                break;
            case ArticleSuggestedEvent.EVENT_TYPE:
                dispatch(listener -> listener.onArticleSuggested((ArticleSuggestedEvent) event));
                break;
            case AnimationListedEvent.EVENT_TYPE:
                dispatch(listener -> listener.onAnimationListed((AnimationListedEvent) event));
                break;
            default:
                break;
        }
    }

    /**
     * The operator's typing row (Message.createTyping) shows or goes at once.
     */
    private void showTyping(boolean typing) {
        MessageStore.getInstance().setTyping(typing);
        // The typing row is dispatched as a received message and is not stored. Visible false
        // tells the screen to remove it.
        Message row = Message.createTyping();
        row.setVisible(typing);
        dispatch(listener -> listener.onMessageReceived(row));
    }

    private void onUploadUrl(UploadUrlEvent event) {
        final FileUploadRequest request;
        synchronized (this) {
            // Removed under the lock, so each URL event starts at most one upload.
            request = uploads.remove(event.getId());
        }
        // Listeners hear of every URL event, including one with an unknown id or without a signed
        // URL.
        dispatch(listener -> listener.onUploadUrlGenerated(event));
        if (request == null || !event.hasSignedUrl()) {
            return;
        }
        // The resource URL is what the file message will point to; the signed URL is used only for
        // the upload itself.
        request.setUrl(event.getResourceUrl());
        FileUploadTask.UploadCallback callback = new FileUploadTask.UploadCallback() {
            @Override
            public void onSuccess() {
                // A finished upload drops its callback, then sends the file as an ordinary message
                // through sendMessage.
                uploading.remove(this);
                FileContent file = new FileContent(request.getName(), request.getMimeType(), request.getUrl());
                sendMessage(file);
                dispatch(listener -> listener.onFileContent(file));
            }

            @Override
            public void onError(int responseCode) {
                uploading.remove(this);
                dispatch(listener -> listener.onError(new ServerException(responseCode)));
            }
        };
        // AsyncTask reports on the UI thread; the task holds its callback weakly, so it is kept here until then
        Crisp.runOnUiThread(() -> {
            uploading.add(callback);
            new FileUploadTask(Crisp.getContext(), request.getUri(), event.getSignedUrl(),
                    request.getMimeType(), request.getSize(), callback).execute();
        });
    }

    /**
     * Calls every listener on the UI thread.
     */
    private void dispatch(Call call) {
        // Listeners always run on the main thread. The list is copied under the lock, so a
        // listener that adds or removes listeners does not disturb the loop.
        Crisp.runOnUiThread(() -> {
            ArrayList<ChatListener> copy;
            synchronized (ChatController.this) {
                copy = new ArrayList<>(listeners);
            }
            for (ChatListener listener : copy) {
                call.on(listener);
            }
        });
    }

    private interface Call {
        void on(ChatListener listener);
    }

    /**
     * What the chat screen hears, always on the UI thread.
     */
    public interface ChatListener {
        void onConnected();

        void onDisconnected();

        void onMessageFailed(Message message);

        void onMessageReceived(Message message);

        void onMessageSent(Message message);

        void onMessageUpdated(Message message);

        void onMessagesRead(List<Long> fingerprints);

        void onMessageDelivered(Message message);

        void onMessageRead(Message message);

        void onSessionJoined(SessionJoinedEvent event);

        void onSettingsReceived(SettingsEvent event);

        void onSmileyPicked(Smiley smiley);

        void onUrlContent(UrlContent content);

        void onFileContent(FileContent content);

        void onUploadUrlGenerated(UploadUrlEvent event);

        void onMediaSelectionRequested();

        void onPhoneRequested();

        void onIdentityRequested(ChatSettings.IdentityType type);

        void onError(Throwable error);

        void onUsersAvailable(boolean available);

        void onArticleSearched(ArticleSearchedEvent event);

        void onArticleSuggested(ArticleSuggestedEvent event);

        void onAnimationListed(AnimationListedEvent event);
    }
}
