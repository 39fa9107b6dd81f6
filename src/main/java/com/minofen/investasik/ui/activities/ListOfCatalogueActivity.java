/*
 * Lists the catalogue: launch and start both open it without extras, and onCreate records the
 * screen in instance, sets up the toolbar and shows ListOfCatalogueFragment. The static instance
 * lets later screens reach this one, and the up arrow acts as back.
 */
package com.minofen.investasik.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Bind;

import com.minofen.investasik.R;
import com.minofen.investasik.ui.fragments.catalogue.ListOfCatalogueFragment;

/**
 * Product catalogue list in ListOfCatalogueFragment; the buying screens finish it through
 * instance.
 */
public class ListOfCatalogueActivity extends BaseActivity {

    /**
     * Replaced in each onCreate and never cleared here, so after a finish it still refers to the
     * finished screen until a new one is created.
     */
    public static ListOfCatalogueActivity instance;

    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.title)
    TextView title;

    public static void launch(BaseActivity activity) {
        activity.startActivity(new Intent(activity, ListOfCatalogueActivity.class));
    }

    public static void start(BaseActivity activity) {
        // Only forwards to launch, so both entry points open the screen the same way.
        launch(activity);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.a_list_of_catalogue;
    }

    public void setupToolbar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(null);
        title.setText(R.string.act_title_list_of_catalogue);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        setupToolbar();
        ListOfCatalogueFragment.show(this);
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
