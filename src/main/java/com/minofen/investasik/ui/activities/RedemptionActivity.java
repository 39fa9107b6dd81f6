/*
 * Runs the redemption flow for one portfolio holding. startRedemptionActivity packs the
 * investment, package, account id, special-fee data and day count into the intent. onCreate reads
 * them and opens ConfirmationNewFragment with them. The activity keeps the current step of a
 * three-step indicator, which setStep updates and redraws.
 */
package com.minofen.investasik.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Bind;

import com.minofen.investasik.R;
import com.minofen.investasik.data.api.beans.Packages;
import com.minofen.investasik.data.api.beans.PortfolioInvestment;
import com.minofen.investasik.ui.fragments.redemption.ConfirmationNewFragment;

public class RedemptionActivity extends BaseActivity {
    PortfolioInvestment investment;
    Packages packages;
    String ifua;
    double specialFee;
    boolean statusSpecialFee;
    Integer totalDays;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.v1)
    View v1;
    @Bind(R.id.v2)
    View v2;
    @Bind(R.id.v3)
    View v3;
    @Bind(R.id.v4)
    View v4;
    @Bind(R.id.step1)
    ImageView step1;
    @Bind(R.id.step2)
    ImageView step2;
    @Bind(R.id.step3)
    ImageView step3;
    /**
     * Starts at 1, so onCreate draws the first step; updateStepIndicators handles only 1, 2 and 3.
     */
    public int currentStep = 1;

    /**
     * The primitive statusSpecialFee and specialFee are stored as boxed Boolean and Double, which
     * is why onCreate can read them with getSerializableExtra. totalDays goes in as a Serializable
     * and may be null.
     */
    public static void startRedemptionActivity(BaseActivity activity, PortfolioInvestment investment, Packages packages, String ifua, boolean statusSpecialFee, double specialFee, Integer totalDays) {
        Intent i = new Intent(activity, RedemptionActivity.class);
        i.putExtra("investment", investment);
        i.putExtra("packages", packages);
        i.putExtra("ifua", ifua);
        i.putExtra("statusSpecialFee", statusSpecialFee);
        i.putExtra("specialFee", specialFee);
        i.putExtra("totalDays", totalDays);
        activity.startActivity(i);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.a_redemption;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(null);
        }

        // On a fresh instance both fields start null, so these checks pass and the extras are
        // read.
        if (investment == null) {
            investment = (PortfolioInvestment) getIntent().getSerializableExtra("investment");
        }
        if (packages == null) {
            packages = (Packages) getIntent().getSerializableExtra("packages");
        }
        getIntent().getExtras().getDouble("key");
        ifua = getIntent().getStringExtra("ifua");
        // Casting to primitives unboxes, so a missing specialFee or statusSpecialFee extra throws
        // NullPointerException; callers must go through startRedemptionActivity.
        specialFee = (double) getIntent().getSerializableExtra("specialFee");
        statusSpecialFee = (boolean) getIntent().getSerializableExtra("statusSpecialFee");
        totalDays = (Integer) getIntent().getSerializableExtra("totalDays");
        title.setText("Penjualan Kembali");

        ConfirmationNewFragment.showFragment(this, investment, packages, ifua, statusSpecialFee, specialFee, totalDays);
        // Draws the indicator for the initial step once the views are bound.
        updateStepIndicators();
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

    /**
     * Stores the step and redraws at once. For example, setStep(2) shows v1 and v2, hides v3 and
     * v4, fills step2 and leaves step3 outlined.
     */
    public void setStep(int step) {
        this.currentStep = step;
        updateStepIndicators();
    }

    /**
     * step1's image is never changed here, so it keeps its layout drawable. Any step outside 1 to
     * 3 leaves every view as it was.
     */
    void updateStepIndicators() {
        switch (currentStep) {
            case 1:
                v1.setVisibility(View.INVISIBLE);
                v2.setVisibility(View.INVISIBLE);
                v3.setVisibility(View.INVISIBLE);
                v4.setVisibility(View.INVISIBLE);
                step2.setImageResource(R.drawable.bg_primary_oval_stroke);
                step3.setImageResource(R.drawable.bg_primary_oval_stroke);
                break;
            case 2:
                v1.setVisibility(View.VISIBLE);
                v2.setVisibility(View.VISIBLE);
                v3.setVisibility(View.INVISIBLE);
                v4.setVisibility(View.INVISIBLE);
                step2.setImageResource(R.drawable.bg_primary_oval);
                step3.setImageResource(R.drawable.bg_primary_oval_stroke);
                break;
            // The last step shows all four views and gives both step2 and step3 the solid oval
            // drawable.
            case 3:
                v1.setVisibility(View.VISIBLE);
                v2.setVisibility(View.VISIBLE);
                v3.setVisibility(View.VISIBLE);
                v4.setVisibility(View.VISIBLE);
                step2.setImageResource(R.drawable.bg_primary_oval);
                step3.setImageResource(R.drawable.bg_primary_oval);
                break;
        }
    }

}
