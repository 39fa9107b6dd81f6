/*
 * Ties a chat-screen fragment to the shared ChatController only while it is started. onStart adds
 * it as a listener and onStop takes it away again, so callbacks reach only fragments that are on
 * screen. Every ChatListener callback has an empty body, so a subclass overrides just the events
 * it handles. Events that fire while a fragment is stopped never reach it, which is why subclasses
 * read stored state when they build their views.
 */
package im.crisp.client.ui.chat.main;

import androidx.fragment.app.Fragment;

import im.crisp.client.internal.socket.event.incoming.AnimationListedEvent;
import im.crisp.client.internal.socket.event.incoming.ArticleSearchedEvent;
import im.crisp.client.internal.socket.event.incoming.ArticleSuggestedEvent;
import im.crisp.client.internal.socket.event.incoming.SessionJoinedEvent;
import im.crisp.client.internal.socket.event.incoming.SettingsEvent;
import im.crisp.client.internal.socket.event.incoming.UploadUrlEvent;
import im.crisp.client.model.ChatSettings;
import im.crisp.client.model.Message;
import im.crisp.client.model.content.FileContent;
import im.crisp.client.model.content.UrlContent;
import im.crisp.client.socket.ChatController;
import im.crisp.client.text.Smiley;

import java.util.List;

/**
 * A part of the chat screen that hears the chat between start and stop; it overrides what it
 * needs of {@link ChatController.ChatListener}.
 */
abstract class ChatListenerFragment extends Fragment implements ChatController.ChatListener {
    @Override
    public void onStart() {
        super.onStart();
        // Listening begins after onCreateView has run, so a subclass's view fields are normally
        // set before any callback arrives.
        ChatController.getInstance().addListener(this);
    }

    @Override
    public void onStop() {
        // Removal comes before super.onStop, so no callback arrives once the fragment has begun
        // stopping. The next onStart adds it again.
        ChatController.getInstance().removeListener(this);
        super.onStop();
    }

    /**
     * An event a subclass does not override is dropped silently; none of these defaults forwards
     * or records anything.
     */
    @Override public void onConnected() { }
    @Override public void onDisconnected() { }
    @Override public void onMessageFailed(Message message) { }
    @Override public void onMessageReceived(Message message) { }
    @Override public void onMessageSent(Message message) { }
    @Override public void onMessageUpdated(Message message) { }
    @Override public void onMessagesRead(List<Long> fingerprints) { }
    @Override public void onMessageDelivered(Message message) { }
    @Override public void onMessageRead(Message message) { }
    @Override public void onSessionJoined(SessionJoinedEvent event) { }
    @Override public void onSettingsReceived(SettingsEvent event) { }
    @Override public void onSmileyPicked(Smiley smiley) { }
    @Override public void onUrlContent(UrlContent content) { }
    @Override public void onFileContent(FileContent content) { }
    @Override public void onUploadUrlGenerated(UploadUrlEvent event) { }
    @Override public void onMediaSelectionRequested() { }
    @Override public void onPhoneRequested() { }
    @Override public void onIdentityRequested(ChatSettings.IdentityType type) { }
    @Override public void onError(Throwable error) { }
    @Override public void onUsersAvailable(boolean available) { }
    @Override public void onArticleSearched(ArticleSearchedEvent event) { }
    @Override public void onArticleSuggested(ArticleSuggestedEvent event) { }
    @Override public void onAnimationListed(AnimationListedEvent event) { }
}
