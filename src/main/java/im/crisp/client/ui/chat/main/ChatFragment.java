/*
 * Hosts the chat screen. It inflates the layout, adds the header, messages, media-selection and
 * compose child fragments on first creation, and restores the media-selection panel's visibility
 * after recreation. It listens to `ChatController` and `ConnectivityMonitor` only between
 * `onStart` and `onStop`; each callback that touches views hops to the activity's UI thread first.
 * Error, email and phone dialogs share one tag, and each is shown after removing whatever dialog
 * holds that tag. The alert bar is rebuilt from the session and settings kept in `MessageStore`.
 */
package im.crisp.client.ui.chat.main;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import im.crisp.client.R;
import im.crisp.client.error.InitializationException;
import im.crisp.client.image.cache.MessageStore;
import im.crisp.client.model.Channels;
import im.crisp.client.model.ChatSettings;
import im.crisp.client.model.HealthStatus;
import im.crisp.client.model.Message;
import im.crisp.client.model.content.FileContent;
import im.crisp.client.model.content.UrlContent;
import im.crisp.client.network.ConnectivityMonitor;
import im.crisp.client.socket.ChatController;
import im.crisp.client.socket.ChatSocket;
import im.crisp.client.internal.socket.event.incoming.AnimationListedEvent;
import im.crisp.client.internal.socket.event.incoming.ArticleSearchedEvent;
import im.crisp.client.internal.socket.event.incoming.ArticleSuggestedEvent;
import im.crisp.client.internal.socket.event.incoming.SessionJoinedEvent;
import im.crisp.client.internal.socket.event.incoming.SettingsEvent;
import im.crisp.client.internal.socket.event.incoming.UploadUrlEvent;
import im.crisp.client.text.Smiley;
import im.crisp.client.text.TextHelper;
import im.crisp.client.text.ThemeStyles;
import im.crisp.client.ui.dialog.DebugDialog;
import im.crisp.client.ui.dialog.EmailDialog;
import im.crisp.client.ui.dialog.ErrorDialog;
import im.crisp.client.ui.dialog.PhoneDialog;

import java.util.Date;
import java.util.EnumSet;
import java.util.List;

public final class ChatFragment extends Fragment {

    /**
     * In milliseconds. The dead-status banner is shown only when the DEAD health state began more
     * than 180,000 ms (three minutes) before the session join.
     */
    private static final int DIALOG_ALPHA_DELAY = 180_000;

    /**
     * Shared by the error, email and phone dialogs. `removeDialog` uses it to replace the previous
     * dialog, and `dismissGalleryDialog` uses it to find an open EmailDialog.
     */
    private static final String DIALOG_TAG = "im.crisp.client.dialog";
    /**
     * Back stack entry name. `showGallery` pushes it and `popGallery` pops back to it.
     */
    private static final String GALLERY_TAG = "Gallery";
    /**
     * Stores whether the media-selection placeholder was visible, so recreation restores it.
     */
    private static final String KEY_MEDIA_SELECTION_SHOWN = "mediaSelectionShown";
    private LinearLayout bannerDead;
    private View separatorBannerDead;
    private LinearLayout bannerOffline;
    private View separatorBannerOffline;
    private AppCompatTextView alertView;
    private FrameLayout mediaSelectionPlaceholder;
    private FloatingActionButton debugButton;

    /**
     * 0 means no style recorded yet. `applyTheme` stores the first style it sees and recreates the
     * activity if a later call finds a different one.
     */
    private int themeId = 0;

    @Override
    public final View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        View UI = inflater.inflate(R.layout.crisp_fragment_chat, container, false);
        bannerDead = UI.findViewById(R.id.banner_status_dead);
        final AppCompatTextView linkBannerDead = UI.findViewById(R.id.link_banner_dead);
        // Re-sets the link's own layout text, underlined.
        linkBannerDead.setText(TextHelper.underline(linkBannerDead.getText().toString()));
        separatorBannerDead = UI.findViewById(R.id.separator_banner_dead);
        bannerOffline = UI.findViewById(R.id.banner_offline);
        separatorBannerOffline = UI.findViewById(R.id.separator_banner_offline);
        alertView = UI.findViewById(R.id.alert);
        mediaSelectionPlaceholder = UI.findViewById(R.id.fragment_media_selection_placeholder);
        debugButton = UI.findViewById(R.id.fab_debug);
        debugButton.setVisibility(View.GONE);
        debugButton.setOnClickListener(this::showAttachmentDialog);

        // After recreation the child fragment manager restores the four child fragments itself.
        // They are added only on a fresh start, since adding them again would stack duplicates.
        if (savedInstanceState != null) {
            if (savedInstanceState.getBoolean(KEY_MEDIA_SELECTION_SHOWN)) {
                showMediaSelection();
            } else {
                hideMediaSelection();
            }
        } else {
            addChildFragments();
            hideMediaSelection();
        }

        // `applyTheme` runs after the views are looked up, because it colors the separators and
        // debug button.
        applyTheme();
        // The email dialog is requested on every view creation, replacing any dialog already under
        // the shared tag.
        showEmailDialog();

        return UI;
    }

    @Override
    public final void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);
        // Read from the placeholder's visibility at save time, so toggles made via listeners are
        // preserved.
        outState.putBoolean(KEY_MEDIA_SELECTION_SHOWN, mediaSelectionPlaceholder.getVisibility() == View.VISIBLE);
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Listeners are registered only while started. No callback then reaches a stopped
        // fragment's views, and `onStop` unregisters them before calling super.
        ChatController.getInstance().addListener(chatListener);
        ConnectivityMonitor.addListener(connectionListener);
    }

    @Override
    public final void onStop() {
        ChatController.getInstance().removeListener(chatListener);
        ConnectivityMonitor.removeListener(connectionListener);
        super.onStop();
    }

    /**
     * All four child fragments go in one transaction, so they are committed together.
     */
    private void addChildFragments() {
        final FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        HeaderFragment header = new HeaderFragment();
        fragmentTransaction.add(R.id.fragment_header_placeholder, header);
        MessagesFragment messages = new MessagesFragment();
        fragmentTransaction.add(R.id.fragment_messages_placeholder, messages);
        MediaSelectionFragment mediaSelection = new MediaSelectionFragment();
        fragmentTransaction.add(R.id.fragment_media_selection_placeholder, mediaSelection);
        ComposeFragment compose = new ComposeFragment();
        fragmentTransaction.add(R.id.fragment_compose_placeholder, compose);
        fragmentTransaction.commit();
    }

    /**
     * The alert-bar click handlers ignore the view and forward a request to `ChatController`.
     */
    private static void onEmailClick(final View view) {
        ChatController.getInstance().requestIdentity(ChatSettings.IdentityType.EMAIL);
    }

    private static void onOfflineClick(final View view) {
        ChatController.getInstance().requestOfflineMode();
    }

    private static void onPhoneClick(final View view) {
        ChatController.getInstance().requestIdentity(ChatSettings.IdentityType.PHONE);
    }

    @NonNull
    private final ConnectivityMonitor.ConnectivityListener connectionListener = new ConnectivityMonitor.ConnectivityListener() {

        @Override
        public void onConnected() {
            if (ChatSocket.getInstance().isConnected()) {
                final Activity activity = getActivity();
                if (activity != null) {
                    activity.runOnUiThread(this::hideMediaSelectionWhenConnected);
                }
            }
        }

        @Override
        public void onDisconnected() {
            final Activity activity = getActivity();
            if (activity != null) {
                activity.runOnUiThread(this::showMediaSelectionWhenOffline);
            }
        }

        private void hideMediaSelectionWhenConnected() {
            if (ChatSocket.isInstanceConnected()) {
                setMediaSelectionVisible(false);
            }
        }

        private void showMediaSelectionWhenOffline() {
            setMediaSelectionVisible(true);
        }
    };

    @NonNull
    private final ChatController.ChatListener chatListener = new ChatController.ChatListener() {

        // The last settings delivered by `onSettingsReceived`. `onSessionJoined` and
        // `updateStatusBanner` read its fields, so settings must arrive before a session join.
        private SettingsEvent settingsEvent;

        @Override
        public void onConnected() {
            final Activity activity = getActivity();
            if (activity != null) {
                activity.runOnUiThread(this::hideMediaSelectionIfOnline);
            }
        }

        @Override
        public void onDisconnected() {
            final Activity activity = getActivity();
            if (activity != null) {
                activity.runOnUiThread(this::popGalleryScreen);
            }
        }

        @Override
        public void onMessageFailed(final Message message) {
        }

        @Override
        public void onMessageReceived(final Message message) {
            final Activity activity = getActivity();
            // Alerts are refreshed only for the message with this fingerprint, and only while an
            // activity is attached.
            if (message.getFingerprint() == -10002L && activity != null) {
                activity.runOnUiThread(this::refreshAlerts);
            }
        }

        @Override
        public void onMessageSent(final Message message) {
        }

        @Override
        public void onMessageUpdated(final Message message) {
        }

        @Override
        public void onMessagesRead(final List<Long> fingerprints) {
        }

        @Override
        public void onMessageDelivered(final Message message) {
        }

        @Override
        public void onMessageRead(final Message message) {
        }

        @Override
        public void onSessionJoined(final SessionJoinedEvent event) {
            final FragmentActivity activity = getActivity();
            if (activity != null) {
                // The posted `showChatView` makes the fragment's view visible and dismisses an
                // open EmailDialog.
                activity.runOnUiThread(this::showChatView);
                final HealthStatus healthStatus = event.getStatus();
                // The banner needs all of these: dead status enabled in settings, a health status,
                // state DEAD, and DEAD for longer than `DIALOG_ALPHA_DELAY`. For example, DEAD for
                // 4 minutes gives 240,000 > 180,000, so the banner shows; DEAD for 2 minutes does
                // not.
                if (settingsEvent.settings.statusHealthDead && healthStatus != null &&
                        healthStatus.getHealth() == HealthStatus.HealthState.DEAD &&
                        new Date().getTime() - healthStatus.getSince().getTime() > DIALOG_ALPHA_DELAY) {
                    activity.runOnUiThread(() -> updateStatusBanner(activity));
                }
                // The alert bar is rebuilt after a join only while the store reports typing.
                if (MessageStore.getInstance().isTyping()) {
                    activity.runOnUiThread(this::refreshAlertsAfterSession);
                }
            }
        }

        @Override
        public void onSettingsReceived(final SettingsEvent event) {
            // Stored before the UI-thread hop, so it is kept even when no activity is attached.
            settingsEvent = event;
            final Activity activity = getActivity();
            if (activity != null) {
                activity.runOnUiThread(this::applyThemeColors);
            }
        }

        @Override
        public void onSmileyPicked(final Smiley smiley) {
            final Activity activity = getActivity();
            if (activity != null) {
                activity.runOnUiThread(() -> hideMediaSelectionOf(ChatFragment.this));
            }
        }

        @Override
        public void onUrlContent(final UrlContent content) {
            final Activity activity = getActivity();
            if (activity != null) {
                activity.runOnUiThread(() -> hideMediaSelectionFor(ChatFragment.this));
            }
        }

        @Override
        public void onFileContent(final FileContent content) {
            final Activity activity = getActivity();
            if (activity != null) {
                activity.runOnUiThread(() -> showGalleryFor(content));
            }
        }

        @Override
        public void onUploadUrlGenerated(final UploadUrlEvent event) {
        }

        @Override
        public void onMediaSelectionRequested() {
            final Activity activity = getActivity();
            if (activity != null) {
                activity.runOnUiThread(() -> toggleMediaSelectionFor(ChatFragment.this));
            }
        }

        @Override
        public void onPhoneRequested() {
            final Activity activity = getActivity();
            if (activity != null) {
                activity.runOnUiThread(this::showPhoneDialogFor);
            }
        }

        @Override
        public void onIdentityRequested(final ChatSettings.IdentityType type) {
        }

        @Override
        public void onError(final Throwable error) {
            // Only initialization failures open the error dialog; other errors are ignored here.
            if (error instanceof InitializationException) {
                final Activity activity = getActivity();
                if (activity != null) {
                    activity.runOnUiThread(() -> showErrorDialog(error));
                }
            }
        }

        @Override
        public void onUsersAvailable(final boolean available) {
            final Activity activity = getActivity();
            if (activity != null) {
                activity.runOnUiThread(() -> toggleMediaSelectionFor(ChatFragment.this));
            }
        }

        @Override
        public void onArticleSearched(final ArticleSearchedEvent event) {
        }

        @Override
        public void onArticleSuggested(final ArticleSuggestedEvent event) {
        }

        @Override
        public void onAnimationListed(final AnimationListedEvent event) {
        }

        private void popGalleryScreen() {
            popGallery();
        }

        private void hideMediaSelectionIfOnline() {
            if (ConnectivityMonitor.isNetworkAvailable()) {
                setMediaSelectionVisible(false);
            }
        }

        private void showChatView() {
            final View view = getView();
            if (view != null) {
                dismissGalleryDialog();
                view.setVisibility(View.VISIBLE);
            }
        }

        private void updateStatusBanner(final FragmentActivity context) {
            setBannerAction(context, settingsEvent.channels.getStatusChannel());
        }

        private void applyThemeColors() {
            applyTheme();
        }

        private void refreshAlertsAfterSession() {
            updateAlerts();
        }

        private void showMediaSelectionOverlay() {
            setMediaSelectionVisible(true);
        }

        private void refreshAlerts() {
            updateAlerts();
        }

        private void showPhoneDialogFor() {
            showPhoneDialog();
        }

        private void showErrorDialog(final Throwable error) {
            // The retry action from the exception becomes the dialog's confirm action.
            showDialog(((InitializationException) error).getRetryAction());
        }

        private static void hideMediaSelectionFor(final ChatFragment fragment) {
            fragment.hideMediaSelection();
        }

        private static void hideMediaSelectionOf(final ChatFragment fragment) {
            fragment.hideMediaSelection();
        }

        private static void toggleMediaSelectionFor(final ChatFragment fragment) {
            fragment.toggleMediaSelection();
        }

        private void showGalleryFor(final FileContent content) {
            showGallery(content);
        }
    };

    /**
     * Colors the two banner separators and the debug button with the theme's shade 600 at 18 %
     * alpha. It then compares the current no-action-bar style with the recorded one.
     */
    private void applyTheme() {
        final ThemeStyles.ThemeColor color = ThemeStyles.ThemeColor.getThemeColor();
        @ColorInt final int dialogAlphaColor = ThemeStyles.ThemeColor.addAlpha(color.getShade600(), 0.18f);
        separatorBannerDead.setBackgroundColor(dialogAlphaColor);
        separatorBannerOffline.setBackgroundColor(dialogAlphaColor);
        debugButton.setBackgroundColor(dialogAlphaColor);
        if (themeId == 0) {
            themeId = ThemeStyles.getNoActionBarStyle();
        } else if (ThemeStyles.getNoActionBarStyle() != themeId) {
            final Activity activity = getActivity();
            if (activity != null) {
                dismissGalleryDialog();
                // A style change since the first call recreates the activity so the new style
                // takes effect. An open EmailDialog is dismissed first.
                activity.recreate();
            }
        }
    }

    private void hideMediaSelection() {
        mediaSelectionPlaceholder.setVisibility(View.GONE);
    }

    private void hideBanner() {
        bannerDead.setOnClickListener(null);
        bannerDead.setVisibility(View.GONE);
    }

    /**
     * Commits even when nothing is found, which is then an empty transaction.
     */
    private void removeDialog(@NonNull final FragmentManager fragmentManager) {
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        Fragment previousDialog = fragmentManager.findFragmentByTag(DIALOG_TAG);
        if (previousDialog != null) {
            fragmentTransaction.remove(previousDialog);
        }
        fragmentTransaction.commit();
    }

    /**
     * The debug dialog is shown without a tag, so `removeDialog` never removes it.
     */
    private void showAttachmentDialog(final View view) {
        final FragmentManager fragmentManager = getFragmentManager();
        if (fragmentManager != null) {
            DebugDialog.newInstance().show(fragmentManager, null);
        }
    }

    /**
     * Three outcomes. The bar is hidden when there is no session or it flags neither condition. An
     * invalid email gives a red bar whose click requests offline mode. Otherwise a yellow reply
     * warning is shown.
     */
    private void updateAlerts() {
        final MessageStore store = MessageStore.getInstance();
        final SessionJoinedEvent sessionEvent = store.getSessionJoined();
        final SettingsEvent settings = store.getSettings();
        if (sessionEvent != null && (sessionEvent.isWarnReply() || sessionEvent.isEmailInvalid())) {
            final Resources resources = getResources();
            if (sessionEvent.isEmailInvalid()) {
                alertView.setBackgroundColor(resources.getColor(R.color.crisp_chat_alert_red_background));
                alertView.setText(resources.getText(R.string.crisp_chat_chat_alerts_email_invalid));
                alertView.setOnClickListener(ChatFragment::onOfflineClick);
            } else {
                // The settings from the store are read only in the warning branch. Phone-only
                // means the identity types are exactly {PHONE}: {PHONE, EMAIL} gets the email text
                // and email click. `needsIdentify` picks the force wording over the default one.
                EnumSet<ChatSettings.IdentityType> types = settings.settings.getIdentityTypes();
                boolean phoneOnly = types.contains(ChatSettings.IdentityType.PHONE) && types.size() == 1;
                boolean forced = settings.settings.needsIdentify();
                alertView.setBackgroundColor(resources.getColor(R.color.crisp_chat_alert_yellow_background));
                if (phoneOnly) {
                    alertView.setText(resources.getText((forced) ?
                            R.string.crisp_chat_chat_alerts_warn_reply_phone_force : R.string.crisp_chat_chat_alerts_warn_reply_phone_default
                    ));
                    alertView.setOnClickListener(ChatFragment::onPhoneClick);
                } else {
                    alertView.setText(resources.getText((forced) ?
                            R.string.crisp_chat_chat_alerts_warn_reply_email_force : R.string.crisp_chat_chat_alerts_warn_reply_email_default
                    ));
                    alertView.setOnClickListener(ChatFragment::onEmailClick);
                }
            }
            alertView.setVisibility(View.VISIBLE);
        } else {
            alertView.setOnClickListener(null);
            alertView.setVisibility(View.GONE);
        }
    }

    /**
     * The click opens the given channel using the context captured here.
     */
    private void setBannerAction(@NonNull final Context context, Channels.Channel channel) {
        bannerDead.setOnClickListener(view -> onBannerClick(channel, context, view));
        bannerDead.setVisibility(View.VISIBLE);
    }

    private static void onBannerClick(@NonNull final Channels.Channel channel, @NonNull final Context context, final View view) {
        channel.open(context);
    }

    /**
     * Replaces any tagged dialog with an error dialog. Confirming runs the retry action;
     * cancelling finishes the hosting activity.
     */
    private void showDialog(final Runnable action) {
        final FragmentManager fragmentManager = getFragmentManager();
        if (fragmentManager != null) {
            removeDialog(fragmentManager);
            ErrorDialog.newInstance(new ErrorDialog.Listener() {
                @Override
                public void onConfirmed() {
                    action.run();
                }

                @Override
                public void onCanceled() {
                    Activity activity = getActivity();
                    if (activity != null) {
                        activity.finish();
                    }
                }
            }).show(fragmentManager, DIALOG_TAG);
        }
    }

    private void showEmailDialog() {
        final FragmentManager fragmentManager = getFragmentManager();
        if (fragmentManager != null) {
            removeDialog(fragmentManager);
            EmailDialog.newInstance().show(getFragmentManager(), DIALOG_TAG);
        }
    }

    private void showMediaSelection() {
        mediaSelectionPlaceholder.setVisibility(View.VISIBLE);
    }

    private void showPhoneDialog() {
        final FragmentManager fragmentManager = getFragmentManager();
        if (fragmentManager != null) {
            removeDialog(fragmentManager);
            PhoneDialog.newInstance().show(getFragmentManager(), DIALOG_TAG);
        }
    }

    /**
     * The gallery is added on the parent fragment manager under `GALLERY_TAG`, so a back press or
     * `popGallery` on disconnect removes it.
     */
    private void showGallery(@NonNull final FileContent content) {
        final FragmentManager fragmentManager = getFragmentManager();
        if (fragmentManager != null) {
            GalleryFragment fragment = GalleryFragment.newInstance(content);
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.add(R.id.fragment_gallery, fragment);
            fragmentTransaction.addToBackStack(GALLERY_TAG);
            fragmentTransaction.commit();
        }
    }

    /**
     * Only an EmailDialog under the shared tag is dismissed; error and phone dialogs stay. A
     * missing fragment gives null, which fails the `instanceof` check.
     */
    private void dismissGalleryDialog() {
        final FragmentManager fragmentManager = getFragmentManager();
        if (fragmentManager != null) {
            DialogFragment dialog = (DialogFragment) fragmentManager.findFragmentByTag(DIALOG_TAG);
            if (dialog instanceof EmailDialog) {
                dialog.dismiss();
            }
        }
    }

    private void popGallery() {
        final FragmentManager fragmentManager = getFragmentManager();
        if (fragmentManager != null) {
            // Inclusive popping removes the gallery entry itself along with anything stacked above
            // it.
            fragmentManager.popBackStack(GALLERY_TAG, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
    }

    /**
     * Controls the offline banner's visibility, not the media-selection placeholder.
     */
    private void setMediaSelectionVisible(final boolean visible) {
        bannerOffline.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Flips the placeholder between VISIBLE and GONE. Any other state (INVISIBLE) counts as hidden
     * and becomes VISIBLE.
     */
    private void toggleMediaSelection() {
        int visibility = (mediaSelectionPlaceholder.getVisibility() == View.VISIBLE) ? View.GONE : View.VISIBLE;
        mediaSelectionPlaceholder.setVisibility(visibility);
    }
}
