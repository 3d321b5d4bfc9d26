/*
 * A calendar picker shown as a full-width dialog at the bottom of the screen. Choosing a range in
 * the vertical calendar view stores only the range's end date. The confirm button dismisses the
 * dialog and then hands that stored date to the registered listener, while the close button only
 * dismisses. The constructor must assign initialDate before it calls configureCalendar, because
 * that method reads it.
 */
package com.lorlavik.lib.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.ui.R;
import com.lorlavik.lib.ui.calendarView.MNCalendarVertical;
import com.lorlavik.lib.ui.calendarView.model.CalendarConfig;

import java.util.Date;

import app.constants.ScreenMetrics;
import app.datecallback.DateRangeConsumer;

/**
 * <p>功能: 基础日历弹框</p>
 */
public class CalendarDialog extends Dialog {
    private MNCalendarVertical calendarView;
    private OnDateSelectListener listener;
    /**
     * Stays null until the calendar reports a range, so confirming before any choice delivers null
     * to the listener.
     */
    private Date selectedDate;
    /**
     * Zero means no initial date, and configureCalendar then leaves the calendar's own default in
     * place.
     */
    private long initialDate;

    public CalendarDialog(@NonNull Context context, long initialDate) {
        super(context, R.style.lib_ui_bottom_dialog_no_background);
        setContentView(R.layout.lib_ui_dialog_calendar_layout);
        Window window = getWindow();
        // The width change is made on the window's attribute object; gravity is set directly on
        // the window.
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        window.setGravity(Gravity.BOTTOM);
        attributes.width = ScreenMetrics.screenWidth;
        calendarView = findViewById(R.id.mn_cv_date);

        // A zero argument leaves the field at its default of zero, so the check mainly documents
        // that zero means unset.
        if (initialDate != 0) {
            this.initialDate = initialDate;
        }
        calendarView.setOnCalendarRangeChooseListener(new DateRangeConsumer() {
            @Override
            public void accept(Date startDate, Date endDate) {
                // The start of the range is dropped; only the end date is kept as the result.
                selectedDate = endDate;
            }
        });

        findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });


        findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                // The dialog is dismissed before the listener runs, and with no listener set
                // confirm just closes it.
                dismiss();
                if (listener != null) {
                    listener.onDateSelected(selectedDate);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });

        // Must stay after the initialDate assignment above, because configureCalendar reads that
        // field.
        configureCalendar();
    }

    private void configureCalendar() {
        CalendarConfig.CalendarConfigBuilder builder = new CalendarConfig.CalendarConfigBuilder();
        builder.setShowAllMonths(true);
        builder.setWeekTextColor("#999999");
        builder.setSelectedColor("#3296FA");
        builder.setRangeColor("#E0EFFF");
        builder.setTextColor("#333333");
        builder.setItemSpacing(8);

        // When the field is zero, setInitialDate is skipped rather than called with zero.
        if (initialDate != 0) {
            builder.setInitialDate(initialDate);
        }

        calendarView.setConfig(builder.build());
    }

    public void setCalendarSelectListener(OnDateSelectListener listener) {
        this.listener = listener;
    }

    public interface OnDateSelectListener {
        void onDateSelected(Date date);
    }
}
