/*
 * Binds CustomerDataFragment's loading overlay, customer detail labels, goal inputs and next
 * button, and attaches debouncing click listeners that call retry() and btnNext(). bind runs after
 * the base binder. unbind runs the base binder first and then nulls every field in the same order.
 */
package com.minofen.investasik.ui.fragments.tambahrekening;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.minofen.investasik.R;
import com.minofen.investasik.ui.fragments.BaseFragment$$ViewBinder;

/**
 * Binds the customer data page and routes its retry and next clicks.
 */
public class CustomerDataFragment$$ViewBinder<T extends CustomerDataFragment> extends BaseFragment$$ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // The four overlay views are fetched first. lnConnectionError is also the retry target, so
    // tapping the error row reloads the customer data.
    view = finder.findRequiredView(source, R.id.lnProgressBar, "field 'lnProgressBar'");
    target.lnProgressBar = finder.castView(view, R.id.lnProgressBar, "field 'lnProgressBar'");
    view = finder.findRequiredView(source, R.id.lnDismissBar, "field 'lnDismissBar'");
    target.lnDismissBar = finder.castView(view, R.id.lnDismissBar, "field 'lnDismissBar'");
    view = finder.findRequiredView(source, R.id.pbLoading, "field 'pbLoading'");
    target.pbLoading = finder.castView(view, R.id.pbLoading, "field 'pbLoading'");
    // findRequiredView throws with the quoted description if the id is absent, so every listed
    // view must exist in f_tambah_rekening_data_nasabah.
    view = finder.findRequiredView(source, R.id.lnConnectionError, "field 'lnConnectionError' and method 'retry'");
    target.lnConnectionError = finder.castView(view, R.id.lnConnectionError, "field 'lnConnectionError'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.retry();
      }
    });
    view = finder.findRequiredView(source, R.id.tvFullName, "field 'tvFullName'");
    target.tvFullName = finder.castView(view, R.id.tvFullName, "field 'tvFullName'");
    view = finder.findRequiredView(source, R.id.tvIdNumber, "field 'tvIdNumber'");
    target.tvIdNumber = finder.castView(view, R.id.tvIdNumber, "field 'tvIdNumber'");
    view = finder.findRequiredView(source, R.id.tvCif, "field 'tvCif'");
    target.tvCif = finder.castView(view, R.id.tvCif, "field 'tvCif'");
    view = finder.findRequiredView(source, R.id.sGoal, "field 'sGoal'");
    target.sGoal = finder.castView(view, R.id.sGoal, "field 'sGoal'");
    view = finder.findRequiredView(source, R.id.etGoalDetail, "field 'etGoalDetail'");
    target.etGoalDetail = finder.castView(view, R.id.etGoalDetail, "field 'etGoalDetail'");
    // btnNext gets both its field and a listener. The debouncing listener drops a fast second tap,
    // so a burst of taps runs btnNext() once.
    view = finder.findRequiredView(source, R.id.btnNext, "field 'btnNext' and method 'btnNext'");
    target.btnNext = finder.castView(view, R.id.btnNext, "field 'btnNext'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.btnNext();
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // Only the views are released; the fragment's data fields, such as loaded and goals, keep
    // their values.
    target.lnProgressBar = null;
    target.lnDismissBar = null;
    target.pbLoading = null;
    target.lnConnectionError = null;
    target.tvFullName = null;
    target.tvIdNumber = null;
    target.tvCif = null;
    target.sGoal = null;
    target.etGoalDetail = null;
    target.btnNext = null;
  }
}
