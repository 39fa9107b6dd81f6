/*
 * Sets up a regular purchase: start stores the IFUA string under "ifua" and the Packages under
 * "packages". onCreate sets up the toolbar, then reads both back and opens RegulerPurchaseFragment
 * with them. The up arrow acts as a back press.
 */
package com.minofen.investasik.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Bind;

import com.minofen.investasik.R;
import com.minofen.investasik.data.api.beans.Packages;
import com.minofen.investasik.ui.fragments.purchase.RegulerPurchaseFragment;

/**
 * Regular (monthly) purchase form for one IFUA (extra "ifua") starting with one package (extra
 * "packages").
 */
public class ListOfRegulerPurchaseActivity extends BaseActivity {

    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.title)
    TextView title;

    public static void start(BaseActivity activity, String ifua, Packages packages) {
        Intent intent = new Intent(activity, ListOfRegulerPurchaseActivity.class);
        intent.putExtra("ifua", ifua);
        // The keys match the reads in onCreate; a missing extra reaches the fragment as null.
        intent.putExtra("packages", packages);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.a_list_of_reguler_purchase;
    }

    public void setupToolbar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(null);
        title.setText(R.string.act_title_list_of_reguler_purchase);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupToolbar();
        // ifua is read with getStringExtra because it was stored as a String, and packages with
        // getSerializableExtra; the final true is a flag of RegulerPurchaseFragment.open.
        RegulerPurchaseFragment.open(this, getIntent().getStringExtra("ifua"),
                (Packages) getIntent().getSerializableExtra("packages"), true);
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
