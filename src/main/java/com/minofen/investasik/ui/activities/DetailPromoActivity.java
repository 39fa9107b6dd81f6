/*
 * Shows one promotion: launch stores the PromoResponse under "promo", and onCreate sets up the
 * toolbar, then reads that extra back and gives it to DetailPromoFragment. The toolbar's up arrow
 * is treated as a back press.
 */
package com.minofen.investasik.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Bind;

import com.minofen.investasik.R;
import com.minofen.investasik.data.api.beans.PromoResponse;
import com.minofen.investasik.ui.fragments.promo.DetailPromoFragment;

/**
 * Promo detail screen: the PromoResponse in extra "promo" is shown by DetailPromoFragment.
 */
public class DetailPromoActivity extends BaseActivity {

    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.title)
    TextView title;

    public static void launch(BaseActivity activity, PromoResponse promo) {
        Intent intent = new Intent(activity, DetailPromoActivity.class);
        // The key must match the one read in onCreate, where the promo comes back through
        // getSerializableExtra.
        intent.putExtra("promo", promo);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.a_detail_promo;
    }

    public void setupToolbar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(null);
        title.setText(R.string.act_title_detail_promo);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupToolbar();
        DetailPromoFragment.show(this, (PromoResponse) getIntent().getSerializableExtra("promo"));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // android.R.id.home is the up arrow enabled in setupToolbar; returning true marks the
            // tap as handled, so the superclass never sees it.
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
