/*
 * Ends the KYC data entry: start opens it with no extras, and onCreate sets up the toolbar, then
 * shows Kyc15AdvancedFinishFragment. The up arrow is handled as a back press.
 */
package com.minofen.investasik.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Bind;

import com.minofen.investasik.R;
import com.minofen.investasik.ui.fragments.kycnew.Kyc15AdvancedFinishFragment;

/**
 * Shown when the customer data (KYC) is complete: Kyc15AdvancedFinishFragment.
 */
public class KycFinishActivity extends BaseActivity {

    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.title)
    TextView title;

    public static void start(BaseActivity activity) {
        activity.startActivity(new Intent(activity, KycFinishActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.a_kyc_finish;
    }

    public void setupToolbar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(null);
        title.setText(R.string.act_title_kyc_finish);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupToolbar();
        // Called after setupToolbar, so the toolbar and title are set before the fragment is
        // shown; this screen passes the fragment no arguments.
        Kyc15AdvancedFinishFragment.show(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // Returning true after onBackPressed marks the up-arrow tap as consumed.
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
