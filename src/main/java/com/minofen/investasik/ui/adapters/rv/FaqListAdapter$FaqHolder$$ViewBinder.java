/*
 * Stores FaqHolder's question and answer views from the inflated row into its fields when the
 * holder is built, and nulls them on unbind.
 */
package com.minofen.investasik.ui.adapters.rv;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.minofen.investasik.R;

/**
 * Binds the question and answer views of FaqHolder.
 */
public class FaqListAdapter$FaqHolder$$ViewBinder<T extends FaqListAdapter.FaqHolder> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // A missing id, or a view that is not a TextView, stops the bind here with an error naming
        // the field.
        view = (View) finder.findRequiredView(source, R.id.tvQuestion, "field 'tvQuestion'");
        target.tvQuestion = (TextView) finder.castView(view, R.id.tvQuestion, "field 'tvQuestion'");
        view = (View) finder.findRequiredView(source, R.id.tvAnswer, "field 'tvAnswer'");
        target.tvAnswer = (TextView) finder.castView(view, R.id.tvAnswer, "field 'tvAnswer'");
    }

    @Override
    public void unbind(T target) {
        target.tvQuestion = null;
        target.tvAnswer = null;
    }
}
