/*
 * Bottom-sheet picker for a start and end date, using three wheels for year, month and day.
 * startDate and endDate hold real year, month (1-12) and day values, and currentType chooses which
 * one the wheels edit. The wheels work in zero-based indexes: parseSelected converts a date to
 * indexes and writeSelected converts back. setDates must run before use, because it seeds both
 * dates, positions the wheels and attaches the cancel and confirm handlers. Confirm validates the
 * range against today before passing two Calendars to the listener.
 */
package com.draletia.vvic.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.utils.DateUtils;
import com.lorlavik.lib.ui.calendar.CalendarUtils;
import com.lorlavik.lib.ui.wheelview.OptionsPickerHelper;
import com.lorlavik.lib.ui.wheelview.WheelView;
import com.draletia.vvic.R;
import com.draletia.vvic.databinding.DialogSelectorDateBinding;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Objects;

import app.constants.ScreenMetrics;
import toast.ToastUtils;

public class DateRangeDialog extends Dialog {
    public static final int START_TYPE = 0;
    public static final int END_TYPE = 1;
    /**
     * -1 matches neither type, so the first setCurrentType call always proceeds.
     */
    private int currentType = -1;
    private DialogSelectorDateBinding binding;
    private final OptionsPickerHelper<String> wheelPicker;
    /**
     * Static and shared by all instances. With the defaults, the year wheel covers 2000 through
     * 2059, and a year's wheel index is year - minYear.
     */
    public static int minYear = 2000;
    public static int yearCount = 60;

    /**
     * Layout is {year, month 1-12, day 1-31}.
     */
    private final int[] startDate = new int[3];
    private final int[] endDate = new int[3];
    /**
     * Zero-based wheel indexes derived from the active date, not the date values themselves.
     */
    private int selectedYear;
    private int selectedMonth;
    private int selectedDay;
    /**
     * Handed to the picker once and afterwards refilled in place by fillDays, never passed to the
     * picker again.
     */
    private final List<String> dayItems;
    private DateRangeListener callback;

    public DateRangeDialog(@NonNull Context context) {
        super(context, R.style.lib_ui_bottom_dialog_no_background);
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_selector_date_vc, null, false);
        setContentView(binding.getRoot());
        binding.setDialog(this);
        Window dm = getWindow();
        WindowManager.LayoutParams lp = Objects.requireNonNull(getWindow()).getAttributes();
        dm.setGravity(Gravity.BOTTOM);
        lp.width = ScreenMetrics.screenWidth;
        // Stays empty until a type is chosen and refreshDays fills it.
        dayItems = new ArrayList<>();

        List<String> yearItems = new ArrayList<>();
        for (int i = 0; i < yearCount; i++) {
            // Example: i = 0 gives "2000年".
            yearItems.add(minYear + i + "年");
        }
        List<String> monthItems = new ArrayList<>();
        for (int i = 1; i <= 12; i++) {
            String m = String.valueOf(i);
            // Pads single digits, so 3 becomes "03月".
            if (m.length() == 1) {
                m = "0" + m;
            }
            m += "月";
            monthItems.add(m);
        }
        wheelPicker = new OptionsPickerHelper<>(binding.wheelFirst, binding.wheelSecond, binding.wheelThird, false);
        wheelPicker.setCyclic(false);
        wheelPicker.setTextSize(15);
        wheelPicker.setDividerColor(Color.parseColor("#E0E0E0"));
        wheelPicker.setDividerType(WheelView.DividerType.FILL);
        wheelPicker.setLineSpacing(3f);
        wheelPicker.setItemsVisible(7);
        wheelPicker.setTextColorCenter(Color.parseColor("#1E1E1E"));
        wheelPicker.setTextColorOut(Color.parseColor("#9C9C9C"));
        wheelPicker.setPickerItems(yearItems, monthItems, dayItems);
        // Each handler ignores index and rereads all three wheels through getCurrentItems.
        binding.wheelFirst.setOnItemSelectedListener(index -> onYearChanged(index));
        binding.wheelSecond.setOnItemSelectedListener(index -> onMonthChanged(index));
        binding.wheelThird.setOnItemSelectedListener(index -> onDayChanged(index));
    }

    public void setCurrentType(int type) {
        // Choosing the already active type returns early, so the wheels are not reset to the
        // stored date.
        if (currentType == type) {
            return;
        }
        currentType = type;
        updateTypeVisibility();
        if (currentType == START_TYPE) {
            // Order matters: the indexes are parsed first, then the day list is rebuilt for the
            // target month, and only then is the day index applied to the wheels.
            parseSelected(startDate);
        } else {
            parseSelected(endDate);
        }
        refreshDays();
        wheelPicker.setCurrentItems(selectedYear, selectedMonth, selectedDay);
    }

    private void parseSelected(int[] selectedDate) {
        // Example with minYear 2000: 2024-03-15 gives indexes 24, 2 and 14.
        selectedYear = selectedDate[0] - minYear;
        selectedMonth = selectedDate[1] - 1;
        selectedDay = selectedDate[2] - 1;
    }

    public void setDates(int type, int startYear, int startMonth, int startDay, int endYear, int endMonth, int endDay) {
        startDate[0] = startYear;
        startDate[1] = startMonth;
        startDate[2] = startDay;
        endDate[0] = endYear;
        endDate[1] = endMonth;
        endDate[2] = endDay;
        // Set directly, bypassing setCurrentType's early return, so the wheels are always
        // repositioned here.
        currentType = type;
        binding.textSixth.setText(formatDate(startDate, "."));
        binding.textFourth.setText(formatDate(endDate, "."));
        updateTypeVisibility();
        parseSelected(currentType == START_TYPE ? startDate : endDate);
        refreshDays();
        wheelPicker.setCurrentItems(selectedYear, selectedMonth, selectedDay);
        // The cancel and confirm handlers are attached only here, so those buttons do nothing
        // until setDates has run.
        binding.textFirst.setOnClickListener(v -> onCancelClick(v));
        binding.textSecond.setOnClickListener(v -> onConfirmClick(v));
    }

    public static String formatDate(int[] date, String split) {
        // Example: {2024, 3, 5} with "." gives "2024.03.05".
        return date[0] + split + formatNum(date[1]) + split + formatNum(date[2]);
    }

    private static String formatNum(int num) {
        String s = String.valueOf(num);
        if (s.length() == 1) {
            s = "0" + s;
        }
        return s;
    }

    private void refreshDays() {
        if (currentType == START_TYPE) {
            fillDays(startDate[0], startDate[1]);
        } else {
            fillDays(endDate[0], endDate[1]);
        }
    }

    private void fillDays(int year, int month) {
        dayItems.clear();
        // The day count comes from CalendarUtils with a 1-based month, and each entry is padded,
        // so day 7 becomes "07日".
        int len = CalendarUtils.getDaysInMonth(year, month);
        for (int i = 1; i <= len; i++) {
            String entry = String.valueOf(i);
            if (entry.length() == 1) {
                entry = "0" + entry;
            }
            entry += "日";
            dayItems.add(entry);
        }
    }

    private void onYearChanged(int index) {
        int[] current = wheelPicker.getCurrentItems();
        // Converts wheel indexes back to a real year and 1-based month before rebuilding the day
        // list.
        fillDays(current[0] + minYear, current[1] + 1);
        // Clamps the day to the new month. For example, day index 30 (the 31st) becomes index 29
        // if the new month has 30 days.
        binding.wheelThird.setCurrentItem(Math.min(current[2], dayItems.size() - 1));
        // Rereads the wheels after clamping, so the stored day is the clamped one.
        writeSelected(wheelPicker.getCurrentItems());
        if (currentType == START_TYPE) {
            binding.textSixth.setText(formatDate(startDate, "."));
        } else {
            binding.textFourth.setText(formatDate(endDate, "."));
        }
    }

    private void onMonthChanged(int index) {
        int[] current = wheelPicker.getCurrentItems();
        fillDays(current[0] + minYear, current[1] + 1);
        binding.wheelThird.setCurrentItem(Math.min(current[2], dayItems.size() - 1));
        writeSelected(wheelPicker.getCurrentItems());
        if (currentType == START_TYPE) {
            binding.textSixth.setText(formatDate(startDate, "."));
        } else {
            binding.textFourth.setText(formatDate(endDate, "."));
        }
    }

    private void onDayChanged(int index) {
        writeSelected(wheelPicker.getCurrentItems());
        if (currentType == START_TYPE) {
            binding.textSixth.setText(formatDate(startDate, "."));
        } else {
            binding.textFourth.setText(formatDate(endDate, "."));
        }
    }

    /**
     * Inverse of parseSelected: writes the indexes as real values into whichever date is active.
     */
    private void writeSelected(int[] date) {
        if (currentType == START_TYPE) {
            startDate[0] = date[0] + minYear;
            startDate[1] = date[1] + 1;
            startDate[2] = date[2] + 1;
        } else {
            endDate[0] = date[0] + minYear;
            endDate[1] = date[1] + 1;
            endDate[2] = date[2] + 1;
        }
    }

    @SensorsDataInstrumented
    private void onCancelClick(View v) {
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onConfirmClick(View v) {
        Calendar startCal = Calendar.getInstance();
        Calendar endCal = Calendar.getInstance();
        // Calendar months are zero-based, hence the -1. Both calendars keep the time of day from
        // getInstance, and startCal is created first, so equal dates pass the order check.
        startCal.set(startDate[0], startDate[1] - 1, startDate[2]);
        endCal.set(endDate[0], endDate[1] - 1, endDate[2]);
        // A start that falls after the end is rejected, and the dialog stays open.
        if (startCal.getTimeInMillis() > endCal.getTimeInMillis()) {
            ToastUtils.show("开始时间不能早于结束时间");
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        } else {
            String currentDate = DateUtils.getCurrentDateString();
            // todayMillis is the start of today. Because endCal carries the current time of day,
            // any end dated today or later fails, so the end must be yesterday or earlier.
            long todayMillis = DateUtils.parseDateMillis(currentDate, "yyyy-MM-dd");
            if (endCal.getTimeInMillis() >= todayMillis) {
                ToastUtils.show("结束时间不能晚于昨天");
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            } else {
                // 90 days is 7,776,000,000 ms; the final 1000L makes the product long. The start
                // carries today's clock time, so a start exactly 90 days back still passes.
                long before90Millis = todayMillis - 90 * 24 * 60 * 60 * 1000L;
                if (startCal.getTimeInMillis() < before90Millis) {
                    ToastUtils.show("开始时间不能早于90天前");
                } else {
                    // Dismisses only when all three checks pass.
                    dismiss();
                    DateRangeListener listener = callback;
                    if (listener != null) {
                        listener.onDateSelected(startCal, endCal);
                    }
                }
            }
        }
        // The early-return branches call the tracker themselves, so each confirm tap is tracked
        // exactly once.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * viewSecond is visible while the start date is edited, and viewFirst while the end date is
     * edited.
     */
    private void updateTypeVisibility() {
        if (currentType == START_TYPE) {
            binding.viewSecond.setVisibility(View.VISIBLE);
            binding.viewFirst.setVisibility(View.GONE);
        } else {
            binding.viewSecond.setVisibility(View.GONE);
            binding.viewFirst.setVisibility(View.VISIBLE);
        }
    }

    public void setSetOnClickListener(DateRangeListener listener) {
        callback = listener;
    }

    /**
     * Receives the validated start and end Calendars, with the month still zero-based as Calendar
     * defines it.
     */
    public interface DateRangeListener {
        void onDateSelected(Calendar startCal, Calendar endCal);
    }
}
