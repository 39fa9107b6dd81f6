package im.crisp.client.ui.chat.holder;

import android.content.Context;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import im.crisp.client.R;
import im.crisp.client.model.ChatSettings;
import im.crisp.client.model.Message;
import im.crisp.client.model.content.ChoicesContent;
import im.crisp.client.model.content.Content;
import im.crisp.client.model.content.FileContent;
import im.crisp.client.model.content.TextContent;
import im.crisp.client.model.content.UrlContent;
import im.crisp.client.socket.ChatController;

import java.util.ArrayList;
import java.util.List;

/**
 * The message list's adapter: the visible messages in order, then the typing row while the
 * operator types. A file opens on a tap; an identity picker asks for the e-mail or phone.
 */
public final class MessagesAdapter extends RecyclerView.Adapter<ChatViewHolder> {
    private static final int TYPE_MESSAGE = 0;
    private static final int TYPE_COMPOSING = 1;

    private final ArrayList<Message> messages = new ArrayList<>();
    private boolean typing;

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
        for (int i = 0; i < messages.size(); i++) {
            if (messages.get(i).matchesFingerprint(message.getFingerprint())) {
                if (message.isVisible()) {
                    messages.set(i, message);
                } else {
                    messages.remove(i);
                }
                if (notify) {
                    notifyDataSetChanged();
                }
                return;
            }
        }
        if (message.isVisible()) {
            messages.add(message);
            if (notify) {
                notifyDataSetChanged();
            }
        }
    }

    public void setTyping(boolean typing) {
        if (this.typing != typing) {
            this.typing = typing;
            notifyDataSetChanged();
        }
    }

    public List<Message> getMessages() {
        return messages;
    }

    @Override
    public int getItemCount() {
        return messages.size() + (typing ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        return position < messages.size() ? TYPE_MESSAGE : TYPE_COMPOSING;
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
        if (position > 0 && messages.get(position - 1).isFromUser() == mine) {
            row.setMineHidden(mine);
        }
        ((TextView) row.infoView).setText(DateFormat.getTimeFormat(context).format(message.getTimestamp()));
        row.itemView.setOnClickListener(view -> onClick(context, message.getContent()));
    }

    private static void onClick(Context context, Content content) {
        if (content instanceof FileContent) {
            ((FileContent) content).open(context);
        } else if (content instanceof ChoicesContent) {
            List<ChoicesContent.Choice> choices = ((ChoicesContent) content).getChoices();
            String label = choices.isEmpty() ? null : choices.get(0).getLabel();
            ChatController.getInstance().requestIdentity(ChatSettings.IdentityType.PHONE.getLabel().equals(label)
                    ? ChatSettings.IdentityType.PHONE : ChatSettings.IdentityType.EMAIL);
        }
    }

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
            StringBuilder text = new StringBuilder();
            for (ChoicesContent.Choice choice : ((ChoicesContent) content).getChoices()) {
                text.append(text.length() > 0 ? "\n" : "").append(choice.getLabel());
            }
            return text.toString();
        }
        return "";
    }
}
