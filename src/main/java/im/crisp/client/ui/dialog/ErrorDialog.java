package im.crisp.client.ui.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import im.crisp.client.R;

/**
 * Handle errors which require user interaction.
 */
public final class ErrorDialog extends DialogFragment {
    
    /**
     * The listener given to newInstance; it is invoked from each button and from dismissal, and is
     * null in an instance recreated by the framework.
     */
    private final Listener attachmentDialog;
    
    /**
     * Used by the framework to recreate the fragment; such an instance has no listener.
     */
    public ErrorDialog() {
        this(null);
    }
    
    /**
     * Only the factory calls this; the listener lives in a field, not in arguments, so an instance
     * recreated by the framework would not have it.
     */
    private ErrorDialog(Listener listener) {
        this.attachmentDialog = listener;
    }
    
    @NonNull
    public static ErrorDialog newInstance(Listener listener) {
        return new ErrorDialog(listener);
    }
    
    private void onDismissed(final DialogInterface dialog) {
        // Dismissal may also follow a button press, so a listener can receive onCanceled after
        // onConfirmed and should tolerate repeated calls.
        if (attachmentDialog != null) {
            attachmentDialog.onCanceled();
        }
        
        dismiss();
    }
    
    private void onPositiveClicked(final DialogInterface dialog, final int which) {
        if (attachmentDialog != null) {
            attachmentDialog.onConfirmed();
        }
        
        // Calling dismiss makes the dismiss listener run, which calls onCanceled right after
        // onConfirmed.
        dismiss();
    }
    
    private void onNegativeClicked(final DialogInterface dialog, final int which) {
        if (attachmentDialog != null) {
            attachmentDialog.onCanceled();
        }
        
        dismiss();
    }
    
    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // Builds an alert with a title, a message and two buttons; every path through it ends by
        // calling the listener and then dismissing.
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getActivity());
        dialogBuilder.setTitle(R.string.crisp_title_dialog_error);
        dialogBuilder.setMessage(R.string.crisp_message_dialog_error);
        
        AlertDialog.Builder builder = dialogBuilder
                .setPositiveButton(R.string.crisp_positive_dialog_error, this::onPositiveClicked)
                .setNegativeButton(R.string.crisp_negative_dialog_error, this::onNegativeClicked);
        
        builder.setOnDismissListener(this::onDismissed);
        
        return builder.create();
    }
    
    /**
     * <p>Callback which informs about user interaction with the dialog
     * components.</p>
     */
    public interface Listener {
        
        /**
         * <p>Invoked when the user cancels, presses the negative button
         * or the dialog is cancelled.</p>
         */
        void onCanceled();
        
        /**
         * <p>Invoked when the user presses the positive button.</p>
         */
        void onConfirmed();
    }
}
