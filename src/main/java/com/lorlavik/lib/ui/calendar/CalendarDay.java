package com.lorlavik.lib.ui.calendar;

/**
 * 日历DAY
 */
public final class CalendarDay {
}
