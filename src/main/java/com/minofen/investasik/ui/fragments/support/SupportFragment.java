/*
 * Support screen that shows FAQs in a vertical list. show adds it to an activity's container once,
 * and onViewCreated sets up the list and starts SupportFaqPresenter's load. The presenter writes
 * results into faqs and then calls showFaqs, which sorts and displays them.
 */
package com.minofen.investasik.ui.fragments.support;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;

import com.minofen.investasik.R;
import com.minofen.investasik.data.api.beans.Faq;
import com.minofen.investasik.ui.activities.BaseActivity;
import com.minofen.investasik.ui.adapters.rv.FaqListAdapter;
import com.minofen.investasik.ui.fragments.BaseFragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class SupportFragment extends BaseFragment {

    public static final String TAG = SupportFragment.class.getSimpleName();

    private SupportFaqPresenter presenter;
    /**
     * Starts as an empty list, so showFaqs never sorts null. The presenter replaces the whole list
     * on each successful load.
     */
    public List<Faq> faqs = new ArrayList<>();
    @Bind(R.id.rv) RecyclerView rv;

    public static void show(BaseActivity ba) {
        // Returns early when a fragment with this tag is already present, so repeated calls don't
        // stack copies.
        if (ba.hasFragment(TAG)) return;
        FragmentTransaction ft = ba.getSupportFragmentManager().beginTransaction();
        ft.setCustomAnimations(android.R.anim.slide_in_left, R.anim.slide_out_left, android.R.anim.slide_in_left, R.anim.slide_out_left);
        ft.replace(R.id.container, new SupportFragment(), TAG);
        ft.commit();
    }

    public void showFaqs() {
        // Sorts the list in place by ascending id, using the id's own compareTo, and then builds a
        // fresh adapter over it.
        Collections.sort(faqs, new Comparator<Faq>() {
            @Override
            public int compare(Faq f1, Faq f2) {
                return f1.getId().compareTo(f2.getId());
            }
        });
        rv.setAdapter(new FaqListAdapter(getActivity(), faqs));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.f_support;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onViewCreated(View v, Bundle s) {
        super.onViewCreated(v, s);
        // The layout manager is set before the load starts, so results that arrive later can be
        // shown straight away.
        rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        presenter = new SupportFaqPresenter(this);
        presenter.loadFaqs();
    }

    @Override
    public void onDestroyView() {
        // Cancels the pending request before the view is torn down, so the callback doesn't reach
        // rv after it is unbound.
        presenter.unsubscribe();
        super.onDestroyView();
    }
}
