/*
 * Binds TopUpBCAFragment's views after the base binder has run: etAmount is looked up and stored
 * on the fragment, and clicks on btnTopUp call its topUp method; unbind drops the field reference
 * again.
 */
package com.minofen.investasik.ui.fragments.wallet;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.minofen.investasik.R;
import com.minofen.investasik.ui.fragments.BaseFragment$$ViewBinder;

public class TopUpBCAFragment$$ViewBinder<T extends TopUpBCAFragment> extends BaseFragment$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.etAmount, "field 'etAmount'");
    target.etAmount = finder.castView(view, R.id.etAmount, "field 'etAmount'");
    // The click goes through ButterKnife's debouncing listener, which collapses rapid repeated
    // taps on the button instead of calling topUp for each one.
    view = finder.findRequiredView(source, R.id.btnTopUp, "method 'topUp'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.topUp();
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.etAmount = null;
  }
}
