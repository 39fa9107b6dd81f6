/*
 * Shows the saved reminders in a vertical list, with an empty-state text when there are none. Each
 * resume reads the list from ReminderStore into the shared reminders field and attaches a fresh
 * ReminderAdapter that reads that same field, so the text and the rows come from one snapshot. A
 * tap on a row or on the add button hands a Reminder to ReminderActivity.startEdit.
 */
package com.minofen.investasik.ui.fragments.reminder;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.OnClick;

import com.minofen.investasik.R;
import com.minofen.investasik.data.api.beans.Reminder;
import com.minofen.investasik.ui.activities.BaseActivity;
import com.minofen.investasik.ui.activities.ReminderActivity;
import com.minofen.investasik.ui.fragments.BaseFragment;

import java.util.List;

/**
 * The reminders stored on the device; a tap edits one, "add" opens the form with a new one.
 */
public class ReminderListFragment extends BaseFragment {
    /**
     * hasFragment checks this tag so the screen is not added twice.
     */
    public static final String TAG = ReminderListFragment.class.getSimpleName();

    @Bind(R.id.rv) RecyclerView rv;
    @Bind(R.id.tvEmpty) TextView tvEmpty;

    /**
     * Written only in onResume and read by the inner adapter; after the first resume it is never
     * null, because ReminderStore.load returns an empty list instead of null.
     */
    List<Reminder> reminders;

    /**
     * Does nothing when a fragment with TAG is already present; otherwise it replaces the
     * container's content without adding a back-stack entry.
     */
    public static void show(BaseActivity activity) {
        if (!activity.hasFragment(TAG)) {
            FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.container, new ReminderListFragment(), TAG);
            transaction.commit();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.f_reminder_list;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The layout manager is set once here; the adapter comes later in onResume, which runs
        // after onViewCreated.
        rv.setLayoutManager(new LinearLayoutManager(getActivity()));
    }

    /**
     * Reloaded on every resume, so a reminder saved in ReminderActivity shows on return.
     */
    @Override
    public void onResume() {
        super.onResume();
        reminders = ReminderStore.load();
        // Only the empty text changes visibility; rv stays visible and simply has no rows.
        tvEmpty.setVisibility(reminders.isEmpty() ? View.VISIBLE : View.GONE);
        // A new adapter is attached instead of a notify call because reminders now points to a
        // different list object.
        rv.setAdapter(new ReminderAdapter());
    }

    @OnClick(R.id.bAdd)
    void onClickAdd() {
        // Opens the edit screen with a newly constructed Reminder instead of an existing one.
        ReminderActivity.startEdit((BaseActivity) getActivity(), new Reminder());
    }

    class ReminderAdapter extends RecyclerView.Adapter<ReminderHolder> {

        @Override
        public ReminderHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_reminder, parent, false);
            return new ReminderHolder(view);
        }

        @Override
        public void onBindViewHolder(ReminderHolder holder, int position) {
            // The row's Reminder is captured as a final local, so a tap edits the item bound here
            // and not whatever is at this position later.
            final Reminder reminder = reminders.get(position);
            holder.tvReminderTitle.setText(reminder.getTitle());
            // A null time becomes "" and trim removes the trailing space, e.g. date "D" with no
            // time shows "D" rather than "D ".
            String time = reminder.getTime() != null ? reminder.getTime() : "";
            holder.tvReminderDateTime.setText((reminder.getDate() + " " + time).trim());
            holder.tvReminderNote.setText(reminder.getNote());
            // The listener is set on every bind, replacing the one a recycled holder carried from
            // its previous row.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ReminderActivity.startEdit((BaseActivity) getActivity(), reminder);
                }
            });
        }

        @Override
        public int getItemCount() {
            return reminders.size();
        }
    }

    static class ReminderHolder extends RecyclerView.ViewHolder {
        TextView tvReminderTitle;
        TextView tvReminderDateTime;
        TextView tvReminderNote;

        /**
         * The three text views are looked up once when the holder is created, so binding does no
         * view lookups.
         */
        ReminderHolder(View view) {
            super(view);
            tvReminderTitle = (TextView) view.findViewById(R.id.tvReminderTitle);
            tvReminderDateTime = (TextView) view.findViewById(R.id.tvReminderDateTime);
            tvReminderNote = (TextView) view.findViewById(R.id.tvReminderNote);
        }
    }
}
