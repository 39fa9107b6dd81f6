/*
 * Runs the chat SDK's screens through its example host activity in Robolectric, against a relay
 * shared by the whole class, and checks each chat job end to end: the welcome and stored history,
 * sending text, smileys, files and animations, identity prompts, picker choices, operator typing
 * and availability, the header avatar and the offline banner. Each test opens the host with
 * open(), which waits for the welcome row. It reads the screen through find, shown and choice, and
 * waits on the relay or the UI with waitUntil, which keeps running main-thread work the SDK posts.
 * setUp first gives the device a Wi-Fi network, and tearDown closes the host and drops both test
 * websites from the relay.
 */
package im.crisp.client;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import im.crisp.client.example.ChatExampleActivity;
import im.crisp.client.image.cache.MessageStore;
import im.crisp.client.socket.ChatSocket;
import im.crisp.client.text.Smiley;
import im.crisp.client.ui.chat.main.GalleryFragment;
import im.crisp.client.ui.dialog.EmailDialog;
import im.crisp.client.ui.dialog.PhoneDialog;
import im.crisp.relay.CrispRelay;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

/** The chat screen's jobs, through the SDK's example host, against the relay's stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ChatScreenTest {
    /**
     * Website ids the relay serves. The welcome message quotes the id, and the second id is only
     * used to check that a website shows its own avatar.
     */
    private static final String WEBSITE = "c7a1e2d4-website";
    private static final String OTHER_WEBSITE = "e9b3f6a8-website";
    /**
     * One relay for the class, taken from CrispTest's shared instance. State it keeps across tests
     * is reset only for these two websites in tearDown.
     */
    private static CrispRelay relay;

    private Application app;
    private ActivityController<ChatExampleActivity> controller;
    private Activity activity;

    @BeforeClass
    public static void startRelay() throws Exception {
        relay = CrispTest.sharedRelay();
    }

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Marks the active network as Wi-Fi so the SDK sees a connection when the chat starts; the
        // offline test later takes it away.
        NetworkCapabilities wifi = ShadowNetworkCapabilities.newInstance();
        shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(cm()).setNetworkCapabilities(cm().getActiveNetwork(), wifi);
        // The socket instance is requested with true before every test, as the tests do again
        // before reopening the chat within one test.
        ChatSocket.getOrRecreateInstance(true);
    }

    @After
    public void tearDown() {
        // Closes whatever host a test left open, then removes the test websites so settings,
        // channels and operators changed on them do not reach the next test.
        close();
        relay.websites.remove(WEBSITE);
        relay.websites.remove(OTHER_WEBSITE);
    }

    @Test
    public void theChatOpensWithTheWelcomeAndTheOperatorsEarlierMessages() {
        String session = open();
        // The first operator message arrives while the chat is open and must be shown.
        relay.sendOperatorMessage(session, "Good afternoon, how can we help?");
        waitUntil(() -> shown().contains("Good afternoon, how can we help?"));
        close();
        // The second one arrives while the chat is closed, so it can only be shown after
        // reopening.
        relay.sendOperatorMessage(session, "We are looking at your order.");
        // The app starts again: the store is read back from disk
        Crisp.configure(new ContextWrapper(app) {
            @Override public Context getApplicationContext() { return this; }
        }, WEBSITE);
        MessageStore.getInstance();
        ChatSocket.getOrRecreateInstance(true);
        open();
        waitUntil(() -> shown().contains("Good afternoon, how can we help?") && shown().contains("We are looking at your order."));
        // After the reload, the first row is still the welcome, which names the website id.
        assertEquals("Hi there! How can we help you at Website " + WEBSITE + "?", shown().get(0));
    }

    @Test
    public void aTypedTextIsSent() {
        CrispRelay.Session session = relay.sessions.get(open());
        ((EditText) find(R.id.text_compose)).setText("Is my order on its way?");
        // Typing alone must send a compose state that carries the text as its excerpt, before
        // anything is sent.
        waitUntil(() -> session.compose != null && "Is my order on its way?".equals(session.compose.get("excerpt")));
        find(R.id.button_compose_send).performClick();
        // After the send, the relay must hold the message and the compose state must have turned
        // to stop.
        waitUntil(() -> !session.messages.isEmpty() && "stop".equals(session.compose.get("type")));
        assertEquals("Is my order on its way?", session.messages.get(0).get("content"));
        assertTrue(shown().contains("Is my order on its way?"));
        // The field is cleared once the text is sent.
        assertEquals("", ((EditText) find(R.id.text_compose)).getText().toString());
    }

    @Test
    public void aPickedSmileyIsSent() {
        CrispRelay.Session session = relay.sessions.get(open());
        View picker = find(R.id.fragment_media_selection_placeholder);
        // The media panel stays hidden until the smiley button opens it, and it must close again
        // after a pick.
        assertEquals(View.GONE, picker.getVisibility());
        find(R.id.button_compose_smiley).performClick();
        idle();
        assertEquals(View.VISIBLE, picker.getVisibility());
        RecyclerView smileys = (RecyclerView) find(R.id.list_smileys);
        smileys.getChildAt(0).findViewById(R.id.image_smiley).performClick();
        waitUntil(() -> !session.messages.isEmpty());
        // The sent content is the text form of the first smiley in the SDK's list.
        assertEquals(Smiley.getList().get(0).toText(), session.messages.get(0).get("content"));
        assertEquals(View.GONE, picker.getVisibility());
    }

    @Test
    public void anAttachedPhotoIsUploadedAndShownInTheGallery() {
        CrispRelay.Session session = relay.sessions.get(open());
        find(R.id.button_compose_attach).performClick();
        idle();
        // The attachment sheet lives in the chat fragment's child fragment manager under its tag,
        // not in the activity's manager.
        Fragment chat = ((ChatExampleActivity) activity).getSupportFragmentManager().findFragmentById(R.id.fragment_chat);
        DialogFragment sheet = (DialogFragment) chat.getChildFragmentManager().findFragmentByTag("im.crisp.client.attachment");
        sheet.requireDialog().findViewById(R.id.button_attachment_photo).performClick();
        idle();
        // The photo button must ask for content through ACTION_GET_CONTENT. Files_ is registered
        // under the authority of the URI that is handed back as the result.
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        Robolectric.setupContentProvider(Files_.class, "im.crisp.test.files");
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://im.crisp.test.files/receipt.png")));
        // A collection while the upload runs must not lose its report
        waitUntil(() -> {
            // The collection runs on every poll, not once, so it can happen at any point while the
            // file message is still on its way to the relay.
            System.gc();
            return !session.messages.isEmpty() && shown().contains("receipt.png");
        });
        // The bytes the relay received must equal what Files_ served, byte for byte.
        assertArrayEquals(Files_.CONTENT, relay.uploads.values().iterator().next());
        // The file message's content is a map whose name is the picked URI's last segment, which
        // Files_ reports as the display name.
        Map<?, ?> file = (Map<?, ?>) session.messages.get(0).get("content");
        assertEquals("receipt.png", file.get("name"));
        assertEquals("file", session.messages.get(0).get("type"));
        assertTrue(((ChatExampleActivity) activity).getSupportFragmentManager()
                .findFragmentById(R.id.fragment_gallery) instanceof GalleryFragment);
        waitUntil(() -> ((ImageView) find(R.id.image_gallery)).getDrawable() != null);
    }

    @Test
    public void theEmailPromptAndAnInvalidEmailAlert() {
        // These settings turn on the email prompt and force identification, so the chat opens with
        // the email dialog and the forced-email alert.
        relay.website(WEBSITE).settings = "{\"color_theme\":\"default\",\"email_visitors\":true,\"force_identify\":true,"
                + "\"welcome_message\":\"default\"}";
        open();
        waitUntil(() -> dialog() != null && dialog().getDialog() != null && dialog().getDialog().isShowing());
        TextView alert = (TextView) find(R.id.alert);
        assertEquals(View.VISIBLE, alert.getVisibility());
        assertEquals(app.getString(R.string.crisp_chat_chat_alerts_warn_reply_email_force), alert.getText().toString());

        // An address without an at sign must be refused: the alert switches to the invalid-email
        // text and the stored session is flagged.
        AlertDialog dialog = (AlertDialog) dialog().getDialog();
        ((EditText) dialog.findViewById(R.id.text_dialog_email)).setText("budi.example.com");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(app.getString(R.string.crisp_chat_chat_alerts_email_invalid), alert.getText().toString());
        assertTrue(MessageStore.getInstance().getSession().isEmailInvalid());
    }

    @Test
    public void theOperatorsTypingShowsAndGoesAtOnce() {
        String session = open();
        // Compose true must add the typing row and false must take it away, with no message in
        // between.
        relay.sendOperatorCompose(session, true);
        waitUntil(this::typingShown);
        relay.sendOperatorCompose(session, false);
        waitUntil(() -> !typingShown());
    }

    @Test
    public void eachIdentityChoiceAsksForItsOwnIdentity() {
        relay.website(WEBSITE).settings = "{\"color_theme\":\"default\",\"email_visitors\":true,\"phone_visitors\":true,"
                + "\"force_identify\":true,\"welcome_message\":\"default\"}";
        open();
        String sms = app.getString(R.string.crisp_chat_chat_message_text_identity_pick_phone);
        // With both email and phone allowed, the email dialog opens first and the identity choices
        // include the phone option.
        waitUntil(() -> choice(sms) != null && dialog() instanceof EmailDialog);
        dialog().dismiss();
        idle();
        choice(sms).performClick();
        idle();
        // dialog() looks up EmailDialog.TAG, so the phone dialog must be shown under that same tag
        // for this check to find it.
        assertTrue(dialog() instanceof PhoneDialog);
        dialog().dismiss();
        idle();
        choice(app.getString(R.string.crisp_chat_chat_message_text_identity_pick_email)).performClick();
        idle();
        assertTrue(dialog() instanceof EmailDialog);
    }

    @Test
    public void anOperatorsPickerChoiceIsSelectedAndStoredAtTheRelay() {
        String session = open();
        // A picker message with two unselected choices, which the relay keeps as the session's
        // first message.
        relay.sendOperatorMessage(session, "picker", Map.of("id", "delivery", "text", "How should we send it?",
                "choices", List.of(Map.of("label", "Courier", "value", "courier", "selected", false),
                        Map.of("label", "Pick up", "value", "pickup", "selected", false))));
        waitUntil(() -> choice("Pick up") != null);
        choice("Pick up").performClick();
        // kept is read once, so the relay must update this stored message in place. Choice 1 is
        // Pick up, which must become selected there.
        Map<String, Object> kept = relay.sessions.get(session).messages.get(0);
        waitUntil(() -> ((Map<?, ?>) ((List<?>) ((Map<?, ?>) kept.get("content")).get("choices")).get(1)).get("selected").equals(true));
        // The screen marks the tapped choice as selected and leaves the other one unselected.
        assertTrue(choice("Pick up").isSelected());
        assertFalse(choice("Courier").isSelected());
    }

    @Test
    public void aGifSearchListsTheRelaysAnimationsAndSendsTheTappedOne() {
        CrispRelay.Session session = relay.sessions.get(open());
        // The smiley button opens the same media panel that holds the animation search.
        find(R.id.button_compose_smiley).performClick();
        idle();
        EditText search = (EditText) find(R.id.text_animation_search);
        search.setText("thank");
        // The search is started through the keyboard's search action, and the relay's answer for
        // this query holds exactly one animation.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        ViewGroup animations = (ViewGroup) find(R.id.list_animations);
        waitUntil(() -> animations.getChildCount() == 1);
        animations.getChildAt(0).performClick();
        waitUntil(() -> !session.messages.isEmpty());
        assertEquals("animation", session.messages.get(0).get("type"));
        // The sent animation's URL points at the relay's REST address, so the SDK passes on the
        // URL from the search result.
        assertEquals(relay.restUrl() + "/animation/thank-you.gif", ((Map<?, ?>) session.messages.get(0).get("content")).get("url"));
        assertEquals(View.GONE, find(R.id.fragment_media_selection_placeholder).getVisibility());
    }

    @Test
    public void theHeaderShowsWhetherOperatorsAreThereAndTheWebsitesHelpDesk() {
        relay.website(WEBSITE).channels.put("helpdesk", "help.example.com");
        open();
        TextView availability = (TextView) find(R.id.text_header_availability);
        assertEquals(app.getString(R.string.crisp_chat_header_online), availability.getText().toString());
        // Removing every operator must switch the header to away without reopening the chat.
        relay.setOperators(WEBSITE, List.of());
        waitUntil(() -> app.getString(R.string.crisp_chat_header_away).equals(availability.getText().toString()));
        View helpdesk = find(R.id.button_header_helpdesk);
        waitUntil(() -> helpdesk.getVisibility() == View.VISIBLE);
        helpdesk.performClick();
        // The helpdesk domain from the website's channels is opened with an https scheme added,
        // and the activity is started through the application context.
        assertEquals("https://help.example.com", shadowOf(app).getNextStartedActivity().getDataString());
    }

    @Test
    public void aSecondWebsitesHeaderShowsItsOwnAvatar() {
        open();
        waitUntil(() -> ((ImageView) find(R.id.image_header_avatar)).getDrawable() != null);
        close();
        ChatSocket.getOrRecreateInstance(true);
        open(OTHER_WEBSITE);
        // The avatarReads count shows that the avatar was fetched for the second website and not
        // kept from the first one.
        waitUntil(() -> relay.website(OTHER_WEBSITE).avatarReads.get() > 0
                && ((ImageView) find(R.id.image_header_avatar)).getDrawable() != null);
    }

    @Test
    public void theOfflineBannerShowsWhenTheConnectionDrops() {
        open();
        View banner = find(R.id.banner_offline);
        assertEquals(View.GONE, banner.getVisibility());
        Network lost = cm().getActiveNetwork();
        // Connectivity is switched off, and every registered callback is told by hand that the
        // network it had was lost. idle then runs the banner update.
        shadowOf(cm()).setDefaultNetworkActive(false);
        for (ConnectivityManager.NetworkCallback callback : shadowOf(cm()).getNetworkCallbacks()) {
            callback.onLost(lost);
        }
        idle();
        assertEquals(View.VISIBLE, banner.getVisibility());
    }

    private String open() {
        return open(WEBSITE);
    }

    /** Opens the example host on a website and waits for the joined session's welcome; returns the session id. */
    private String open(String website) {
        Intent intent = new Intent(app, ChatExampleActivity.class).putExtra(ChatExampleActivity.EXTRA_WEBSITE_ID, website);
        controller = Robolectric.buildActivity(ChatExampleActivity.class, intent).setup();
        activity = controller.get();
        // setup runs create, start and resume. The wait ends when a session exists and the top row
        // is the welcome, which contains the word Website.
        waitUntil(() -> MessageStore.getInstance().getSession() != null && !shown().isEmpty()
                && shown().get(0).contains("Website"));
        return MessageStore.getInstance().getSession().getSessionId();
    }

    private void close() {
        // Guarded and cleared so that a test that closed the host itself is not closed again in
        // tearDown. The idle runs the work that the teardown posted.
        if (controller != null) {
            controller.pause().stop().destroy();
            controller = null;
            idle();
        }
    }

    private View find(int id) {
        return activity.findViewById(id);
    }

    /**
     * Null when no dialog is shown under EmailDialog.TAG; both identity dialogs are looked up
     * under this tag.
     */
    private DialogFragment dialog() {
        return (DialogFragment) ((ChatExampleActivity) activity).getSupportFragmentManager().findFragmentByTag(EmailDialog.TAG);
    }

    /** The choice with this label among the message rows on screen, or null. */
    private TextView choice(String label) {
        // Only rows currently attached to the list are searched, so a choice scrolled off screen
        // reads as null. Every child of a choices row is taken to be a TextView.
        RecyclerView list = (RecyclerView) find(R.id.list_messages);
        for (int i = 0; i < list.getChildCount(); i++) {
            ViewGroup choices = list.getChildAt(i).findViewById(R.id.choices_message);
            for (int j = 0; choices != null && j < choices.getChildCount(); j++) {
                if (label.equals(((TextView) choices.getChildAt(j)).getText().toString())) {
                    return (TextView) choices.getChildAt(j);
                }
            }
        }
        return null;
    }

    private boolean typingShown() {
        RecyclerView list = (RecyclerView) find(R.id.list_messages);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (list.getChildAt(i).findViewById(R.id.compose_dot_1) != null) {
                return true;
            }
        }
        return false;
    }

    /** The texts of the message rows on screen. */
    private List<String> shown() {
        List<String> texts = new ArrayList<>();
        RecyclerView list = (RecyclerView) find(R.id.list_messages);
        // A list not yet inflated gives an empty result, and rows without a text view are skipped.
        // The order is that of the attached rows, top first.
        for (int i = 0; list != null && i < list.getChildCount(); i++) {
            TextView text = list.getChildAt(i).findViewById(R.id.text_message);
            if (text != null) {
                texts.add(text.getText().toString());
            }
        }
        return texts;
    }

    private ConnectivityManager cm() {
        return (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    private static void idle() {
        // Runs every task queued on the main looper that is due, including what the SDK's threads
        // posted.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits at most 10 s, running what the SDK posts to the UI thread meanwhile. */
    private static void waitUntil(BooleanSupplier condition) {
        // The limit uses wall-clock time because the relay and the SDK's sockets run on real
        // threads. For example, a condition met after 300 ms returns after about 15 polls of 20
        // ms.
        long deadline = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            // The deadline is checked only while the condition is still false, so a condition met
            // late is still accepted on the poll that sees it.
            assertTrue("timed out", System.currentTimeMillis() < deadline);
            idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // One more idle after success runs the work the last event posted, so the checks that
        // follow see a settled screen.
        idle();
    }

    /** A document provider holding one photo, as the photo picker would return it. */
    public static class Files_ extends ContentProvider {
        /**
         * The fixed photo bytes, served as image/png by the methods below and compared with what
         * the relay received.
         */
        private static final byte[] CONTENT = Base64.getDecoder().decode(
                "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8DwHwAFBQIAX8jx0gAAAABJRU5ErkJggg==");

        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // One row with the display name, type and size the SDK reads. The name is the URI's
            // last segment, so receipt.png for the URI used above.
            MatrixCursor cursor = new MatrixCursor(new String[]{"_display_name", "mime_type", "_size"});
            cursor.addRow(new Object[]{uri.getLastPathSegment(), "image/png", CONTENT.length});
            return cursor;
        }
        @Override public ParcelFileDescriptor openFile(Uri uri, String mode) {
            try {
                // Each open writes the bytes to a new temporary file and hands it out read-only.
                // An IOException is rethrown unchecked as an IllegalStateException.
                File file = File.createTempFile("crisp", ".png");
                Files.write(file.toPath(), CONTENT);
                return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
            } catch (java.io.IOException e) {
                throw new IllegalStateException(e);
            }
        }
        @Override public String getType(Uri uri) { return "image/png"; }
        /**
         * Writes are not supported: insert returns null, and delete and update change no rows.
         */
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }
}
