/*
 * Shows the reminder list fragment under a toolbar whose heading is a separate TextView, with the
 * up arrow working as back.
 */
package com.minofen.investasik.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Bind;

import com.minofen.investasik.R;
import com.minofen.investasik.ui.fragments.reminder.ReminderListFragment;

/**
 * Reminder list in ReminderListFragment. CLEAR_TOP: coming back from ReminderActivity reuses the
 * list below it.
 */
public class ReminderListActivity extends BaseActivity {

    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.title)
    TextView title;

    public static void launch(BaseActivity activity) {
        Intent intent = new Intent(activity, ReminderListActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
    }

    /**
     * Delegates to launch, so both entry points carry the same CLEAR_TOP flag.
     */
    public static void start(BaseActivity activity) {
        launch(activity);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.a_reminder_list;
    }

    public void setupToolbar() {
        // The toolbar becomes the action bar first so the next lines configure it; its built-in
        // title is cleared so that only the TextView shows the heading.
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(null);
        title.setText(R.string.act_title_reminder_list);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, because the toolbar and title views must be bound before they
        // are touched.
        setupToolbar();
        ReminderListFragment.show(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // Up is handled as back, so it returns to whichever screen started this one rather
                // than to a fixed parent.
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
