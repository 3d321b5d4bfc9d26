/*
 * Builds a week-name header over a RecyclerView of month grids and keeps one date range as state:
 * startDay from the config and endDay from the last accepted tap. The constructor and setConfig
 * both go through applyConfig, which recolours the header, resets the range and rebinds the list.
 * MonthAdapter binds each row to a month counted from the start's month; each MonthView draws its
 * days against the shared startDay and endDay, turns a short tap into a day number and hands it to
 * onDayClicked. That method sets the end, redraws every month and reports both dates to the
 * listener when one is set.
 */
package com.lorlavik.lib.ui.calendarView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorlavik.lib.ui.calendarView.model.CalendarConfig;

import java.util.Calendar;
import java.util.Date;

import app.datecallback.DateRangeConsumer;

/**
 * Vertical month calendar for choosing a date range. The range starts at the config's initial date
 * (today when none); tapping a day on or after it makes that day the end, marks the range and tells
 * the range listener. Days before the start are greyed and can't be tapped.
 */
public class MNCalendarVertical extends LinearLayout {

    /**
     * Sunday first, matching MonthView's offset, which counts from Calendar.SUNDAY.
     */
    private static final String[] WEEK_NAMES = {"日", "一", "二", "三", "四", "五", "六"};
    /**
     * Row count when the config asks for all months; otherwise only the start's month is listed.
     */
    private static final int MONTHS_WHEN_ALL = 12;

    /**
     * Starts with a default config so applyConfig in the constructor has colours and dates before
     * any setConfig call.
     */
    private CalendarConfig config = new CalendarConfig.CalendarConfigBuilder().build();
    private final LinearLayout weekBar;
    private final RecyclerView recyclerView;
    private final MonthAdapter adapter = new MonthAdapter();
    private DateRangeConsumer rangeListener;
    /** Range start and end at midnight; end is null until a day is tapped. */
    private Calendar startDay;
    private Calendar endDay;

    public MNCalendarVertical(Context context) {
        this(context, null);
    }

    public MNCalendarVertical(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        weekBar = new LinearLayout(context);
        weekBar.setOrientation(HORIZONTAL);
        for (String name : WEEK_NAMES) {
            TextView week = new TextView(context);
            week.setText(name);
            week.setGravity(Gravity.CENTER);
            week.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            // Zero width with weight 1 gives the seven names equal shares, lining them up with the
            // grid's seven equal columns.
            weekBar.addView(week, new LayoutParams(0, dp(36), 1));
        }
        addView(weekBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
        // Height 0 with weight 1 gives the list whatever height the week bar leaves.
        addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        applyConfig();
    }

    private int dp(float value) {
        // Rounds to the nearest pixel: dp(36) at density 2.625 is 94.5, plus 0.5 truncates to 95.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    public void setConfig(CalendarConfig config) {
        // A new config also discards any chosen end day, because applyConfig resets the range.
        this.config = config;
        applyConfig();
    }

    public void setOnCalendarRangeChooseListener(DateRangeConsumer listener) {
        this.rangeListener = listener;
    }

    private void applyConfig() {
        // Color.parseColor throws IllegalArgumentException on a colour string it can't parse, here
        // and in every draw and bind that parses config colours.
        int weekColor = Color.parseColor(config.getWeekTextColor());
        for (int i = 0; i < weekBar.getChildCount(); i++) {
            ((TextView) weekBar.getChildAt(i)).setTextColor(weekColor);
        }
        Calendar start = Calendar.getInstance();
        // A zero initial date leaves start at the current time, which midnight then cuts down to
        // today.
        if (config.getInitialDate() != 0) {
            start.setTimeInMillis(config.getInitialDate());
        }
        startDay = midnight(start);
        endDay = null;
        adapter.notifyDataSetChanged();
    }

    private static Calendar midnight(Calendar c) {
        // clear() zeroes every field, so setting only year, month and day gives 00:00:00.000 in
        // the default zone; onDayClicked and dayMillis build days the same way, which lets onDraw
        // compare days by exact millisecond equality.
        Calendar day = Calendar.getInstance();
        day.clear();
        day.set(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        return day;
    }

    private void onDayClicked(int year, int month, int day) {
        Calendar clicked = Calendar.getInstance();
        clicked.clear();
        clicked.set(year, month, day);
        // Days before the start are ignored; tapping the start day itself gives a one-day range
        // whose end equals its start.
        if (clicked.before(startDay)) {
            return;
        }
        endDay = clicked;
        // Rebinds every month because the new band may cross month boundaries.
        adapter.notifyDataSetChanged();
        if (rangeListener != null) {
            rangeListener.accept(new Date(startDay.getTimeInMillis()), new Date(endDay.getTimeInMillis()));
        }
    }

    /**
     * Without a fixed height the calendar takes at most 60% of the screen, scrolling the months.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With an exact height nothing changes; otherwise the cap is 60% of the display height,
        // lowered further by the parent's limit, so a 2000 px screen under a 900 px AT_MOST limit
        // gets 900 rather than 1200.
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            int max = (int) (getResources().getDisplayMetrics().heightPixels * 0.6f);
            if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST) {
                max = Math.min(max, MeasureSpec.getSize(heightMeasureSpec));
            }
            // AT_MOST lets the calendar stay shorter than the cap when its content needs less.
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(max, MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private class MonthAdapter extends RecyclerView.Adapter<MonthHolder> {

        @NonNull
        @Override
        public MonthHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LinearLayout item = new LinearLayout(parent.getContext());
            item.setOrientation(VERTICAL);
            TextView title = new TextView(parent.getContext());
            title.setGravity(Gravity.CENTER);
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            title.setTypeface(Typeface.DEFAULT_BOLD);
            item.addView(title, new LayoutParams(LayoutParams.MATCH_PARENT, dp(44)));
            MonthView monthView = new MonthView(parent.getContext());
            item.addView(monthView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            // Item params are set here so onBindViewHolder can cast them to
            // RecyclerView.LayoutParams and edit the bottom margin.
            item.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
            return new MonthHolder(item, title, monthView);
        }

        @Override
        public void onBindViewHolder(@NonNull MonthHolder holder, int position) {
            Calendar month = Calendar.getInstance();
            month.clear();
            // Row 0 is the start's month and later rows count on from it; Calendar.add rolls the
            // year, so position 3 from November gives February of the next year.
            month.set(startDay.get(Calendar.YEAR), startDay.get(Calendar.MONTH), 1);
            month.add(Calendar.MONTH, position);
            int year = month.get(Calendar.YEAR);
            int monthIndex = month.get(Calendar.MONTH);
            holder.title.setText(year + "年" + (monthIndex + 1) + "月");
            holder.title.setTextColor(Color.parseColor(config.getTextColor()));
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
            // Item spacing is in dp, applied as the gap below each month.
            lp.bottomMargin = dp(config.getItemSpacing());
            holder.itemView.setLayoutParams(lp);
            holder.monthView.setMonth(year, monthIndex);
        }

        @Override
        public int getItemCount() {
            return config.isShowAllMonths() ? MONTHS_WHEN_ALL : 1;
        }
    }

    private static class MonthHolder extends RecyclerView.ViewHolder {
        final TextView title;
        final MonthView monthView;

        MonthHolder(View itemView, TextView title, MonthView monthView) {
            super(itemView);
            this.title = title;
            this.monthView = monthView;
        }
    }

    /**
     * One month as a grid of 7 columns, Sunday first.
     */
    private class MonthView extends View {
        private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        /**
         * Fixed row height; the width is split into seven equal columns at draw and touch time.
         */
        private final int cellHeight = dp(44);
        /**
         * Movement beyond this between down and up cancels the tap, so scrolling the list doesn't
         * pick a day.
         */
        private final int touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
        private int year;
        private int month;
        /** Empty cells before day 1. */
        private int offset;
        private int daysInMonth;
        private float downX;
        private float downY;

        MonthView(Context context) {
            super(context);
            textPaint.setTextAlign(Paint.Align.CENTER);
            textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 15, getResources().getDisplayMetrics()));
        }

        void setMonth(int year, int month) {
            this.year = year;
            this.month = month;
            Calendar first = Calendar.getInstance();
            first.clear();
            first.set(year, month, 1);
            // DAY_OF_WEEK counts from SUNDAY = 1, so offset runs from 0 to 6; a month starting on
            // Wednesday gets 3 empty cells.
            offset = first.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
            // getActualMaximum follows month length and leap years, giving 29 for a leap-year
            // February.
            daysInMonth = first.getActualMaximum(Calendar.DAY_OF_MONTH);
            // requestLayout is needed because the row count, and with it the height, can differ
            // between months.
            requestLayout();
            invalidate();
        }

        private int rows() {
            // Ceiling of filled cells over 7: offset 5 with 31 days gives (5 + 31 + 6) / 7 = 6
            // rows, while offset 0 with 28 days gives 4.
            return (offset + daysInMonth + 6) / 7;
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            // Takes the full offered width and exactly as many rows as the month needs, ignoring
            // the height spec.
            setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), rows() * cellHeight);
        }

        private long dayMillis(int day) {
            Calendar c = Calendar.getInstance();
            c.clear();
            c.set(year, month, day);
            return c.getTimeInMillis();
        }

        @Override
        protected void onDraw(Canvas canvas) {
            float cellWidth = getWidth() / 7f;
            long start = startDay.getTimeInMillis();
            // -1 marks no end, so for any start at or after the epoch the band test end > start
            // fails and only the start circle is drawn.
            long end = endDay == null ? -1 : endDay.getTimeInMillis();
            int textColor = Color.parseColor(config.getTextColor());
            int selectedColor = Color.parseColor(config.getSelectedColor());
            int rangeColor = Color.parseColor(config.getRangeColor());
            Paint.FontMetrics fm = textPaint.getFontMetrics();
            for (int day = 1; day <= daysInMonth; day++) {
                // Position in the grid counting the empty leading cells: with offset 3, day 1 is
                // cell 3 (row 0, column 3) and day 5 is cell 7 (row 1, column 0).
                int cell = offset + day - 1;
                float left = (cell % 7) * cellWidth;
                float top = (cell / 7) * cellHeight;
                float cx = left + cellWidth / 2f;
                float cy = top + cellHeight / 2f;
                long millis = dayMillis(day);
                boolean isStart = millis == start;
                boolean isEnd = millis == end;
                // A one-day range fails end > start as well, so it shows only the circle without a
                // band.
                if (end > start && millis >= start && millis <= end) {
                    // The band runs from the start's centre to the end's centre.
                    fillPaint.setColor(rangeColor);
                    float bandLeft = isStart ? cx : left;
                    float bandRight = isEnd ? cx : left + cellWidth;
                    canvas.drawRect(bandLeft, top + dp(4), bandRight, top + cellHeight - dp(4), fillPaint);
                }
                if (isStart || isEnd) {
                    fillPaint.setColor(selectedColor);
                    // The circle fits the shorter side of the cell minus 4 dp, so it stays inside
                    // narrow columns.
                    canvas.drawCircle(cx, cy, Math.min(cellWidth, cellHeight) / 2f - dp(4), fillPaint);
                    textPaint.setColor(Color.WHITE);
                } else if (millis < start) {
                    textPaint.setColor(Color.parseColor("#CCCCCC"));
                } else {
                    textPaint.setColor(textColor);
                }
                // Shifting the baseline by half of ascent plus descent centres the digits
                // vertically on cy.
                canvas.drawText(String.valueOf(day), cx, cy - (fm.ascent + fm.descent) / 2f, textPaint);
            }
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    downX = event.getX();
                    downY = event.getY();
                    // Returning true for DOWN is what makes the view receive the UP of the same
                    // gesture.
                    return true;
                case MotionEvent.ACTION_UP:
                    // A tap counts only if the finger stayed within touch slop on both axes; the
                    // width check skips taps before the view has been laid out.
                    if (Math.abs(event.getX() - downX) < touchSlop && Math.abs(event.getY() - downY) < touchSlop
                            && getWidth() > 0) {
                        int column = (int) (event.getX() / (getWidth() / 7f));
                        int row = (int) (event.getY() / cellHeight);
                        // Column is clamped to 6 for a touch at the very right edge; with offset
                        // 3, row 1 column 2 gives 7 + 2 - 3 + 1 = day 7, and blank cells give days
                        // outside 1 to daysInMonth, which the check below drops.
                        int day = row * 7 + Math.min(column, 6) - offset + 1;
                        if (day >= 1 && day <= daysInMonth) {
                            onDayClicked(year, month, day);
                        }
                    }
                    return true;
                default:
                    return true;
            }
        }
    }
}
