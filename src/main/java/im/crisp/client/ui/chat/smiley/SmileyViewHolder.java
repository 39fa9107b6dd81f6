/*
 * Binds one smiley row. It shows the smiley's drawable, and a tap sends that smiley through
 * `ChatController`. The click listener is replaced on every bind, so a recycled row always sends
 * its current smiley.
 */
package im.crisp.client.ui.chat.smiley;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import im.crisp.client.R;
import im.crisp.client.socket.ChatController;
import im.crisp.client.text.Smiley;

final class SmileyViewHolder extends RecyclerView.ViewHolder {

    private final AppCompatImageView smileyImage;

    SmileyViewHolder(final View view) {
        super(view);
        smileyImage = view.findViewById(R.id.image_smiley);
    }

    final void bind(@NonNull final Smiley smiley) {
        smileyImage.setImageResource(smiley.getDrawableResId());
        smileyImage.setOnClickListener(view -> onSmileyClick(smiley, view));
    }

    /**
     * The view is ignored; only the smiley captured at bind time is sent.
     */
    private static void onSmileyClick(@NonNull final Smiley smiley, final View view) {
        ChatController.getInstance().sendSmiley(smiley);
    }
}
