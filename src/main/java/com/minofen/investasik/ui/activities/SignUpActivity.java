/*
 * Hosts sign-up. onCreate sets up the toolbar with an up arrow and no title, then shows
 * RegistrationFormFragment. setActionBarTitle lets callers place text in the action bar title
 * later. Back from the device or the home button runs the default handling and then starts
 * LandingPageActivity.
 */
package com.minofen.investasik.ui.activities;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Bind;
import butterknife.BindString;

import com.minofen.investasik.R;
import com.minofen.investasik.ui.fragments.signup.RegistrationFormFragment;

public class SignUpActivity extends BaseActivity {

    @Bind(R.id.toolbar)
    Toolbar toolbar;

    @Bind(R.id.title)
    TextView title;

    @BindString(R.string.signup_registration)
    String registration;

    @Override
    protected int getLayoutId() {
        return R.layout.a_signup;
    }

    public void setupToolbar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(null);
    }

    /**
     * Needs setupToolbar to have installed the action bar first. Before that, getSupportActionBar
     * returns null.
     */
    public void setActionBarTitle(String actionBarTitle){
        getSupportActionBar().setTitle(actionBarTitle);
    }

    @Override
    public void onBackPressed() {
        getFragmentManager().getBackStackEntryCount();
        // The landing page is started after the default back handling, and no explicit finish
        // follows here.
        super.onBackPressed();
        LandingPageActivity.start(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupToolbar();
        RegistrationFormFragment.show(this);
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
