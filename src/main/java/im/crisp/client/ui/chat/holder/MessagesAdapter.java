/*
 * Keeps the ordered list of visible messages and binds each to a message row or a typing row.
 * Messages are matched by fingerprint, so an update replaces or removes its earlier copy. New
 * messages are appended in arrival order, not by timestamp, but always before a typing row at the
 * end. Rows by the same author as the previous row drop their info line, and picker choices are
 * rebuilt on every bind.
 */
package im.crisp.client.ui.chat.holder;

import android.content.Context;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import im.crisp.client.R;
import im.crisp.client.model.Message;
import im.crisp.client.model.content.ChoicesContent;
import im.crisp.client.model.content.Content;
import im.crisp.client.model.content.FileContent;
import im.crisp.client.model.content.TextContent;
import im.crisp.client.model.content.UrlContent;
import im.crisp.client.socket.ChatController;
import im.crisp.client.text.ClientInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The message list's adapter: the visible messages in order, then the typing row (the message
 * dated last) while the operator types. A file opens on a tap; each choice of a picker is picked
 * on its own tap.
 */
public final class MessagesAdapter extends RecyclerView.Adapter<ChatViewHolder> {
    private static final int TYPE_MESSAGE = 0;
    private static final int TYPE_COMPOSING = 1;

    /**
     * The last entry may be the typing row, marked by TYPING_DATE; every other entry is visible.
     */
    private final ArrayList<Message> messages = new ArrayList<>();

    /**
     * Messages are merged one by one without notifying, then one full refresh follows; duplicates
     * by fingerprint keep the later copy and hidden ones are dropped.
     */
    public void setMessages(List<Message> list) {
        messages.clear();
        for (Message message : list) {
            upsert(message, false);
        }
        notifyDataSetChanged();
    }

    /** Adds the message, or replaces the one with its fingerprint; hidden ones leave the list. */
    public void update(Message message) {
        upsert(message, true);
    }

    private void upsert(Message message, boolean notify) {
        // A linear scan, so each upsert costs O(n) and a full setMessages O(n²).
        for (int i = 0; i < messages.size(); i++) {
            if (messages.get(i).matchesFingerprint(message.getFingerprint())) {
                if (message.isVisible()) {
                    messages.set(i, message);
                } else {
                    // A hidden message that matches removes the listed copy; one with no match is
                    // ignored below.
                    messages.remove(i);
                }
                if (notify) {
                    notifyDataSetChanged();
                }
                return;
            }
        }
        if (message.isVisible()) {
            int end = messages.size();
            // Example: five entries whose last is the typing row put the new message at index 4,
            // keeping typing last; with no typing row it goes to the end.
            messages.add(end > 0 && isTyping(messages.get(end - 1)) ? end - 1 : end, message);
            if (notify) {
                notifyDataSetChanged();
            }
        }
    }

    private static boolean isTyping(Message message) {
        return ClientInfo.TYPING_DATE.equals(message.getTimestamp());
    }

    /**
     * Returns the adapter's own list, not a copy; changing it bypasses the notify calls.
     */
    public List<Message> getMessages() {
        return messages;
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    @Override
    public int getItemViewType(int position) {
        return isTyping(messages.get(position)) ? TYPE_COMPOSING : TYPE_MESSAGE;
    }

    @NonNull
    @Override
    public ChatViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        if (viewType == TYPE_COMPOSING) {
            return new ComposingViewHolder(inflater.inflate(R.layout.crisp_row_composing, parent, false));
        }
        return new MessageViewHolder(context, inflater.inflate(R.layout.crisp_row_message, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ChatViewHolder holder, int position) {
        if (holder instanceof ComposingViewHolder) {
            // The typing row is always placed on the operator's side.
            holder.setMine(false);
            ((ComposingViewHolder) holder).startAnimation();
            return;
        }
        Context context = holder.itemView.getContext();
        Message message = messages.get(position);
        MessageViewHolder row = (MessageViewHolder) holder;
        row.bind(context, message.getFirstPreview());
        row.setMessageText(textOf(message.getContent()));
        boolean mine = message.isFromUser();
        row.setMine(mine);
        // A row whose previous row has the same author hides its info line; position 0 always
        // keeps it.
        if (position > 0 && messages.get(position - 1).isFromUser() == mine) {
            row.setMineHidden(mine);
        }
        ((TextView) row.infoView).setText(DateFormat.getTimeFormat(context).format(message.getTimestamp()));
        // A tap does something only for file content, which opens the file.
        row.itemView.setOnClickListener(view -> onClick(context, message.getContent()));
        LinearLayout choices = row.itemView.findViewById(R.id.choices_message);
        // Choice views from the row's earlier binding are cleared before the new message's choices
        // are added.
        choices.removeAllViews();
        if (message.getContent() instanceof ChoicesContent) {
            for (ChoicesContent.Choice choice : ((ChoicesContent) message.getContent()).getChoices()) {
                TextView view = (TextView) LayoutInflater.from(context).inflate(R.layout.crisp_row_choice, choices, false);
                view.setText(choice.getLabel());
                view.setSelected(choice.isSelected());
                // Each choice's listener captures its own message and choice, so a tap picks
                // exactly that option.
                view.setOnClickListener(v -> ChatController.getInstance().pickChoice(message, choice));
                choices.addView(view);
            }
        }
        // The choices strip shows only when at least one choice was added.
        choices.setVisibility(choices.getChildCount() > 0 ? View.VISIBLE : View.GONE);
    }

    private static void onClick(Context context, Content content) {
        if (content instanceof FileContent) {
            ((FileContent) content).open(context);
        }
    }

    /**
     * Null or unknown content gives an empty string; a null URL becomes the text "null" through
     * String.valueOf.
     */
    static String textOf(Content content) {
        if (content instanceof TextContent) {
            return ((TextContent) content).getText();
        }
        if (content instanceof FileContent) {
            return ((FileContent) content).getName();
        }
        if (content instanceof UrlContent) {
            return String.valueOf(((UrlContent) content).getUrl());
        }
        if (content instanceof ChoicesContent) {
            return ((ChoicesContent) content).getText() == null ? "" : ((ChoicesContent) content).getText();
        }
        return "";
    }
}
