/*
 * Hosts the user information fragment under a toolbar with its own title TextView, and records
 * itself in a static field.
 */
package com.minofen.investasik.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Bind;

import com.minofen.investasik.R;
import com.minofen.investasik.ui.fragments.userProfile.UserInfoFragment;

/**
 * User profile screen hosting UserInfoFragment; other screens finish it through instance.
 */
public class UserProfileActivity extends BaseActivity {

    /**
     * Refers to the latest created screen and is never reset here, so it keeps its last value
     * after that screen finishes.
     */
    public static UserProfileActivity instance;

    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.title)
    TextView title;

    public static void launch(BaseActivity activity) {
        activity.startActivity(new Intent(activity, UserProfileActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.a_user_profile;
    }

    public void setupToolbar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(null);
        title.setText(R.string.act_title_user_profile);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assigned before the fragment is shown, so the fragment's code can already use instance.
        instance = this;
        setupToolbar();
        // Runs after setupToolbar, which needs the views that super.onCreate binds.
        UserInfoFragment.show(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // Up just calls onBackPressed and returns to the previous screen.
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
