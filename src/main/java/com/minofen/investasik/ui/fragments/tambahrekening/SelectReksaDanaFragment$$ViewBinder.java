/*
 * Wires SelectReksaDanaFragment to its inflated layout after the base binder has bound its own
 * fields. Five containers and the list, plus the add-package button, go into the fragment's
 * fields. Both buttons get click listeners that call the fragment's handler methods, and unbind
 * clears the same six fields.
 */
package com.minofen.investasik.ui.fragments.tambahrekening;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.minofen.investasik.R;
import com.minofen.investasik.ui.fragments.BaseFragment$$ViewBinder;

public class SelectReksaDanaFragment$$ViewBinder<T extends SelectReksaDanaFragment>
    extends BaseFragment$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // findRequiredView fails with the quoted description when the id is missing from the layout,
    // so every id bound here must exist in the fragment's layout.
    view = finder.findRequiredView(source, R.id.lnProgressBar, "field 'lnProgressBar'");
    target.lnProgressBar = finder.castView(view, R.id.lnProgressBar, "field 'lnProgressBar'");
    view = finder.findRequiredView(source, R.id.lnDismissBar, "field 'lnDismissBar'");
    target.lnDismissBar = finder.castView(view, R.id.lnDismissBar, "field 'lnDismissBar'");
    view = finder.findRequiredView(source, R.id.pbLoading, "field 'pbLoading'");
    target.pbLoading = finder.castView(view, R.id.pbLoading, "field 'pbLoading'");
    view = finder.findRequiredView(source, R.id.lnConnectionError, "field 'lnConnectionError'");
    target.lnConnectionError = finder.castView(view, R.id.lnConnectionError, "field 'lnConnectionError'");
    view = finder.findRequiredView(source, R.id.rv, "field 'rv'");
    target.rv = finder.castView(view, R.id.rv, "field 'rv'");
    view = finder.findRequiredView(source, R.id.btnAddPackage, "field 'btnAddPackage' and method 'btnAddPackage'");
    target.btnAddPackage = finder.castView(view, R.id.btnAddPackage, "field 'btnAddPackage'");
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap does not add two
    // rows through btnAddPackage.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.btnAddPackage();
        }
      });
    // btnNext has a handler but no field, so unbind has nothing to clear for it and its listener
    // stays on the view.
    view = finder.findRequiredView(source, R.id.btnNext, "method 'btnNext'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.btnNext();
        }
      });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // Clearing the fields keeps the fragment from holding the destroyed view hierarchy after its
    // view goes away.
    target.lnProgressBar = null;
    target.lnDismissBar = null;
    target.pbLoading = null;
    target.lnConnectionError = null;
    target.rv = null;
    target.btnAddPackage = null;
  }
}
