/*
 * Lets the user pick the account for a purchase: start stores the chosen ProductList and Packages
 * under "product" and "packages". onCreate sets up the toolbar, then reads both extras back and
 * passes them to ChooseIfuaFragment. instance gives other code a handle to the newest screen, and
 * the up arrow goes back.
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
import com.minofen.investasik.data.api.beans.ProductList;
import com.minofen.investasik.ui.fragments.product.ChooseIfuaFragment;

/**
 * Chooses the investment account (IFUA) to buy a package with, in ChooseIfuaFragment.
 */
public class ChooseIfuaActivity extends BaseActivity {

    /**
     * Assigned in onCreate and never cleared here, so it keeps pointing at the newest screen even
     * after that screen is finished.
     */
    public static ChooseIfuaActivity instance;

    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.title)
    TextView title;

    public static void start(BaseActivity activity, ProductList product, Packages packages) {
        Intent intent = new Intent(activity, ChooseIfuaActivity.class);
        intent.putExtra("product", product);
        intent.putExtra("packages", packages);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.a_choose_ifua;
    }

    public void setupToolbar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(null);
        title.setText(R.string.act_title_choose_ifua);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        setupToolbar();
        // Both extras are read by key; a missing one reaches the fragment as null, because casting
        // null succeeds.
        ChooseIfuaFragment.show(this,
                (ProductList) getIntent().getSerializableExtra("product"),
                (Packages) getIntent().getSerializableExtra("packages"));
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
