/*
 * Shows one FileContent over the chat. newInstance stores the content serialized in the arguments
 * and onCreateView reads it back, so the content survives the fragment being recreated. The name
 * is always shown. The image view is filled only for an image that has a URL and is hidden
 * otherwise. The open button hands the file to FileContent.open, and a click on the root pops the
 * parent back stack.
 */
package im.crisp.client.ui.chat.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import im.crisp.client.R;
import im.crisp.client.internal.ui.view.media.MatrixImageView;
import im.crisp.client.model.content.FileContent;

/**
 * A file over the whole chat: an image is shown, any file can be opened; a tap on the
 * background goes back to the chat.
 */
public final class GalleryFragment extends Fragment {
    private static final String KEY_CONTENT = "content";

    public static GalleryFragment newInstance(FileContent content) {
        GalleryFragment fragment = new GalleryFragment();
        Bundle arguments = new Bundle();
        // Kept in the argument bundle rather than a field, because the fragment manager restores
        // arguments when it recreates the fragment.
        arguments.putSerializable(KEY_CONTENT, content);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.crisp_fragment_gallery, container, false);
        // This relies on newInstance: with no arguments requireArguments throws, and a missing key
        // gives a null content that fails on getName.
        FileContent content = (FileContent) requireArguments().getSerializable(KEY_CONTENT);
        ((TextView) view.findViewById(R.id.text_gallery_name)).setText(content.getName());
        MatrixImageView image = view.findViewById(R.id.image_gallery);
        // A file that is not an image, or an image with no URL, hides the image view instead of
        // leaving it empty.
        if (content.isImage() && content.getUrl() != null) {
            image.setImageURL(content.getUrl());
        } else {
            image.setVisibility(View.GONE);
        }
        view.findViewById(R.id.button_gallery_open).setOnClickListener(v -> content.open(requireContext()));
        view.setOnClickListener(v -> getParentFragmentManager().popBackStack());
        return view;
    }
}
