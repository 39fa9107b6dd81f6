/*
 * Shows the three-dot "typing" bubble in the chat list. `startAnimation` first paints the bubble
 * with the theme's regular color, then starts one endless bounce animator per dot, each offset in
 * time so the dots rise one after another. Both sender-side overrides keep the info view
 * invisible, so this row never shows it.
 */
package im.crisp.client.ui.chat.holder;

import android.animation.Keyframe;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.view.View;
import android.view.animation.Animation;

import androidx.cardview.widget.CardView;

import im.crisp.client.R;
import im.crisp.client.text.ThemeStyles;

final class ComposingViewHolder extends ChatViewHolder {

    private final View dot1;
    private final View dot2;
    private final View dot3;
    private final CardView messageContent;

    ComposingViewHolder(final View view) {
        super(view);
        messageContent = view.findViewById(R.id.message_content);
        dot1 = view.findViewById(R.id.compose_dot_1);
        dot2 = view.findViewById(R.id.compose_dot_2);
        dot3 = view.findViewById(R.id.compose_dot_3);
    }

    private void applyBubbleColor() {
        messageContent.setCardBackgroundColor(ThemeStyles.ThemeColor.getThemeColor().getRegular());
    }

    @Override
    void setMineHidden(final boolean mine) {
        super.setMineHidden(mine);
        // INVISIBLE, not GONE, so the info view still takes its space. It is set after the super
        // call, so this is the value the row ends with.
        infoView.setVisibility(View.INVISIBLE);
    }

    @Override
    void setMine(final boolean mine) {
        super.setMine(mine);
        infoView.setVisibility(View.INVISIBLE);
    }

    public final void startAnimation() {
        // The color is applied on every start, so a theme change since binding is picked up.
        applyBubbleColor();
        // The timeline is a fraction of each 1500 ms cycle: the dot rests for the first half,
        // rises to -5 px translationY at 75 %, and is back at 0 by the end.
        Keyframe keyframe1 = Keyframe.ofFloat(0.00f, 0);
        Keyframe keyframe2 = Keyframe.ofFloat(0.50f, 0);
        Keyframe keyframe3 = Keyframe.ofFloat(0.75f, -5);
        Keyframe keyframe4 = Keyframe.ofFloat(1.00f, 0);

        PropertyValuesHolder pvhTranslateY = PropertyValuesHolder.ofKeyframe(
                "translationY",
                keyframe1,
                keyframe2,
                keyframe3,
                keyframe4
        );
        ObjectAnimator anim1 = ObjectAnimator.ofPropertyValuesHolder(dot1, pvhTranslateY);
        anim1.setDuration(1500);
        anim1.setRepeatCount(Animation.INFINITE);
        ObjectAnimator anim2 = ObjectAnimator.ofPropertyValuesHolder(dot2, pvhTranslateY);
        anim2.setDuration(1500);
        // Start delays of 0, 250 and 500 ms stagger the dots. For example, the first peaks land at
        // 1125, 1375 and 1625 ms after the start. The delay applies only before the first cycle,
        // and repeats run back to back, so the offset persists.
        anim2.setStartDelay(250);
        anim2.setRepeatCount(Animation.INFINITE);
        ObjectAnimator anim3 = ObjectAnimator.ofPropertyValuesHolder(dot3, pvhTranslateY);
        anim3.setDuration(1500);
        anim3.setStartDelay(500);
        anim3.setRepeatCount(Animation.INFINITE);
        anim1.start();
        anim2.start();
        anim3.start();
    }
}
