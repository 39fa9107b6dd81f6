/*
 * Hosts the sign-in screen. onCreate sets up the toolbar titled Masuk, resets the inherited
 * isGuest and hideCartItem flags to false, sets the default font and requests a translucent status
 * bar on KitKat and later. It then places SignInFragment and shows a session-expired dialog when
 * launched with autoLogout true. restart clears the caller's fragment back stack before bringing
 * this screen forward, while startAutoLogout opens it as the root of a fresh task. Back from the
 * device or the home button goes to LandingPageActivity and finishes.
 */
package com.minofen.investasik.ui.activities;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;

import butterknife.Bind;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.minofen.investasik.R;
import com.minofen.investasik.ui.fragments.signIn.SignInFragment;
import com.minofen.investasik.util.FontUtil;

public class SignInActivity extends BaseActivity {

    @Bind(R.id.toolbar)
    Toolbar toolbar;

    @Bind(R.id.title)
    TextView title;

    @Override
    protected int getLayoutId() {
        return R.layout.a_signin;
    }

    /**
     * Builds a one-button dialog with the auto-logout title in upper case and the expired-session
     * text. Its OK button only dismisses it.
     */
    private void showAutoLogoutDialog() {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
        builder.iconRes(R.mipmap.ic_launcher)
                .backgroundColor(Color.WHITE)
                .title(getString(R.string.auto_logout).toUpperCase())
                .titleColor(Color.BLACK)
                .content(R.string.expired_session)
                .contentColor(Color.GRAY)
                .positiveText(R.string.ok)
                .positiveColor(Color.BLUE)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        dialog.dismiss();
                    }
                });

        // Display the dialog
        builder.show();
    }

    public static void restart(BaseActivity activity) {

        // Popping inclusively from the first entry's id removes every entry on the caller's back
        // stack. The count check skips this on an empty stack, where getBackStackEntryAt(0) would
        // fail.
        FragmentManager fm = activity.getSupportFragmentManager();
        if (fm.getBackStackEntryCount() > 0) {
            fm.popBackStack(fm.getBackStackEntryAt(0).getId(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }

        Intent intent = new Intent(activity, SignInActivity.class);
        // CLEAR_TOP finishes any activities above an existing SignInActivity in the task and
        // brings that one forward.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
    }

    public static void startAutoLogout(BaseActivity activity) {
        // The autoLogout extra makes onCreate show the expired-session dialog. NEW_TASK with
        // CLEAR_TASK empties the task so sign-in becomes its root.
        Intent intent = new Intent(activity, SignInActivity.class);
        intent.putExtra("autoLogout", true);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivityForResult(intent,0);

    }

    public void setupToolbar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(null);
        title.setText("Masuk");
    }

    @Override
    public void onBackPressed() {
        // The landing page is started after the default handling and finish follows, so back
        // always leaves sign-in for the landing page.
        super.onBackPressed();
        startActivity(new Intent(this, LandingPageActivity.class));
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupToolbar();
        isGuest = false;
        hideCartItem = false;
        FontUtil.setDefaultFont(SignInActivity.this, "MONOSPACE", "fonts/HelveticaNeueLts.otf");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window w = getWindow();
            w.setFlags(
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        SignInFragment.replaceContainer(this);
        // The dialog appears only when autoLogout was sent as true. A missing extra falls back to
        // false.
        if(getIntent().hasExtra("autoLogout")&&getIntent().getBooleanExtra("autoLogout",false)){
            showAutoLogoutDialog();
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
