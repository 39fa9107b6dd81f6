/*
 * Starts the camera or gallery activity for a fragment and, for a gallery pick, copies the chosen
 * content into a local file. The result comes back in the fragment's onActivityResult under the
 * requestCode passed in. The caller then reads photoFile, or passes the picked URI to copyPicked.
 */
package com.minofen.investasik.util;

import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Takes a picture with the camera into a file, or picks one from the gallery and copies it into a
 * file (a content URI need not have a path), for the screens that upload a photo.
 */
public final class ImagePicker {
    private ImagePicker() {
    }

    public static void openCamera(Fragment fragment, File photoFile, int requestCode) {
        // The authority must match a FileProvider the app declares, and photoFile must lie in one
        // of its configured paths, or getUriForFile throws.
        Uri uri = FileProvider.getUriForFile(fragment.getContext(), "com.minofen.investasik.provider", photoFile);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // With EXTRA_OUTPUT the camera writes the photo into photoFile rather than returning it in
        // the result.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        fragment.startActivityForResult(intent, requestCode);
    }

    public static void openGallery(Fragment fragment, int requestCode) {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        fragment.startActivityForResult(intent, requestCode);
    }

    public static void copyPicked(Fragment fragment, Uri picked, File file) throws IOException {
        // Creates or truncates file. Try-with-resources closes both streams, also when copying
        // fails.
        try (InputStream in = fragment.getActivity().getContentResolver().openInputStream(picked);
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int n;
            // Copies at most 8192 bytes per pass until read reports the end of the stream.
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
        }
    }
}
