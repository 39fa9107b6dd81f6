/*
 * Records the chat SDK's callbacks for tests. Session joins, sent and received messages and errors
 * go into lists, the last settings event is kept, and three latches let a test block until the
 * first join, send or receipt. The lists are copy-on-write and the fields volatile so that a test
 * thread can read what callbacks write from other threads. Every other callback is accepted and
 * ignored.
 */
package im.crisp.client;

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
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;

/** A chat screen's listener for the tests: it keeps what it hears and counts down latches. */
class ChatRecorder implements ChatController.ChatListener {
    final List<SessionJoinedEvent> joined = new CopyOnWriteArrayList<>();
    final List<Message> sent = new CopyOnWriteArrayList<>();
    final List<Message> received = new CopyOnWriteArrayList<>();
    final List<Throwable> errors = new CopyOnWriteArrayList<>();
    volatile SettingsEvent settings;
    /**
     * Each latch starts at one, so it opens on the first matching event and later count-downs do
     * nothing. Because the fields are volatile, a test can swap in a fresh latch to wait for the
     * next event of that kind.
     */
    volatile CountDownLatch joinLatch = new CountDownLatch(1);
    volatile CountDownLatch sentLatch = new CountDownLatch(1);
    volatile CountDownLatch receivedLatch = new CountDownLatch(1);

    @Override public void onSessionJoined(SessionJoinedEvent event) { joined.add(event); joinLatch.countDown(); }
    /**
     * Only the latest settings event is kept, and nothing waits for it.
     */
    @Override public void onSettingsReceived(SettingsEvent event) { settings = event; }
    @Override public void onMessageSent(Message message) { sent.add(message); sentLatch.countDown(); }
    @Override public void onMessageReceived(Message message) { received.add(message); receivedLatch.countDown(); }
    /**
     * Errors are only collected. No latch opens on them, so a test waiting on a latch after a
     * failure runs until its own time limit.
     */
    @Override public void onError(Throwable error) { errors.add(error); }
    @Override public void onConnected() { }
    @Override public void onDisconnected() { }
    @Override public void onMessageFailed(Message message) { }
    @Override public void onMessageUpdated(Message message) { }
    @Override public void onMessagesRead(List<Long> fingerprints) { }
    @Override public void onMessageDelivered(Message message) { }
    @Override public void onMessageRead(Message message) { }
    @Override public void onSmileyPicked(Smiley smiley) { }
    @Override public void onUrlContent(UrlContent content) { }
    @Override public void onFileContent(FileContent content) { }
    @Override public void onUploadUrlGenerated(UploadUrlEvent event) { }
    @Override public void onMediaSelectionRequested() { }
    @Override public void onPhoneRequested() { }
    @Override public void onIdentityRequested(ChatSettings.IdentityType type) { }
    @Override public void onUsersAvailable(boolean available) { }
    @Override public void onArticleSearched(ArticleSearchedEvent event) { }
    @Override public void onArticleSuggested(ArticleSuggestedEvent event) { }
    @Override public void onAnimationListed(AnimationListedEvent event) { }
}
