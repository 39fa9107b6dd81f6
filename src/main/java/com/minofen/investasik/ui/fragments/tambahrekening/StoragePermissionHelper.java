package com.minofen.investasik.ui.fragments.tambahrekening;

import android.Manifest;

import java.lang.ref.WeakReference;

final class StoragePermissionHelper {
    private static final String[] storagePermissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * Starts the download at once if the permission is already granted; otherwise asks for it with
     * request code 20.
     */
    static void requestStoragePermission(SelectReksaDanaFragment fragment, String first, String second) {
        if (permissions.dispatcher.PermissionUtils.hasSelfPermissions(fragment.getActivity(), storagePermissions)) {
            fragment.enqueueProspectusDownload(first, second);
        } else {
            // The object built here is not stored, so nothing kept in this class holds it.
            new PendingStorageAction(fragment, first, second);
            fragment.requestPermissions(storagePermissions, 20);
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
