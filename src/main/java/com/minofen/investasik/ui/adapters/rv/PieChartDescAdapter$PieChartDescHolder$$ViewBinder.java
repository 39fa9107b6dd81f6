/*
 * Copies the two row views of a PieChartDescHolder into its fields by resource id, and sets both
 * fields back to null on unbind so the holder stops referencing them.
 */
package com.minofen.investasik.ui.adapters.rv;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.minofen.investasik.R;

public class PieChartDescAdapter$PieChartDescHolder$$ViewBinder<T extends PieChartDescAdapter.PieChartDescHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Throws if the row lacks this id; the field is a plain View, so unlike tvFundTypeName it
        // needs no cast.
        view = finder.findRequiredView(source, R.id.colorFundType, "field 'colorFundType'");
        target.colorFundType = view;
        view = finder.findRequiredView(source, R.id.tvFundTypeName, "field 'tvFundTypeName'");
        target.tvFundTypeName = finder.castView(view, R.id.tvFundTypeName, "field 'tvFundTypeName'");
    }

    @Override
    public void unbind(T target) {
        target.colorFundType = null;
        target.tvFundTypeName = null;
    }
}
