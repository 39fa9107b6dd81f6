/*
 * Gates the profile fragment's gallery and camera actions behind runtime permissions. Each request
 * method either runs the action at once, when every permission in its set is already held, or asks
 * for the set under its own request code. onPermissionsResult then maps that code back to the
 * matching action once the results come in.
 */
package com.minofen.investasik.ui.fragments.userProfile;

import android.os.Build;

import permissions.dispatcher.PermissionUtils;

final class UserInfoPermissions {
  /**
   * These request codes link a permission dialog to its action in onPermissionsResult, so the two
   * must stay different.
   */
  private static final int REQUEST_STORAGE = 21;
  private static final int REQUEST_CAMERA = 22;

  private static final String[] STORAGE_PERMISSIONS = {"android.permission.READ_EXTERNAL_STORAGE",
      "android.permission.WRITE_EXTERNAL_STORAGE"};
  /**
   * The camera set also asks for external-storage write, and openCamera runs only when both
   * entries are held or granted.
   */
  private static final String[] CAMERA_PERMISSIONS = {"android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE"};

  static void onPermissionsResult(UserInfoFragment target, int requestCode, int[] grantResults) {
    switch (requestCode) {
      case REQUEST_STORAGE:
        // Below target SDK 23 the grant results are not reliable, so check the permissions directly
        if (target.getActivity().getApplicationInfo().targetSdkVersion < Build.VERSION_CODES.M && !PermissionUtils.hasSelfPermissions(target.getActivity(), STORAGE_PERMISSIONS)) {
          return;
        }
        // The gallery opens only when every returned result is a grant; a denial does nothing.
        if (PermissionUtils.verifyPermissions(grantResults)) {
          target.openGallery();
        }
        break;
      case REQUEST_CAMERA:
        if (target.getActivity().getApplicationInfo().targetSdkVersion < Build.VERSION_CODES.M && !PermissionUtils.hasSelfPermissions(target.getActivity(), CAMERA_PERMISSIONS)) {
          return;
        }
        if (PermissionUtils.verifyPermissions(grantResults)) {
          target.openCamera();
        }
        break;
      // Unknown request codes are ignored.
      default:
        break;
    }
  }

  /**
   * When both storage permissions are held, no dialog is shown; otherwise the answer is handled by
   * onPermissionsResult under REQUEST_STORAGE.
   */
  static void requestStoragePermission(UserInfoFragment target) {
    if (PermissionUtils.hasSelfPermissions(target.getActivity(), STORAGE_PERMISSIONS)) {
      target.openGallery();
    } else {
      target.requestPermissions(STORAGE_PERMISSIONS, REQUEST_STORAGE);
    }
  }

  static void requestCameraPermission(UserInfoFragment target) {
    if (PermissionUtils.hasSelfPermissions(target.getActivity(), CAMERA_PERMISSIONS)) {
      target.openCamera();
    } else {
      target.requestPermissions(CAMERA_PERMISSIONS, REQUEST_CAMERA);
    }
  }
}
