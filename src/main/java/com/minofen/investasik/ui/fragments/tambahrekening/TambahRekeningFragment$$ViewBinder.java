/*
 * Binds TambahRekeningFragment's pager and its Lumpsum and Reguler buttons, and routes each
 * button's taps to the method of the same name through a debouncing listener that drops rapid
 * repeats. The base binder runs first; unbind clears the three fields after the base has cleared
 * its own.
 */
package com.minofen.investasik.ui.fragments.tambahrekening;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.minofen.investasik.R;
import com.minofen.investasik.ui.fragments.BaseFragment$$ViewBinder;

/**
 * Binds the pager and the two type buttons, each wired to its click method.
 */
public class TambahRekeningFragment$$ViewBinder<T extends TambahRekeningFragment> extends BaseFragment$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // The pager is a field only, with no listener. findRequiredView stops binding with the quoted
    // description if the layout has no such id.
    view = finder.findRequiredView(source, R.id.pager, "field 'pager'");
    target.pager = finder.castView(view, R.id.pager, "field 'pager'");
    view = finder.findRequiredView(source, R.id.bLumpsum, "field 'bLumpsum' and method 'bLumpsum'");
    target.bLumpsum = finder.castView(view, R.id.bLumpsum, "field 'bLumpsum'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.bLumpsum();
      }
    });
    view = finder.findRequiredView(source, R.id.bReguler, "field 'bReguler' and method 'bReguler'");
    target.bReguler = finder.castView(view, R.id.bReguler, "field 'bReguler'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.bReguler();
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.pager = null;
    target.bLumpsum = null;
    target.bReguler = null;
  }
}
