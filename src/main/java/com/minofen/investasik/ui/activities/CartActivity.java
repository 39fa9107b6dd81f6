/*
 * Starts the cart screen without extras and records the created instance in a static field. It
 * then sets up the toolbar with the up arrow and the cart title, and shows CartFragment.
 */
package com.minofen.investasik.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Bind;

import com.minofen.investasik.R;
import com.minofen.investasik.ui.fragments.cart.CartFragment;

/**
 * Cart screen hosting CartFragment. The payment screens finish it through instance once an order
 * is placed.
 */
public class CartActivity extends BaseActivity {

    /**
     * Set in onCreate to the cart screen created most recently.
     */
    public static CartActivity instance;

    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.title)
    TextView title;

    public static void launch(BaseActivity activity) {
        activity.startActivity(new Intent(activity, CartActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.a_cart;
    }

    public void setupToolbar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(null);
        title.setText(R.string.act_title_cart);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Each newly created cart screen replaces the earlier reference.
        instance = this;
        setupToolbar();
        CartFragment.show(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Up acts as back. Other items go to BaseActivity, where the cart item launches
            // another CartActivity.
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
