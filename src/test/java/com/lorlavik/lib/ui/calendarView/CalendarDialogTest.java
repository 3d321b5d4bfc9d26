/*
 * Opens the calendar dialog with a start date and taps two days of the January grid by pixel
 * position. It then confirms and checks what reaches the select listener. tap turns a column and
 * row into the centre of a cell, using seven equal columns across the 700 px width and rows 44 dp
 * high scaled by the screen density.
 */
package com.lorlavik.lib.ui.calendarView;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorlavik.lib.ui.R;
import com.lorlavik.lib.ui.dialog.CalendarDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/** Expiry date of a validity period (ValidityPeriodHelper): picked in the calendar dialog from the start date on. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CalendarDialogTest {

    /**
     * The calendar is measured to this width, and tap divides it by 7, giving columns 100 px wide.
     */
    private static final int WIDTH = 700;

    @Test
    public void confirmHandsOnTheLastTappedDayButIgnoresDaysBeforeTheStart() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Calendar start = Calendar.getInstance();
        start.clear();
        // The start carries a time of day, yet the expected result is midnight of the 20th, so the
        // listener gets the date without any time.
        start.set(2026, Calendar.JANUARY, 10, 15, 30);
        CalendarDialog dialog = new CalendarDialog(activity, start.getTimeInMillis());
        final List<Date> picked = new ArrayList<>();
        dialog.setCalendarSelectListener(picked::add);
        dialog.show();

        MNCalendarVertical calendar = dialog.findViewById(R.id.mn_cv_date);
        calendar.measure(View.MeasureSpec.makeMeasureSpec(WIDTH, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY));
        calendar.layout(0, 0, WIDTH, 1200);
        // Child 1 of the calendar is the month list, and child 1 of its first row is January's day
        // grid.
        RecyclerView months = (RecyclerView) calendar.getChildAt(1);
        View january = ((ViewGroup) months.getChildAt(0)).getChildAt(1);

        // January 2026 starts on a Thursday: the 20th is in row 3, column 2; the 5th in row 1, column 1.
        tap(january, 2, 3);
        // The 5th is before the 10 January start, so this tap is ignored and the 20th stays
        // picked.
        tap(january, 1, 1);
        dialog.findViewById(R.id.tv_confirm).performClick();

        Calendar expected = Calendar.getInstance();
        expected.clear();
        expected.set(2026, Calendar.JANUARY, 20);
        // Confirm hands on one date only, not one for each tap.
        assertEquals(1, picked.size());
        assertEquals(expected.getTime(), picked.get(0));
    }

    private static void tap(View month, int column, int row) {
        float cell = 44 * month.getResources().getDisplayMetrics().density;
        // For column 2 the centre is (2 + 0.5) × 700 / 7 = 250 px.
        float x = (column + 0.5f) * WIDTH / 7f;
        // For row 3 the centre is 3.5 cell heights down, which is 154 px at density 1.
        float y = (row + 0.5f) * cell;
        long t = SystemClock.uptimeMillis();
        month.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        month.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
    }
}
