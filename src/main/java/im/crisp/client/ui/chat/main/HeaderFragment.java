/*
 * Keeps the header in step with the chat through three callbacks. Settings set the theme colour,
 * the website title, whether the help-desk button shows, and the avatar. A session join loads the
 * avatar again and passes on its availability, and availability switches the online or away text.
 * onCreateView replays the settings already stored, since settings sent before this fragment
 * started listening never reach it. The view fields stay null until onCreateView, and the guards
 * test them for that.
 */
package im.crisp.client.ui.chat.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import im.crisp.client.R;
import im.crisp.client.image.cache.ImageCache;
import im.crisp.client.image.cache.MessageStore;
import im.crisp.client.internal.socket.event.incoming.SessionJoinedEvent;
import im.crisp.client.internal.socket.event.incoming.SettingsEvent;
import im.crisp.client.socket.ChatController;
import im.crisp.client.text.ThemeStyles;

/**
 * The chat's header in the theme's colour: the website's avatar and name, whether operators are
 * there, and the help desk when the website has one.
 */
public final class HeaderFragment extends ChatListenerFragment {
    /**
     * The inflated root, coloured with the theme; being non-null also marks that the views exist.
     */
    private View header;
    private TextView title;
    private TextView availability;
    private View helpdesk;
    private AppCompatImageView avatar;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.crisp_fragment_header, container, false);
        header = view;
        title = view.findViewById(R.id.text_header_title);
        availability = view.findViewById(R.id.text_header_availability);
        avatar = view.findViewById(R.id.image_header_avatar);
        helpdesk = view.findViewById(R.id.button_header_helpdesk);
        helpdesk.setOnClickListener(v -> ChatController.getInstance().openHelpdesk());
        // The stored settings go through the same path a live event would take.
        SettingsEvent settings = MessageStore.getInstance().getSettings();
        if (settings != null) {
            onSettingsReceived(settings);
        }
        return view;
    }

    @Override
    public void onSettingsReceived(SettingsEvent event) {
        // Guards against a call made before onCreateView has set the views.
        if (header == null) {
            return;
        }
        header.setBackgroundColor(ThemeStyles.ThemeColor.getThemeColor().getRegular());
        title.setText(event.website);
        // The help-desk button shows only when channels exist and report a help desk; a null
        // channels object hides it.
        helpdesk.setVisibility(event.channels != null && event.channels.hasHelpdesk() ? View.VISIBLE : View.GONE);
        // The avatar is requested at the width the layout gives the image view.
        ImageCache.getInstance(requireContext()).showWebsiteAvatar(avatar, avatar.getLayoutParams().width);
    }

    /** The avatar is asked for again, as it needs the session; the join tells whether operators are there. */
    @Override
    public void onSessionJoined(SessionJoinedEvent event) {
        if (header != null) {
            ImageCache.getInstance(requireContext()).showWebsiteAvatar(avatar, avatar.getLayoutParams().width);
            // Reuses onUsersAvailable, so the join and later availability changes set the text the
            // same way.
            onUsersAvailable(event.isUsersAvailable());
        }
    }

    @Override
    public void onUsersAvailable(boolean available) {
        // Before onCreateView there is no text view and the value is not kept.
        if (availability != null) {
            availability.setText(available ? R.string.crisp_chat_header_online : R.string.crisp_chat_header_away);
        }
    }
}
