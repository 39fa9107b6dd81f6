/*
 * Hosts the registration screen. onCreate publishes the instance in a static field, sets up the
 * toolbar and title font, requests a translucent status bar on KitKat and later, then shows
 * RegisterNasabahMainFragment. Back presses from the device or the toolbar home button either
 * reset that fragment while its pager is visible, or leave for LandingPageActivity and finish. The
 * toolbar setup and the font call use the toolbar and title views, and both run after
 * super.onCreate.
 */
package com.minofen.investasik.ui.activities;

import android.app.Activity;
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
import androidx.fragment.app.Fragment;

import butterknife.Bind;

import com.minofen.investasik.R;
import com.minofen.investasik.ui.fragments.registernasabah.RegisterNasabahMainFragment;

public class RegisterNasabahActivity extends BaseActivity {

    @Bind(R.id.toolbar)
    Toolbar toolbar;

    @Bind(R.id.title)
    TextView title;

    /**
     * Shared static handle to the most recently created instance, assigned in onCreate.
     */
    public static Activity currentActivity;

    public static void start(BaseActivity activity) {

        Intent intent = new Intent(activity, RegisterNasabahActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.a_register_data_pribadi;
    }

    /**
     * Puts the toolbar in the action bar role with an up arrow and no built-in title, so the text
     * appears only in the custom title view.
     */
    public void setupToolbar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(null);
        title.setText("Registrasi");
    }

    @Override
    public void onBackPressed() {

        // Finds whatever fragment occupies R.id.container. Anything other than
        // RegisterNasabahMainFragment, including null, takes the leave path in the else branch.
        Fragment page = getSupportFragmentManager().findFragmentById(R.id.container);
        if (page instanceof RegisterNasabahMainFragment) {
            RegisterNasabahMainFragment currentFragment = (RegisterNasabahMainFragment) page;
            // With the pager hidden, back leaves for the landing page. With it showing, back only
            // resets the fragment and the activity stays.
            if (!currentFragment.isPagerVisible()) {
                super.onBackPressed();
                startActivity(new Intent(this, LandingPageActivity.class));
                finish();
            } else {
                currentFragment.reset();
            }
        } else {
            super.onBackPressed();
            startActivity(new Intent(this, LandingPageActivity.class));
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assigned before the fragment is shown, so code reached from
        // RegisterNasabahMainFragment.show can already see this instance.
        currentActivity = this;
        setupToolbar();
        title.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/HelveticaNeueLts.otf"));
        // The translucent status flag is requested only on API 19 and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window w = getWindow();
            w.setFlags(
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        RegisterNasabahMainFragment.show(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar up arrow is routed through onBackPressed so it follows the same
        // reset-or-leave logic. Every other item goes to the superclass.
        int id = item.getItemId();
        switch (id) {
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
