/*
 * Connects the fragment's view fields to the inflated layout and releases them again, for
 * ButterKnife. bind first lets the base binder fill the inherited fields, then looks up each view
 * here by resource id and casts it to the declared type of its field. unbind clears the base
 * fields and then sets every field bound here back to null, so the fragment no longer holds the
 * views.
 */
package com.minofen.investasik.ui.fragments.kycnew;

import android.view.View;

import butterknife.ButterKnife;

import com.minofen.investasik.R;
import com.minofen.investasik.ui.fragments.BaseFragment$$ViewBinder;

/**
 * T is bounded by the fragment type so the assignments below can reach its fields directly.
 */
public class Kyc6EmploymentDataTwoFragment$$ViewBinder<T extends Kyc6EmploymentDataTwoFragment> extends BaseFragment$$ViewBinder<T> {

  /**
   * Order matters only for the base part: inherited fields are bound first, then the eighteen
   * fields of this fragment.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // findRequiredView fails with the quoted description when the layout lacks the id, so each of
    // these ids must exist in the fragment's layout.
    view = finder.findRequiredView(source, R.id.lnProgressBar, "field 'lnProgressBar'");
    target.lnProgressBar = finder.castView(view, R.id.lnProgressBar, "field 'lnProgressBar'");
    view = finder.findRequiredView(source, R.id.lnDismissBar, "field 'lnDismissBar'");
    target.lnDismissBar = finder.castView(view, R.id.lnDismissBar, "field 'lnDismissBar'");
    view = finder.findRequiredView(source, R.id.pbLoading, "field 'pbLoading'");
    target.pbLoading = finder.castView(view, R.id.pbLoading, "field 'pbLoading'");
    view = finder.findRequiredView(source, R.id.lnConnectionError, "field 'lnConnectionError'");
    target.lnConnectionError = finder.castView(view, R.id.lnConnectionError, "field 'lnConnectionError'");
    view = finder.findRequiredView(source, R.id.sCountry, "field 'sCountry'");
    target.sCountry = finder.castView(view, R.id.sCountry, "field 'sCountry'");
    view = finder.findRequiredView(source, R.id.sState, "field 'sState'");
    target.sState = finder.castView(view, R.id.sState, "field 'sState'");
    view = finder.findRequiredView(source, R.id.sCity, "field 'sCity'");
    target.sCity = finder.castView(view, R.id.sCity, "field 'sCity'");
    view = finder.findRequiredView(source, R.id.etOfficeAddress, "field 'etOfficeAddress'");
    target.etOfficeAddress = finder.castView(view, R.id.etOfficeAddress, "field 'etOfficeAddress'");
    view = finder.findRequiredView(source, R.id.etOfficePostalCode, "field 'etOfficePostalCode'");
    target.etOfficePostalCode = finder.castView(view, R.id.etOfficePostalCode, "field 'etOfficePostalCode'");
    // Several ids differ from their field names (list_view to list, edit_textState to
    // edit_textstate, llsearchsCity to llsearccity); the description string always names the
    // field, not the id.
    view = finder.findRequiredView(source, R.id.list_view, "field 'list'");
    target.list = finder.castView(view, R.id.list_view, "field 'list'");
    view = finder.findRequiredView(source, R.id.edit_text, "field 'edit_text'");
    target.edit_text = finder.castView(view, R.id.edit_text, "field 'edit_text'");
    view = finder.findRequiredView(source, R.id.llsearch, "field 'llsearch'");
    target.llsearch = finder.castView(view, R.id.llsearch, "field 'llsearch'");
    view = finder.findRequiredView(source, R.id.list_viewState, "field 'listState'");
    target.listState = finder.castView(view, R.id.list_viewState, "field 'listState'");
    view = finder.findRequiredView(source, R.id.edit_textState, "field 'edit_textstate'");
    target.edit_textstate = finder.castView(view, R.id.edit_textState, "field 'edit_textstate'");
    view = finder.findRequiredView(source, R.id.llsearchState, "field 'llsearchstate'");
    target.llsearchstate = finder.castView(view, R.id.llsearchState, "field 'llsearchstate'");
    // The city ids carry an extra "s" (list_viewsCity, edit_textsCity, llsearchsCity) and must
    // match the layout exactly as written.
    view = finder.findRequiredView(source, R.id.list_viewsCity, "field 'listCity'");
    target.listCity = finder.castView(view, R.id.list_viewsCity, "field 'listCity'");
    view = finder.findRequiredView(source, R.id.edit_textsCity, "field 'edit_textcity'");
    target.edit_textcity = finder.castView(view, R.id.edit_textsCity, "field 'edit_textcity'");
    view = finder.findRequiredView(source, R.id.llsearchsCity, "field 'llsearccity'");
    target.llsearccity = finder.castView(view, R.id.llsearchsCity, "field 'llsearccity'");
  }

  /**
   * Mirrors bind: the base binder is cleared first, then each field set above is nulled.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.lnProgressBar = null;
    target.lnDismissBar = null;
    target.pbLoading = null;
    target.lnConnectionError = null;
    target.sCountry = null;
    target.sState = null;
    target.sCity = null;
    target.etOfficeAddress = null;
    target.etOfficePostalCode = null;
    target.list = null;
    target.edit_text = null;
    target.llsearch = null;
    target.listState = null;
    target.edit_textstate = null;
    target.llsearchstate = null;
    target.listCity = null;
    target.edit_textcity = null;
    target.llsearccity = null;
  }
}
