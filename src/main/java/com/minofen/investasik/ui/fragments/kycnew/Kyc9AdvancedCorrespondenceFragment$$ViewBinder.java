/*
 * Connects the correspondence fragment's fields to its layout views. bind looks up each view by
 * resource id in the source and casts it to the field's type, and unbind sets the same fields back
 * to null. Both methods first call the base fragment binder, so inherited fields are handled in
 * the same pass. Every field assigned in bind is also nulled in unbind, so adding a view means
 * adding a line to each method.
 */
package com.minofen.investasik.ui.fragments.kycnew;

import android.view.View;

/**
 * The type parameter lets one binder serve the fragment and any subclass of it, writing directly
 * into their package-visible fields.
 */
public class Kyc9AdvancedCorrespondenceFragment$$ViewBinder<T extends com.minofen.investasik.ui.fragments.kycnew.Kyc9AdvancedCorrespondenceFragment> extends com.minofen.investasik.ui.fragments.BaseFragment$$ViewBinder<T> {
    /**
     * Every view here is required. findRequiredView throws when the id is not found in the source,
     * and castView throws when the view is not of the field's type. The quoted field description
     * appears in those error messages, so it should name the field being assigned.
     */
    @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);

        // A single local is reused for every lookup; each value is used only between its find and
        // its cast.
        View view;
        view = finder.findRequiredView(source, com.minofen.investasik.R.id.lnProgressBar, "field 'lnProgressBar'");
        target.lnProgressBar = finder.castView(view, com.minofen.investasik.R.id.lnProgressBar, "field 'lnProgressBar'");
        view = finder.findRequiredView(source, com.minofen.investasik.R.id.lnDismissBar, "field 'lnDismissBar'");
        target.lnDismissBar = finder.castView(view, com.minofen.investasik.R.id.lnDismissBar, "field 'lnDismissBar'");
        view = finder.findRequiredView(source, com.minofen.investasik.R.id.pbLoading, "field 'pbLoading'");
        target.pbLoading = finder.castView(view, com.minofen.investasik.R.id.pbLoading, "field 'pbLoading'");
        view = finder.findRequiredView(source, com.minofen.investasik.R.id.lnConnectionError, "field 'lnConnectionError'");
        target.lnConnectionError = finder.castView(view, com.minofen.investasik.R.id.lnConnectionError, "field 'lnConnectionError'");
        view = finder.findRequiredView(source, com.minofen.investasik.R.id.sCountry, "field 'sCountry'");
        target.sCountry = finder.castView(view, com.minofen.investasik.R.id.sCountry, "field 'sCountry'");
        view = finder.findRequiredView(source, com.minofen.investasik.R.id.sState, "field 'sState'");
        target.sState = finder.castView(view, com.minofen.investasik.R.id.sState, "field 'sState'");
        view = finder.findRequiredView(source, com.minofen.investasik.R.id.sCity, "field 'sCity'");
        target.sCity = finder.castView(view, com.minofen.investasik.R.id.sCity, "field 'sCity'");
        view = finder.findRequiredView(source, com.minofen.investasik.R.id.etOtherAddress, "field 'etOtherAddress'");
        target.etOtherAddress = finder.castView(view, com.minofen.investasik.R.id.etOtherAddress, "field 'etOtherAddress'");
        view = finder.findRequiredView(source, com.minofen.investasik.R.id.etKodePos, "field 'etKodePos'");
        target.etKodePos = finder.castView(view, com.minofen.investasik.R.id.etKodePos, "field 'etKodePos'");
        view = finder.findRequiredView(source, com.minofen.investasik.R.id.llOtherAddress, "field 'llOtherAddress'");
        target.llOtherAddress = finder.castView(view, com.minofen.investasik.R.id.llOtherAddress, "field 'llOtherAddress'");
        view = finder.findRequiredView(source, com.minofen.investasik.R.id.tOtherAddress, "field 'tOtherAddress'");
        target.tOtherAddress = finder.castView(view, com.minofen.investasik.R.id.tOtherAddress, "field 'tOtherAddress'");
        view = finder.findRequiredView(source, com.minofen.investasik.R.id.llDetailAddress, "field 'llDetailAddress'");
        target.llDetailAddress = finder.castView(view, com.minofen.investasik.R.id.llDetailAddress, "field 'llDetailAddress'");
        view = finder.findRequiredView(source, com.minofen.investasik.R.id.rv, "field 'rv'");
        target.rv = finder.castView(view, com.minofen.investasik.R.id.rv, "field 'rv'");
        // Several ids do not match their field names: list_view fills list, list_viewState fills
        // listState, list_viewsCity fills listCity, and edit_textsCity and llsearchsCity fill
        // fields spelled differently. When editing, match entries by id, not by name.
        view = finder.findRequiredView(source, com.minofen.investasik.R.id.list_view, "field 'list'");
        target.list = finder.castView(view, com.minofen.investasik.R.id.list_view, "field 'list'");
        view = finder.findRequiredView(source, com.minofen.investasik.R.id.edit_text, "field 'edit_text'");
        target.edit_text = finder.castView(view, com.minofen.investasik.R.id.edit_text, "field 'edit_text'");
        view = finder.findRequiredView(source, com.minofen.investasik.R.id.llsearch, "field 'llsearch'");
        target.llsearch = finder.castView(view, com.minofen.investasik.R.id.llsearch, "field 'llsearch'");
        view = finder.findRequiredView(source, com.minofen.investasik.R.id.list_viewState, "field 'listState'");
        target.listState = finder.castView(view, com.minofen.investasik.R.id.list_viewState, "field 'listState'");
        view = finder.findRequiredView(source, com.minofen.investasik.R.id.edit_textState, "field 'edit_textstate'");
        target.edit_textstate = finder.castView(view, com.minofen.investasik.R.id.edit_textState, "field 'edit_textstate'");
        view = finder.findRequiredView(source, com.minofen.investasik.R.id.llsearchState, "field 'llsearchstate'");
        target.llsearchstate = finder.castView(view, com.minofen.investasik.R.id.llsearchState, "field 'llsearchstate'");
        view = finder.findRequiredView(source, com.minofen.investasik.R.id.list_viewsCity, "field 'listCity'");
        target.listCity = finder.castView(view, com.minofen.investasik.R.id.list_viewsCity, "field 'listCity'");
        view = finder.findRequiredView(source, com.minofen.investasik.R.id.edit_textsCity, "field 'edit_textcity'");
        target.edit_textcity = finder.castView(view, com.minofen.investasik.R.id.edit_textsCity, "field 'edit_textcity'");
        view = finder.findRequiredView(source, com.minofen.investasik.R.id.llsearchsCity, "field 'llsearccity'");
        target.llsearccity = finder.castView(view, com.minofen.investasik.R.id.llsearchsCity, "field 'llsearccity'");
    }

    /**
     * Drops every view reference set in bind, so the fragment no longer holds views once its view
     * is torn down. These fields stay null until bind runs again.
     */
    @Override public void unbind(T target) {
        // The base binder clears its own fields first; the fields below belong only to this
        // fragment.
        super.unbind(target);

        target.lnProgressBar = null;
        target.lnDismissBar = null;
        target.pbLoading = null;
        target.lnConnectionError = null;
        target.sCountry = null;
        target.sState = null;
        target.sCity = null;
        target.etOtherAddress = null;
        target.etKodePos = null;
        target.llOtherAddress = null;
        target.tOtherAddress = null;
        target.llDetailAddress = null;
        target.rv = null;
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
