/*
 * Lets the user pick a day, hour and minute in a bottom dialog with three wheels. The constructor
 * builds daySpan day labels, 24 hour labels and 60 zero-padded minute labels. showPicker rebuilds
 * the hour and minute lists for the chosen day; on day 0 with limitToNow it drops times before
 * now. Wheel selections are kept as indices in selectedValues, and changing the day rebuilds the
 * other two lists. On confirm, day 0 indices are shifted by the first label so that the listener
 * gets real hour and minute values.
 */
package com.draletia.vvic.business;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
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

/**
 * Description: 时间选择
 */
public class TimeSelectDialog {
    private Context context;
    private OnTimeSelectedListener listener;
    /**
     * int[0]天   int[1]小时   int[2]分钟
     */
    private int[] selectedValues = new int[3];

    private String[] selectedDisplayValues = new String[2];
    /**
     * Reused by showPicker while it is showing; dismissPicker clears it so the next call creates a
     * new dialog.
     */
    private Dialog pickerDialog;

    private List<String> dayLabels;//今天 明天 后天
    private List<String> hourLabels;//0-23
    private List<String> minuteLabels;//0-59

    /**
     * daySpan 0 leaves the day wheel empty. Example: daySpan 5 gives today, tomorrow, the day
     * after, then formatted dates for 3 and 4 days ahead.
     */
    public TimeSelectDialog(Context context, int daySpan) {
        this.context = context;

        dayLabels = new ArrayList<>();
        hourLabels = new ArrayList<>();//0-23
        minuteLabels = new ArrayList<>();//0-59
        //小时
        for (int i = 0; i < 24; i++) {
            hourLabels.add(i + "");
        }
        //分钟
        for (int i = 0; i < 60; i++) {
            String minute = String.valueOf(i);
            if (minute.length() == 1) {
                minute = "0" + minute;
            }
            minuteLabels.add(minute);
        }

        // The calendar starts at today and moves forward one day on each pass, so label i is
        // formatted with the date i days ahead.
        Calendar c = Calendar.getInstance();
        //天数
        for (int i = 0; i < daySpan; i++) {
            if (i == 0) {//今天
                dayLabels.add("今天");
            } else if (i == 1) {//明天
                dayLabels.add("明天");
            } else if (i == 2) {
                dayLabels.add("后天");
            } else {
                dayLabels.add(CalendarUtils.formatDateWithWeekday(c));
            }
            c.add(Calendar.DAY_OF_YEAR, 1);//加一天
        }
    }

    /**
     * 根据显示给用户的值找到对应的索引
     *
     * @param value   要找的值
     * @param options 被找的集合
     * @return int
     */
    private int indexOfValue(int value, List<String> options) {
        // Parses each label as a number, so "05" matches 5. A missing value or an empty list
        // returns 0, which selects the first item.
        int index = 0;
        if (options != null && options.size() > 0) {
            for (int i = 0; i < options.size(); i++) {
                String item = options.get(i);
                if (Integer.valueOf(item) == value) {
                    index = i;
                    break;
                }
            }
        }
        return index;
    }

    /**
     * 刷新小时和分钟的选项
     *
     * @param day        天数
     * @param hour       小时
     * @param minute     分钟
     * @param limitToNow 过滤当前时间之前的时间
     */
    private void refreshOptions(int day, int hour, int minute, boolean limitToNow) {

        // The lists are cleared in place and refilled, so the same List objects held by this class
        // are rebuilt each time.
        hourLabels.clear();
        minuteLabels.clear();

        // Example at 14:37 with day 0, hour 10 and minute 50: hours become 14..23 and 10 is raised
        // to 14, at index 0. Minutes become 37..59, and 50 stays at index 13.
        if (day == 0 && limitToNow) {//加限制
            //如果当天 只能选择 当前时间
            final Calendar c = Calendar.getInstance();
            final int currentHour = c.get(Calendar.HOUR_OF_DAY);
            final int currentMinute = c.get(Calendar.MINUTE);
            //小时
            for (int i = currentHour; i < 24; i++) {
                hourLabels.add(i + "");
            }

            int selectHour;
            if (hour < currentHour) {
                selectHour = currentHour;
            } else {
                selectHour = hour;
            }
            //得到当前选中的小时索引
            int hourSelectIndex = indexOfValue(selectHour, hourLabels);

            //分钟
            for (int i = currentMinute; i < 60; i++) {
                String item = String.valueOf(i);
                if (item.length() == 1) {
                    item = "0" + item;
                }
                minuteLabels.add(item);
            }

            int selectMinute;
            if (minute < currentMinute) {
                selectMinute = currentMinute;
            } else {
                selectMinute = minute;
            }
            //得到当前选中的分钟索引
            int minuteSelectIndex = indexOfValue(selectMinute, minuteLabels);

            selectedValues = new int[]{day, hourSelectIndex, minuteSelectIndex};

        } else {//不加限制
            //小时
            for (int i = 0; i < 24; i++) {
                hourLabels.add(i + "");
            }
            //分钟
            for (int i = 0; i < 60; i++) {
                String item = String.valueOf(i);
                if (item.length() == 1) {
                    item = "0" + item;
                }
                minuteLabels.add(item);
            }
            // Here the full lists start at 0, so each value is also its own index.
            selectedValues = new int[]{day, hour, minute};
        }

    }

    public void dismissPicker() {
        if (pickerDialog != null && pickerDialog.isShowing()) {
            pickerDialog.dismiss();
            pickerDialog = null;
        }
    }

    public void setListener(OnTimeSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * 选择天数、小时、分钟
     *
     * @param dayValue   当前显示给用户的天数（0今天、1明天、2后天...）
     * @param hourValue  当前显示给用户的小时（24小时制）
     * @param limitToNow 过滤当前时间之前的时间
     */
    public void showPicker(int dayValue, int hourValue, int minuteValue, final boolean limitToNow) {

        selectedDisplayValues[0] = String.valueOf(hourValue);
        selectedDisplayValues[1] = String.valueOf(minuteValue);

        // The lists are refreshed before the wheels are filled, so the picker shows the trimmed or
        // full lists for dayValue.
        refreshOptions(dayValue, hourValue,minuteValue, limitToNow);

        if (pickerDialog == null || !pickerDialog.isShowing()) {
            // Created only when no dialog is showing; a showing dialog is reused and its wheels
            // are set up again.
            pickerDialog = new BottomDialogBuilder().createBottomDialog(context,
                    R.layout.select_time_dialog_layout, false, true);
        }
        WheelView options1 = pickerDialog.findViewById(R.id.options1);
        final WheelView options2 = pickerDialog.findViewById(R.id.options2);
        final WheelView options3 = pickerDialog.findViewById(R.id.options3);
        TextView tvCancel = pickerDialog.findViewById(R.id.tv_cancel);
        TextView tvConfirm = pickerDialog.findViewById(R.id.tv_confirm);

        OptionsPickerHelper<String> mTimePicker = new OptionsPickerHelper<>(options1, options2, options3, false);
        mTimePicker.setCyclic(false);
        mTimePicker.setTextSize(15);
        mTimePicker.setDividerColor(Color.parseColor("#E0E0E0"));
        mTimePicker.setDividerType(WheelView.DividerType.FILL);
        mTimePicker.setLineSpacing(3f);
        mTimePicker.setItemsVisible(7);
        mTimePicker.setTextColorCenter(Color.parseColor("#1E1E1E"));
        mTimePicker.setTextColorOut(Color.parseColor("#9C9C9C"));

        mTimePicker.setPickerItems(dayLabels, hourLabels, minuteLabels);
        // The day is used as an index directly, while hour and minute are found by value. A value
        // missing from a trimmed list lands on index 0, e.g. hour 10 when the list starts at 14.
        mTimePicker.setCurrentItems(dayValue, indexOfValue(hourValue, hourLabels), indexOfValue(minuteValue, minuteLabels));

        options1.setOnItemSelectedListener(new WheelItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                selectedValues[0] = index;
                // The arguments are read from the old lists before refreshOptions clears them.
                // Example: index 2 of a list starting at 14 passes hour 16, which becomes index 16
                // in tomorrow's full list.
                refreshOptions(index, Integer.valueOf(hourLabels.get(selectedValues[1])),
                        Integer.valueOf(minuteLabels.get(selectedValues[2])), limitToNow);

                options2.setCurrentItem(selectedValues[1]);
                options3.setCurrentItem(selectedValues[2]);
            }
        });

        options2.setOnItemSelectedListener(new WheelItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                // Only the index is stored; it is turned into a value on confirm.
                selectedValues[1] = index;
            }
        });

        options3.setOnItemSelectedListener(new WheelItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                selectedValues[2] = index;
            }
        });

        // A new listener is attached each time showPicker runs, replacing the previous one on the
        // same buttons.
        TimeDialogClickListener listener = new TimeDialogClickListener();

        tvCancel.setOnClickListener(listener);
        tvConfirm.setOnClickListener(listener);
    }

    private class TimeDialogClickListener implements View.OnClickListener {

        @SensorsDataInstrumented
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.tv_cancel: {
                    // Cancel closes the picker without notifying the listener.
                    dismissPicker();
                }
                break;

                case R.id.tv_confirm: {
                    dismissPicker();
                    if (listener != null) {
                        int day = selectedValues[0];//天数索引（0今天、1明天、2后天...）
                        // On day 0 the indices are shifted by the first label. Example: hours from
                        // 14 with index 2 give 16, and minutes from 37 with index 5 give 42.
                        // Without limitToNow the lists start at 0, so the shift is 0.
                        if (day == 0) {
                            if (hourLabels != null && hourLabels.size() > 0) {
                                selectedValues[1] = (selectedValues[1] + Integer.valueOf(hourLabels.get(0)));
                            }
                            if (minuteLabels != null && minuteLabels.size() > 0){
                                selectedValues[2] = (selectedValues[2] + Integer.valueOf(minuteLabels.get(0)));
                            }
                        }
                        listener.onTimeSelected(selectedValues[0], selectedValues[1], selectedValues[2]);
                    }
                }
                break;
            }

            // Runs for every click after the switch, reporting it to the Sensors analytics SDK.
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    }

    /**
     * Receives the day index and real hour and minute values after the day 0 shift is applied on
     * confirm.
     */
    public interface OnTimeSelectedListener {
        /**
         * @param day    天数索引（0今天、1明天、2后天...）
         * @param hour   小时（24小时制）
         * @param minute 分钟（60）
         */
        void onTimeSelected(int day, int hour, int minute);
    }
}
