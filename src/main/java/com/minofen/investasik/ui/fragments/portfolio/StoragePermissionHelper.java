package com.minofen.investasik.ui.fragments.portfolio;

import androidx.fragment.app.FragmentActivity;

import com.minofen.investasik.data.api.beans.FundAllocation;

import java.lang.ref.WeakReference;

/**
 * Holds one pending export per request code until the permission result arrives: code 16 runs
 * exportAllocationA and code 15 runs exportAllocationB.
 */
final class StoragePermissionHelper {

    private static final String[] storagePermissionsForB = new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"};
    /**
     * Static fields, so a pending action outlives fragment recreation; a second request before a
     * result replaces the first one.
     */
    private static h.a.a_2 pendingActionB;
    private static final String[] storagePermissionsForA = new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"};
    private static h.a.a_2 pendingActionA;

    static void runWithStoragePermissionA(PortfolioConfirmationFragment fragment,FundAllocation allocation) {
        FragmentActivity activity = fragment.getActivity();
        String[] strArr = storagePermissionsForA;
        // If the permission is already held, the export runs at once and nothing is queued.
        if (h.a.b_2.c(activity, strArr)) {
            fragment.exportAllocationA(allocation);
            return;
        }
        pendingActionA = new PermissionActionA(fragment,allocation);
        // The request code must match the one checked in onStoragePermissionResult: 16 for A, 15
        // for B.
        fragment.requestPermissions(strArr, 16);
    }


    static void runWithStoragePermissionB(PortfolioConfirmationFragment fragment,FundAllocation allocation) {
        FragmentActivity activity = fragment.getActivity();
        String[] strArr = storagePermissionsForB;
        if (h.a.b_2.c(activity, strArr)) {
            fragment.exportAllocationB(allocation);
            return;
        }
        pendingActionB = new PermissionActionB(fragment,allocation);
        fragment.requestPermissions(strArr, 15);
    }

    private static final class PermissionActionA implements h.a.a_2 {
        private final FundAllocation allocation;
        /**
         * A weak reference keeps the static pending action from holding a destroyed fragment; if
         * the fragment is gone, the export is skipped.
         */
        private final WeakReference<PortfolioConfirmationFragment> fragmentRef;

        @Override
        public void a() {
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

    private static final class PermissionActionB implements h.a.a_2 {
        private final FundAllocation allocation;
        private final WeakReference<PortfolioConfirmationFragment> fragmentRef;

        @Override
        public void a() {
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

    /**
     * The fragment must forward its permission result here. Codes other than 15 and 16 are
     * ignored.
     */
    static void onStoragePermissionResult(PortfolioConfirmationFragment fragment,int requestCode, int[] grantResults) {
        if (requestCode != 16) {
            if (requestCode == 15) {
                // On SDK below 23 with the permission still missing, this returns early and the
                // pending action is not cleared.
                if (h.a.b_2.a(fragment.getActivity()) < 23 && !h.a.b_2.c(fragment.getActivity(), storagePermissionsForB)) {
                    return;
                }
                if (h.a.b_2.e(grantResults)) {
                    h.a.a_2 pendingAction = pendingActionB;
                    if (pendingAction != null) {
                        pendingAction.a();
                    }
                }
                // The pending action is cleared whether or not the permission was granted, so a
                // denial drops the export.
                pendingActionB = null;
            }
            return;
        }
        if (h.a.b_2.a(fragment.getActivity()) < 23 && !h.a.b_2.c(fragment.getActivity(), storagePermissionsForA)) {
            return;
        }
        if (h.a.b_2.e(grantResults)) {
            h.a.a_2 pendingAction = pendingActionA;
            if (pendingAction != null) {
                pendingAction.a();
            }
        }
        pendingActionA = null;
    }


}
