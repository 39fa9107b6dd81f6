/*
 * Base of the message list rows: it finds the info line in the row layout and sets the row's side
 * and whether the info line shows. The item view must be a LinearLayout containing
 * text_info_message.
 */
package im.crisp.client.ui.chat.holder;

import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import im.crisp.client.R;

/**
 * A row of the message list: the visitor's rows sit on the right, the operator's on the left,
 * each with an info line (author and time) under the bubble.
 */
abstract class ChatViewHolder extends RecyclerView.ViewHolder {
    final View infoView;

    ChatViewHolder(View view) {
        super(view);
        infoView = view.findViewById(R.id.text_info_message);
    }

    void setMine(boolean mine) {
        ((LinearLayout) itemView).setGravity(mine ? Gravity.END : Gravity.START);
        // Visibility is set back to shown here because holders are recycled and may still carry
        // GONE from a grouped row.
        infoView.setVisibility(View.VISIBLE);
    }

    /**
     * The same side, for a row that follows one of the same author: no info line.
     */
    void setMineHidden(boolean mine) {
        ((LinearLayout) itemView).setGravity(mine ? Gravity.END : Gravity.START);
        // Same side as setMine, but the info line is removed from layout rather than just hidden.
        infoView.setVisibility(View.GONE);
    }
}
