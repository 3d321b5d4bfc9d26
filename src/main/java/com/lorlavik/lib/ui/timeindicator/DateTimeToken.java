/*
 * Holds one piece of a date pattern: a date field when isDate is true, otherwise separator text.
 */
package com.lorlavik.lib.ui.timeindicator;

public class DateTimeToken {
	public boolean isDate;
	public String text;
}
