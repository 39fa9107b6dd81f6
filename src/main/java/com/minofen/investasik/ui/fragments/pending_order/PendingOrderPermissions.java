/*
 * Gates the pending-order screen's gallery and camera actions behind runtime permissions. Each
 * request method opens its target at once when every permission in its set is already held.
 * Otherwise it asks the fragment to request the set under code 13 (storage) or 14 (camera). The
 * result method matches on those same codes, so the codes must stay in step across all three
 * methods.
 */
package com.minofen.investasik.ui.fragments.pending_order;

import android.Manifest;
import android.os.Build;

import permissions.dispatcher.PermissionUtils;

final class PendingOrderPermissions {

    /**
     * Read and write storage must both be held before the gallery opens.
     */
    private static final String[] READ_STORAGE_PERMISSIONS = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    /**
     * The camera also needs write storage, so both are checked and requested together.
     */
    private static final String[] CAMERA_STORAGE_PERMISSIONS = {
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    /**
     * Request codes other than 13 and 14 fall through the switch and are ignored.
     */
    static void onRequestPermissionsResult(DetailPendingOrderFragment fragment, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case 13: {
                // For apps targeting below Android 6.0, the held permissions are checked directly
                // instead of trusting grantResults, and if any is missing nothing opens. Otherwise
                // every entry of grantResults must be granted, so a result of {granted, denied}
                // opens nothing.
                if (fragment.getActivity().getApplicationInfo().targetSdkVersion < Build.VERSION_CODES.M && !PermissionUtils.hasSelfPermissions(fragment.getActivity(), READ_STORAGE_PERMISSIONS)) {
                    return;
                } else if (PermissionUtils.verifyPermissions(grantResults)) {
                    fragment.openGallery();
                }
                break;
            }
            case 14 : {
                // Same rule as code 13, checked against the camera set.
                if (fragment.getActivity().getApplicationInfo().targetSdkVersion < Build.VERSION_CODES.M && !PermissionUtils.hasSelfPermissions(fragment.getActivity(), CAMERA_STORAGE_PERMISSIONS)) {
                    return;
                } else if (PermissionUtils.verifyPermissions(grantResults)) {
                    fragment.openCamera();
                }
                break;
            }
        }
    }

    static void requestCameraPermission(DetailPendingOrderFragment fragment) {
        if (PermissionUtils.hasSelfPermissions(fragment.getActivity(), CAMERA_STORAGE_PERMISSIONS)) {
            fragment.openCamera();
        } else {
            fragment.requestPermissions(CAMERA_STORAGE_PERMISSIONS, 14);
        }
    }

    static void requestStoragePermission(DetailPendingOrderFragment fragment) {
        if (PermissionUtils.hasSelfPermissions(fragment.getActivity(), READ_STORAGE_PERMISSIONS)) {
            fragment.openGallery();
        } else {
            fragment.requestPermissions(READ_STORAGE_PERMISSIONS, 13);
        }
    }
}
