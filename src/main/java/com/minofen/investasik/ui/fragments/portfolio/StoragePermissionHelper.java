/*
 * Runs one of two export actions on the confirmation fragment once it can write to external
 * storage. Each run method exports at once when the permission is already held. Otherwise it parks
 * a pending action in a static field and has the fragment request the permission, using code 16
 * for A and 15 for B. The fragment's result goes to onStoragePermissionResult, which runs the
 * parked action when every result is granted and then clears it. One pending action per kind is
 * kept, so a second request before the result replaces the first.
 */
package com.minofen.investasik.ui.fragments.portfolio;

import android.os.Build;

import androidx.fragment.app.FragmentActivity;

import com.minofen.investasik.data.api.beans.FundAllocation;

import java.lang.ref.WeakReference;

final class StoragePermissionHelper {

    /**
     * Both kinds ask for the same permission; they stay apart so each request code has its own
     * pending action.
     */
    private static final String[] storagePermissionsForB = new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"};
    private static permissions.dispatcher.GrantableRequest pendingActionB;
    private static final String[] storagePermissionsForA = new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"};
    private static permissions.dispatcher.GrantableRequest pendingActionA;

    static void runWithStoragePermissionA(PortfolioConfirmationFragment fragment,FundAllocation allocation) {
        FragmentActivity activity = fragment.getActivity();
        String[] strArr = storagePermissionsForA;
        if (permissions.dispatcher.PermissionUtils.hasSelfPermissions(activity, strArr)) {
            fragment.exportAllocationA(allocation);
            return;
        }
        // The parked action holds the allocation to export and only a weak reference to the
        // fragment.
        pendingActionA = new PermissionActionA(fragment,allocation);
        fragment.requestPermissions(strArr, 16);
    }


    static void runWithStoragePermissionB(PortfolioConfirmationFragment fragment,FundAllocation allocation) {
        FragmentActivity activity = fragment.getActivity();
        String[] strArr = storagePermissionsForB;
        if (permissions.dispatcher.PermissionUtils.hasSelfPermissions(activity, strArr)) {
            fragment.exportAllocationB(allocation);
            return;
        }
        pendingActionB = new PermissionActionB(fragment,allocation);
        fragment.requestPermissions(strArr, 15);
    }

    private static final class PermissionActionA implements permissions.dispatcher.GrantableRequest {
        private final FundAllocation allocation;
        /**
         * Weak, so a parked action in a static field does not keep a destroyed fragment reachable.
         */
        private final WeakReference<PortfolioConfirmationFragment> fragmentRef;

        // No rationale is shown, so the request is never proceeded with or cancelled.
        @Override
        public void proceed() {
        }

        @Override
        public void cancel() {
        }

        @Override
        public void grant() {
            // If the fragment has been collected by the time permission is granted, the export is
            // skipped silently.
            PortfolioConfirmationFragment fragment = fragmentRef.get();
            if (fragment != null) {
                fragment.exportAllocationA(allocation);
            }
        }

        private PermissionActionA(PortfolioConfirmationFragment fragment,FundAllocation allocation) {
            this.fragmentRef = new WeakReference<>(fragment);
            this.allocation = allocation;
        }
    }

    private static final class PermissionActionB implements permissions.dispatcher.GrantableRequest {
        private final FundAllocation allocation;
        private final WeakReference<PortfolioConfirmationFragment> fragmentRef;

        // No rationale is shown, so the request is never proceeded with or cancelled.
        @Override
        public void proceed() {
        }

        @Override
        public void cancel() {
        }

        @Override
        public void grant() {
            PortfolioConfirmationFragment fragment = fragmentRef.get();
            if (fragment != null) {
                fragment.exportAllocationB(allocation);
            }
        }

        private PermissionActionB(PortfolioConfirmationFragment fragment,FundAllocation allocation) {
            this.fragmentRef = new WeakReference<>(fragment);
            this.allocation = allocation;
        }
    }

    static void onStoragePermissionResult(PortfolioConfirmationFragment fragment,int requestCode, int[] grantResults) {
        // Any code other than 15 or 16 returns without touching either pending action.
        if (requestCode != 16) {
            if (requestCode == 15) {
                // For apps targeting below Android M, the method returns early when the permission
                // is still missing, and in that case pendingActionB is not cleared.
                if (fragment.getActivity().getApplicationInfo().targetSdkVersion < Build.VERSION_CODES.M && !permissions.dispatcher.PermissionUtils.hasSelfPermissions(fragment.getActivity(), storagePermissionsForB)) {
                    return;
                }
                // The pending action is cleared afterwards whether or not it ran, so a denial
                // drops the export.
                if (permissions.dispatcher.PermissionUtils.verifyPermissions(grantResults)) {
                    permissions.dispatcher.GrantableRequest pendingAction = pendingActionB;
                    if (pendingAction != null) {
                        pendingAction.grant();
                    }
                }
                pendingActionB = null;
            }
            return;
        }
        // Same checks for code 16 and pendingActionA.
        if (fragment.getActivity().getApplicationInfo().targetSdkVersion < Build.VERSION_CODES.M && !permissions.dispatcher.PermissionUtils.hasSelfPermissions(fragment.getActivity(), storagePermissionsForA)) {
            return;
        }
        if (permissions.dispatcher.PermissionUtils.verifyPermissions(grantResults)) {
            permissions.dispatcher.GrantableRequest pendingAction = pendingActionA;
            if (pendingAction != null) {
                pendingAction.grant();
            }
        }
        pendingActionA = null;
    }


}
