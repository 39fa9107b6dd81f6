/*
 * Binds the IFUA chooser's pager and its two switch buttons from the layout into the fragment,
 * wiring each button's click to the fragment method of the same name; unbind clears all three
 * fields after the base binder's cleanup.
 */
package com.minofen.investasik.ui.fragments.product;

import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.minofen.investasik.R;
import com.minofen.investasik.ui.fragments.BaseFragment$$ViewBinder;
import com.minofen.investasik.util.ui.NonSwipeableViewPager;

public class ChooseIfuaFragment$$ViewBinder<T extends ChooseIfuaFragment> extends BaseFragment$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.pager, "field 'pager'");
    target.pager = finder.castView(view, R.id.pager, "field 'pager'");
    view = finder.findRequiredView(source, R.id.bLumpsum, "field 'bLumpsum' and method 'bLumpsum'");
    target.bLumpsum = finder.castView(view, R.id.bLumpsum, "field 'bLumpsum'");
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // released on the main thread, so two taps handled in the same main-thread turn produce a
    // single page move.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View p0
      ) {
        target.bLumpsum();
      }
    });
    view = finder.findRequiredView(source, R.id.bReguler, "field 'bReguler' and method 'bReguler'");
    target.bReguler = finder.castView(view, R.id.bReguler, "field 'bReguler'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View p0
      ) {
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
