/*
 * Connects the source-of-funds fragment to its layout. bind first runs the base binder so
 * inherited fields are set, then finds each required view by id, casts it to the target field's
 * type and stores it. It also attaches click listeners to the two ID-type rows, which call the
 * fragment's llPaspor and llKtp handlers. unbind reverses the field assignments after the base
 * binder's own cleanup.
 */
package com.minofen.investasik.ui.fragments.kycnew;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.minofen.investasik.R;

public class Kyc10AdvancedSourceOfFundsFragment$$ViewBinder<T extends com.minofen.investasik.ui.fragments.kycnew.Kyc10AdvancedSourceOfFundsFragment> extends com.minofen.investasik.ui.fragments.BaseFragment$$ViewBinder<T> {
  /**
   * Every lookup uses findRequiredView, so each id must exist in the inflated layout. The quoted
   * description only names the field or method in the error raised when a view is missing.
   * castView converts the plain View to the declared field type, such as Spinner, EditText or
   * TextView.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.sFundSourceRelationship, "field 'sFundSourceRelationship'");
    target.sFundSourceRelationship = finder.castView(view, R.id.sFundSourceRelationship, "field 'sFundSourceRelationship'");
    view = finder.findRequiredView(source, R.id.sFundSourceOccupation, "field 'sFundSourceOccupation'");
    target.sFundSourceOccupation = finder.castView(view, R.id.sFundSourceOccupation, "field 'sFundSourceOccupation'");
    view = finder.findRequiredView(source, R.id.sSundSourceOfFundSource, "field 'sSundSourceOfFundSource'");
    target.sSundSourceOfFundSource = finder.castView(view, R.id.sSundSourceOfFundSource, "field 'sSundSourceOfFundSource'");
    view = finder.findRequiredView(source, R.id.etFundSourceName, "field 'etFundSourceName'");
    target.etFundSourceName = finder.castView(view, R.id.etFundSourceName, "field 'etFundSourceName'");
    view = finder.findRequiredView(source, R.id.etFundSourceEmployer, "field 'etFundSourceEmployer'");
    target.etFundSourceEmployer = finder.castView(view, R.id.etFundSourceEmployer, "field 'etFundSourceEmployer'");
    view = finder.findRequiredView(source, R.id.etFundSourceIdNumber, "field 'etFundSourceIdNumber'");
    target.etFundSourceIdNumber = finder.castView(view, R.id.etFundSourceIdNumber, "field 'etFundSourceIdNumber'");
    view = finder.findRequiredView(source, R.id.tvSumberDana, "field 'tvSumberDana'");
    target.tvSumberDana = finder.castView(view, R.id.tvSumberDana, "field 'tvSumberDana'");
    view = finder.findRequiredView(source, R.id.bKtp, "field 'bKtp'");
    target.bKtp = finder.castView(view, R.id.bKtp, "field 'bKtp'");
    view = finder.findRequiredView(source, R.id.bPaspor, "field 'bPaspor'");
    target.bPaspor = finder.castView(view, R.id.bPaspor, "field 'bPaspor'");
    // The llPaspor row is looked up only to receive a listener and is not stored in a field, so
    // unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.llPaspor, "method 'llPaspor'");
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap on the row runs the
    // handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clicked
      ) {
        // The handler receives the fragment captured by bind, not the clicked view.
        target.llPaspor();
      }
    });
    view = finder.findRequiredView(source, R.id.llKtp, "method 'llKtp'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clicked
      ) {
        target.llKtp();
      }
    });
  }

  /**
   * Only the field references are cleared here, which stops the fragment from holding on to views
   * after the layout is released. The listeners set in bind stay on their views.
   */
  @Override public void unbind(T target) {
    super.unbind(target);
    target.sFundSourceRelationship = null;
    target.sFundSourceOccupation = null;
    target.sSundSourceOfFundSource = null;
    target.etFundSourceName = null;
    target.etFundSourceEmployer = null;
    target.etFundSourceIdNumber = null;
    target.tvSumberDana = null;
    target.bKtp = null;
    target.bPaspor = null;
  }
}
