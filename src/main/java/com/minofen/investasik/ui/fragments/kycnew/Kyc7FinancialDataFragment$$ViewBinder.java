/*
 * Looks up each view this fragment needs by id, casts it to the field's declared type and stores
 * it on the target fragment. Two views also get click listeners: the retry text calls btnTryAgain
 * and the Periksa button calls CekRekening. bind runs the parent binder first, and unbind also
 * runs the parent first, then nulls every field that bind set here. The description string passed
 * with each lookup names the field, and the method where there is one, so a missing or wrongly
 * typed view can be identified in the error ButterKnife raises.
 */
package com.minofen.investasik.ui.fragments.kycnew;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.minofen.investasik.R;
import com.minofen.investasik.ui.fragments.BaseFragment$$ViewBinder;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

public class Kyc7FinancialDataFragment$$ViewBinder<T extends Kyc7FinancialDataFragment> extends BaseFragment$$ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // The parent binder sets the fields inherited from the base fragment before this class
        // adds its own.
        super.bind(finder, target, source);

        // One local is reused for every lookup: each pair of calls first finds the view, then
        // casts it into the field.
        View view;
        view = finder.findRequiredView(source, R.id.sAdditionalFundSource, "field 'sAdditionalFundSource'");
        target.sAdditionalFundSource = (Spinner) finder.castView(view, R.id.sAdditionalFundSource, "field 'sAdditionalFundSource'");
        view = finder.findRequiredView(source, R.id.sBankAccountName, "field 'sBankAccountName'");
        // The cast is to SearchableSpinner, so the layout must hold that widget under this id and
        // not a plain Spinner.
        target.sBankAccountName = (SearchableSpinner) finder.castView(view, R.id.sBankAccountName, "field 'sBankAccountName'");
        view = finder.findRequiredView(source, R.id.sBranchName, "field 'sBranchName'");
        target.sBranchName = (Spinner) finder.castView(view, R.id.sBranchName, "field 'sBranchName'");
        view = finder.findRequiredView(source, R.id.sAdditionalIncome, "field 'sAdditionalIncome'");
        target.sAdditionalIncome = (Spinner) finder.castView(view, R.id.sAdditionalIncome, "field 'sAdditionalIncome'");
        view = finder.findRequiredView(source, R.id.etAccountNumber, "field 'etAccountNumber'");
        target.etAccountNumber = (EditText) finder.castView(view, R.id.etAccountNumber, "field 'etAccountNumber'");
        view = finder.findRequiredView(source, R.id.etBranchOther, "field 'etBranchOther'");
        target.etBranchOther = (EditText) finder.castView(view, R.id.etBranchOther, "field 'etBranchOther'");
        view = finder.findRequiredView(source, R.id.etAccountHolderName, "field 'etAccountHolderName'");
        target.etAccountHolderName = (EditText) finder.castView(view, R.id.etAccountHolderName, "field 'etAccountHolderName'");
        view = finder.findRequiredView(source, R.id.lnProgressBar, "field 'lnProgressBar'");
        target.lnProgressBar = (LinearLayout) finder.castView(view, R.id.lnProgressBar, "field 'lnProgressBar'");
        view = finder.findRequiredView(source, R.id.lnDismissBar, "field 'lnDismissBar'");
        target.lnDismissBar = (RelativeLayout) finder.castView(view, R.id.lnDismissBar, "field 'lnDismissBar'");
        view = finder.findRequiredView(source, R.id.pbLoading, "field 'pbLoading'");
        target.pbLoading = (ProgressBar) finder.castView(view, R.id.pbLoading, "field 'pbLoading'");
        view = finder.findRequiredView(source, R.id.lnConnectionError, "field 'lnConnectionError'");
        target.lnConnectionError = (LinearLayout) finder.castView(view, R.id.lnConnectionError, "field 'lnConnectionError'");
        // The description names both a field and a method because this view is stored and also
        // given a click handler.
        view = finder.findRequiredView(source, R.id.tvTryAgain, "field 'tvTryAgain' and method 'btnTryAgain'");
        target.tvTryAgain = (TextView) finder.castView(view, R.id.tvTryAgain, "field 'tvTryAgain'");
        // The debouncing listener filters out rapid repeated taps, so a double tap does not start
        // two retries; it calls back through the captured final target.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.btnTryAgain();
            }
        });
        // The Periksa button is wired the same way, and its taps run the account check in
        // CekRekening.
        view = finder.findRequiredView(source, R.id.Periksa, "field 'Periksa' and method 'CekRekening'");
        target.Periksa = (Button) finder.castView(view, R.id.Periksa, "field 'Periksa'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.CekRekening();
            }
        });
        // The id list_view is bound to the field called list, so the description uses the field
        // name and not the id.
        view = finder.findRequiredView(source, R.id.list_view, "field 'list'");
        target.list = (ListView) finder.castView(view, R.id.list_view, "field 'list'");
        view = finder.findRequiredView(source, R.id.edit_text, "field 'edit_text'");
        target.edit_text = (EditText) finder.castView(view, R.id.edit_text, "field 'edit_text'");
        view = finder.findRequiredView(source, R.id.llsearch, "field 'llsearch'");
        target.llsearch = (LinearLayout) finder.castView(view, R.id.llsearch, "field 'llsearch'");
    }

    @Override
    public void unbind(T target) {
        // The parent clears its own fields first; the lines below null the views bound here so the
        // fragment no longer holds them once its layout is gone.
        super.unbind(target);

        target.sAdditionalFundSource = null;
        target.sBankAccountName = null;
        target.sBranchName = null;
        target.sAdditionalIncome = null;
        target.etAccountNumber = null;
        target.etBranchOther = null;
        target.etAccountHolderName = null;
        target.lnProgressBar = null;
        target.lnDismissBar = null;
        target.pbLoading = null;
        target.lnConnectionError = null;
        target.tvTryAgain = null;
        target.Periksa = null;
        target.list = null;
        target.edit_text = null;
        target.llsearch = null;
    }
}
