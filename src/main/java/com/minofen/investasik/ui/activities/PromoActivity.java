/*
 * Hosts PromoFragment under a toolbar titled Promo, and sends back or up navigation to
 * MainActivity instead of the previous screen.
 */
package com.minofen.investasik.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Bind;

import com.minofen.investasik.R;
import com.minofen.investasik.ui.fragments.promo.PromoFragment;

public class PromoActivity extends BaseActivity {

    public static void startPromoActivity(BaseActivity activity) {
        Intent i = new Intent(activity, PromoActivity.class);
        activity.startActivity(i);
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is never called: MainActivity.start opens the main screen and finish
        // removes this one, whichever screen opened the promo.
        System.out.println("exit===>>");
        MainActivity.start(this);
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.a_promo;
    }

    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.title)
    TextView title;

    /**
     * Requires toolbar and title to be bound. The bar's own title is cleared so only the title
     * view shows Promo.
     */
    public void setupToolbar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(null);

        title.setText("Promo");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        PromoFragment.showFragment(this);
        setupToolbar();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {

            case android.R.id.home:
                // Up navigation reuses onBackPressed, so it also lands on MainActivity.
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

}
