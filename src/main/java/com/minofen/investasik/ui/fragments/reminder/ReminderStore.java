/*
 * Keeps reminders as one JSON array string in the preferences. load parses that string each time,
 * with no caching. save loads the whole list, changes it in memory and writes all of it back, so
 * two saves are only consistent if one finishes before the other starts.
 */
package com.minofen.investasik.ui.fragments.reminder;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.minofen.investasik.data.api.beans.Reminder;
import com.minofen.investasik.data.prefs.PrefHelper;
import com.minofen.investasik.data.prefs.PrefKey;

import java.util.ArrayList;
import java.util.List;

/**
 * The reminders kept on the device: one JSON list in the app's preferences under PrefKey.REMINDERS.
 */
public class ReminderStore {

    public static List<Reminder> load() {
        // Gson yields null for a missing or empty stored value; an empty ArrayList is returned
        // then, so callers can call isEmpty or add to the result without a null check.
        List<Reminder> reminders = new Gson().fromJson(PrefHelper.getString(PrefKey.REMINDERS),
                new TypeToken<List<Reminder>>() {}.getType());
        return reminders != null ? reminders : new ArrayList<Reminder>();
    }

    /**
     * A reminder without an id is added with the next free id; one with an id replaces its old copy.
     */
    public static void save(Reminder reminder) {
        List<Reminder> reminders = load();
        if (reminder.getId() == null) {
            // The new id is one above the largest existing id, starting at 1: ids 1, 4, 2 give 5,
            // and an empty list gives 1. Entries without an id are skipped, and gaps are never
            // reused.
            int next = 1;
            for (Reminder r : reminders) {
                if (r.getId() != null && r.getId() >= next) next = r.getId() + 1;
            }
            // setId changes the caller's object too, so after save the caller's reminder carries
            // its new id.
            reminder.setId(next);
            reminders.add(reminder);
        } else {
            boolean found = false;
            // The loop does not stop at the first match, so every stored entry with that id is
            // replaced.
            for (int i = 0; i < reminders.size(); i++) {
                if (reminder.getId().equals(reminders.get(i).getId())) {
                    reminders.set(i, reminder);
                    found = true;
                }
            }
            // An id not in the list is appended with that id kept as it is.
            if (!found) reminders.add(reminder);
        }
        // The whole list is serialised and written back on every save.
        PrefHelper.putString(PrefKey.REMINDERS, new Gson().toJson(reminders));
    }
}
