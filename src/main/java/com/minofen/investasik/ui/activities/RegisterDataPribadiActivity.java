/*
 * Hosts the personal-data form fragment KycPersonalDataMain, passing it a string from the starting
 * intent. Back and up navigation are routed to that fragment. Depending on the stored customer
 * status, it either goes to the page before the form or offers to save a draft.
 */
package com.minofen.investasik.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Bind;

import com.minofen.investasik.R;
import com.minofen.investasik.data.prefs.PrefHelper;
import com.minofen.investasik.data.prefs.PrefKey;
import com.minofen.investasik.ui.fragments.kycnew.KycPersonalDataMain;

public class RegisterDataPribadiActivity extends BaseActivity {
    String extraString;

    @Bind(R.id.toolbar)
    Toolbar toolbar;

    @Bind(R.id.title)
    TextView title;
    /**
     * Tag that both lookups use to find the form fragment. The fragment must be attached under
     * this tag before back is pressed, because the lookups cast and call it without a null check.
     */
    public static final String fragmentTag = KycPersonalDataMain.class.getSimpleName();

    private void saveFragmentData() {
        KycPersonalDataMain fragment = (KycPersonalDataMain) getSupportFragmentManager().findFragmentByTag(fragmentTag);
        fragment.showSaveDraftDialog();
    }


    private void confirmFragmentData() {
        KycPersonalDataMain fragment = (KycPersonalDataMain) getSupportFragmentManager().findFragmentByTag(fragmentTag);
        fragment.goToPageBeforeKyc();
    }

    /**
     * The string is stored under the same key that onCreate reads back.
     */
    public static void startRegisterDataPribadiActivity(BaseActivity activity, String extraString) {
        Intent i = new Intent(activity, RegisterDataPribadiActivity.class);
        i.putExtra("", extraString);
        activity.startActivity(i);
    }

    /**
     * super.onBackPressed is never called, so back does not close the activity on its own; what
     * happens next is up to the fragment method chosen below.
     */
    @Override
    public void onBackPressed() {
        System.out.println("===============>>>>here" + PrefHelper.getString(PrefKey.CUSTOMER_STATUS));
        // Verified or pending customers leave without the save-draft dialog
        if (PrefHelper.getString(PrefKey.CUSTOMER_STATUS).equals("VER") || PrefHelper.getString(PrefKey.CUSTOMER_STATUS).equals("PEN")) {
            confirmFragmentData();
            System.out.println("====AA");
        } else {
            saveFragmentData();
            System.out.println("====BB");
        }


    }

    @Override
    protected int getLayoutId() {
        return R.layout.a_register_data_pribadi;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupToolbar();

        LayoutInflater li = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        extraString = getIntent().getStringExtra("");
        // FLAG_TRANSLUCENT_STATUS exists from KitKat on, so older devices keep an opaque status
        // bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {

            getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        KycPersonalDataMain.show(this, extraString);
    }

    /**
     * Returning true without inflating any items keeps an empty options menu.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {

            // Up goes through the same status check as the back key.
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public void setupToolbar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(null);
    }

}
