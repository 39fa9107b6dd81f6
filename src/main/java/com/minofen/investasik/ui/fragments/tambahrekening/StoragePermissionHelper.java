package com.minofen.investasik.ui.fragments.tambahrekening;

import android.Manifest;

import java.lang.ref.WeakReference;

final class StoragePermissionHelper {
    private static final String[] storagePermissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * The download waiting for the permission result; a second request before a result replaces
     * the first one.
     */
    private static permissions.dispatcher.GrantableRequest pendingAction;

    /**
     * Starts the download at once if the permission is already granted; otherwise asks for it with
     * request code 20 and keeps the download until onStoragePermissionResult.
     */
    static void requestStoragePermission(SelectReksaDanaFragment fragment, String first, String second) {
        if (permissions.dispatcher.PermissionUtils.hasSelfPermissions(fragment.getActivity(), storagePermissions)) {
            fragment.enqueueProspectusDownload(first, second);
        } else {
            pendingAction = new PendingStorageAction(fragment, first, second);
            fragment.requestPermissions(storagePermissions, 20);
        }
    }

    /**
     * The fragment forwards its permission result here: a grant of request code 20 starts the
     * waiting download; any answer to it drops the download.
     */
    static void onStoragePermissionResult(int requestCode, int[] grantResults) {
        if (requestCode == 20) {
            if (permissions.dispatcher.PermissionUtils.verifyPermissions(grantResults) && pendingAction != null) {
                pendingAction.grant();
            }
            pendingAction = null;
        }
    }



    private static final class PendingStorageAction implements permissions.dispatcher.GrantableRequest {

        /**
         * A weak reference, so a waiting action does not keep a closed fragment in memory; a
         * collected fragment means nothing is done.
         */
        private final WeakReference<SelectReksaDanaFragment> fragmentRef;

        private final String first;

        private final String second;
        // No rationale is shown, so the request is never proceeded with or cancelled.
        @Override
        public void proceed() {
        }

        @Override
        public void cancel() {
        }

        @Override
        public void grant() {
            final SelectReksaDanaFragment fragment = fragmentRef.get();
            if (fragment == null) {
                return;
            }

            fragment.enqueueProspectusDownload(first, second);
        }

        private PendingStorageAction(SelectReksaDanaFragment fragment, String first, String second) {
            this.fragmentRef = new WeakReference<>(fragment);

            this.first = first;
            this.second = second;
        }
    }
}
