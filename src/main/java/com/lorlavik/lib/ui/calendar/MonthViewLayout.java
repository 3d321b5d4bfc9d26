/*
 * Vertical list of month calendars built backward from a given date, each month stacked as a
 * title, a one-pixel divider, a MonthView and a grey gap. monthViews keeps the MonthViews newest
 * first. selectRange and clearSelectedDays reach them by matching each view's year and month
 * against the keys of selectedDays. buildCalendar must run before selectRange for any day to be
 * marked. A tap in any month goes to the single layout listener with its year, month and day.
 */
package com.lorlavik.lib.ui.calendar;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorlavik.lib.base.utils.DensityUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class MonthViewLayout extends LinearLayout {
    /**
     * Holds only the MonthViews, not titles or gaps, in the order buildCalendar added them.
     */
    private List<MonthView> monthViews;
    /**
     * Stored by init and used to create every child view.
     */
    private Context context;

    private OnDateSelectListener dateSelectListener;

    /**
     * Keyed by year * 100 + month number (1 to 12). The lists hold day-of-month values.
     */
    SparseArray<List<Integer>> selectedDays = new SparseArray<>();

    public MonthViewLayout(Context context) {
        this(context, null);
    }

    public MonthViewLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        monthViews = new ArrayList<>();
        init(context);
    }

    /**
     * 创建月份之间的间隔分割线
     * @return
     */
    private View createGapView() {
        View view = new View(context);
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, DensityUtils.dp2px(context, 12));
        view.setLayoutParams(lp);
        view.setBackgroundColor(Color.parseColor("#F5F5F5"));
        return view;
    }

    /**
     * 创建每月标题与日历列表之间的分割线
     * @return
     */
    private View createDivider() {
        View view = new View(context);
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, 1);
        view.setLayoutParams(lp);
        view.setBackgroundColor(Color.parseColor("#E5E5E5"));
        return view;
    }

    private MonthView createMonthView(int year, int month, int lastEnabledDay) {
        MonthView view = new MonthView(context);
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        lp.setMargins(0, DensityUtils.dp2px(context, 6), 0, DensityUtils.dp2px(context, 6));
        view.setLayoutParams(lp);
        view.setDate(year, month, lastEnabledDay);

        return view;
    }

    /**
     *
     * @param year
     * @param month 1...12
     * @return
     */
    private TextView createTitle(int year, int month) {
        TextView tv = new TextView(context);

        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, DensityUtils.dp2px(context, 44));
        tv.setLayoutParams(lp);
        tv.setGravity(Gravity.CENTER);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        tv.setTextColor(Color.parseColor("#1E1E1E"));

        tv.setText(year + "年" + month + "月");

        return tv;
    }

    private void init(Context context) {
        this.context = context;
        setOrientation(VERTICAL);
    }

    /**
     * 从指定时间日期向前选中n天
     * @param day
     * @param n
     */
    public void selectRange(int year, int month, int day, int n) {
        // A negative n marks nothing and keeps the previous map; n = 0 marks just the given day.
        if (n < 0) return;

        // Cells marked by an earlier range are not unmarked here. Calling clearSelectedDays first
        // unmarks them, since it reads the map that is emptied on this line.
        selectedDays.clear();

        int[] couldSelectYears = new int[n + 1];
        // This array holds year * 100 + month (1 to 12) for each of the n + 1 days.
        couldSelectYears[0] = year * 100 + month;

        int[] couldSelectDays = new int[n + 1];
        couldSelectDays[0] = day;

        Calendar c = Calendar.getInstance();
        c.set(year, month - 1, day);

        // Stepping back one day at a time lets Calendar cross month and year boundaries. Example:
        // 2018-03-02 with n = 3 yields days 2 and 1 under 201803, and 28 and 27 under 201802.
        for (int i = 0; i < n; i++) {
            c.add(Calendar.DAY_OF_MONTH, -1);
            couldSelectYears[i + 1] = c.get(Calendar.YEAR) * 100 + c.get(Calendar.MONTH) + 1;
            couldSelectDays[i + 1] = c.get(Calendar.DAY_OF_MONTH);
        }

        // Groups the days under each key; because the walk goes backward, each list is in
        // descending day order.
        for (int i = 0; i < couldSelectYears.length; i++) {
            List<Integer> days = selectedDays.get(couldSelectYears[i]);
            if (null == days) {
                days = new ArrayList<>();
            }

            days.add(couldSelectDays[i]);
            selectedDays.put(couldSelectYears[i], days);
        }

        // Keys for months with no view stay in the map but mark nothing.
        for (int i = 0; i < selectedDays.size(); i++) {
            int key = selectedDays.keyAt(i);
            List<Integer> days = selectedDays.get(key);

            for (MonthView view : monthViews) {
                // Only the first view showing that year and month is updated.
                if (view.year * 100 + view.month == key) {
                    view.setDayToSelectState(days);
                    break;
                }
            }
        }
    }

    /**
     * Only unmarks cells. selectedDays keeps its entries, so a second call finds nothing left to
     * revert.
     */
    public void clearSelectedDays() {
        for (int i = 0; i < selectedDays.size(); i++) {
            int key = selectedDays.keyAt(i);
            List<Integer> days = selectedDays.get(key);

            for (MonthView view : monthViews) {
                if (view.year * 100 + view.month == key) {
                    view.setDayToUnSelectState(days);
                    break;
                }
            }
        }
    }

    /**
     * 生成从某日期起向前N个月的日历
     *
     * @param year
     * @param month
     * @param day
     * @param n
     */
    public void buildCalendar(int year, int month, int day, int n) {
        // Clears the old children and the view list so that a rebuild replaces rather than
        // appends.
        removeAllViews();
        monthViews.clear();

        // An n of 0 or less leaves the layout empty.
        for (int i = 0; i < n; i++) {
            // A fresh Calendar on each pass keeps every month offset from the start date. Example:
            // 2018-01-15 with n = 3 gives January 2018, December 2017 and November 2017.
            Calendar c = Calendar.getInstance();
            c.set(year, month - 1, day);
            c.add(Calendar.MONTH, -i);

            final int thisYear = c.get(Calendar.YEAR);
            final int thisMonth = c.get(Calendar.MONTH) + 1;

            int lastDay = 0; // 0 表示不置灰任何日期

            // Only the newest month greys the days after the start day; earlier months stay fully
            // enabled.
            if (i == 0) {
                lastDay = c.get(Calendar.DAY_OF_MONTH);
            }

            addView(createTitle(thisYear, thisMonth));
            addView(createDivider());
            MonthView monthView = createMonthView(thisYear, thisMonth, lastDay);
            // The per-month listener drops the MonthView argument and forwards the year, month and
            // day.
            monthView.setDateSelectListener(new MonthView.OnDateSelectListener() {
                @Override
                public void onDateSelected(MonthView view, int year, int month, int day) {
                    if (dateSelectListener != null)
                        dateSelectListener.onDateSelected(year, month, day);
                }
            });
            addView(monthView);
            addView(createGapView());

            monthViews.add(monthView);
        }
    }

    public void setDateSelectListener(OnDateSelectListener listener) {
        dateSelectListener = listener;
    }

    public interface OnDateSelectListener {
        void onDateSelected(int year, int month, int day);
    }
}
