package com.minofen.investasik.ui.fragments.kycnew;

import android.Manifest;
import android.os.Build;

import permissions.dispatcher.PermissionUtils;

/**
 * Routes the KYC document screen's gallery and camera actions through a runtime permission check;
 * each action pairs one permission array with one request code (5 to 10) that onPermissionResult
 * maps back to the same action.
 */
final class PermissionRequester {
    /**
     * The ID, selfie and NPWP pairs hold identical permissions but are kept separate so each
     * request code has its own array to check against.
     */
    private static final String[] idStoragePermissions = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * Camera capture also asks for external storage write, so both must be held before capture
     * runs.
     */
    private static final String[] idCameraPermissions = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    private static final String[] selfieStoragePermissions = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    private static final String[] selfieCameraPermissions = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    private static final String[] npwpStoragePermissions = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    private static final String[] npwpCameraPermissions = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * Picks the ID image from the gallery at once when storage permissions are held; otherwise
     * asks for them under request code 5.
     */
    static void pickIdFromGalleryWithPermissionCheck(Kyc1DocumentDataFragment targetFragment) {
        // If has permission then run the action, otherwise request permission
        if (PermissionUtils.hasSelfPermissions(targetFragment.getActivity(), idStoragePermissions)) {
            targetFragment.pickIdFromGallery();
        } else {
            // Code 5 must stay in step with case 5 in onPermissionResult, or the pick never
            // resumes after the grant.
            targetFragment.requestPermissions(idStoragePermissions, 5);
        }
    }

    /**
     * Same pattern for ID photo capture under request code 6.
     */
    static void captureIdPhotoWithPermissionCheck(Kyc1DocumentDataFragment targetFragment) {
        // If has permission then run the action, otherwise request permission
        if (PermissionUtils.hasSelfPermissions(targetFragment.getActivity(), idCameraPermissions)) {
            targetFragment.captureIdPhoto();
        } else {
            targetFragment.requestPermissions(idCameraPermissions, 6);
        }
    }

    /**
     * Selfie gallery pick under request code 7.
     */
    static void pickSelfieFromGalleryWithPermissionCheck(Kyc1DocumentDataFragment targetFragment) {
        // If has permission then run the action, otherwise request permission
        if (PermissionUtils.hasSelfPermissions(targetFragment.getActivity(), selfieStoragePermissions)) {
            targetFragment.pickSelfieFromGallery();
        } else {
            targetFragment.requestPermissions(selfieStoragePermissions, 7);
        }
    }

    /**
     * Selfie camera capture under request code 8.
     */
    static void captureSelfiePhotoWithPermissionCheck(Kyc1DocumentDataFragment targetFragment) {
        // If has permission then run the action, otherwise request permission
        if (PermissionUtils.hasSelfPermissions(targetFragment.getActivity(), selfieCameraPermissions)) {
            targetFragment.captureSelfiePhoto();
        } else {
            targetFragment.requestPermissions(selfieCameraPermissions, 8);
        }
    }

    /**
     * NPWP gallery pick under request code 9.
     */
    static void pickNpwpFromGalleryWithPermissionCheck(Kyc1DocumentDataFragment targetFragment) {
        // If has permission then run the action, otherwise request permission
        if (PermissionUtils.hasSelfPermissions(targetFragment.getActivity(), npwpStoragePermissions)) {
            targetFragment.pickNpwpFromGallery();
        } else {
            targetFragment.requestPermissions(npwpStoragePermissions, 9);
        }
    }

    /**
     * NPWP camera capture under request code 10.
     */
    static void captureNpwpPhotoWithPermissionCheck(Kyc1DocumentDataFragment targetFragment) {
        // If has permission then run the action, otherwise request permission
        if (PermissionUtils.hasSelfPermissions(targetFragment.getActivity(), npwpCameraPermissions)) {
            targetFragment.captureNpwpPhoto();
        } else {
            targetFragment.requestPermissions(npwpCameraPermissions, 10);
        }
    }

    /**
     * Resumes the action that was waiting on a permission request; unknown request codes are
     * ignored.
     */
    static void onPermissionResult(Kyc1DocumentDataFragment targetFragment, int requestCode, int[] grantResults) {

        // Apps targeting below API 23 check the held permissions directly
        switch (requestCode) {
            case 5:
                // When the target SDK level is below Marshmallow and the permissions are still not
                // held, nothing runs, whatever grantResults says.
                if (targetFragment.getActivity().getApplicationInfo().targetSdkVersion < Build.VERSION_CODES.M && !PermissionUtils.hasSelfPermissions(targetFragment.getActivity(), idStoragePermissions)) {
                    return;
                }
                // Run the action if every permission was granted
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    targetFragment.pickIdFromGallery();
                }

                break;
            case 6:
                if (targetFragment.getActivity().getApplicationInfo().targetSdkVersion < Build.VERSION_CODES.M && !PermissionUtils.hasSelfPermissions(targetFragment.getActivity(), idCameraPermissions)) {
                    return;
                }
                // Run the action if every permission was granted
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    targetFragment.captureIdPhoto();
                }

                break;
            case 7:
                if (targetFragment.getActivity().getApplicationInfo().targetSdkVersion < Build.VERSION_CODES.M && !PermissionUtils.hasSelfPermissions(targetFragment.getActivity(), selfieStoragePermissions)) {
                    return;
                }
                // Run the action if every permission was granted
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    targetFragment.pickSelfieFromGallery();
                }

                break;
            case 8:
                if (targetFragment.getActivity().getApplicationInfo().targetSdkVersion < Build.VERSION_CODES.M && !PermissionUtils.hasSelfPermissions(targetFragment.getActivity(), selfieCameraPermissions)) {
                    return;
                }
                // Run the action if every permission was granted
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    targetFragment.captureSelfiePhoto();
                }

                break;
            case 9:
                if (targetFragment.getActivity().getApplicationInfo().targetSdkVersion < Build.VERSION_CODES.M && !PermissionUtils.hasSelfPermissions(targetFragment.getActivity(), npwpStoragePermissions)) {
                    return;
                }
                // Run the action if every permission was granted
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    targetFragment.pickNpwpFromGallery();
                }

                break;
            case 10:
                if (targetFragment.getActivity().getApplicationInfo().targetSdkVersion < Build.VERSION_CODES.M && !PermissionUtils.hasSelfPermissions(targetFragment.getActivity(), npwpCameraPermissions)) {
                    return;
                }
                // Run the action if every permission was granted
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    targetFragment.captureNpwpPhoto();
                }

                break;
            default:
                break;
        }
    }
}
