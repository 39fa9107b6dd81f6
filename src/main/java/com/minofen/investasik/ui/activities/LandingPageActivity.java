/*
 * Entry screen for users who are not signed in: start brings it up with FLAG_ACTIVITY_CLEAR_TOP,
 * and onCreate shows LandingPageFragment without any toolbar setup of its own.
 */
package com.minofen.investasik.ui.activities;

import android.content.Intent;
import android.os.Bundle;

import com.minofen.investasik.R;
import com.minofen.investasik.ui.fragments.landingpage.LandingPageFragment;

/**
 * The guest's home: the slides, sign-in and registration.
 */
public class LandingPageActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.a_landing_page;
    }

    public static void start(BaseActivity activity) {
        Intent intent = new Intent(activity, LandingPageActivity.class);
        // setFlags replaces any earlier flags; with CLEAR_TOP, if an instance is already in the
        // task, the screens above it are closed.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LandingPageFragment.show(this);
    }
}
