/*
 * Builds the compose bar and sends each of its actions to ChatController. Every text change is
 * sent as a trimmed typing state. The send button sends a TextContent and passes the returned
 * message to the sibling MessagesFragment. The smiley button calls requestMediaSelection, and the
 * attach button opens AttachmentDialog. The dialog answers through onActivityResult under
 * REQUEST_ATTACHMENT, which launches the system content picker under REQUEST_FILE, and that
 * picker's URI is uploaded. The two request codes are the only thing that tells these two steps
 * apart.
 */
package im.crisp.client.ui.chat.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.fragment.app.Fragment;

import im.crisp.client.R;
import im.crisp.client.model.content.TextContent;
import im.crisp.client.socket.ChatController;
import im.crisp.client.ui.dialog.AttachmentDialog;

/**
 * The compose bar: the text with its send button (typing is told to the operator), the smiley
 * picker's button, and the attachment sheet that picks a photo or a file to upload.
 */
public final class ComposeFragment extends Fragment {
    /**
     * Code under which AttachmentDialog reports the visitor's choice back through the
     * target-fragment mechanism.
     */
    private static final int REQUEST_ATTACHMENT = 1;
    /**
     * Code for the system picker launched after that choice; its result Intent carries the chosen
     * file's URI.
     */
    private static final int REQUEST_FILE = 2;

    private AppCompatEditText text;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.crisp_fragment_compose, container, false);
        text = view.findViewById(R.id.text_compose);
        text.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // This fires on every edit, including the clearing done by send(), which therefore
                // also sends an empty typing state.
                ChatController.getInstance().sendTyping(s.toString().trim());
            }
        });
        view.findViewById(R.id.button_compose_send).setOnClickListener(v -> send());
        view.findViewById(R.id.button_compose_smiley).setOnClickListener(v ->
                ChatController.getInstance().requestMediaSelection());
        view.findViewById(R.id.button_compose_attach).setOnClickListener(v -> showAttachmentDialog());
        return view;
    }

    private void send() {
        // Only the trimmed text is sent: "  hi " goes out as "hi". Text made only of spaces trims
        // to "" and returns here without clearing the field.
        String content = text.getText() == null ? "" : text.getText().toString().trim();
        if (content.isEmpty()) {
            return;
        }
        // The field is cleared before sending, so the watcher reports the empty text first.
        text.setText(null);
        // The message returned by sendMessage is placed in the list right away rather than waiting
        // for onMessageSent.
        MessagesFragment.show(this, ChatController.getInstance().sendMessage(new TextContent(content)));
    }

    @SuppressWarnings("deprecation")
    private void showAttachmentDialog() {
        AttachmentDialog dialog = AttachmentDialog.newInstance();
        // With the target set, the dialog's result arrives in this fragment's onActivityResult
        // under REQUEST_ATTACHMENT. The tag names the dialog in the parent fragment manager.
        dialog.setTargetFragment(this, REQUEST_ATTACHMENT);
        dialog.show(getParentFragmentManager(), "im.crisp.client.attachment");
    }

    @Override
    @SuppressWarnings("deprecation")
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_ATTACHMENT && resultCode != AttachmentDialog.RESULT_DISMISSED) {
            Intent pick = new Intent(Intent.ACTION_GET_CONTENT).addCategory(Intent.CATEGORY_OPENABLE)
                    .setType(resultCode == AttachmentDialog.RESULT_PHOTO ? "image/*" : "*/*");
            startActivityForResult(pick, REQUEST_FILE);
        } else if (requestCode == REQUEST_FILE && resultCode == Activity.RESULT_OK && data != null && data.getData() != null) {
            ChatController.getInstance().uploadFile(requireContext(), data.getData());
        }
    }
}
