/*
 * Binds the summary screen's title, detail text views, divider, section containers and both lists
 * into SummaryInvestAccount after the base binder has run. The bOk button is routed to the
 * fragment's bOk handler. unbind clears the same fourteen fields and leaves the base binder's
 * fields to its own unbind.
 */
package com.minofen.investasik.ui.fragments.tambahrekening;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.minofen.investasik.R;
import com.minofen.investasik.ui.fragments.BaseFragment$$ViewBinder;

public class SummaryInvestAccount$$ViewBinder<T extends SummaryInvestAccount>
    extends BaseFragment$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // Every lookup uses findRequiredView, so a layout missing any of these ids makes bind fail
    // with an error naming the quoted field.
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.vLine1, "field 'vLine1'");
    // vLine1 is declared as a plain View, so the found view is assigned without castView.
    target.vLine1 = view;
    view = finder.findRequiredView(source, R.id.tvNumberCif, "field 'tvNumberCif'");
    // castView converts the view to the field's declared type. A view of the wrong kind under an
    // id, such as a non-TextView under tvNumberCif, fails here with the same description.
    target.tvNumberCif = finder.castView(view, R.id.tvNumberCif, "field 'tvNumberCif'");
    view = finder.findRequiredView(source, R.id.tvFullName, "field 'tvFullName'");
    target.tvFullName = finder.castView(view, R.id.tvFullName, "field 'tvFullName'");
    view = finder.findRequiredView(source, R.id.tvNumberCard, "field 'tvNumberCard'");
    target.tvNumberCard = finder.castView(view, R.id.tvNumberCard, "field 'tvNumberCard'");
    view = finder.findRequiredView(source, R.id.tvBankName, "field 'tvBankName'");
    target.tvBankName = finder.castView(view, R.id.tvBankName, "field 'tvBankName'");
    view = finder.findRequiredView(source, R.id.tvAccountNumber, "field 'tvAccountNumber'");
    target.tvAccountNumber = finder.castView(view, R.id.tvAccountNumber, "field 'tvAccountNumber'");
    view = finder.findRequiredView(source, R.id.tvAccountName, "field 'tvAccountName'");
    target.tvAccountName = finder.castView(view, R.id.tvAccountName, "field 'tvAccountName'");
    view = finder.findRequiredView(source, R.id.rvProduct, "field 'rvProduct'");
    // The fragment sets layout managers and adapters on these two lists in onViewCreated, so they
    // must already be bound when that runs.
    target.rvProduct = finder.castView(view, R.id.rvProduct, "field 'rvProduct'");
    view = finder.findRequiredView(source, R.id.rvHeir, "field 'rvHeir'");
    target.rvHeir = finder.castView(view, R.id.rvHeir, "field 'rvHeir'");
    view = finder.findRequiredView(source, R.id.llPackage, "field 'llPackage'");
    target.llPackage = finder.castView(view, R.id.llPackage, "field 'llPackage'");
    view = finder.findRequiredView(source, R.id.llHeir, "field 'llHeir'");
    target.llHeir = finder.castView(view, R.id.llHeir, "field 'llHeir'");
    view = finder.findRequiredView(source, R.id.titlePackage, "field 'titlePackage'");
    target.titlePackage = finder.castView(view, R.id.titlePackage, "field 'titlePackage'");
    view = finder.findRequiredView(source, R.id.titleHeir, "field 'titleHeir'");
    target.titleHeir = finder.castView(view, R.id.titleHeir, "field 'titleHeir'");
    // bOk has a handler but no field, so unbind has nothing to clear for it and its listener stays
    // on the view.
    view = finder.findRequiredView(source, R.id.bOk, "method 'bOk'");
    // Rapid repeat clicks are dropped, so a double tap does not run bOk, which finishes
    // activities, twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.bOk();
        }
      });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // Clearing the fields stops the fragment from holding the destroyed view hierarchy after its
    // view is gone.
    target.tvTitle = null;
    target.vLine1 = null;
    target.tvNumberCif = null;
    target.tvFullName = null;
    target.tvNumberCard = null;
    target.tvBankName = null;
    target.tvAccountNumber = null;
    target.tvAccountName = null;
    target.rvProduct = null;
    target.rvHeir = null;
    target.llPackage = null;
    target.llHeir = null;
    target.titlePackage = null;
    target.titleHeir = null;
  }
}
