/*
 * Holds one date picked through StandardDataSelectDialog and gives it to callers as a yyyy-MM-dd
 * string. show opens the dialog seeded with the current choice. Picking a date stores it and calls
 * the listener's onDateSelected, while closing the dialog or calling reset calls onDismiss. A null
 * selectedDate means no date has been chosen.
 */
package com.draletia.vvic.helper;

import android.content.Context;
import android.content.DialogInterface;

import com.lorlavik.lib.base.utils.DateUtils;
import com.draletia.vvic.dialog.StandardDataSelectDialog;

import java.util.Calendar;

public class DateSelectHelper {
    private Context context;
    private StandardDataSelectDialog dialog;
    private StandardDataSelectDialog.SelectedDate selectedDate;
    private DateChangeListener listener;

    public DateSelectHelper(Context context) {
        this.context = context;
    }

    private void showDialog() {
        // A new dialog is built only when none is showing, so repeated show calls do not stack
        // dialogs. Each new dialog starts from the last picked date.
        if (dialog == null || !dialog.isShowing()) {
            dialog = new StandardDataSelectDialog(context, selectedDate);
            dialog.setSelectDateListener(new StandardDataSelectDialog.OnDateSelectListener() {
                @Override
                public void onDateSelected(StandardDataSelectDialog.SelectedDate date) {
                    DateSelectHelper.this.selectedDate = date;
                    if (listener != null) {
                        listener.onDateSelected();
                    }
                }
            });
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    if (listener != null) listener.onDismiss();
                }
            });

            dialog.show();
        }
    }

    public String getDateText() {
        String text = "";
        if (selectedDate != null) {
            Calendar date = Calendar.getInstance();
            // Calendar months are zero-based, so a stored month of 3 becomes Calendar index 2,
            // which is March. The time of day comes from the current instant but is dropped by the
            // date-only pattern.
            date.set(selectedDate.year, selectedDate.month - 1, selectedDate.day);
            text = DateUtils.formatMillis(date.getTimeInMillis(), "yyyy-MM-dd");
        }
        return text;
    }

    public boolean isToday() {
        // This is a plain string comparison, so it holds only when both sides use the same text
        // format. With no selection the left side is an empty string.
        if (getDateText().equals(DateUtils.getCurrentDateString())) {
            return true;
        }
        return false;
    }


    public void show() {
        showDialog();
    }

    /**
     * Clearing the date is reported through onDismiss, not onDateSelected.
     */
    public void reset() {
        selectedDate = null;
        if (listener != null) {
            listener.onDismiss();
        }
    }


    public void setDateSelectListener(DateChangeListener listener) {
        this.listener = listener;
    }

    public interface DateChangeListener {
        void onDateSelected();

        void onDismiss();
    }
}
