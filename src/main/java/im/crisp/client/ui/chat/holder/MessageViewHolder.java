/*
 * Binds one chat text bubble. `setMessageText` renders the text with smileys, `bind` fills or
 * clears the optional link card (title row and image preview), and `setMine` colors the bubble and
 * card by sender. The preview image view is built in code and inserted into a layout placeholder.
 * Every branch of `bind` resets the views it does not fill, so a recycled holder never keeps a
 * previous link's title, icon, click handler or image.
 */
package im.crisp.client.ui.chat.holder;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.core.widget.ImageViewCompat;

import im.crisp.client.Crisp;
import im.crisp.client.R;
import im.crisp.client.model.ChatLink;
import im.crisp.client.text.ClientInfo;
import im.crisp.client.text.ColorPlaceholderDrawable;
import im.crisp.client.text.DrawableImageView;
import im.crisp.client.text.Smiley;
import im.crisp.client.text.ThemeStyles;

final class MessageViewHolder extends ChatViewHolder {

    private final CardView messageContent;
    private final TextView textMessage;
    private final FrameLayout imagePreviewContainer;
    private final DrawableImageView imagePreview;
    private final AppCompatImageView playIcon;
    private final LinearLayout titleContainer;
    private final AppCompatImageView titleIcon;
    private final AppCompatTextView titleText;

    MessageViewHolder(Context context, View view) {
        super(view);
        messageContent = view.findViewById(R.id.message_content);
        textMessage = view.findViewById(R.id.text_message);
        imagePreviewContainer = view.findViewById(R.id.image_preview_message);
        FrameLayout imagePreviewPlaceholder = view.findViewById(R.id.background_image_preview_message_placeholder);
        // The preview view is created here, not inflated. It is added to the placeholder with
        // MATCH_PARENT on both axes, so it fills the placeholder's frame.
        imagePreview = new DrawableImageView(context);
        final ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        );
        imagePreviewPlaceholder.addView(imagePreview, layoutParams);
        playIcon = view.findViewById(R.id.play_image_preview_message);
        titleContainer = view.findViewById(R.id.title_preview_message);
        titleIcon = view.findViewById(R.id.icon_title_preview_message);
        titleText = view.findViewById(R.id.text_title_preview_message);
    }

    /**
     * A null link hides and clears both the title row and the preview, and drops their click
     * listeners.
     */
    final void bind(@NonNull Context context, @Nullable final ChatLink chatLink) {
        if (chatLink == null) {
            titleContainer.setOnClickListener(null);
            titleContainer.setVisibility(View.GONE);
            titleIcon.setImageDrawable(null);
            titleIcon.setVisibility(View.GONE);
            titleText.setText(null);
            imagePreviewContainer.setOnClickListener(null);
            imagePreviewContainer.setVisibility(View.GONE);
            imagePreview.setImageDrawable(null);
            playIcon.setVisibility(View.GONE);
            // A min width of 0 lets a plain bubble shrink to its text. The link branch instead
            // forces 180 dp, converted to pixels by `ClientInfo.dpToPx`.
            textMessage.setMinWidth(0);
        } else {
            // The icon is cleared and hidden when the link has no icon resource, not left from a
            // previous bind.
            if (chatLink.hasIconRes()) {
                titleIcon.setImageResource(chatLink.getIconRes());
                titleIcon.setVisibility(View.VISIBLE);
            } else {
                titleIcon.setImageDrawable(null);
                titleIcon.setVisibility(View.GONE);
            }
            titleText.setText(chatLink.getTitle());
            titleContainer.setOnClickListener(view -> onTitleClick(chatLink, context, view));
            titleContainer.setVisibility(View.VISIBLE);
            // The preview is cleared when absent so a recycled row never shows another link's
            // preview.
            if (chatLink.hasPreview()) {
                imagePreview.setImageURL(chatLink.getPreviewImage());
                // The play overlay appears only for embeddable links that have a preview.
                playIcon.setVisibility(chatLink.isEmbeddable() ? View.VISIBLE : View.GONE);
                imagePreviewContainer.setOnClickListener(view -> onImageClick(chatLink, context, view));
                imagePreviewContainer.setVisibility(View.VISIBLE);
            } else {
                imagePreviewContainer.setOnClickListener(null);
                imagePreviewContainer.setVisibility(View.GONE);
                imagePreview.setImageDrawable(null);
                playIcon.setVisibility(View.GONE);
            }
            textMessage.setMinWidth((int) ClientInfo.dpToPx(180));
        }
    }

    /**
     * `Smiley.getSmiledString` turns the raw text into the displayed text before it is set.
     */
    final void setMessageText(final String text) {
        textMessage.setText(Smiley.getSmiledString(text));
    }

    @Override
    void setMine(final boolean mine) {
        super.setMine(mine);
        // Own messages get a 4 px card elevation; others lie flat.
        messageContent.setCardElevation(mine ? 4f : 0f);

        Resources res = Crisp.getContext().getResources();
        final ThemeStyles.ThemeColor color = ThemeStyles.ThemeColor.getThemeColor();

        // Two title colors are used: the theme's shade 900 and the `crisp_preview_background`
        // resource.
        @ColorInt final int theirsTitleTextColor = color.getShade900();
        @ColorInt final int mineTitleTextColor = res.getColor(R.color.crisp_preview_background);
        messageContent.setCardBackgroundColor((mine)
                ? res.getColor(R.color.crisp_chat_bubble_mine_background)
                : color.getRegular());
        textMessage.setTextColor((mine)
                ? res.getColor(R.color.crisp_chat_bubble_mine_foreground)
                : res.getColor(R.color.crisp_chat_bubble_theirs_foreground));
        // The title background takes the color opposite to the title text. For own messages that
        // is a shade-900 background with preview-background text; for others it is the reverse.
        titleContainer.setBackgroundDrawable(
                new ColorPlaceholderDrawable(
                        (mine) ? theirsTitleTextColor : mineTitleTextColor,
                        ColorPlaceholderDrawable.DEFAULT_RADIUS
                )
        );
        // A single state list whose empty state set matches every view state, so the icon is
        // tinted with the same color as the title text in all states.
        ImageViewCompat.setImageTintList(titleIcon, new ColorStateList(
                new int[][]{
                        new int[0],
                },
                new int[]{
                        (mine) ? mineTitleTextColor : theirsTitleTextColor
                }
        ));
        titleText.setTextColor((mine) ? mineTitleTextColor : theirsTitleTextColor);
    }

    /**
     * Both click handlers ignore the view and open the link with the context captured at bind
     * time.
     */
    private static void onImageClick(final ChatLink chatLink, @NonNull final Context context, final View view) {
        chatLink.open(context);
    }

    private static void onTitleClick(final ChatLink chatLink, @NonNull final Context context, final View view) {
        chatLink.open(context);
    }
}
