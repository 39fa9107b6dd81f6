/*
 * Runs a cart allocation download only when storage read and write permissions are already held;
 * otherwise it asks for them with request code 0 and parks the download in one static pending
 * action. The fragment must pass its permission result to onPermissionResult, which runs the
 * parked download only if every result was granted, and then clears it. The parked action holds
 * the fragment weakly, so the download is skipped if the fragment is gone by the time the answer
 * comes.
 */
package com.minofen.investasik.ui.fragments.cart;

import android.Manifest;
import android.os.Build;

import com.minofen.investasik.data.api.beans.FundAllocation;

import java.lang.ref.WeakReference;

final class CartPermissionHelper {
    private static final String[] storagePermissions = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * Only one download can wait at a time, so a second request made before the result arrives
     * replaces the first.
     */
    private static permissions.dispatcher.GrantableRequest pendingAction;

    static void runWithStoragePermission(CartFragment fragment, FundAllocation fundAllocation, String type) {
        if (permissions.dispatcher.PermissionUtils.hasSelfPermissions(fragment.getActivity(), storagePermissions)) {
            fragment.downloadAllocation(fundAllocation, type);
        } else {
            pendingAction = new PendingStorageAction(fragment, fundAllocation, type);
            // Request code 0 must match the code that onPermissionResult checks, or the parked
            // download never runs.
            fragment.requestPermissions(storagePermissions, 0);
        }
    }

    static void onPermissionResult(CartFragment fragment, int requestCode, int[] grantResults) {
        if (requestCode == 0) {
            // Targets below Android 6.0 without the permissions keep the pending action
            if (fragment.getActivity().getApplicationInfo().targetSdkVersion < Build.VERSION_CODES.M && !permissions.dispatcher.PermissionUtils.hasSelfPermissions(fragment.getActivity(), storagePermissions)) {
                return;
            }
            // verifyPermissions is true only when every entry in grantResults is granted. The null
            // check covers a result that arrives when no download is parked.
            if (permissions.dispatcher.PermissionUtils.verifyPermissions(grantResults) && pendingAction != null) {
                pendingAction.grant();
            }

            // Cleared after both a grant and a denial, so a later result cannot rerun an old
            // download.
            pendingAction = null;
        }
    }

    private static final class PendingStorageAction implements permissions.dispatcher.GrantableRequest {
        /**
         * Held weakly so that a parked request does not keep a destroyed fragment in memory.
         */
        private final WeakReference<CartFragment> fragmentRef;
        private final FundAllocation fundAllocation;
        private final String type;

        private PendingStorageAction(CartFragment fragment, FundAllocation fundAllocation, String type) {
            this.fragmentRef = new WeakReference<>(fragment);
            this.fundAllocation = fundAllocation;
            this.type = type;
        }

        // No rationale is shown, so the request is never proceeded with or cancelled.
        @Override
        public void proceed() {
        }

        @Override
        public void cancel() {
        }

        @Override
        public void grant() {
            CartFragment fragment = fragmentRef.get();
            if (fragment == null) {
                return;
            }

            fragment.downloadAllocation(fundAllocation, type);
        }
    }
}
