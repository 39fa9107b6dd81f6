/*
 * Binds the owners-of-benefit form's widgets and click handlers to its fragment, and releases them
 * again. bind looks up each id through the Finder, casts it into a field of the target and
 * attaches debounced click listeners that call the fragment's handler methods. unbind nulls the
 * same fields afterwards. The parent binder runs first in both methods, so the base fragment's own
 * bindings are handled alongside these.
 */
package com.minofen.investasik.ui.fragments.kycnew;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.minofen.investasik.R;
import com.minofen.investasik.ui.fragments.BaseFragment$$ViewBinder;

// Generated code from Butter Knife. Do not modify!
public class Kyc11AdvancedOwnersOfBenefitFragment$$ViewBinder<T extends Kyc11AdvancedOwnersOfBenefitFragment> extends BaseFragment$$ViewBinder<T> {
  /**
   * Each findRequiredView call fails with the quoted description if the id is absent from the
   * inflated layout. A renamed or removed view therefore breaks binding at once instead of leaving
   * a null field to fail later.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // The view local is reused for every lookup. Only castView's result is kept, typed to the
    // declared class of the field it is assigned to.
    view = finder.findRequiredView(source, R.id.llOwnersBenefit, "field 'llOwnersBenefit'");
    target.llOwnersBenefit = finder.castView(view, R.id.llOwnersBenefit, "field 'llOwnersBenefit'");
    view = finder.findRequiredView(source, R.id.etBeneficiaryName, "field 'etBeneficiaryName'");
    target.etBeneficiaryName = finder.castView(view, R.id.etBeneficiaryName, "field 'etBeneficiaryName'");
    view = finder.findRequiredView(source, R.id.sBeneficiaryRelationship, "field 'sBeneficiaryRelationship'");
    target.sBeneficiaryRelationship = finder.castView(view, R.id.sBeneficiaryRelationship, "field 'sBeneficiaryRelationship'");
    view = finder.findRequiredView(source, R.id.etBeneficiaryIdNumber, "field 'etBeneficiaryIdNumber'");
    target.etBeneficiaryIdNumber = finder.castView(view, R.id.etBeneficiaryIdNumber, "field 'etBeneficiaryIdNumber'");
    view = finder.findRequiredView(source, R.id.sBeneficiaryOccupation, "field 'sBeneficiaryOccupation'");
    target.sBeneficiaryOccupation = finder.castView(view, R.id.sBeneficiaryOccupation, "field 'sBeneficiaryOccupation'");
    view = finder.findRequiredView(source, R.id.etBeneficiaryEmployer, "field 'etBeneficiaryEmployer'");
    target.etBeneficiaryEmployer = finder.castView(view, R.id.etBeneficiaryEmployer, "field 'etBeneficiaryEmployer'");
    view = finder.findRequiredView(source, R.id.sBeneficiaryFundSource, "field 'sBeneficiaryFundSource'");
    target.sBeneficiaryFundSource = finder.castView(view, R.id.sBeneficiaryFundSource, "field 'sBeneficiaryFundSource'");
    view = finder.findRequiredView(source, R.id.sBeneficiaryAnnualIncome, "field 'sBeneficiaryAnnualIncome'");
    target.sBeneficiaryAnnualIncome = finder.castView(view, R.id.sBeneficiaryAnnualIncome, "field 'sBeneficiaryAnnualIncome'");
    view = finder.findRequiredView(source, R.id.bMySelf, "field 'bMySelf'");
    target.bMySelf = finder.castView(view, R.id.bMySelf, "field 'bMySelf'");
    view = finder.findRequiredView(source, R.id.bOtherPeople, "field 'bOtherPeople'");
    target.bOtherPeople = finder.castView(view, R.id.bOtherPeople, "field 'bOtherPeople'");
    view = finder.findRequiredView(source, R.id.etBeneficiaryRelationshipOther, "field 'etBeneficiaryRelationshipOther'");
    target.etBeneficiaryRelationshipOther = finder.castView(view, R.id.etBeneficiaryRelationshipOther, "field 'etBeneficiaryRelationshipOther'");
    view = finder.findRequiredView(source, R.id.bKtp, "field 'bKtp'");
    target.bKtp = finder.castView(view, R.id.bKtp, "field 'bKtp'");
    view = finder.findRequiredView(source, R.id.bPaspor, "field 'bPaspor'");
    target.bPaspor = finder.castView(view, R.id.bPaspor, "field 'bPaspor'");
    // The four click targets are looked up only to attach listeners and are not stored, so unbind
    // has nothing to clear for them. DebouncingOnClickListener drops a click that arrives while an
    // earlier one is still being handled on the main thread, so rapid taps run the handler once.
    view = finder.findRequiredView(source, R.id.llMySelf, "method 'llMySelf'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.llMySelf();
      }
    });
    view = finder.findRequiredView(source, R.id.llOtherPeople, "method 'llOtherPeople'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.llOtherPeople();
      }
    });
    view = finder.findRequiredView(source, R.id.llKtp, "method 'llKtp'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.llKtp();
      }
    });
    view = finder.findRequiredView(source, R.id.llPaspor, "method 'llPaspor'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.llPaspor();
      }
    });
  }

  /**
   * Clears exactly the thirteen fields assigned in bind, so the fragment keeps no references to
   * views once its layout is gone. The listeners stay attached to the views themselves.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.llOwnersBenefit = null;
    target.etBeneficiaryName = null;
    target.sBeneficiaryRelationship = null;
    target.etBeneficiaryIdNumber = null;
    target.sBeneficiaryOccupation = null;
    target.etBeneficiaryEmployer = null;
    target.sBeneficiaryFundSource = null;
    target.sBeneficiaryAnnualIncome = null;
    target.bMySelf = null;
    target.bOtherPeople = null;
    target.etBeneficiaryRelationshipOther = null;
    target.bKtp = null;
    target.bPaspor = null;
  }
}
