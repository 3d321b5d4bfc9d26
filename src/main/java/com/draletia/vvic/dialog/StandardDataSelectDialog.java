/*
 * A bottom dialog where the user picks a year, a month and a day on three linked wheels, then
 * confirms the date or clears it. The constructor turns the incoming date, or yesterday, into
 * wheel indexes. It fills the label lists, sets up OptionsPickerHelper and places the wheels on
 * those indexes. A change on the year or month wheel rebuilds the day list so its length matches
 * that month, and keeps the day index in range. Every wheel change writes the real date back into
 * selectedDate. The same object goes to the listener on confirm, and null goes on clear.
 */
package com.draletia.vvic.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorlavik.lib.ui.calendar.CalendarUtils;
import com.lorlavik.lib.ui.wheelview.OptionsPickerHelper;
import com.lorlavik.lib.ui.wheelview.WheelItemSelectedListener;
import com.lorlavik.lib.ui.wheelview.WheelView;
import com.draletia.vvic.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class StandardDataSelectDialog extends Dialog {
    /**
     * Along with BASE_YEAR this gives 60 selectable years, 2000 through 2059. Wheel index i stands
     * for year i + BASE_YEAR.
     */
    public static final int YEAR_COUNT = 60;
    public static final int BASE_YEAR = 2000;

    private OptionsPickerHelper<String> wheelPicker;
    private List<String> years = new ArrayList<>();
    private List<String> months = new ArrayList<>();
    private List<String> days = new ArrayList<>();
    private OnDateSelectListener dateSelectListener;
    /**
     * This is an internal instance, so the caller's SelectedDate is only read. In the constructor
     * it briefly holds wheel indexes, and after that it holds the real date.
     */
    private SelectedDate selectedDate = new SelectedDate();

    @Bind(R.id.options1)
    WheelView levelWV1;

    @Bind(R.id.options2)
    WheelView levelWV2;

    @Bind(R.id.options3)
    WheelView levelWV3;

    public StandardDataSelectDialog(@NonNull Context context, SelectedDate selectedDate) {
        super(context, R.style.lib_ui_bottom_dialog);
        setContentView(R.layout.helper_standard_date_select_layout);
        ButterKnife.bind(this);
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        window.setGravity(Gravity.BOTTOM);
        layoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
        layoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);
        setCancelable(true);
        setCanceledOnTouchOutside(true);

        // the wheels work with indexes: year offset from BASE_YEAR, 0-based month and day
        if (selectedDate != null) {
            // For example, a passed date of year 2023, month 3, day 15 becomes indexes 23, 2 and
            // 14.
            this.selectedDate.year = selectedDate.year - BASE_YEAR;
            this.selectedDate.month = selectedDate.month - 1;
            this.selectedDate.day = selectedDate.day - 1;
        } else {
            Calendar calendar = Calendar.getInstance();
            // Subtracting one day rolls over month and year boundaries, so on the first of March
            // this lands on the last day of February. Calendar.MONTH is already 0-based, so it
            // needs no -1, but DATE is 1-based.
            calendar.add(Calendar.DATE, -1);
            this.selectedDate.year = calendar.get(Calendar.YEAR) - BASE_YEAR;
            this.selectedDate.month = calendar.get(Calendar.MONTH);
            this.selectedDate.day = calendar.get(Calendar.DATE) - 1;
        }

        populateYears();
        populateMonths();
        // populateDays takes a real year and a 1-based month, so the indexes are turned back
        // first. This must run before setPickerItems so the initial day list fits the initial
        // month.
        populateDays(this.selectedDate.year + BASE_YEAR, this.selectedDate.month + 1);

        wheelPicker = new OptionsPickerHelper<>(levelWV1, levelWV2, levelWV3, false);
        wheelPicker.setCyclic(false);
        wheelPicker.setTextSize(15);
        wheelPicker.setDividerColor(Color.parseColor("#E0E0E0"));
        wheelPicker.setDividerType(WheelView.DividerType.FILL);
        wheelPicker.setLineSpacing(3.0F);
        wheelPicker.setItemsVisible(7);
        wheelPicker.setTextColorCenter(Color.parseColor("#1E1E1E"));
        wheelPicker.setTextColorOut(Color.parseColor("#9C9C9C"));
        // populateDays clears and refills this same days list rather than replacing it, so the
        // reference given to the picker here is the one later changes update.
        wheelPicker.setPickerItems(years, months, days);
        wheelPicker.setCurrentItems(this.selectedDate.year, this.selectedDate.month, this.selectedDate.day);


        // Changing the year can change February's length. For example, day index 28 (the 29th) in
        // February 2024 stays valid, but moving to 2023 leaves 28 days, and min(28, 27) puts the
        // wheel on the 28th. The indexes are read again after the clamp so the stored day is the
        // clamped one.
        levelWV1.setOnItemSelectedListener(new WheelItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                int[] currentIndexes = wheelPicker.getCurrentItems();
                int year = currentIndexes[0] + BASE_YEAR;
                int month = currentIndexes[1] + 1;
                populateDays(year, month);
                levelWV3.setCurrentItem(Math.min(currentIndexes[2], days.size() - 1));
                setSelectedDate(wheelPicker.getCurrentItems());

            }
        });

        // This is the same rebuild and clamp for a month change. For example, the 31st (index 30)
        // moved to April becomes min(30, 29), which is the 30th.
        levelWV2.setOnItemSelectedListener(new WheelItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                int[] currentIndexes = wheelPicker.getCurrentItems();
                int year = currentIndexes[0] + BASE_YEAR;
                int month = currentIndexes[1] + 1;
                populateDays(year, month);
                levelWV3.setCurrentItem(Math.min(currentIndexes[2], days.size() - 1));
                setSelectedDate(wheelPicker.getCurrentItems());
            }
        });

        // A day change does not affect the other wheels, so it only records the date.
        levelWV3.setOnItemSelectedListener(new WheelItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                setSelectedDate(wheelPicker.getCurrentItems());
            }
        });

        // This replaces the index values held in selectedDate with the real starting date, so a
        // confirm with no wheel movement still returns a proper date.
        setSelectedDate(wheelPicker.getCurrentItems());
    }

    /**
     * CalendarUtils.getDaysInMonth is called with a 1-based month. Labels are zero-padded to two
     * digits, such as "05日".
     */
    private void populateDays(int year, int month) {
        days.clear();
        int daysInMonth = CalendarUtils.getDaysInMonth(year, month);
        for (int i = 1; i <= daysInMonth; i++) {
            String s = String.valueOf(i);
            // '0' + s is a char joined to a String, so it concatenates rather than adds, giving
            // "0" + "5" = "05".
            s = s.length() == 1 ? '0' + s : s;
            days.add(s + "日");
        }
    }

    /**
     * This builds the twelve labels "01月" through "12月", at indexes 0 to 11.
     */
    private void populateMonths() {
        months.clear();
        for (int i = 1; i <= 12; i++) {
            String s = String.valueOf(i);
            s = s.length() == 1 ? '0' + s : s;
            months.add(s + "月");
        }
    }

    /**
     * This builds the labels "2000年" through "2059年", one per index.
     */
    private void populateYears() {
        years.clear();
        for (int i = 0; i < YEAR_COUNT; i++) {
            years.add((i + BASE_YEAR) + "年");
        }
    }

    /**
     * This converts wheel indexes to a real date. For example, [23, 2, 14] becomes 2023, 3, 15.
     */
    private void setSelectedDate(int[] currentIndexes) {
        selectedDate.year = currentIndexes[0] + BASE_YEAR;
        selectedDate.month = currentIndexes[1] + 1;
        selectedDate.day = currentIndexes[2] + 1;
    }

    /**
     * Clear sends null as "no date", and confirm sends the internal selectedDate instance. In both
     * cases the dialog is dismissed after the listener returns, even when no listener is set.
     */
    @OnClick({R.id.tv_confirm, R.id.tv_clear})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tv_clear:
                if (dateSelectListener != null) {
                    dateSelectListener.onDateSelected(null);
                }
                dismiss();
                break;
            case R.id.tv_confirm:
                if (dateSelectListener != null) {
                    dateSelectListener.onDateSelected(selectedDate);
                }
                dismiss();
                break;
            default:
                break;
        }
    }

    public void setSelectDateListener(OnDateSelectListener listener) {
        this.dateSelectListener = listener;
    }

    public interface OnDateSelectListener {
        void onDateSelected(SelectedDate selectedDate);
    }

    /**
     * This is a plain holder with a full year and a 1-based month and day. The dialog reads it
     * once on construction and hands out its own instance on confirm.
     */
    public static class SelectedDate {
        public int year;
        public int month;
        public int day;
    }
}
