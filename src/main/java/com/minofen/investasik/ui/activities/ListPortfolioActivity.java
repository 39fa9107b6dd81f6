/*
 * Shows the holdings for one category: start stores categoryId under "categoryId", and onCreate
 * sets up the toolbar, then reads the id back and passes it to ListPortfolioByProductTypeFragment.
 * Up acts as back.
 */
package com.minofen.investasik.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Bind;

import com.minofen.investasik.R;
import com.minofen.investasik.ui.fragments.portfolio.ListPortfolioByProductTypeFragment;

/**
 * Holdings of one account category (extra "categoryId") in ListPortfolioByProductTypeFragment.
 */
public class ListPortfolioActivity extends BaseActivity {

    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.title)
    TextView title;

    public static void start(BaseActivity activity, Integer categoryId) {
        Intent intent = new Intent(activity, ListPortfolioActivity.class);
        // As an Integer, the value matches putExtra(String, Serializable) rather than the int
        // overload, so null is allowed and reads back as null; 3 is stored as an Integer and
        // returned as 3.
        intent.putExtra("categoryId", categoryId);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.a_list_portfolio;
    }

    public void setupToolbar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(null);
        title.setText(R.string.act_title_list_portfolio);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupToolbar();
        ListPortfolioByProductTypeFragment.showFragment(this,
                (Integer) getIntent().getSerializableExtra("categoryId"));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
