/*
 * Connects the views of the KYC address-form fragment to its fields, wires the retry click, and
 * later clears those fields again. bind lets the base binder bind its own views first, then for
 * each id looks the view up as required, casts it to the field's declared type and assigns it.
 * unbind calls the base unbind and then nulls each field that bind set. The fields hold views only
 * between a bind call and the matching unbind.
 */
package com.minofen.investasik.ui.fragments.kycnew;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.minofen.investasik.R;
import com.minofen.investasik.ui.fragments.BaseFragment$$ViewBinder;

public class Kyc4PersonalDataThreeFragment$$ViewBinder<T extends com.minofen.investasik.ui.fragments.kycnew.Kyc4PersonalDataThreeFragment>
        extends BaseFragment$$ViewBinder<T> {
  /**
   * The base binder runs first, so the inherited views are bound before this subclass's. Each
   * description string names the field, and ButterKnife puts it in the exception thrown when the
   * view is missing.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // Every field follows the same pair of calls. findRequiredView fails if the id is absent from
    // source, and castView fails with the same description if the view is not of the field's
    // declared type.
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
    view = finder.findRequiredView(source, R.id.etAddressId, "field 'etAddressId'");
    target.etAddressId = finder.castView(view, R.id.etAddressId, "field 'etAddressId'");
    view = finder.findRequiredView(source, R.id.etKodePos, "field 'etKodePos'");
    target.etKodePos = finder.castView(view, R.id.etKodePos, "field 'etKodePos'");
    // tvTryAgain is both a bound field and a click target, so the view found here is assigned to
    // the field and also gets a listener.
    view = finder.findRequiredView(source, R.id.tvTryAgain, "field 'tvTryAgain' and method 'tvTryAgain'");
    target.tvTryAgain = finder.castView(view, R.id.tvTryAgain, "field 'tvTryAgain'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View clickedView
        ) {
          target.tvTryAgain();
        }
      });
    // From here the field names differ from the ids: list binds list_view, and the state and city
    // search views use their own id suffixes. The description strings use the field names, and
    // some of them differ in case or spelling from their ids.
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
    view = finder.findRequiredView(source, R.id.list_viewsCity, "field 'listCity'");
    target.listCity = finder.castView(view, R.id.list_viewsCity, "field 'listCity'");
    view = finder.findRequiredView(source, R.id.edit_textsCity, "field 'edit_textcity'");
    target.edit_textcity = finder.castView(view, R.id.edit_textsCity, "field 'edit_textcity'");
    view = finder.findRequiredView(source, R.id.llsearchsCity, "field 'llsearccity'");
    target.llsearccity = finder.castView(view, R.id.llsearchsCity, "field 'llsearccity'");
  }

  /**
   * The base fields are released first, then every field bound above is nulled, so the fragment
   * holds no views after its layout is gone. The click listener is not removed, because it lives
   * on the view itself.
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
    target.etAddressId = null;
    target.etKodePos = null;
    target.tvTryAgain = null;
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
