/*
 * Opens the catalogue for one product: launch stores the ProductList under "product", and onCreate
 * reads it back, sets up the toolbar and gives the product to CatalogueFragment. The up arrow acts
 * as back, and instance keeps the most recently created screen for other code to reach.
 */
package com.minofen.investasik.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Bind;

import com.minofen.investasik.R;
import com.minofen.investasik.data.api.beans.ProductList;
import com.minofen.investasik.ui.fragments.catalogue.CatalogueFragment;

/**
 * Product screen: the packages of one ProductList (extra "product") in CatalogueFragment.
 */
public class CatalogueActivity extends BaseActivity {

    /**
     * Set in every onCreate and never cleared here, so it points at the most recently created
     * CatalogueActivity even after that screen is finished.
     */
    public static CatalogueActivity instance;

    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.title)
    TextView title;

    public static void launch(BaseActivity activity, ProductList product) {
        Intent intent = new Intent(activity, CatalogueActivity.class);
        intent.putExtra("product", product);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.a_catalogue;
    }

    public void setupToolbar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Clearing the action bar's own title leaves the custom title view as the only visible
        // title.
        getSupportActionBar().setTitle(null);
        title.setText(R.string.act_title_catalogue);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        setupToolbar();
        CatalogueFragment.show(this, (ProductList) getIntent().getSerializableExtra("product"));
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
