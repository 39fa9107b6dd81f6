/*
 * Hosts the reminder screens. They open plainly through start, or for editing through startEdit,
 * which passes a serializable Reminder under the key Reminder. onCreate sets up the toolbar with
 * an up arrow and the reminder title. Only when that extra is present does it show
 * ReminderEditFragment with the reminder. Back from the device or the home button returns to
 * ReminderListActivity and finishes this one.
 */
package com.minofen.investasik.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Bind;

import com.minofen.investasik.R;
import com.minofen.investasik.data.api.beans.Reminder;
import com.minofen.investasik.ui.fragments.reminder.ReminderEditFragment;

public class ReminderActivity extends BaseActivity {

    @Bind(R.id.toolbar)
    Toolbar toolbar;

    @Bind(R.id.title)
    TextView title;

    public static void start(BaseActivity activity) {
        Intent intent = new Intent(activity, ReminderActivity.class);
        activity.startActivity(intent);
    }

    public static void startEdit(BaseActivity activity, Reminder reminder) {

        Intent intent = new Intent(activity, ReminderActivity.class);
        intent.putExtra("Reminder", reminder);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.a_reminder;
    }

    @Override
    public void onBackPressed() {
        // The list screen is started after the default back handling, and finish follows so this
        // screen always closes.
        super.onBackPressed();;
        ReminderListActivity.start(this);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setSupportActionBar(toolbar);
        // Guarded against a null action bar, so the up arrow and title setup are skipped if none
        // is attached.
        if(getSupportActionBar()!=null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(null);
        }
        title.setText(R.string.reminderTitle);

        // Without the extra, as when opened through start, this method shows no fragment.
        if(getIntent().getExtras()!=null && getIntent().getExtras().containsKey("Reminder")){

            Reminder reminder = (Reminder)getIntent().getExtras().getSerializable("Reminder");
            ReminderEditFragment.show(this,reminder);
            System.out.println("edit ===> ");
        }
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
