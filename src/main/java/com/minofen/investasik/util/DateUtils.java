/*
 * Gathers date parsing, formatting and text conversions for months and days, plus a date-picker
 * dialog that returns its pick as text. parse and format create a new SimpleDateFormat on every
 * call in the device's default locale, so no formatter is shared between calls; parseDate,
 * stringToDate, formatDate and dateToString only forward to them. showDatePicker hands
 * DatePickerFragment its type through arguments and its listener through a field. onDateSet
 * reports day, zero-based month and year to that listener.
 */
package com.minofen.investasik.util;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.widget.DatePicker;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date helpers for the screens. The backend sends dates as "yyyy-MM-dd" or "yyyy-MM-dd hh:mm:ss"
 * and takes them back as "yyyy-MM-dd"; the screens show "dd-MM-yyyy" or "5 Maret 1990".
 * Months given as text to getMonthName, getMonthNumber and formatMonth are zero-based
 * ("0" is January), as DateSetListener hands them over.
 */
public class DateUtils {

    /**
     * Indexed by zero-based month, so index 0 is January.
     */
    private static final String[] MONTH_NAMES = {"Januari", "Februari", "Maret", "April", "Mei", "Juni",
            "Juli", "Agustus", "September", "Oktober", "November", "Desember"};

    public interface DateSetListener {
        /**
         * day "1".."31", month "0".."11", year e.g. "1990".
         */
        void onDateSet(String day, String month, String year);
    }

    /**
     * Reads text in the given pattern; null when the text is null or does not match. A 12-hour
     * field "hh" without an am/pm marker is read as 24-hour, so "15:00:00" is 3 pm.
     */
    public static Date parse(String text, String pattern) {
        if (text == null) {
            return null;
        }
        // Any letter a in the pattern keeps hh as it is, so "yyyy-MM-dd hh:mm:ss" becomes
        // "yyyy-MM-dd HH:mm:ss" while "hh:mm a" stays 12-hour.
        if (!pattern.contains("a")) {
            pattern = pattern.replace("hh", "HH");
        }
        try {
            // SimpleDateFormat is lenient by default, so an out-of-range value such as month 13
            // rolls over into the next year instead of giving null, and text after the matched
            // part is ignored.
            return new SimpleDateFormat(pattern, Locale.getDefault()).parse(text);
        } catch (ParseException e) {
            return null;
        }
    }

    public static Date parseDate(String text, String pattern) {
        return parse(text, pattern);
    }

    public static Date stringToDate(String text, String pattern) {
        return parse(text, pattern);
    }

    /**
     * Writes the date in the given pattern; "" for null.
     */
    public static String format(Date date, String pattern) {
        if (date == null) {
            return "";
        }
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    public static String formatDate(Date date, String pattern) {
        return format(date, pattern);
    }

    public static String dateToString(Date date, String pattern) {
        return format(date, pattern);
    }

    /**
     * "4" gives "Mei"; text that is no month index is returned as it is.
     */
    public static String getMonthName(String month) {
        try {
            // Valid indexes are 0 to 11; "12", "-1" and "abc" come back unchanged. The month must
            // not be null, because trim runs before the catch can help.
            return MONTH_NAMES[Integer.parseInt(month.trim())];
        } catch (NumberFormatException | ArrayIndexOutOfBoundsException e) {
            return month;
        }
    }

    /**
     * The zero-based month as the two digits of "yyyy-MM-dd": "4" gives "05".
     */
    public static String getMonthNumber(String month) {
        // "11" gives "12"; text that is not a number throws NumberFormatException, unlike
        // getMonthName.
        return String.format(Locale.US, "%02d", Integer.parseInt(month.trim()) + 1);
    }

    public static String formatMonth(String month) {
        return getMonthNumber(month);
    }

    /**
     * The day as the two digits of "yyyy-MM-dd": "7" gives "07".
     */
    public static String formatDay(String day) {
        // A day that is already two digits, such as "31", is unchanged; text that is not a number
        // throws.
        return String.format(Locale.US, "%02d", Integer.parseInt(day.trim()));
    }

    /**
     * Opens a date picker on today's date. With type 1 (a birth date) no day after today can be
     * picked; any other type has no limit.
     */
    public static void showDatePicker(FragmentManager fragmentManager, DateSetListener listener, int type) {
        DatePickerFragment fragment = new DatePickerFragment();
        Bundle args = new Bundle();
        // The type goes into the arguments, so it is still there when the system re-creates the
        // dialog.
        args.putInt("type", type);
        fragment.setArguments(args);
        fragment.listener = listener;
        fragment.show(fragmentManager, "datePicker");
    }

    public static class DatePickerFragment extends DialogFragment implements DatePickerDialog.OnDateSetListener {

        DateSetListener listener;

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            Calendar today = Calendar.getInstance();
            DatePickerDialog dialog = new DatePickerDialog(getActivity(), this, today.get(Calendar.YEAR),
                    today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH));
            if (getArguments() != null && getArguments().getInt("type") == 1) {
                // The limit is the moment the dialog opens, so today itself can still be picked.
                dialog.getDatePicker().setMaxDate(today.getTimeInMillis());
            }
            return dialog;
        }

        @Override
        public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
            // The listener does not survive a re-created dialog (e.g. after rotation).
            if (listener != null) {
                // The month is passed on zero-based, as DatePicker gives it; getMonthNumber turns
                // it into the two digits of a stored date.
                listener.onDateSet(String.valueOf(dayOfMonth), String.valueOf(month), String.valueOf(year));
            }
        }
    }
}
