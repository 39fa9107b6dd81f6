/*
 * Binds the six views of one heir row into HeirHolder: the title and remove link, the name, phone
 * and relationship detail inputs, and the relationship spinner. unbind sets them all back to null.
 */
package com.minofen.investasik.ui.adapters.rv;

import android.view.View;

import butterknife.ButterKnife;

import com.minofen.investasik.R;

/**
 * ButterKnife finds this binder for HeirHolder when its constructor calls ButterKnife.bind, so
 * every field is filled before HeirDataAdapter adds its listeners.
 */
public class HeirDataAdapter$HeirHolder$$ViewBinder<T extends HeirDataAdapter.HeirHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // castView's result is assigned without a cast because its generic type is inferred from
        // each field, so an EditText or Spinner field is checked against the row's actual view and
        // a wrong type stops the bind.
        view = finder.findRequiredView(source, R.id.tvHeirTitle, "field 'tvHeirTitle'");
        target.tvHeirTitle = finder.castView(view, R.id.tvHeirTitle, "field 'tvHeirTitle'");
        view = finder.findRequiredView(source, R.id.tvRemove, "field 'tvRemove'");
        target.tvRemove = finder.castView(view, R.id.tvRemove, "field 'tvRemove'");
        view = finder.findRequiredView(source, R.id.etHeirName, "field 'etHeirName'");
        target.etHeirName = finder.castView(view, R.id.etHeirName, "field 'etHeirName'");
        view = finder.findRequiredView(source, R.id.etPhoneNumber, "field 'etPhoneNumber'");
        target.etPhoneNumber = finder.castView(view, R.id.etPhoneNumber, "field 'etPhoneNumber'");
        view = finder.findRequiredView(source, R.id.sRelationship, "field 'sRelationship'");
        target.sRelationship = finder.castView(view, R.id.sRelationship, "field 'sRelationship'");
        view = finder.findRequiredView(source, R.id.etRelationshipDetail, "field 'etRelationshipDetail'");
        target.etRelationshipDetail = finder.castView(view, R.id.etRelationshipDetail, "field 'etRelationshipDetail'");
    }

    @Override
    public void unbind(T target) {
        target.tvHeirTitle = null;
        target.tvRemove = null;
        target.etHeirName = null;
        target.etPhoneNumber = null;
        target.sRelationship = null;
        target.etRelationshipDetail = null;
    }
}
