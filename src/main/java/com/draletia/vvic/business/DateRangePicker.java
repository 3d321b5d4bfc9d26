/*
 * Lets the user edit a start date and an end date with three linked wheels for year, month and
 * day, then hands both back as Calendar objects. Each date is kept as an int array of year, month
 * 1-12 and day of month, while the wheels work in zero-based indices. setIndexes turns the date
 * being edited into indices, and writeDate turns the wheel positions back into that date.
 * selectedType chooses which of the two dates the wheels edit, and tapping the start or end tab
 * switches it. Changing the year or month rebuilds the day list for that month and pulls the day
 * wheel back inside it.
 */
package com.draletia.vvic.business;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.ui.calendar.CalendarUtils;
import com.lorlavik.lib.ui.dialog.BottomDialogBuilder;
import com.lorlavik.lib.ui.wheelview.OptionsPickerHelper;
import com.lorlavik.lib.ui.wheelview.WheelItemSelectedListener;
import com.lorlavik.lib.ui.wheelview.WheelView;
import com.draletia.vvic.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class DateRangePicker {

    private Context context;
    private Dialog dialog;

    public static final int START_TYPE = 1;
    public static final int END_TYPE = 2;
    /**
     * Holds START_TYPE or END_TYPE; any value other than START_TYPE is treated as the end date
     * everywhere it is checked.
     */
    private int selectedType; // 选中类型， 开始日期/结束日期

    private List<String> yearList; // 年列表
    private List<String> monthList; // 月列表
    private List<String> dayList; // 日列表

    /**
     * Both arrays are filled by show and changed afterwards only through writeDate, so each holds
     * the last wheel positions written for its tab.
     */
    private int[] startDate = new int[3]; // 0-年，1-月，2-日
    private int[] endDate = new int[3];
    /**
     * Zero-based wheel positions for the date being edited, set by setIndexes and passed to the
     * picker.
     */
    private int yearIndex, monthIndex, dayIndex;

    /**
     * The year wheel lists yearCount years starting at minYear and is built in the constructor.
     * Every index conversion also uses minYear, so dates passed to show are expected to fall
     * within that span.
     */
    public static int minYear = 2000;
    public static int yearCount = 60;

    private OnDateRangeSelectedListener dateSelectListener;

    public DateRangePicker(Context context) {
        this.context = context;

        // Stays empty until show or a tab switch fills it for the current month; the same list
        // object is reused and rebuilt in place.
        dayList = new ArrayList<>();

        // 年初始化
        yearList = new ArrayList<>();
        for (int i = 0; i < yearCount; i++) {// 遍历年

            // With the defaults this gives 60 entries, minYear through minYear + 59, so index i
            // always means year minYear + i.
            yearList.add((minYear + i) + "年");
        }

        // 月初始化
        monthList = new ArrayList<>();
        for (int i = 1; i <= 12; i++) {// 遍历月
            String tempMonth = String.valueOf(i);

            if (tempMonth.length() == 1) {
                tempMonth = "0" + tempMonth;
            }

            monthList.add(tempMonth + "月");
        }
    }

    /**
     * Example: a year of minYear + 23, month 1 and day 15 become indices 23, 0 and 14.
     */
    private void setIndexes(int[] indexesDate) {
        yearIndex = indexesDate[0] - minYear;
        monthIndex = indexesDate[1] - 1;
        dayIndex = indexesDate[2] - 1;
    }

    public static String formatDate(int[] date, String dot) {
        // Pads month and day to two digits, so year Y, month 7 and day 9 with "." give "Y.07.09".
        return date[0] + dot + padTwoDigits(date[1]) + dot + padTwoDigits(date[2]);
    }

    private static String padTwoDigits(int value) {
        String str = String.valueOf(value);

        if (str.length() == 1) {
            str = "0" + str;
        }

        return str;
    }

    /**
     * Uses the month of the date that matches selectedType, so the day wheel always belongs to the
     * date being edited.
     */
    private void refreshDays() {
        if (selectedType == START_TYPE) {
            loadDays(startDate[0], startDate[1]);
        } else {
            loadDays(endDate[0], endDate[1]);
        }
    }

    /**
     * The list is cleared before refilling so that moving from a 31-day month to a 30-day month
     * drops the extra day.
     */
    private void loadDays(int year, int month) {
        dayList.clear();

        int days = CalendarUtils.getDaysInMonth(year, month);

        for (int i = 1; i <= days; i++) {
            String tempDay = String.valueOf(i);
            if (tempDay.length() == 1) {
                tempDay = "0" + tempDay;
            }
            dayList.add(tempDay + "日");
        }
    }

    private void toggleTabViews(View startView, View endView) {
        if (selectedType == START_TYPE) {
            startView.setVisibility(View.VISIBLE);
            endView.setVisibility(View.GONE);
        } else {
            startView.setVisibility(View.GONE);
            endView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The reverse of setIndexes; it writes only the date chosen by selectedType and leaves the
     * other date untouched.
     */
    private void writeDate(int[] indexesDate) {
        if (selectedType == START_TYPE) {
            startDate[0] = indexesDate[0] + minYear;
            startDate[1] = indexesDate[1] + 1;
            startDate[2] = indexesDate[2] + 1;

        } else {
            endDate[0] = indexesDate[0] + minYear;
            endDate[1] = indexesDate[1] + 1;
            endDate[2] = indexesDate[2] + 1;
        }
    }

    public void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            // Cleared so the next show builds a fresh dialog instead of reusing a closed one.
            dialog = null;
        }
    }

    public void setListener(OnDateRangeSelectedListener listener) {
        this.dateSelectListener = listener;
    }

    public void show(int type, int startYear, int startMonth, int startDay, int endYear, int endMonth, int endDay) {
        // A dialog that is still showing is reused and its views are rewired; otherwise a new
        // dialog is built.
        if (dialog == null || !dialog.isShowing()) {
            dialog = new BottomDialogBuilder().createBottomDialog(context, R.layout.select_date_dialog_layout, false, true);
        }

        // The passed dates replace whatever the previous session held, so every show starts from
        // the caller's values.
        startDate[0] = startYear;
        startDate[1] = startMonth;
        startDate[2] = startDay;

        endDate[0] = endYear;
        endDate[1] = endMonth;
        endDate[2] = endDay;

        selectedType = type;

        RelativeLayout rlStartDate = dialog.findViewById(R.id.rl_start_date);
        RelativeLayout rlEndDate = dialog.findViewById(R.id.rl_end_date);
        TextView tvStartDate = dialog.findViewById(R.id.tv_start_date);
        TextView tvEndDate = dialog.findViewById(R.id.tv_end_date);
        View viewStartDate = dialog.findViewById(R.id.view_start_date);
        View viewEndDate = dialog.findViewById(R.id.view_end_date);
        WheelView options1 = dialog.findViewById(R.id.options1);
        WheelView options2 = dialog.findViewById(R.id.options2);
        WheelView options3 = dialog.findViewById(R.id.options3);
        TextView tvCancel = dialog.findViewById(R.id.tv_cancel);
        TextView tvConfirm = dialog.findViewById(R.id.tv_confirm);

        tvStartDate.setText(formatDate(startDate, "."));
        tvEndDate.setText(formatDate(endDate, "."));
        toggleTabViews(viewStartDate, viewEndDate);

        // 设置当前位置数据
        if (selectedType == START_TYPE) {
            setIndexes(startDate);
        } else {
            setIndexes(endDate);
        }

        // The day list must match the month of the edited date before it is handed to the picker
        // below.
        refreshDays();

        // The picker and all the listeners are created anew on each call and capture the views
        // found above.
        final OptionsPickerHelper<String> picker = new OptionsPickerHelper<>(options1, options2, options3, false);
        picker.setCyclic(false);
        picker.setTextSize(15);
        picker.setDividerColor(Color.parseColor("#E0E0E0"));
        picker.setDividerType(WheelView.DividerType.FILL);
        picker.setLineSpacing(3f);
        picker.setItemsVisible(7);
        picker.setTextColorCenter(Color.parseColor("#1E1E1E"));
        picker.setTextColorOut(Color.parseColor("#9C9C9C"));
        picker.setPickerItems(yearList, monthList, dayList);
        picker.setCurrentItems(yearIndex, monthIndex, dayIndex);

        options1.setOnItemSelectedListener(new WheelItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                int[] indexesDate = picker.getCurrentItems();

                int selectYear = minYear + indexesDate[0];
                int selectMonth = indexesDate[1] + 1;

                loadDays(selectYear, selectMonth);
                // Keeps the day inside the new month: a day index of 30 (day 31) moved to a 30-day
                // month becomes 29, the last entry.
                options3.setCurrentItem(indexesDate[2] > dayList.size() - 1 ? dayList.size() - 1 : indexesDate[2]);
                // Read again after the clamp so that the stored date gets the corrected day.
                writeDate(picker.getCurrentItems());

                if (selectedType == START_TYPE) {
                    tvStartDate.setText(formatDate(startDate, "."));
                } else {
                    tvEndDate.setText(formatDate(endDate, "."));
                }
            }
        });

        // Same steps as the year wheel, because a month change can also change the number of days.
        options2.setOnItemSelectedListener(new WheelItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                int[] indexesDate = picker.getCurrentItems();

                int selectYear = minYear + indexesDate[0];
                int selectMonth = indexesDate[1] + 1;

                loadDays(selectYear, selectMonth);
                options3.setCurrentItem(indexesDate[2] > dayList.size() - 1 ? dayList.size() - 1 : indexesDate[2]);
                writeDate(picker.getCurrentItems());

                if (selectedType == START_TYPE) {
                    tvStartDate.setText(formatDate(startDate, "."));
                } else {
                    tvEndDate.setText(formatDate(endDate, "."));
                }
            }
        });

        options3.setOnItemSelectedListener(new WheelItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                // A day change cannot alter the day list, so only the stored date and its label
                // are updated.
                writeDate(picker.getCurrentItems());

                if (selectedType == START_TYPE) {
                    tvStartDate.setText(formatDate(startDate, "."));
                } else {
                    tvEndDate.setText(formatDate(endDate, "."));
                }
            }
        });

        // One listener class serves both buttons and dispatches on the view id.
        tvCancel.setOnClickListener(new DialogButtonClickListener());
        tvConfirm.setOnClickListener(new DialogButtonClickListener());
        rlStartDate.setOnClickListener(new DateTabClickListener(viewStartDate, viewEndDate, picker));
        rlEndDate.setOnClickListener(new DateTabClickListener(viewStartDate, viewEndDate, picker));
    }

    private class DialogButtonClickListener implements View.OnClickListener {
        @SensorsDataInstrumented
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.tv_cancel:
                    dismissDialog();
                    break;
                case R.id.tv_confirm:
                    // Calendar.getInstance starts from the current moment and set changes only
                    // year, month and day, so the time of day is the time of the tap.
                    Calendar startCal = Calendar.getInstance();
                    Calendar endCal = Calendar.getInstance();

                    // Calendar months are zero-based, hence the minus one on the stored 1-12
                    // month.
                    startCal.set(startDate[0], startDate[1] - 1, startDate[2]);
                    endCal.set(endDate[0], endDate[1] - 1, endDate[2]);

                    // Nothing is reported when no listener has been set.
                    if (dateSelectListener != null) {
                        dateSelectListener.onDateSelected(startCal, endCal);
                    }
                    break;
                default:
                    break;
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    }

    /**
     * Switches the wheels between the start date and the end date; clicking the tab that is
     * already selected changes nothing.
     */
    private class DateTabClickListener implements View.OnClickListener {

        private View startTab;
        private View endTab;
        private OptionsPickerHelper<String> wheel;

        public DateTabClickListener(View startTab, View endTab, OptionsPickerHelper<String> wheel) {
            this.startTab = startTab;
            this.endTab = endTab;
            this.wheel = wheel;
        }

        @SensorsDataInstrumented
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.rl_start_date:
                    if (selectedType != START_TYPE) {
                        selectedType = START_TYPE;

                        // Order matters here. The tab marker and indices follow the new selection,
                        // then the day list is rebuilt for that date's month before the wheels are
                        // moved, so the day index refers to the right month.
                        toggleTabViews(startTab, endTab);
                        setIndexes(startDate);
                        refreshDays();
                        wheel.setCurrentItems(yearIndex, monthIndex, dayIndex);
                    }

                    break;
                case R.id.rl_end_date:
                    if (selectedType != END_TYPE) {
                        selectedType = END_TYPE;

                        toggleTabViews(startTab, endTab);
                        setIndexes(endDate);
                        refreshDays();
                        wheel.setCurrentItems(yearIndex, monthIndex, dayIndex);
                    }

                    break;
                default:
                    break;
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    }

    public interface OnDateRangeSelectedListener {
        void onDateSelected(Calendar start, Calendar end);
    }

}
