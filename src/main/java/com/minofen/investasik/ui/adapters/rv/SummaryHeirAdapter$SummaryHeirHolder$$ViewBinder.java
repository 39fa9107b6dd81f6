/*
 * Fills SummaryHeirHolder's name, phone and relationship views from the row when the holder is
 * built, and sets them back to null on unbind.
 */
package com.minofen.investasik.ui.adapters.rv;

import android.view.View;

import butterknife.ButterKnife;

import com.minofen.investasik.R;

/**
 * ButterKnife finds this binder from the holder's class when SummaryHeirHolder calls
 * ButterKnife.bind, and each field's type is inferred from castView's generic result.
 */
public class SummaryHeirAdapter$SummaryHeirHolder$$ViewBinder<T extends SummaryHeirAdapter.SummaryHeirHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tvHeirName, "field 'tvHeirName'");
        target.tvHeirName = finder.castView(view, R.id.tvHeirName, "field 'tvHeirName'");
        view = finder.findRequiredView(source, R.id.tvHeirPhone, "field 'tvHeirPhone'");
        target.tvHeirPhone = finder.castView(view, R.id.tvHeirPhone, "field 'tvHeirPhone'");
        view = finder.findRequiredView(source, R.id.tvHeirRelationship, "field 'tvHeirRelationship'");
        target.tvHeirRelationship = finder.castView(view, R.id.tvHeirRelationship, "field 'tvHeirRelationship'");
    }

    @Override
    public void unbind(T target) {
        target.tvHeirName = null;
        target.tvHeirPhone = null;
        target.tvHeirRelationship = null;
    }
}
