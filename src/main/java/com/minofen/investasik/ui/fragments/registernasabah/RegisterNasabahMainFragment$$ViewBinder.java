/*
 * Binds the registration-choice fragment's views. After the base binder runs, it looks up the
 * pager and four label views by id and casts each to its field's type. It then attaches click
 * handlers to the two customer-choice containers, which call the fragment's handler methods.
 * unbind runs the base unbind and then clears only the five field assignments.
 */
package com.minofen.investasik.ui.fragments.registernasabah;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.minofen.investasik.R;
import com.minofen.investasik.ui.fragments.BaseFragment$$ViewBinder;
import com.minofen.investasik.util.ui.NonSwipeableViewPager;

public class RegisterNasabahMainFragment$$ViewBinder<T extends RegisterNasabahMainFragment> extends BaseFragment$$ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        super.bind(finder, target, source);

        // findRequiredView fails with the quoted description when the id is absent from the
        // layout, and castView fails the same way when the view is not of the field's type.
        target.pager = (NonSwipeableViewPager) finder.castView((View) finder.findRequiredView(source, R.id.pager, "field 'pager'"), R.id.pager, "field 'pager'");
        target.bBaru = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.bBaru, "field 'bBaru'"), R.id.bBaru, "field 'bBaru'");
        target.bLama = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.bLama, "field 'bLama'"), R.id.bLama, "field 'bLama'");
        target.bNasBaru = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.bNasBaru, "field 'bNasBaru'"), R.id.bNasBaru, "field 'bNasBaru'");
        target.bNasLama = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.bNasLama, "field 'bNasLama'"), R.id.bNasLama, "field 'bNasLama'");

        View view;
        // The two containers are not stored in fields; each listener filters clicks that repeat in
        // quick succession and forwards the rest to the fragment's handler.
        view = finder.findRequiredView(source, R.id.llNewCustomer, "method 'llNewCustomer'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.llNewCustomer();
            }
        });
        view = finder.findRequiredView(source, R.id.llOldCustomer, "method 'llOldCustomer'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.llOldCustomer();
            }
        });
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);

        target.pager = null;
        target.bBaru = null;
        target.bLama = null;
        target.bNasBaru = null;
        target.bNasLama = null;

    }

}
