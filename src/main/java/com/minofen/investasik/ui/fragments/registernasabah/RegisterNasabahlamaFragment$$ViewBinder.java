/*
 * Connects the existing-customer form's two inputs to RegisterNasabahlamaFragment by resource id
 * after the base binder runs, and routes debounced start-button clicks to bMulai(). unbind nulls
 * both fields so the fragment keeps no views after its layout is gone.
 */
package com.minofen.investasik.ui.fragments.registernasabah;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.minofen.investasik.R;
import com.minofen.investasik.ui.fragments.BaseFragment$$ViewBinder;

public class RegisterNasabahlamaFragment$$ViewBinder<T extends RegisterNasabahlamaFragment> extends BaseFragment$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.etKodeIfua, "field 'etKodeIfua'");
    target.etKodeIfua = finder.castView(view, R.id.etKodeIfua, "field 'etKodeIfua'");
    view = finder.findRequiredView(source, R.id.etEmail, "field 'etEmail'");
    target.etEmail = finder.castView(view, R.id.etEmail, "field 'etEmail'");
    view = finder.findRequiredView(source, R.id.bMulai, "method 'bMulai'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
            View p0
        ) {
          target.bMulai();
        }
      });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.etKodeIfua = null;
    target.etEmail = null;
  }
}
