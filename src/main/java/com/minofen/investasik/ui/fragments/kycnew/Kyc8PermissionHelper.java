/*
 * Puts gallery picking and camera capture on the document page behind runtime permissions. Each
 * request method runs its action at once when all of its permissions are held. Otherwise it asks
 * for them with request code 11 for storage or 12 for camera. onRequestPermissionsResult maps that
 * code back to the matching action.
 */
package com.minofen.investasik.ui.fragments.kycnew;

import android.Manifest;
import android.os.Build;

final class Kyc8PermissionHelper {
    private final static String[] storagePermissions = new String[] {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * Camera capture also needs write access to storage.
     */
    private final static String[] cameraPermissions = new String[] {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    static void onRequestPermissionsResult(Kyc8FinancialDataDocumentFragment frag, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case 11:
                // The action runs only if verifyPermissions accepts grantResults; a denial does
                // nothing, and an unknown request code is ignored.
                if (frag.getActivity().getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.M || permissions.dispatcher.PermissionUtils.hasSelfPermissions(frag.getActivity(), storagePermissions)) {
                    if (permissions.dispatcher.PermissionUtils.verifyPermissions(grantResults)) {
                        frag.pickFromGallery();
                    }
                }
                break;
            case 12:
                if (frag.getActivity().getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.M || permissions.dispatcher.PermissionUtils.hasSelfPermissions(frag.getActivity(), cameraPermissions)) {
                    if (permissions.dispatcher.PermissionUtils.verifyPermissions(grantResults)) {
                        frag.openCamera();
                    }
                }
                break;
        }
    }

    static void requestCameraPermission(Kyc8FinancialDataDocumentFragment frag) {
        if(permissions.dispatcher.PermissionUtils.hasSelfPermissions(frag.getActivity(), cameraPermissions)) {
            frag.openCamera();
        }
        else{
            frag.requestPermissions(cameraPermissions, 12);
        }
    }

    static void requestStoragePermission(Kyc8FinancialDataDocumentFragment frag) {
        if(permissions.dispatcher.PermissionUtils.hasSelfPermissions(frag.getActivity(), storagePermissions)) {
            frag.pickFromGallery();
        }
        else{
            frag.requestPermissions(storagePermissions, 11);
        }
    }
}
