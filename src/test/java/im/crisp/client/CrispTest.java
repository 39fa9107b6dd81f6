/*
 * Runs the chat SDK end to end under Robolectric against one in-process CrispRelay. Each test
 * configures Crisp for a website, registers a ChatRecorder on ChatController and waits for the
 * session join. It then checks both the SDK's MessageStore and what the relay kept for that
 * session. The relay starts once per JVM, and its URLs are set as system properties before the SDK
 * reads them. Waiting pumps the main looper, so callbacks the SDK posts to the UI thread run while
 * latches and relay state are polled.
 */
package im.crisp.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;

import im.crisp.client.data.SessionEvent;
import im.crisp.client.image.cache.MessageStore;
import im.crisp.client.internal.socket.event.incoming.SessionJoinedEvent;
import im.crisp.client.model.Message;
import im.crisp.client.model.content.TextContent;
import im.crisp.client.socket.ChatController;
import im.crisp.client.socket.ChatSocket;
import im.crisp.relay.CrispRelay;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/** The chat SDK's jobs, driven as a host app drives it, against the relay's stand-in. */
@RunWith(RobolectricTestRunner.class)
public class CrispTest {
    /**
     * Website id given to Crisp.configure. The relay names a website it first meets "Website "
     * plus its id, and that is the name the settings checks expect.
     */
    private static final String WEBSITE = "b2d5f1c0-website";
    /**
     * This class's handle on the shared relay. Its sessions and counters carry over from earlier
     * tests, so tests read values first and check the change.
     */
    private static CrispRelay relay;

    private Application app;
    private ChatRecorder chat;

    private static CrispRelay shared;

    @BeforeClass
    public static void startRelay() throws Exception {
        relay = sharedRelay();
    }

    /**
     * One relay for all the SDK's test classes: the SDK reads its hosts from the system properties
     * once, so a relay started later on other ports would not be reached.
     */
    static synchronized CrispRelay sharedRelay() throws IOException {
        if (shared == null) {
            shared = new CrispRelay().start();
            System.setProperty("crisp.relay.url", shared.socketUrl());
            System.setProperty("crisp.rest.url", shared.restUrl());
        }
        return shared;
    }

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Gives Robolectric's active network Wi-Fi capabilities, so code that asks the
        // ConnectivityManager about the active network sees a Wi-Fi connection rather than none.
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities wifi = ShadowNetworkCapabilities.newInstance();
        shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), wifi);
        Crisp.configure(app, WEBSITE);
        // Recreated before every test, as the first test does again to stand for an app restart,
        // so no test inherits the previous test's socket.
        ChatSocket.getOrRecreateInstance(true);
        // A fresh recorder per test, so its lists and latches start empty.
        chat = new ChatRecorder();
    }

    @After
    public void tearDown() {
        // ChatController outlives the test. Without this, the old recorder would keep receiving
        // the next test's events.
        ChatController.getInstance().removeListener(chat);
    }

    @Test
    public void configureAndConnectReadsSettingsCreatesASessionAndJoinsItAgain() {
        // Read after setUp's configure, so a higher count afterwards means the settings were
        // fetched again during this connect.
        int reads = relay.settingsReads.get();
        int sessionsBefore = relay.sessions.size();
        SessionJoinedEvent session = connect();
        assertTrue(relay.settingsReads.get() > reads);
        assertEquals("Website " + WEBSITE, chat.settings.website);
        assertEquals("Website " + WEBSITE, MessageStore.getInstance().getSettings().website);
        assertEquals(session.getSessionId(), MessageStore.getInstance().getSession().getSessionId());
        CrispRelay.Session kept = relay.sessions.get(session.getSessionId());
        assertEquals(WEBSITE, kept.websiteId);
        // Exactly one join so far: the session created by this connect.
        assertEquals(1, kept.joins.get());

        // The chat screen goes away and the app starts again with a new socket: the stored
        // session is joined again, no new one is created
        ChatController.getInstance().removeListener(chat);
        ChatSocket.getOrRecreateInstance(true);
        chat = new ChatRecorder();
        assertEquals(session.getSessionId(), connect().getSessionId());
        // The second join is counted by the relay's handler thread, so the count is polled under
        // the usual time limit.
        waitUntil(() -> kept.joins.get() == 2);
        // Exactly one session was created in this whole test; the rejoin reused it.
        assertEquals(1, relay.sessions.size() - sessionsBefore);
    }

    @Test
    public void aTextMessageIsStoredAndAcknowledged() {
        SessionJoinedEvent session = connect();
        // sendMessage returns before any reply, so the message is still marked as sending. The
        // relay echoes the same fingerprint in message:sent, and the later state is looked up by
        // that fingerprint.
        Message message = ChatController.getInstance().sendMessage(new TextContent("Halo, ada yang bisa bantu?"));
        assertTrue(message.isSending());

        await(chat.sentLatch);
        Message sent = chat.sent.get(0);
        assertEquals(message.getFingerprint(), sent.getFingerprint());
        assertEquals("Halo, ada yang bisa bantu?", ((TextContent) sent.getContent()).getText());
        Message stored = MessageStore.getInstance().findByFingerprint(message.getFingerprint());
        assertTrue(stored.isDelivered());
        assertFalse(stored.isSending());
        Map<String, Object> kept = relay.sessions.get(session.getSessionId()).messages.get(0);
        assertEquals("Halo, ada yang bisa bantu?", kept.get("content"));
        // The relay keeps the JSON-decoded fingerprint, whose numeric type depends on its size, so
        // it is compared through Number.longValue.
        assertEquals(message.getFingerprint(), ((Number) kept.get("fingerprint")).longValue());
    }

    @Test
    public void anOperatorsMessageIsReceivedStoredAndAcknowledged() {
        SessionJoinedEvent session = connect();
        // The relay gives the message the next value of a counter seeded from the current time
        // times 1000. It stores the message and emits message:received to the session's client if
        // that channel is open.
        Map<String, Object> sent = relay.sendOperatorMessage(session.getSessionId(), "Selamat siang, ada yang bisa kami bantu?");

        await(chat.receivedLatch);
        Message received = chat.received.get(0);
        assertEquals(Message.Sender.OPERATOR, received.getFrom());
        assertEquals("Selamat siang, ada yang bisa kami bantu?", ((TextContent) received.getContent()).getText());
        assertNotNull(MessageStore.getInstance().findByFingerprint(received.getFingerprint()));
        CrispRelay.Session kept = relay.sessions.get(session.getSessionId());
        // The SDK's acknowledgement reaches the relay as message:acknowledge:delivered, which
        // files the fingerprints under "delivered". It may come after the receive callback, hence
        // the wait.
        waitUntil(() -> kept.acks.containsKey("delivered"));
        assertEquals(((Number) sent.get("fingerprint")).longValue(), ((Number) kept.acks.get("delivered").get(0)).longValue());
    }

    @Test
    public void theVisitorsEmailNicknameAndPhoneAreSet() {
        SessionJoinedEvent session = connect();
        // An address without @ is refused with false by the SDK itself, so only the valid one is
        // expected on the relay.
        assertFalse(Crisp.setUserEmail("budi.example.com"));
        assertTrue(Crisp.setUserEmail("budi@example.com"));
        Crisp.setUserNickname("Budi Santoso");
        assertTrue(Crisp.setUserPhone("+62 812 3456 7890"));

        CrispRelay.Session kept = relay.sessions.get(session.getSessionId());
        // The phone is set last, so the test waits on it before reading the email and nickname.
        waitUntil(() -> kept.phone != null);
        assertEquals("budi@example.com", kept.email);
        assertEquals("Budi Santoso", kept.nickname);
        assertEquals("+62 812 3456 7890", kept.phone);
        // The nickname is also applied to the locally stored session, not only sent.
        assertEquals("Budi Santoso", MessageStore.getInstance().getSession().getUserName());
    }

    @Test
    public void sessionDataAndAnEventPushedBeforeTheSessionReachTheRelay() {
        // Set before any session exists. The checks below expect the SDK to hold these values and
        // deliver them once connect joins a session.
        Crisp.setSessionString("plan", "gold");
        Crisp.setSessionInt("orders", 3);
        Crisp.setSessionBool("verified", true);
        SessionEvent event = new SessionEvent("purchase", SessionEvent.Color.GREEN);
        event.setString("product", "Reksa Dana Pasar Uang");
        event.setInt("amount", 100000);
        Crisp.pushSessionEvent(event);

        CrispRelay.Session kept = relay.sessions.get(connect().getSessionId());
        waitUntil(() -> !kept.events.isEmpty());
        assertEquals("gold", kept.data.get("plan"));
        // Compared with an Integer, so the count must reach the relay as a whole number, not a
        // decimal.
        assertEquals(3, kept.data.get("orders"));
        assertEquals(true, kept.data.get("verified"));
        Map<String, Object> pushed = kept.events.get(0);
        assertEquals("purchase", pushed.get("text"));
        // The GREEN colour is sent in lower case.
        assertEquals("green", pushed.get("color"));
        assertEquals("Reksa Dana Pasar Uang", ((Map<?, ?>) pushed.get("data")).get("product"));
    }

    @Test
    public void resettingTheSessionStartsANewOne() {
        SessionJoinedEvent first = connect();
        ChatController.getInstance().sendMessage(new TextContent("Pesan lama"));
        await(chat.sentLatch);

        // The earlier latch is already at zero, so a new one is needed to wait for the join of the
        // replacement session.
        chat.joinLatch = new CountDownLatch(1);
        Crisp.resetChatSession(app);
        // The stored session is cleared at once, before the new session is joined.
        assertNull(MessageStore.getInstance().getSession());
        await(chat.joinLatch);

        SessionJoinedEvent second = MessageStore.getInstance().getSession();
        assertNotEquals(first.getSessionId(), second.getSessionId());
        assertTrue(MessageStore.getInstance().getMessages().isEmpty());
        // The new session starts without the old message, both in the SDK's store and on the
        // relay.
        assertTrue(relay.sessions.get(second.getSessionId()).messages.isEmpty());
    }

    /**
     * Registers the recorder and waits for its join latch. It fails with the recorded errors if
     * there are any, then returns the latest joined event, which is this connect's own when a test
     * connects twice.
     */
    private SessionJoinedEvent connect() {
        ChatController.getInstance().addListener(chat);
        await(chat.joinLatch);
        assertTrue(chat.errors.toString(), chat.errors.isEmpty());
        return chat.joined.get(chat.joined.size() - 1);
    }

    /** Waits at most 10 s, running what the SDK posts to the UI thread meanwhile. */
    private static void await(CountDownLatch latch) {
        waitUntil(() -> latch.getCount() == 0);
    }

    private static void waitUntil(BooleanSupplier condition) {
        // Polls every 20 ms for at most 10 s. Each round first runs what the SDK has posted to the
        // main looper, which under Robolectric runs only when the test idles it.
        long deadline = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < deadline);
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // An interrupt fails the test rather than ending the wait early and letting the
                // caller assert on a state not yet reached.
                throw new AssertionError(e);
            }
        }
        // One more idle after success, so callbacks posted together with the awaited one have run
        // before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
