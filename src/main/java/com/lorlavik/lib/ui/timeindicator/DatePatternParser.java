/*
 * Finds which of the fixed date fields (yyyy, MM, dd, HH, mm, ss) and which separator characters
 * appear anywhere in a pattern string, and wraps each one as a token. Date fields are collected
 * first, then separators, each in list order. The collected tokens are then copied aside and the
 * shared list is cleared, ready for an ordered rebuild. getTokens() hands out that same list
 * object rather than a copy.
 */
package com.lorlavik.lib.ui.timeindicator;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DatePatternParser {

	private List<String> datePatterns = Arrays.asList("yyyy", "MM", "dd", "HH", "mm", "ss");
	private List<String> separators = Arrays.asList("-", ":", "/", ".", "年", "月", "日", "时", "分", "秒", " ");
	private List<DateTimeToken> tokens = new ArrayList<>();

	public List<DateTimeToken> getTokens() {
		return tokens;
	}

	public String pattern;

	public DatePatternParser(String pattern) {
		this.pattern = pattern;
	}

	public void parse() {
		// A null or empty pattern returns at once and leaves tokens as they were.
		if (TextUtils.isEmpty(pattern)) {
			return;
		}
		//首先处理所有date tokens
		for (String datePattern : datePatterns) {
			// Matching is a case-sensitive containment check, so "MM" and "mm" are different
			// fields. A field that occurs several times still yields only one token; for example,
			// "yyyy-MM-dd" yields yyyy, MM, dd.
			if (pattern.contains(datePattern)) {
				final DateTimeToken dateTimeToken = new DateTimeToken();
				dateTimeToken.text = datePattern;
				dateTimeToken.isDate = true;
				tokens.add(dateTimeToken);
			}
		}
		for (String separator : separators) {
			if (pattern.contains(separator)) {
				final DateTimeToken dateTimeToken = new DateTimeToken();
				dateTimeToken.text = separator;
				dateTimeToken.isDate = false;
				tokens.add(dateTimeToken);
			}
		}

		// The candidates are copied first because the list they came from is about to be cleared
		// and refilled.
		List<DateTimeToken> copiedTokens = new ArrayList<>();
		copiedTokens.addAll(tokens);
		tokens.clear();

		//根据上面的数据构造date and separate 的有序排列
		String left = pattern;
		while(TextUtils.isEmpty(left)) {
			for (DateTimeToken token : copiedTokens) {
				if (left.startsWith(token.text)) {
					left = left.substring(0, token.text.length());
					tokens.add(token);
				}
			}
		}
	}
}
