/*
 * Hosts the password-reset flow: showActivity starts it with no extras, and onCreate sets up the
 * toolbar, then shows ForgotPasswordTempFragment. The up arrow behaves like the back key.
 */
package com.minofen.investasik.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Bind;

import com.minofen.investasik.R;
import com.minofen.investasik.ui.fragments.signIn.ForgotPasswordTempFragment;

/**
 * Forgot-password screen: ForgotPasswordTempFragment asks for the e-mail address.
 */
public class ForgotPasswordActivity extends BaseActivity {

    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.title)
    TextView title;

    public static void showActivity(BaseActivity activity) {
        activity.startActivity(new Intent(activity, ForgotPasswordActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.a_forgot_password;
    }

    public void setupToolbar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // setTitle(null) blanks the action bar's own title, so only the title TextView, filled on
        // the next line, shows text.
        getSupportActionBar().setTitle(null);
        title.setText(R.string.act_title_forgot_password);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupToolbar();
        ForgotPasswordTempFragment.show(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the up arrow is handled here and it becomes a back press; every other item falls
        // through to the superclass.
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
