/*
 * Shows the terms step of registration, either for a new customer or for one requesting online
 * access. The two static starters pack a customer type and a serializable model into the intent,
 * plus an email for new customers. onCreate reads them back and chooses the fragment by the type
 * string baru or lama. Toolbar, title font and translucent status bar are set up as on the main
 * registration screen. Back and the toolbar home button both close the activity.
 */
package com.minofen.investasik.ui.activities;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Bind;

import com.minofen.investasik.R;
import com.minofen.investasik.data.api.beans.RegisterNewCustomer;
import com.minofen.investasik.data.api.beans.RegisterOnlineAccess;
import com.minofen.investasik.ui.fragments.registernasabah.RegisterNasabahSyaratKetenFragment;

public class RegisterNasabahSyaratKetenActivity extends BaseActivity {

    @Bind(R.id.toolbar)
    Toolbar toolbar;

    @Bind(R.id.title)
    TextView title;

    /**
     * Filled from intent extras in onCreate. email stays null on the online-access path because
     * startOnlineAccess adds no email extra.
     */
    String customerType, email;
    RegisterNewCustomer newCustomer;
    RegisterOnlineAccess onlineAccess;

    /**
     * These extra keys must match the ones onCreate reads: tipeNasabah, email and
     * registerNewModel.
     */
    public static void startNewCustomer(BaseActivity activity, String customerType, RegisterNewCustomer registerNewCustomer, String email) {
        Intent intent = new Intent(activity, RegisterNasabahSyaratKetenActivity.class);
        intent.putExtra("tipeNasabah", customerType);
        intent.putExtra("email", email);
        intent.putExtra("registerNewModel", registerNewCustomer);
        activity.startActivity(intent);
    }

    /**
     * Sends only tipeNasabah and registerOnlineModel, so onCreate reads null for email and leaves
     * newCustomer unset.
     */
    public static void startOnlineAccess(BaseActivity activity, String customerType, RegisterOnlineAccess registerOnlineAccess) {
        Intent intent = new Intent(activity, RegisterNasabahSyaratKetenActivity.class);
        intent.putExtra("tipeNasabah", customerType);
        intent.putExtra("registerOnlineModel", registerOnlineAccess);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.a_register_data_pribadi;
    }

    public void setupToolbar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(null);
        title.setText("Registrasi");
    }

    @Override
    public void onBackPressed() {
        // finish is called even if the default handling only popped a fragment, so back always
        // leaves this screen.
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupToolbar();
        title.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/HelveticaNeueLts.otf"));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window w = getWindow();
            w.setFlags(
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        // tipeNasabah is required. Without it customerType is null and the equals call below
        // throws.
        customerType = getIntent().getStringExtra("tipeNasabah");
        email = getIntent().getStringExtra("email");
        // Each model is cast only when its extra exists, so the field for the other path stays
        // null.
        if (getIntent().getSerializableExtra("registerNewModel") != null) {
            newCustomer = (RegisterNewCustomer) getIntent().getSerializableExtra("registerNewModel");
        }
        if (getIntent().getSerializableExtra("registerOnlineModel") != null) {
            onlineAccess = (RegisterOnlineAccess) getIntent().getSerializableExtra("registerOnlineModel");
        }

        // Only baru and lama show a fragment. Any other type value leaves this screen with no
        // fragment shown by onCreate.
        if (customerType.equals("baru")) {
            RegisterNasabahSyaratKetenFragment.showWithNewCustomer(this, customerType, newCustomer, email);
        } else if (customerType.equals("lama")) {
            RegisterNasabahSyaratKetenFragment.showWithOnlineAccess(this, customerType, onlineAccess);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
