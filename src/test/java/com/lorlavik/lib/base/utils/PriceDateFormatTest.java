/*
 * Runs the price, amount and date helpers under Robolectric, so the Editable handed to the input
 * limiter is a real SpannableStringBuilder.
 */
package com.lorlavik.lib.base.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.text.Editable;
import android.text.SpannableStringBuilder;

import java.util.Calendar;
import java.util.TimeZone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** How prices, amounts and dates are shown, and how a price field limits what is typed. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PriceDateFormatTest {
    @Test
    public void pricesShowTwoDecimalsRoundedHalfUp() {
        assertEquals("12.50", NumberFormatUtils.formatTwoDecimals(12.5));
        // 0.125f is exact in binary and rounds half up to 0.13, not to the even 0.12.
        assertEquals("0.13", NumberFormatUtils.formatTwoDecimalsFloat(0.125f));
        // The value is grouped with a comma every three digits and cut to two decimals, so
        // 1234567.891 becomes 1,234,567.89.
        assertEquals("1,234,567.89", NumberFormatUtils.format(1234567.891, ",", 3, 2));
        assertEquals("12.5", NumberFormatUtils.floatToString(12.50f));
        // stripDecimals leaves only the grouped whole number 1,000 of the pattern-formatted value.
        assertEquals("1,000", NumberFormatUtils.stripDecimals(NumberFormatUtils.formatDoublePattern(1000, ",", 3, 2)));
        assertTrue(DensityUtils.isSamePrice("10", "10.00"));
        assertFalse(DensityUtils.isSamePrice("10", "10.01"));
    }

    @Test
    public void priceFieldKeepsTwoDecimals() {
        Editable s = new SpannableStringBuilder("12.345");
        // The limiter changes the Editable in place. 12.345 loses its third decimal, and a leading
        // dot gets a 0 put before it.
        NumberFormatUtils.limitTwoDecimalInput(s.toString(), s);
        assertEquals("12.34", s.toString());
        s = new SpannableStringBuilder(".5");
        NumberFormatUtils.limitTwoDecimalInput(s.toString(), s);
        assertEquals("0.5", s.toString());
    }

    @Test
    public void datesFormatAndParseBack() {
        // A fixed zone makes the parsed wall-clock time and the formatted date agree. The default
        // stays changed for the rest of the JVM.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Shanghai"));
        long millis = DateUtils.parseDateMillis("2024-03-09 14:05:00", "yyyy-MM-dd HH:mm:ss");
        assertEquals("24-03-09", DateUtils.formatMillis(millis, "yy-MM-dd"));
        assertEquals("2024.03.09", DateUtils.toDotDate("20240309"));
        assertEquals("03.09", DateUtils.toShortDotDate("2024-03-09"));
        assertEquals("3月9日", DateUtils.formatDateChinese("2024-03-09 10:00:00", true));
        // isSameDay compares with today, so the current moment passes and the same moment a day
        // back fails.
        assertTrue(DateUtils.isSameDay(System.currentTimeMillis()));
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DAY_OF_YEAR, -1);
        assertFalse(DateUtils.isSameDay(yesterday.getTimeInMillis()));
        // An unparseable string gives 0 instead of throwing.
        assertEquals(0, DateUtils.parseDateMillis("not a date", "yyyy-MM-dd"));
    }
}
