/*
 * Shows one portfolio investment in detail. startPortfolioActivity packs the investment and the
 * account strings into the intent. onCreate reads them back, puts the package name in the toolbar
 * title and passes them on to DetailPortfolioFragment.
 */
package com.minofen.investasik.ui.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Bind;

import com.minofen.investasik.R;
import com.minofen.investasik.data.api.beans.PortfolioInvestment;
import com.minofen.investasik.ui.fragments.portfolio.DetailPortfolioFragment;

public class PortfolioActivity extends BaseActivity {

    private PortfolioInvestment investment;

    @Bind(R.id.toolbar)
    Toolbar toolbar;

    @Bind(R.id.title)
    TextView title;

    /**
     * getStringExtra returns null for a missing extra, so these empty defaults become null if the
     * caller omitted the key.
     */
    String ifuaId = "";
    String accountType = "";

    /**
     * Static handle on the most recently created instance, set in onCreate so code outside the
     * activity can reach it.
     */
    public static Activity currentActivity;

    /**
     * Keys written here must match those read in onCreate; catId is stored under CAT_ID.
     */
    public static void startPortfolioActivity(BaseActivity activity, PortfolioInvestment investment, String ifuaId, Integer catId, String accountType) {
        Intent i = new Intent(activity, PortfolioActivity.class);
        i.putExtra("portfolio", investment);
        i.putExtra("ifuaId", ifuaId);
        i.putExtra("CAT_ID", catId);
        i.putExtra("accountType", accountType);
        activity.startActivity(i);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.a_portfolio;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        currentActivity = this;
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(null);
        }

        investment = (PortfolioInvestment) getIntent().getSerializableExtra("portfolio");
        ifuaId = getIntent().getStringExtra("ifuaId");
        accountType = getIntent().getStringExtra("accountType");
        // The portfolio extra is required: a missing one leaves investment null, and this call
        // then throws.
        title.setText(investment.getPackageName());

        DetailPortfolioFragment.showFragment(this, investment, ifuaId, accountType);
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
