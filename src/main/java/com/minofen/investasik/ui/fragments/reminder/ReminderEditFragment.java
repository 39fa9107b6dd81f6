/*
 * Edits the reminder passed to show, or a new empty one when none is passed, in a form where title
 * and date must not be empty. Date and time come from picker dialogs rather than typing. Save runs
 * the validator. Only when validation succeeds are the form values copied into the reminder and
 * stored, after which the list screen opens and this activity finishes.
 */
package com.minofen.investasik.ui.fragments.reminder;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.fragment.app.FragmentTransaction;

import butterknife.Bind;
import butterknife.OnClick;

import com.minofen.investasik.R;
import com.minofen.investasik.data.api.beans.Reminder;
import com.minofen.investasik.ui.activities.BaseActivity;
import com.minofen.investasik.ui.activities.ReminderListActivity;
import com.minofen.investasik.ui.fragments.BaseFragment;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;

import java.util.Calendar;
import java.util.Locale;

/**
 * Creates or edits one reminder (a new one has no id), stores it through ReminderStore and returns
 * to the list.
 */
public class ReminderEditFragment extends BaseFragment {
    public static final String TAG = ReminderEditFragment.class.getSimpleName();

    @Bind(R.id.etTitle) @NotEmpty(messageResId = R.string.rules_no_empty) EditText etTitle;
    @Bind(R.id.etDate) @NotEmpty(messageResId = R.string.rules_no_empty) EditText etDate;
    @Bind(R.id.etTime) EditText etTime;
    @Bind(R.id.etNote) EditText etNote;

    private Reminder reminder;

    public static void show(BaseActivity activity, Reminder reminder) {
        if (!activity.hasFragment(TAG)) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("Reminder", reminder);
            ReminderEditFragment fragment = new ReminderEditFragment();
            fragment.setArguments(bundle);
            FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.container, fragment, TAG);
            transaction.commit();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.f_reminder_edit;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A null reminder in the arguments means create mode, and replacing it here means later
        // code never needs a null check.
        reminder = (Reminder) getArguments().getSerializable("Reminder");
        if (reminder == null) reminder = new Reminder();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A new reminder's fields are null, which setText shows as empty text.
        etTitle.setText(reminder.getTitle());
        etDate.setText(reminder.getDate());
        etTime.setText(reminder.getTime());
        etNote.setText(reminder.getNote());
    }

    @OnClick(R.id.etDate)
    void onClickDate() {
        // The picker opens on today's date, not on the date already in the field.
        Calendar c = Calendar.getInstance();
        new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker picker, int year, int month, int day) {
                // Calendar months are 0-based, so month is shifted by one: day 7 with month index
                // 0 gives "07/01/" followed by the four-digit year. Clearing the error removes a
                // message left by a failed save.
                etDate.setText(String.format(Locale.US, "%02d/%02d/%04d", day, month + 1, year));
                etDate.setError(null);
            }
        }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)).show();
    }

    @OnClick(R.id.etTime)
    void onClickTime() {
        Calendar c = Calendar.getInstance();
        new TimePickerDialog(getActivity(), new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker picker, int hour, int minute) {
                // The picker runs in 24-hour mode (the true argument below), so hour 9 and minute
                // 5 become "09:05".
                etTime.setText(String.format(Locale.US, "%02d:%02d", hour, minute));
            }
        }, c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE), true).show();
    }

    @OnClick(R.id.bSave)
    void onClickSave() {
        // Nothing is saved here; the reminder changes only in onValidationSucceeded.
        validator.validate();
    }

    @Override
    public void onValidationSucceeded() {
        // Title and note are trimmed, while date and time are stored as shown because the pickers
        // write fixed formats.
        reminder.setTitle(etTitle.getText().toString().trim());
        reminder.setDate(etDate.getText().toString());
        reminder.setTime(etTime.getText().toString());
        reminder.setNote(etNote.getText().toString().trim());
        ReminderStore.save(reminder);
        Toast.makeText(getActivity(), R.string.reminder_saved, Toast.LENGTH_SHORT).show();
        // Opening the list and finishing this activity means Back doesn't return to the saved
        // form.
        ReminderListActivity.start((BaseActivity) getActivity());
        getActivity().finish();
    }
}
