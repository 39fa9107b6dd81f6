/*
 * Copies colors, integers and strings from the resources of the source's Context into the public
 * fields of a BaseFragment. Until bind has run, those fields keep their Java defaults.
 */
package com.minofen.investasik.ui.fragments;

import android.content.Context;
import android.content.res.Resources;

import butterknife.ButterKnife;

import com.minofen.investasik.R;

public class BaseFragment$$ViewBinder<T extends BaseFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The Context comes from the object the Finder was given, so the values follow that context's
    // resource configuration.
    Context context = finder.getContext(source);
    Resources res = context.getResources();
          target.cAppsPrimary = res.getColor(R.color.colorPrimary);
          target.cAppsPrimaryDark = res.getColor(R.color.colorPrimaryDark);
          target.cPrimary = res.getColor(R.color.blue_700);
          target.cSuccess = res.getColor(R.color.green_500);
          target.cInfo = res.getColor(R.color.light_blue_500);
          target.cWarning = res.getColor(R.color.orange_500);
          target.cDanger = res.getColor(R.color.red_500);
          target.successCode = res.getInteger(R.integer.success_code);
          // The field name and the resource name keep the same spelling, so both must change
          // together.
          target.activicationSuccessCode = res.getInteger(R.integer.success_activication_code);
          target.failureCode = res.getInteger(R.integer.failure_code);
          target.loading = res.getString(R.string.loading);
          target.connectionError = res.getString(R.string.connection_error);
          target.connectionErrorSwipe = res.getString(R.string.connection_error_swipe);
          target.noData = res.getString(R.string.no_data);
  }

  /**
   * Empty because bind stores only primitive ints and Strings and keeps no view references to
   * release.
   */
  @Override
  public void unbind(T target) {
  }
}
