/*
 * Shows a date picker in an AlertDialog and reports the chosen date. The OK button's default
 * handler is replaced after show, so a tap only reports the date and leaves the dialog open until
 * the caller calls dismiss; cancel closes it as usual.
 */
package com.draletia.vvic.business;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.DatePicker;

import java.util.Calendar;

/**
 * 日期选择弹框。点确定时把所选日期交给监听，是否关闭由监听决定（调用 dismiss）。
 */
public class DatePickerHelper {
    private final Context context;
    private OnDateSelectedListener listener;
    private AlertDialog dialog;

    public DatePickerHelper(Context context) {
        this.context = context;
    }

    public void setListener(OnDateSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * @param month 1~12
     */
    public void show(int year, int month, int day) {
        final DatePicker picker = new DatePicker(context);
        // DatePicker months run from 0 to 11, so month 3, March, becomes 2 here.
        picker.updateDate(year, month - 1, day);
        dialog = new AlertDialog.Builder(context)
                .setView(picker)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok, null)
                .create();
        dialog.show();
        // The button exists only after show, and a click listener set directly on it replaces the
        // dialog's automatic dismiss.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(v -> {
            if (listener != null) {
                // The picker's month is 0-based, as Calendar expects; hour, minute and second keep
                // the current time.
                Calendar calendar = Calendar.getInstance();
                calendar.set(picker.getYear(), picker.getMonth(), picker.getDayOfMonth());
                listener.onDateSelected(calendar);
            }
        });
    }

    public void dismiss() {
        // Does nothing before show has been called or once the dialog is already closed.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public interface OnDateSelectedListener {
        void onDateSelected(Calendar calendar);
    }
}
