/*
 * Binds the question text, answer spinner and spacer view of a FatcaAdapter$FatcaHolder through
 * ButterKnife, and clears them on unbind. The R ids are fully qualified because R is not imported
 * here.
 */
package com.minofen.investasik.ui.adapters.rv;

import android.view.View;

import butterknife.ButterKnife;

public class FatcaAdapter$FatcaHolder$$ViewBinder<T extends FatcaAdapter$FatcaHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, com.minofen.investasik.R.id.tvQuestion, "field 'tvQuestion'");
    target.tvQuestion = finder.castView(view, com.minofen.investasik.R.id.tvQuestion, "field 'tvQuestion'");
    view = finder.findRequiredView(source, com.minofen.investasik.R.id.sAnswerOption, "field 'sAnswerOption'");
    // The spinner view is cast to Spinner, the type of the sAnswerOption field.
    target.sAnswerOption = finder.castView(view, com.minofen.investasik.R.id.sAnswerOption, "field 'sAnswerOption'");
    view = finder.findRequiredView(source, com.minofen.investasik.R.id.space, "field 'space'");
    // The field is a plain View, so the found view is assigned without a cast.
    target.space = view;
  }

  @Override public void unbind(T target) {
    target.tvQuestion = null;
    target.sAnswerOption = null;
    target.space = null;
  }
}
