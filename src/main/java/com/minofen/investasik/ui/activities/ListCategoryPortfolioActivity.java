/*
 * Opens the portfolio overview: launch starts it without extras, and onCreate sets up the toolbar
 * and shows ListCategoryPortfolioFragment. The up arrow goes back.
 */
package com.minofen.investasik.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Bind;

import com.minofen.investasik.R;
import com.minofen.investasik.ui.fragments.portfolio.ListCategoryPortfolioFragment;

/**
 * Portfolio by account category (Lumpsum / Reguler tabs) in ListCategoryPortfolioFragment.
 */
public class ListCategoryPortfolioActivity extends BaseActivity {

    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.title)
    TextView title;

    public static void launch(BaseActivity activity) {
        activity.startActivity(new Intent(activity, ListCategoryPortfolioActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.a_list_category_portfolio;
    }

    public void setupToolbar() {
        // setSupportActionBar uses the bound toolbar, and getSupportActionBar then returns the bar
        // built from it, which the next two lines adjust; toolbar must therefore be bound first.
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(null);
        title.setText(R.string.act_title_list_category_portfolio);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupToolbar();
        ListCategoryPortfolioFragment.show(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow maps to back; any other item id passes to the superclass unchanged.
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
