/*
 * Binds the fragment's views to its fields once the base binder has bound its own. The image view
 * is required, cast to its field and given a debounced click listener that calls the fragment's
 * ivBukuTabungan method. The label is bound the same way but with no listener. unbind runs the
 * base unbind and then nulls both fields so the fragment holds no view references.
 */
package com.minofen.investasik.ui.fragments.kycnew;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.minofen.investasik.R;
import com.minofen.investasik.ui.fragments.BaseFragment$$ViewBinder;

import de.hdodenhof.circleimageview.CircleImageView;

public class Kyc8FinancialDataDocumentFragment$$ViewBinder<T extends Kyc8FinancialDataDocumentFragment> extends BaseFragment$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.ivBukuTabungan, "field 'ivBukuTabungan' and method 'ivBukuTabungan'");
    target.ivBukuTabungan = finder.castView(view, R.id.ivBukuTabungan, "field 'ivBukuTabungan'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.ivBukuTabungan();
      }
    });
    target.tvBukuTabungan = finder.castView(finder.findRequiredView(source, R.id.tvBukuTabungan, "field 'tvBukuTabungan'"), R.id.tvBukuTabungan, "field 'tvBukuTabungan'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.ivBukuTabungan = null;
    target.tvBukuTabungan = null;
  }
}
