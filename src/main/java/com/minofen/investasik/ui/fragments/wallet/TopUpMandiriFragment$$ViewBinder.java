/*
 * Connects a TopUpMandiriFragment to its inflated layout. After the base binding runs, it looks up
 * the amount field and stores it on the fragment, and it routes clicks on the top-up button to the
 * fragment's topUp method. unbind clears the stored field reference again.
 */
package com.minofen.investasik.ui.fragments.wallet;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.minofen.investasik.R;
import com.minofen.investasik.ui.fragments.BaseFragment$$ViewBinder;

public class TopUpMandiriFragment$$ViewBinder<T extends com.minofen.investasik.ui.fragments.wallet.TopUpMandiriFragment> extends BaseFragment$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.etAmount, "field 'etAmount'");
    target.etAmount = finder.castView(view, R.id.etAmount, "field 'etAmount'");
    view = finder.findRequiredView(source, R.id.btnTopUp, "method 'topUp'");
    // DebouncingOnClickListener passes a click on to doClick only when no other click is being
    // handled, so fast repeated taps are collapsed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.topUp();
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // Only the field is cleared here. The click listener stays on the button view.
    target.etAmount = null;
  }
}
