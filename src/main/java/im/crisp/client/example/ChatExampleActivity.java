/*
 * Demonstrates hosting the chat. It configures Crisp with the website id from the intent, or the
 * built-in one, then adds ChatFragment into the layout's fragment_chat container.
 */
package im.crisp.client.example;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import im.crisp.client.Crisp;
import im.crisp.client.R;
import im.crisp.client.ui.chat.main.ChatFragment;

/**
 * An example host of the chat SDK, not a screen of the app: it configures the SDK and shows the
 * chat screen, with the container the chat opens files in (fragment_gallery).
 */
public class ChatExampleActivity extends AppCompatActivity {
    /** The website to chat with; an intent extra of this name replaces the example's one. */
    public static final String EXTRA_WEBSITE_ID = "websiteId";
    private static final String WEBSITE_ID = "00000000-0000-0000-0000-000000000000";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String websiteId = getIntent().getStringExtra(EXTRA_WEBSITE_ID);
        // Runs before the chat fragment is added; Crisp.getWebsiteId throws until configure has
        // run.
        Crisp.configure(this, websiteId != null ? websiteId : WEBSITE_ID);
        setContentView(R.layout.crisp_activity_example);
        // After a recreation the fragment manager restores the chat fragment itself, so adding one
        // here would show two.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.fragment_chat, new ChatFragment()).commit();
        }
    }
}
