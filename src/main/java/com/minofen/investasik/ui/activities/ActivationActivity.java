/*
 * Opens the activation screen with the user's name, password and e-mail as extras. On creation it
 * sets up the toolbar and hands those extras on to ActivationAccountFragment. The toolbar's up
 * arrow acts as the back key.
 */
package com.minofen.investasik.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Bind;

import com.minofen.investasik.R;
import com.minofen.investasik.ui.fragments.activation.ActivationAccountFragment;

/**
 * Account activation screen hosting ActivationAccountFragment for a freshly registered or not yet
 * activated user.
 */
public class ActivationActivity extends BaseActivity {

    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.title)
    TextView title;

    /**
     * The extra keys here must match the ones onCreate reads. A null argument is stored as null,
     * so getStringExtra later returns null for it.
     */
    public static void start(BaseActivity activity, String username, String password, String email) {
        Intent intent = new Intent(activity, ActivationActivity.class);
        intent.putExtra("username", username);
        intent.putExtra("password", password);
        intent.putExtra("email", email);
        activity.startActivity(intent);
    }

    /**
     * Sign-in hands over the e-mail second and the phone third; the activation screen needs no
     * phone, and sign-in has no password to give.
     */
    public static void showActivity(BaseActivity activity, String username, String email, String phone) {
        start(activity, username, null, email);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.a_activation;
    }

    public void setupToolbar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The action bar's own title is cleared so that only the title view's text shows.
        getSupportActionBar().setTitle(null);
        title.setText(R.string.act_title_activation);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setupToolbar uses the views bound in super.onCreate, so it must run after that call.
        setupToolbar();
        ActivationAccountFragment.showFragment(this,
                getIntent().getStringExtra("username"),
                getIntent().getStringExtra("password"),
                getIntent().getStringExtra("email"));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The up arrow behaves like the back key and is consumed here. Other items, such as
            // the cart, fall through to BaseActivity.
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
