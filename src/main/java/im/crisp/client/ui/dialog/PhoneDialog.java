/*
 * Builds a themed AlertDialog with one phone field. The OK button is created without a listener
 * and gets one in onStart, once the dialog exists and has been shown. That listener sends the
 * trimmed number to ChatController.submitPhone and uses its boolean result either to dismiss or to
 * put an error on the field. Cancel only closes.
 */
package im.crisp.client.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.text.InputType;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.fragment.app.DialogFragment;

import im.crisp.client.R;
import im.crisp.client.socket.ChatController;
import im.crisp.client.text.ThemeStyles;

/**
 * Asks the visitor for a phone number to be answered at; an invalid one is marked on the field
 * and the dialog stays.
 */
public final class PhoneDialog extends DialogFragment {
    /**
     * A field because the listener set in onStart reads it; onCreateDialog always sets it first.
     */
    private AppCompatEditText input;

    public static PhoneDialog newInstance() {
        return new PhoneDialog();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        input = new AppCompatEditText(requireContext());
        input.setId(R.id.text_dialog_phone);
        input.setHint(R.string.crisp_dialog_phone_hint);
        input.setInputType(InputType.TYPE_CLASS_PHONE);
        return new AlertDialog.Builder(requireContext(), ThemeStyles.getDialogStyle())
                .setTitle(R.string.crisp_dialog_phone_title)
                .setView(input)
                .setPositiveButton(R.string.crisp_dialog_ok, null)
                .setNegativeButton(R.string.crisp_dialog_cancel, null)
                .create();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Set here so that an invalid number keeps the dialog open
        ((AlertDialog) requireDialog()).getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v -> {
            if (ChatController.getInstance().submitPhone(String.valueOf(input.getText()).trim())) {
                dismiss();
            } else {
                // The dialog stays open with the message on the field, so pressing OK again
                // submits the corrected number.
                input.setError(getString(R.string.crisp_dialog_phone_error));
            }
        });
    }
}
