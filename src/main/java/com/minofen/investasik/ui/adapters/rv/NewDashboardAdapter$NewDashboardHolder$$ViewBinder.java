/*
 * Binds the one image view of a dashboard row holder: bind looks up the required view by id and
 * casts it into the holder's ivLanding field, and unbind clears that field again.
 */
package com.minofen.investasik.ui.adapters.rv;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.minofen.investasik.R;

public class NewDashboardAdapter$NewDashboardHolder$$ViewBinder<T extends NewDashboardAdapter$NewDashboardHolder> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {

        View view;
        view = (View) finder.findRequiredView(source, R.id.ivLanding, "field 'ivLanding'");
        target.ivLanding = (ImageView) finder.castView(view, R.id.ivLanding, "field 'ivLanding'");

    }

    @Override
    public void unbind(T target) {
        target.ivLanding = null;
    }
}
