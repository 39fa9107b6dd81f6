/*
 * Passes an account and a type from the intent to the summary fragment, under a toolbar with its
 * own title TextView. startSummary writes the two extras and onCreate reads them back under the
 * same keys.
 */
package com.minofen.investasik.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Bind;

import com.minofen.investasik.R;
import com.minofen.investasik.data.api.beans.InvestAccount;
import com.minofen.investasik.ui.fragments.tambahrekening.SummaryInvestAccount;

/**
 * Summary of a newly opened investment account (extras "account" and "type": LUMPSUM or REGULER).
 */
public class SummaryInvestAccountActivity extends BaseActivity {

    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.title)
    TextView title;

    public static void startSummary(BaseActivity activity, InvestAccount account, String type) {
        Intent intent = new Intent(activity, SummaryInvestAccountActivity.class);
        // These keys must match the ones onCreate reads; renaming one side leaves that value null.
        intent.putExtra("account", account);
        intent.putExtra("type", type);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.a_summary_invest_account;
    }

    public void setupToolbar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(null);
        title.setText(R.string.act_title_summary_invest_account);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupToolbar();
        // The account is read with getSerializableExtra and cast, so it has to travel as a
        // Serializable; a missing extra passes null to the fragment, and the same happens for the
        // type.
        SummaryInvestAccount.show(this,
                (InvestAccount) getIntent().getSerializableExtra("account"),
                getIntent().getStringExtra("type"));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // Up acts as back, returning to whatever screen started the summary.
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
