/*
 * Empty bind and unbind, so each screen's binder can call super before handling its own fields.
 */
package com.minofen.investasik.ui.activities;

import butterknife.ButterKnife;

/**
 * The base of the activities' view binders: BaseActivity binds no view of its own.
 */
public class BaseActivity$$ViewBinder<T extends BaseActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
  }

  @Override
  public void unbind(T target) {
  }
}
