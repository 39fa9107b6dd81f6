/*
 * Gates the prospectus download behind the read and write external-storage permissions.
 * withStoragePermission downloads at once when both are held; otherwise it parks the fragment and
 * allocation in a static pending callback and asks for both under request code 17. The fragment
 * must pass its permission result to onPermissionResult, which runs the parked download only when
 * every permission was granted and then drops the callback.
 */
package com.minofen.investasik.ui.fragments.purchase;

import android.os.Build;

import com.minofen.investasik.data.api.beans.FundAllocation;

import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionUtils;

import java.lang.ref.WeakReference;

final class RegulerPurchasePermissions {
    private static final String[] storagePermissions = new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};
    /**
     * Only one request can be pending at a time. A second call before the result arrives replaces
     * the first, and because the field is static it is shared by every fragment instance.
     */
    private static GrantableRequest pendingCallback;

    static void withStoragePermission(RegulerPurchaseFragment target, FundAllocation fundAllocation) {
        if(PermissionUtils.hasSelfPermissions(target.getActivity(), storagePermissions)) {
            target.downloadProspectus(fundAllocation);
        } else {
            pendingCallback = new RegulerPurchasePermissions.AllocationPermissionCallback(target, fundAllocation);
            // This request code must match the case in onPermissionResult, or the result is
            // ignored.
            target.requestPermissions(storagePermissions, 17);
        }

    }

    static void onPermissionResult(RegulerPurchaseFragment target, int requestCode, int[] grantResults) {
        switch(requestCode) {
            case 17:
                // Targets below API 23 only report a denial through a fresh permission check
                if(target.getActivity().getApplicationInfo().targetSdkVersion < Build.VERSION_CODES.M && !PermissionUtils.hasSelfPermissions(target.getActivity(), storagePermissions)) {
                    return;
                }

                // verifyPermissions needs every entry in grantResults to be granted. A single
                // denial means nothing is downloaded, but the callback is still cleared below.
                if(PermissionUtils.verifyPermissions(grantResults) && pendingCallback != null) {
                    pendingCallback.grant();
                }

                pendingCallback = null;
            default:
        }
    }

    private static final class AllocationPermissionCallback implements GrantableRequest {
        /**
         * The fragment is held weakly, so grant skips the download if the fragment has since been
         * collected.
         */
        private final WeakReference<RegulerPurchaseFragment> fragmentRef;
        private final FundAllocation allocation;

        private AllocationPermissionCallback(RegulerPurchaseFragment target, FundAllocation fundAllocation) {
            this.fragmentRef = new WeakReference<>(target);
            this.allocation = fundAllocation;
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
            RegulerPurchaseFragment fragment = this.fragmentRef.get();
            if(fragment != null) {
                fragment.downloadProspectus(this.allocation);
            }

        }
    }
}
