/*
 * Wires NewsActivity's toolbar and title fields to the views with ids toolbar and title, after the
 * base binder has bound the inherited fields. unbind clears both fields. findRequiredView throws
 * when an id is missing, and its error message names the quoted field.
 */
package com.minofen.investasik.ui.activities;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;

import com.minofen.investasik.R;

public class NewsActivity$$ViewBinder<T extends com.minofen.investasik.ui.activities.NewsActivity> extends com.minofen.investasik.ui.activities.BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.toolbar = null;
    target.title = null;
  }
}
