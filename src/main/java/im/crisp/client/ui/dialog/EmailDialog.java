/*
 * Builds a themed AlertDialog with a single e-mail field. OK passes the trimmed text to
 * ChatController.submitEmail, and Cancel only closes. The asked argument decides in onStart
 * whether the dialog may stay. An unasked dialog closes itself unless isEmailNeeded finds stored
 * settings that require identification, allow EMAIL, and no user e-mail set yet.
 */
package im.crisp.client.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.text.InputType;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.fragment.app.DialogFragment;

import im.crisp.client.Crisp;
import im.crisp.client.R;
import im.crisp.client.image.cache.MessageStore;
import im.crisp.client.internal.socket.event.incoming.SettingsEvent;
import im.crisp.client.model.ChatSettings;
import im.crisp.client.socket.ChatController;
import im.crisp.client.text.ThemeStyles;

/**
 * Asks the visitor for an e-mail to be answered at. An invalid one is shown by the chat screen's
 * alert. Opened by the chat screen itself, it stays only while the website insists on an e-mail
 * the visitor has not given.
 */
public final class EmailDialog extends DialogFragment {
    public static final String TAG = "im.crisp.client.dialog";
    private static final String KEY_ASKED = "asked";

    public static EmailDialog newInstance() {
        // With no argument the dialog counts as unasked, so it is checked against the settings.
        return newInstance(false);
    }

    /**
     * @param asked the visitor or the website asked for the prompt: it shows whatever the settings.
     */
    public static EmailDialog newInstance(boolean asked) {
        EmailDialog dialog = new EmailDialog();
        Bundle arguments = new Bundle();
        arguments.putBoolean(KEY_ASKED, asked);
        dialog.setArguments(arguments);
        return dialog;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AppCompatEditText input = new AppCompatEditText(requireContext());
        // A fixed id lets the framework save and restore the typed text when the dialog is
        // recreated.
        input.setId(R.id.text_dialog_email);
        input.setHint(R.string.crisp_dialog_email_hint);
        input.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        return new AlertDialog.Builder(requireContext(), ThemeStyles.getDialogStyle())
                .setTitle(R.string.crisp_dialog_email_title)
                .setView(input)
                .setPositiveButton(R.string.crisp_dialog_ok, (dialog, which) ->
                        ChatController.getInstance().submitEmail(String.valueOf(input.getText()).trim()))
                .setNegativeButton(R.string.crisp_dialog_cancel, null)
                .create();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The check runs on every start, so an unasked dialog that is shown again after the
        // visitor's e-mail has been set closes itself. Allowing state loss keeps the dismissal
        // from throwing after state has been saved.
        if (!requireArguments().getBoolean(KEY_ASKED) && !isEmailNeeded()) {
            dismissAllowingStateLoss();
        }
    }

    private static boolean isEmailNeeded() {
        SettingsEvent settings = MessageStore.getInstance().getSettings();
        // With no stored settings this gives false, so an unasked dialog opened before settings
        // arrive closes at once.
        return settings != null && settings.settings.needsIdentify() && Crisp.getUserEmail() == null
                && settings.settings.getIdentityTypes().contains(ChatSettings.IdentityType.EMAIL);
    }
}
