/*
 * Custom view that draws one month as a grid of seven columns, Sunday first, with each row one
 * week of height cellHeight. setDate builds a six-row grid of DayCell entries and requests layout.
 * onMeasure then picks four to six visible rows from the month length and the weekday of the 1st,
 * and derives the column width; onDraw paints from the grid. Taps change a cell's state in place
 * and notify the listener, while the two setDayTo methods let a parent mark or unmark days. Until
 * setDate runs, nothing is drawn and taps are ignored.
 */
package com.lorlavik.lib.ui.calendar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.lorlavik.lib.base.utils.DensityUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 日历月份组件
 */
public class MonthView extends View implements View.OnTouchListener {
    private Rect textBounds;

    private Paint normalPaint;
    private Paint disabledPaint;

    private Paint selectedBackgroundPaint;
    private Paint selectedTextPaint;

    private int cellWidth;
    private int cellHeight;
    private int horizontalInset;
    private int verticalInset;

    private float downX;
    private float downY;

    private OnDateSelectListener dateSelectListener;

    /**
     * state 0 is a blank cell with day 0 that is neither drawn nor tappable, 1 a selectable day, 2
     * a greyed day after lastEnabledDay, and 3 a selected day.
     */
    private class DayCell {
        int day;
        int state;
    }

    /**
     * Replaced by setDate. MonthViewLayout reads both as year * 100 + month to find the view for a
     * month.
     */
    public int year = 2018; //待渲染日期的年
    public int month = 6;//待渲染日期的月份
    private int daysInMonth; //月份天数

    /**
     * Rows of seven cells. setDate always fills six rows, even when fewer are measured.
     */
    private List<List<DayCell>> weeks;

    public MonthView(Context context) {
        this(context, null);
    }

    public MonthView(Context context, AttributeSet attrs) {
        super(context, attrs);

        weeks = new ArrayList<>();
        textBounds = new Rect();

        initPaints(context);
    }


    private void initPaints(Context context) {
        normalPaint = new Paint();
        normalPaint.setAntiAlias(true);
        normalPaint.setTextAlign(Paint.Align.CENTER);
        normalPaint.setColor(Color.parseColor("#1E1E1E"));
        normalPaint.setTextSize(DensityUtils.dp2px(context, 15));

        disabledPaint = new Paint();
        disabledPaint.setAntiAlias(true);
        disabledPaint.setTextAlign(Paint.Align.CENTER);
        disabledPaint.setColor(Color.parseColor("#E0E0E0"));
        disabledPaint.setTextSize(DensityUtils.dp2px(context, 15));

        selectedTextPaint = new Paint();
        selectedTextPaint.setAntiAlias(true);
        selectedTextPaint.setTextAlign(Paint.Align.CENTER);
        selectedTextPaint.setColor(Color.WHITE);
        selectedTextPaint.setTextSize(DensityUtils.dp2px(context, 15));

        selectedBackgroundPaint = new Paint();
        selectedBackgroundPaint.setAntiAlias(true);
        selectedBackgroundPaint.setColor(Color.parseColor("#F8406E"));
        selectedBackgroundPaint.setStyle(Paint.Style.FILL);

        cellHeight = DensityUtils.dp2px(context, 35);
        horizontalInset = DensityUtils.dp2px(context, 9);
        verticalInset = DensityUtils.dp2px(context, 4);

        setOnTouchListener(this);
    }

    /**
     * 设置需要渲染的日期
     *
     * @param year
     * @param month
     */
    public void setDate(int year, int month, int lastEnabledDay) {
        this.year = year;
        this.month = month;

        // Rebuilding drops any earlier selection, since every cell is created anew.
        weeks.clear();

        /*
        获取年月的第一天是星期几
        Calendar中 1 为星期日，2 为星期一 ... 7 为星期六
         */
        int firstDayOfWeek = CalendarUtils.getDayOfWeek(this.year, this.month, 1);

        //月份天数
        daysInMonth = CalendarUtils.getDaysInMonth(this.year, this.month);


        // Running count of days placed in earlier rows; the next row starts at this count + 1.
        int lastMonthDays = 0;
        // 生成日历所需周数
        for (int i = 1; i <= 6; i++) {
            List<DayCell> weekDays = new ArrayList<>();
            if (i == 1) {
                for (int j = 1; j <= 7; j++) {
                    DayCell dayCell = new DayCell();
                    // Columns before the weekday of the 1st stay blank. Example: a 1st on
                    // Wednesday (4) leaves columns 1 to 3 blank, puts day 1 in column 4 and day 4
                    // in column 7, and the count becomes 7 - 4 + 1 = 4.
                    if (j < firstDayOfWeek) {
                        dayCell.day = 0;
                        dayCell.state = 0;
                    } else {
                        dayCell.day = j - firstDayOfWeek + 1;
                        dayCell.state = 1;
                    }
                    weekDays.add(dayCell);
                }

                lastMonthDays += (7 - firstDayOfWeek + 1);
            } else if (i <= 4) {
                for (int j = 1; j <= 7; j++) {
                    DayCell dayCell = new DayCell();
                    dayCell.day = lastMonthDays + j;
                    dayCell.state = 1;
                    weekDays.add(dayCell);
                }

                lastMonthDays += 7;
            } else if (i <= 6) {
                for (int j = 1; j <= 7; j++) {
                    DayCell dayCell = new DayCell();
                    // Rows 5 and 6 stop at the month's end. Example: 31 days with the 1st on
                    // Saturday (7) puts day 1 in row 1, days 2 to 29 in rows 2 to 5, and 30 and 31
                    // in row 6.
                    if (lastMonthDays + j > daysInMonth) {
                        dayCell.day = 0;
                        dayCell.state = 0;
                    } else {
                        dayCell.day = lastMonthDays + j;
                        dayCell.state = 1;
                    }
                    weekDays.add(dayCell);
                }

                lastMonthDays += 7;
            }

            weeks.add(weekDays);
        }

        // 设置最后可以不置灰的日期

        if (lastEnabledDay > 0) {
            for (List<DayCell> weekCells : weeks) {
                for (DayCell cell : weekCells) {
                    if (cell.state != 0 && cell.day > lastEnabledDay) {
                        cell.state = 2;
                    }
                }
            }
        }

        // The row count used by onMeasure can change with the month, so layout is requested rather
        // than only a redraw.
        requestLayout();
    }

    @Override
    protected void onDraw(Canvas canvas) {

        if (weeks == null || weeks.size() <= 0) return;

        int top;
        int bottom;

        int left;
        int right;

        String dayText;

        for (int i = 0; i < weeks.size(); i++) { //行循环

            for (int j = 0; j < weeks.get(i).size(); j++) { //列循环

                DayCell cell = weeks.get(i).get(j);

                if (cell.state == 0) continue;

                Paint textPaint = null;

                switch (cell.state) {
                    case 1:
                        textPaint = normalPaint;
                        break;
                    case 2:
                        textPaint = disabledPaint;
                        break;
                    case 3:
                        textPaint = selectedTextPaint;
                        break;
                }

                dayText = String.valueOf(cell.day);

                if (textPaint == null) continue;

                // A selected cell gets a filled rectangle, inset by horizontalInset and
                // verticalInset from the cell edges, before its text is drawn on top.
                if (cell.state == 3) {
                    left = cellWidth * j + horizontalInset;
                    top = i * cellHeight + verticalInset;
                    right = cellWidth * (j + 1) - horizontalInset;
                    bottom = (i + 1) * cellHeight - verticalInset;

                    canvas.drawRect(left, top, right, bottom, selectedBackgroundPaint);
                }

                textBounds.set(j * cellWidth, i * cellHeight, (j + 1) * cellWidth, (i + 1) * cellHeight);
                Paint.FontMetricsInt fontMetricsInt = textPaint.getFontMetricsInt();
                // Baseline that centres the text vertically. Example: cell top 0, bottom 100, font
                // top -40 and font bottom 10 give (100 + 0 - 10 + 40) / 2 = 65.
                int baseline = (textBounds.bottom + textBounds.top - fontMetricsInt.bottom - fontMetricsInt.top) / 2;
                canvas.drawText(dayText, textBounds.centerX(), baseline, textPaint);
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        int weeksCount;
        switch (daysInMonth) {
            case 28: //二月份可能总共显示4周就够了

                /*
                28天且1号是星期日时占4周，否则占5周
                Calendar中 1 为星期日，2 为星期一 ... 7 为星期六
                 */
                if (CalendarUtils.getDayOfWeek(this.year, this.month, 1) == 1)
                    weeksCount = 4;
                else
                    weeksCount = 5;

                break;
            case 31: //大月默认5周
                weeksCount = 5;

                // A 31-day month needs six rows when the 1st is Friday (6) or Saturday (7), since
                // row 1 then holds only one or two days.
                int firstDay = CalendarUtils.getDayOfWeek(this.year, this.month, 1);
                if (firstDay == 6 || firstDay == 7)
                    weeksCount = 6;
                break;
            case 30://小月
                weeksCount = 5;

                // A 30-day month needs a sixth row only when the 1st is Saturday, leaving one day
                // in row 1.
                if (CalendarUtils.getDayOfWeek(this.year, this.month, 1) == 7)
                    weeksCount = 6;

                break;
            // 29-day months, and daysInMonth 0 before setDate, take five rows.
            default:
                weeksCount = 5;
                break;
        }

        // Height is forced to weeksCount * cellHeight whatever the parent allows; width follows
        // the parent's spec.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(weeksCount * cellHeight, MeasureSpec.EXACTLY));

        // Column width is truncated to whole pixels, so up to six pixels can remain at the right
        // edge.
        this.cellWidth = (int) ((float) getMeasuredWidth() / 7);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
                float upX = event.getX();
                float upY = event.getY();

                // A tap is an up within 8 px of the down on both axes; longer moves are ignored.
                if (Math.abs(upX - downX) < 8
                        && Math.abs(upY - downY) < 8) {

                    // Example: with cellWidth 100 and cellHeight 105, an up at (250, 220) hits
                    // column 2, row 2.
                    int column = (int) (upX / cellWidth); // 点击的为第几列（日）
                    int row = (int) (upY / cellHeight); // 点击的为第几行（周）

                    if (weeks == null || weeks.size() <= 0) return true;

                    // 点击位置超出日期格子时忽略
                    if (row >= weeks.size() || column >= weeks.get(row).size()) return true;

                    DayCell cell = weeks.get(row).get(column);

                    // Only selectable days react. Tapping a selected, greyed or blank cell does
                    // nothing, so a tap never deselects.
                    if (cell.state == 1) {
                        cell.state = 3;
                        invalidate();

                        if (dateSelectListener != null) {
                            dateSelectListener.onDateSelected(this, year, month, cell.day);
                        }
                    }
                }
                break;

        }
        // Returning true for every event keeps the gesture coming here, so ACTION_UP follows
        // ACTION_DOWN.
        return true;
    }

    public interface OnDateSelectListener {
        void onDateSelected(MonthView monthView, int year, int month, int day);
    }

    public void setDateSelectListener(OnDateSelectListener listener) {
        dateSelectListener = listener;
    }

    /**
     * 选中数字
     *
     * @param days
     */
    public void setDayToSelectState(List<Integer> days) {
        for (List<DayCell> weekCells : weeks) {
            for (DayCell cell : weekCells) {
                // Only state-1 cells change, so greyed days in the list stay grey. contains
                // compares boxed Integers by value.
                if (cell.state == 1 && days.contains(cell.day)) {
                    cell.state = 3;
                }
            }
        }
        invalidate();
    }

    /**
     * 反选选中数字
     *
     * @param days
     */
    public void setDayToUnSelectState(List<Integer> days) {
        for (List<DayCell> weekCells : weeks) {
            for (DayCell cell : weekCells) {
                // Only selected cells revert to state 1; listed days that are not selected are
                // left as they are.
                if (cell.state == 3 && days.contains(cell.day)) {
                    cell.state = 1;
                }
            }
        }

        invalidate();
    }
}
