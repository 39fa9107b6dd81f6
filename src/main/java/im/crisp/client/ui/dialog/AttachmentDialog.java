/*
 * Bottom sheet that offers a photo or a file attachment and reports the choice to the fragment set
 * as its target, by calling that fragment's onActivityResult with the target request code and one
 * of three result codes. Each button sends its code and then dismisses. Dismissal and cancellation
 * also send RESULT_DISMISSED, so the target can receive several codes for one showing.
 */
package im.crisp.client.ui.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import im.crisp.client.R;

/**
 * Displays attachments options.
 * Sends selection result to the target fragment through {@code onActivityResult} callback.
 */
public class AttachmentDialog extends BottomSheetDialogFragment {
    /** Photo selected result. */
    public static final int RESULT_PHOTO = -1;
    /** File selected result. */
    public static final int RESULT_FILE = -2;
    /** Dialog dismissed. */
    public static final int RESULT_DISMISSED = 0;
    
    /**
     * Constructs a new instance of {@code AttachmentDialog}.
     * @return A new instance of {@code AttachmentDialog}.
     */
    @NonNull
    public static AttachmentDialog newInstance() {
        return new AttachmentDialog();
    }
    
    /**
     * With no target fragment set, nothing is sent. The Intent argument is always null, so only
     * the result code carries the choice.
     */
    private void sendResult(final int resultCode) {
        // Send the result to the target fragment
        Fragment targetFragment = getTargetFragment();
        if (targetFragment != null) {
            targetFragment.onActivityResult(getTargetRequestCode(), resultCode, null);
        }
    }
    
    /**
     * RESULT_PHOTO goes out before dismiss(), so the target sees it ahead of the RESULT_DISMISSED
     * sent from onDismiss.
     */
    private void onPhotoClicked(View v) {
        sendResult(RESULT_PHOTO);
        dismiss();
    }
    
    private void onFileClicked(View v) {
        sendResult(RESULT_FILE);
        dismiss();
    }
    
    /**
     * A cancel is followed by a dismiss in the dialog framework, so RESULT_DISMISSED is sent here
     * and then again from onDismiss.
     */
    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        sendResult(RESULT_DISMISSED);
    }
    
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.crisp_fragment_dialog_attachment, container, false);
        view.findViewById(R.id.button_attachment_photo).setOnClickListener(v -> onPhotoClicked(v));
        view.findViewById(R.id.button_attachment_file).setOnClickListener(v -> onFileClicked(v));
        return view;
    }
    
    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        sendResult(RESULT_DISMISSED);
    }
}
