package com.minofen.investasik.ui.fragments.tambahrekening;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.minofen.investasik.R;
import com.minofen.investasik.ui.fragments.BaseFragment$$ViewBinder;
import com.minofen.investasik.util.ui.NonSwipeableViewPager;

/**
 * Binds the main form's views and the next button's click; all the views are required in the
 * layout.
 */
public class InvestAccountMainFragment$$ViewBinder<T extends InvestAccountMainFragment> extends BaseFragment$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.lnProgressBar, "field 'lnProgressBar'");
    target.lnProgressBar = finder.castView(view, R.id.lnProgressBar, "field 'lnProgressBar'");
    view = finder.findRequiredView(source, R.id.lnDismissBar, "field 'lnDismissBar'");
    target.lnDismissBar = finder.castView(view, R.id.lnDismissBar, "field 'lnDismissBar'");
    view = finder.findRequiredView(source, R.id.pbLoading, "field 'pbLoading'");
    target.pbLoading = finder.castView(view, R.id.pbLoading, "field 'pbLoading'");
    view = finder.findRequiredView(source, R.id.lnConnectionError, "field 'lnConnectionError'");
    target.lnConnectionError = finder.castView(view, R.id.lnConnectionError, "field 'lnConnectionError'");
    // This one lookup serves both the field and the click handler, so the listener is attached to
    // the stored view.
    view = finder.findRequiredView(source, R.id.bNext, "field 'bNext' and method 'bNext'");
    target.bNext = finder.castView(view, R.id.bNext, "field 'bNext'");
    // Adds framework debouncing on top of the 1000 ms check in bNext.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.bNext();
      }
    });
    view = finder.findRequiredView(source, R.id.llNext, "field 'llNext'");
    target.llNext = finder.castView(view, R.id.llNext, "field 'llNext'");
    view = finder.findRequiredView(source, R.id.pager, "field 'pager'");
    target.pager = finder.castView(view, R.id.pager, "field 'pager'");
  }

  /**
   * Clears the bound views so that the destroyed view tree can be freed; code that runs afterwards
   * must not touch these fields.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.lnProgressBar = null;
    target.lnDismissBar = null;
    target.pbLoading = null;
    target.lnConnectionError = null;
    target.bNext = null;
    target.llNext = null;
    target.pager = null;
  }
}
