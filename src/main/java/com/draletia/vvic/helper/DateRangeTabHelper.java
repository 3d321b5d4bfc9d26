/*
 * Drives a three-tab date selector (today, yesterday, last month) inside a header view and turns
 * the chosen tab into a start and end date pair. The constructor binds the tab views and makes
 * this object their click handler. onClick restyles the tabs and then records the type, and it
 * notifies the listener only when the type changes. getDateRange reads selectedType when it is
 * called and computes the dates from the current clock, so callers get fresh dates rather than
 * values fixed at click time.
 */
package com.draletia.vvic.helper;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.lorlavik.lib.base.utils.DateUtils;
import com.draletia.vvic.R;

public class DateRangeTabHelper implements View.OnClickListener {

    /**
     * Type codes passed to TabChangeListener.onTabSelected. All three are compile-time constants,
     * so they can be used as switch labels, but only TODAY_TYPE is public.
     */
    public static final int TODAY_TYPE = 1;
    private final int yesterdayType = 2;
    private final int monthType = 3;
    /**
     * Starts at today, so getDateRange returns today's date before any tab is clicked.
     */
    private int selectedType = TODAY_TYPE;
    private TextView tvToday;
    private View viewTodaySelect;
    private TextView tvYesterday;
    private View viewYesterdaySelect;
    private TextView tvMonth;
    private View viewMonthSelect;
    private Context context;
    private TabChangeListener tabChangeListener;

    public DateRangeTabHelper(Context context, View headerView) {
        this.context = context;
        bindViews(headerView);
    }

    /**
     * 切换日期类型
     */
    private void selectType(int type) {
        // Clicking the tab that is already current changes no state and does not notify the
        // listener.
        if (selectedType == type) {
            return;
        }
        selectedType = type;
        if (tabChangeListener != null) {
            tabChangeListener.onTabSelected(type);
        }
    }

    /**
     * Shifts the current time by whole days. Yesterday subtracts 86,400,000 ms. For month, the
     * start goes 30 days back (30*24*3600*1000L = 2,592,000,000 ms, which stays correct because
     * the trailing L makes the product long) and the end goes one day back. Today leaves the time
     * unchanged.
     */
    private String formatDate(boolean startDate) {
        long currentTimeMillis = System.currentTimeMillis();
        switch (selectedType) {
            case yesterdayType:
                currentTimeMillis = currentTimeMillis - 24 * 3600 * 1000L;
                break;
            case monthType:
                if (startDate) {
                    currentTimeMillis = currentTimeMillis - 30 * 24 * 3600 * 1000L;
                } else {
                    currentTimeMillis = currentTimeMillis - 24 * 3600 * 1000L;
                }
                break;
        }
        return DateUtils.formatMillis(currentTimeMillis, "yyyy-MM-dd");
    }

    private void bindViews(View headerView) {
        tvToday = headerView.findViewById(R.id.tv_today);
        viewTodaySelect = headerView.findViewById(R.id.view_today_select);
        tvYesterday = headerView.findViewById(R.id.tv_yesterday);
        viewYesterdaySelect = headerView.findViewById(R.id.view_yesterday_select);
        tvMonth = headerView.findViewById(R.id.tv_month);
        viewMonthSelect = headerView.findViewById(R.id.view_month_select);
        tvToday.setOnClickListener(this);
        tvYesterday.setOnClickListener(this);
        tvMonth.setOnClickListener(this);
    }

    /**
     * Compares each tab's view id with the clicked id, so the matching tab turns bold with its
     * indicator shown and the other tabs are reset.
     */
    private void updateTabSelection(int selectedViewId) {
        updateTabStyle(tvToday, viewTodaySelect, tvToday.getId() == selectedViewId);
        updateTabStyle(tvYesterday, viewYesterdaySelect, tvYesterday.getId() == selectedViewId);
        updateTabStyle(tvMonth, viewMonthSelect, tvMonth.getId() == selectedViewId);
    }

    private void updateTabStyle(TextView tabView, View indicatorView, boolean selected) {
        int textColor = selected ? R.color.color_shop_center_blue : R.color.main_tab_text_unselect;
        int fontStyle = selected ? Typeface.BOLD : Typeface.NORMAL;
        tabView.setTextColor(ContextCompat.getColor(context, textColor));
        tabView.setTypeface(Typeface.defaultFromStyle(fontStyle));
        indicatorView.setVisibility(selected ? View.VISIBLE : View.GONE);
    }

    /**
     * 获取数据范围
     */
    public String[] getDateRange() {
        // Today and yesterday give a one-day range whose start equals its end. Month runs from 30
        // days ago through yesterday and leaves out today. Both dates are yyyy-MM-dd strings.
        String startDate = null;
        String endDate = null;
        switch (selectedType) {
            case yesterdayType:
            case TODAY_TYPE:
                startDate = endDate = formatDate(true);
                break;
            case monthType:
                startDate = formatDate(true);
                endDate = formatDate(false);
                break;
        }
        return new String[]{startDate, endDate};
    }

    @Override
    public void onClick(View v) {
        // Styling runs before selectType, so the tabs are restyled even when the type is unchanged
        // and the listener is not called.
        switch (v.getId()) {
            case R.id.tv_today:
                updateTabSelection(R.id.tv_today);
                selectType(TODAY_TYPE);
                break;
            case R.id.tv_yesterday:
                updateTabSelection(R.id.tv_yesterday);
                selectType(yesterdayType);
                break;
            case R.id.tv_month:
                updateTabSelection(R.id.tv_month);
                selectType(monthType);
                break;
        }
    }

    public void setOnTabChangeListener(TabChangeListener listener) {
        this.tabChangeListener = listener;
    }

    /**
     * tab切换响应
     */
    public interface TabChangeListener {
        void onTabSelected(int type);
    }
}
