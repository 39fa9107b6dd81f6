/*
 * Wires the bank-account form's nine views into the fragment's fields by id, after the base class
 * has done its own binding, and clears those same fields on unbind. Each view is required, so a
 * layout missing any of these ids makes bind fail. The next button and the account image also get
 * click listeners that call the fragment's bNext and imgAccount methods.
 */
package com.minofen.investasik.ui.fragments.tambahrekening;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.minofen.investasik.R;
import com.minofen.investasik.ui.fragments.BaseFragment$$ViewBinder;

public class AccountDataFragment$$ViewBinder<T extends AccountDataFragment> extends BaseFragment$$ViewBinder<T> {
  @Override 
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.bNext, "field 'bNext' and method 'bNext'");
    target.bNext = finder.castView(view, R.id.bNext, "field 'bNext'");
    // The debouncing listener drops rapid repeat taps, so one press triggers only one bNext call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.bNext();
      }
    });
    view = finder.findRequiredView(source, R.id.sCountry, "field 'sCountry'");
    target.sCountry = finder.castView(view, R.id.sCountry, "field 'sCountry'");
    view = finder.findRequiredView(source, R.id.sBankName, "field 'sBankName'");
    target.sBankName = finder.castView(view, R.id.sBankName, "field 'sBankName'");
    view = finder.findRequiredView(source, R.id.sBranchName, "field 'sBranchName'");
    target.sBranchName = finder.castView(view, R.id.sBranchName, "field 'sBranchName'");
    view = finder.findRequiredView(source, R.id.etAccountNumber, "field 'etAccountNumber'");
    target.etAccountNumber = finder.castView(view, R.id.etAccountNumber, "field 'etAccountNumber'");
    view = finder.findRequiredView(source, R.id.etAccountName, "field 'etAccountName'");
    target.etAccountName = finder.castView(view, R.id.etAccountName, "field 'etAccountName'");
    view = finder.findRequiredView(source, R.id.imgAccount, "field 'imgAccount' and method 'imgAccount'");
    target.imgAccount = finder.castView(view, R.id.imgAccount, "field 'imgAccount'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.imgAccount();
      }
    });
    view = finder.findRequiredView(source, R.id.etBranchOther, "field 'etBranchOther'");
    target.etBranchOther = finder.castView(view, R.id.etBranchOther, "field 'etBranchOther'");
    // The layout id uses an underscore name while the field is tvRedaksional. Both spellings must
    // stay as they are for the lookup and the assignment to match.
    view = finder.findRequiredView(source, R.id.tv_redaksional, "field 'tvRedaksional'");
    target.tvRedaksional = finder.castView(view, R.id.tv_redaksional, "field 'tvRedaksional'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // Nulling each bound field after the base unbind keeps the fragment from holding views of a
    // destroyed layout.
    target.bNext = null;
    target.sCountry = null;
    target.sBankName = null;
    target.sBranchName = null;
    target.etAccountNumber = null;
    target.etAccountName = null;
    target.imgAccount = null;
    target.etBranchOther = null;
    target.tvRedaksional = null;
  }
}
