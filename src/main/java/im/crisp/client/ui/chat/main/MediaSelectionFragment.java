/*
 * Holds two pickers: a smiley grid filled once from Smiley.getList, and a row of animations filled
 * from searches. Pressing the keyboard's action sends the trimmed query through ChatController.
 * The results come back later as onAnimationListed, which replaces the row with one view per
 * result. Each view sends its animation on a tap and starts animating once ImageCache has loaded
 * its GIF. The play loop posts itself on the view every 100 ms and stops once the view is no
 * longer attached to a window.
 */
package im.crisp.client.ui.chat.main;

import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import im.crisp.client.R;
import im.crisp.client.image.cache.ImageCache;
import im.crisp.client.internal.socket.event.incoming.AnimationListedEvent;
import im.crisp.client.model.content.UrlContent;
import im.crisp.client.socket.ChatController;
import im.crisp.client.text.GifImage;
import im.crisp.client.text.Smiley;
import im.crisp.client.ui.chat.smiley.SmileyAdapter;

/**
 * The media selection under the message list: a GIF search whose listed animations are sent on a
 * tap, and the smiley picker, whose smiley is sent on a tap.
 */
public final class MediaSelectionFragment extends ChatListenerFragment {
    private LinearLayout animations;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.crisp_fragment_media_selection, container, false);
        RecyclerView list = view.findViewById(R.id.list_smileys);
        // Eight smileys per grid row.
        list.setLayoutManager(new GridLayoutManager(getContext(), 8));
        list.setAdapter(new SmileyAdapter(Smiley.getList()));
        animations = view.findViewById(R.id.list_animations);
        TextView search = view.findViewById(R.id.text_animation_search);
        // Every editor action searches, whatever its actionId, and an empty query is sent too.
        // Returning true marks the action as handled.
        search.setOnEditorActionListener((v, actionId, event) -> {
            ChatController.getInstance().searchAnimations(v.getText().toString().trim());
            return true;
        });
        return view;
    }

    @Override
    public void onAnimationListed(AnimationListedEvent event) {
        // Null results leave the previous row in place, while an empty list clears it.
        if (animations == null || event.getResults() == null) {
            return;
        }
        // Old results are removed first, so each search replaces the row instead of adding to it.
        animations.removeAllViews();
        for (UrlContent animation : event.getResults()) {
            // The layout is inflated without attaching to the row and then added by hand. The cast
            // needs the row layout's root to be an ImageView.
            ImageView view = (ImageView) getLayoutInflater().inflate(R.layout.crisp_row_animation, animations, false);
            view.setOnClickListener(v -> ChatController.getInstance().sendAnimation(animation));
            animations.addView(view);
            // Loads may finish in any order, and each callback touches only its own view. A failed
            // load leaves that view without an image.
            ImageCache.getInstance(requireContext()).loadGifAsync(animation, new ImageCache.GifCallback() {
                @Override
                public void onGifLoaded(GifImage gif) {
                    play(view, gif);
                }

                @Override
                public void onLoadFailed() {
                }
            });
        }
    }

    /** Shows the animation's current frame, and the next one while the view is on screen. */
    private static void play(ImageView view, GifImage gif) {
        // The current uptime in milliseconds is passed in; which frame that gives is up to
        // GifImage.
        view.setImageBitmap(gif.getFrame(SystemClock.uptimeMillis()));
        // Views removed by a newer search are detached, so their loops end at their next tick.
        if (view.isAttachedToWindow()) {
            // A 100 ms delay gives about ten redraws a second.
            view.postDelayed(() -> play(view, gif), 100);
        }
    }
}
