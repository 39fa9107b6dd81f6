/*
 * Gates the gallery picker and the camera of AccountDataFragment behind runtime permissions. Each
 * request method runs the fragment action at once when every permission in its set is held.
 * Otherwise it asks for the permissions with its own request code, 18 for storage and 19 for
 * camera. onPermissionResult matches that code and runs the same action only when
 * verifyPermissions accepts all the grant results.
 */
package com.minofen.investasik.ui.fragments.tambahrekening;

import android.os.Build;

import androidx.fragment.app.FragmentActivity;

import permissions.dispatcher.PermissionUtils;

final class AccountDataPermissions {
  private static final String[] storagePermissions = new String[] { "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE" };

  private static final String[] cameraPermissions = new String[] { "android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE" };

  static void onPermissionResult(AccountDataFragment target, int requestCode, int[] grantResults) {
    switch (requestCode) {
      case 18:
      // When the app targets an SDK below M, the permissions actually held are checked again, and
      // if any is missing the method returns without running the action.
      if ((target.getActivity().getApplicationInfo().targetSdkVersion < Build.VERSION_CODES.M && !PermissionUtils.hasSelfPermissions(target.getActivity(), storagePermissions))) {
        return;
      }
      if (PermissionUtils.verifyPermissions(grantResults)) {
        target.pickFromGallery();
      }
      break;
      case 19:
      // The camera case uses the same older-SDK check against the camera set, which also includes
      // write access to external storage.
      if ((target.getActivity().getApplicationInfo().targetSdkVersion < Build.VERSION_CODES.M && !PermissionUtils.hasSelfPermissions(target.getActivity(), cameraPermissions))) {
        return;
      }
      if (PermissionUtils.verifyPermissions(grantResults)) {
        target.takePhoto();
      }
      break;
      default:
      break;
    }
  }

  static void requestStoragePermission(AccountDataFragment target) {
    FragmentActivity activity = target.getActivity();
    String[] permissions = storagePermissions;
    if (PermissionUtils.hasSelfPermissions(activity, permissions)) {
      target.pickFromGallery();
    } else {
      target.requestPermissions(permissions, 18);
    }
  }

  static void requestCameraPermission(AccountDataFragment target) {
    FragmentActivity activity = target.getActivity();
    String[] permissions = cameraPermissions;
    if (PermissionUtils.hasSelfPermissions(activity, permissions)) {
      target.takePhoto();
    } else {
      target.requestPermissions(permissions, 19);
    }
  }
}
