/*
 * Shows the conversation in a RecyclerView through one MessagesAdapter owned by the fragment. The
 * whole list is rebuilt from MessageStore on creation, when a session exists, and again on each
 * session join. Single messages that are received, sent, updated or read go through
 * adapter.update, as do messages passed in by the static show from a sibling. Every change scrolls
 * to the last item. An identity request opens EmailDialog, marked as asked, on the activity's
 * fragment manager.
 */
package im.crisp.client.ui.chat.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import im.crisp.client.R;
import im.crisp.client.image.cache.MessageStore;
import im.crisp.client.internal.socket.event.incoming.SessionJoinedEvent;
import im.crisp.client.model.ChatSettings;
import im.crisp.client.model.Message;
import im.crisp.client.ui.chat.holder.MessagesAdapter;
import im.crisp.client.ui.dialog.EmailDialog;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * The conversation: the welcome, then the stored messages, then each one sent or received; an
 * identity request opens the e-mail prompt.
 */
public final class MessagesFragment extends ChatListenerFragment {
    /**
     * Created with the fragment rather than its view, so the same adapter is set on each new list
     * in onCreateView.
     */
    private final MessagesAdapter adapter = new MessagesAdapter();
    private RecyclerView list;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        list = (RecyclerView) inflater.inflate(R.layout.crisp_fragment_messages, container, false);
        LinearLayoutManager layout = new LinearLayoutManager(getContext());
        // Items fill from the bottom, so a short conversation sits at the lower edge of the list.
        layout.setStackFromEnd(true);
        list.setLayoutManager(layout);
        list.setAdapter(adapter);
        // With no session there is nothing stored to show, and the list stays empty until
        // onSessionJoined.
        if (MessageStore.getInstance().getSession() != null) {
            showStored();
        }
        return list;
    }

    /** Shows the visitor's message at once, before the relay acknowledges it. */
    static void show(Fragment sibling, Message message) {
        // Finds the list through the shared parent's child fragment manager by its container id.
        // With no parent, or with another fragment in that container, the message is not shown.
        Fragment parent = sibling.getParentFragment();
        Fragment messages = parent == null ? null
                : parent.getChildFragmentManager().findFragmentById(R.id.fragment_messages_placeholder);
        if (messages instanceof MessagesFragment) {
            ((MessagesFragment) messages).update(message);
        }
    }

    private void showStored() {
        List<Message> stored = MessageStore.getInstance().getMessages();
        List<Message> shown = new ArrayList<>();
        // The welcome always comes first and is dated to the first stored message, or to now when
        // nothing is stored.
        shown.add(Message.createWelcome(stored.isEmpty() ? new Date() : stored.get(0).getTimestamp()));
        shown.addAll(stored);
        // The typing indicator, when shown, is always the last item.
        if (MessageStore.getInstance().isTyping()) {
            shown.add(Message.createTyping());
        }
        adapter.setMessages(shown);
        scrollToEnd();
    }

    private void update(Message message) {
        adapter.update(message);
        scrollToEnd();
    }

    private void scrollToEnd() {
        // With an empty adapter the last position would be -1, and before onCreateView there is no
        // list, so both cases skip scrolling.
        if (list != null && adapter.getItemCount() > 0) {
            list.scrollToPosition(adapter.getItemCount() - 1);
        }
    }

    @Override
    public void onSessionJoined(SessionJoinedEvent event) {
        showStored();
    }

    @Override
    public void onMessageReceived(Message message) {
        update(message);
    }

    @Override
    public void onMessageSent(Message message) {
        update(message);
    }

    @Override
    public void onMessageUpdated(Message message) {
        update(message);
    }

    @Override
    public void onMessageRead(Message message) {
        update(message);
    }

    @Override
    public void onIdentityRequested(ChatSettings.IdentityType type) {
        // The activity's manager is used, so the dialog does not belong to this fragment. Once
        // state is saved, show would throw IllegalStateException, so the prompt is skipped.
        // Passing true keeps it open whatever the settings say.
        FragmentManager fragmentManager = getActivity() == null ? null : getActivity().getSupportFragmentManager();
        if (fragmentManager != null && !fragmentManager.isStateSaved()) {
            EmailDialog.newInstance(true).show(fragmentManager, EmailDialog.TAG);
        }
    }
}
