/*
 * Runs the three-step checkout for a cart: start passes the CartList as "cartList", and onCreate
 * shows step 1 and opens PaymentListNew2Fragment with that cart. Later screens move the counter
 * through setCurrentStep or setStep. currentStep is the shared state, and tvStep always shows the
 * last value set.
 */
package com.minofen.investasik.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Bind;

import com.minofen.investasik.R;
import com.minofen.investasik.data.api.beans.CartList;
import com.minofen.investasik.ui.fragments.checkout.PaymentListNew2Fragment;

/**
 * Payment of the cart (extra "cartList"): step 1 chooses the payment channel in
 * PaymentListNew2Fragment, step 2 pays, step 3 shows the summary; tvStep shows the current step.
 */
public class CheckoutActivity extends BaseActivity {

    private static final int STEP_COUNT = 3;

    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.tvStep)
    TextView tvStep;

    /**
     * Starts at 1 and is never checked against STEP_COUNT, so any int is accepted and shown.
     */
    public int currentStep = 1;

    public static void start(BaseActivity activity, CartList cartList) {
        Intent intent = new Intent(activity, CheckoutActivity.class);
        intent.putExtra("cartList", cartList);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.a_checkout;
    }

    public void setupToolbar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(null);
        title.setText(R.string.act_title_checkout);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupToolbar();
        setCurrentStep(currentStep);
        PaymentListNew2Fragment.show(this, (CartList) getIntent().getSerializableExtra("cartList"));
    }

    public void setCurrentStep(int step) {
        currentStep = step;
        // The step and STEP_COUNT fill the string's two format arguments, so step 2 gives the text
        // formatted with 2 and 3.
        tvStep.setText(getString(R.string.act_checkout_step, step, STEP_COUNT));
    }

    /**
     * Only forwards to setCurrentStep, so both names update currentStep and tvStep in the same
     * way.
     */
    public void setStep(int step) {
        setCurrentStep(step);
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
