/*
 * Binds and releases the three views of one risk profile question row for a ButterKnife view
 * holder. bind() looks up each view by id in source and stores it in the holder's field, and
 * unbind() clears the same fields.
 */
package com.minofen.investasik.ui.adapters.pager;

import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.minofen.investasik.R;

public class RiskProfileAdapterNew$RiskProfileHolder$$ViewBinder<T extends RiskProfileAdapterNew.RiskProfileHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    // findRequiredView fails, naming the quoted field in its message, when the id is missing from
    // the row layout; castView then converts the found view to the field's type.
    target.tvQuestion = finder.castView(finder.findRequiredView(source, R.id.tvQuestion, "field 'tvQuestion'"), R.id.tvQuestion, "field 'tvQuestion'");
    target.sAnswerOption = finder.castView(finder.findRequiredView(source, R.id.sAnswerOption, "field 'sAnswerOption'"), R.id.sAnswerOption, "field 'sAnswerOption'");
    // The space field is a plain View, so no cast is needed.
    target.space = finder.findRequiredView(source, R.id.space, "field 'space'");
  }

  @Override
  public void unbind(T target) {
    // Setting the fields to null drops the holder's references to the row views.
    target.tvQuestion = null;
    target.sAnswerOption = null;
    target.space = null;
  }
}
