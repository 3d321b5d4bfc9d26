/*
 * Static string helpers for masking, number parsing that never throws, random strings, counting,
 * and building highlighted text. The masking methods all go through maskByRegex, which replaces
 * each regex match with one asterisk, so a match must cover a single character to keep the length.
 * The highlight methods share one search loop: they optionally pad each target with spaces, then
 * walk occurrences left to right with indexOf and attach colour, relative-size and style spans.
 * The build variants return the SpannableString, while the set variants write straight into a
 * TextView.
 */
package com.lorlavik.lib.base.utils;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;

import logging.LogUtils;

/**
 * 字符串工具类
 */
public class StringUtils {

    /**
     * 标准化脱敏：保留末尾4位数字，其他数字替换，如：********1234 (注意：*数量不定)
     */
    public static String maskAllButLastFour(String str) {
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        // The empty lookbehind always matches, so each digit followed directly by four more digits
        // is masked. "123456789012" gives "********9012", while "1234-5678" stays unchanged
        // because no digit run is longer than four.
        String reg = "(?<=\\d{0})\\d(?=\\d{4})";
        return maskByRegex(str, reg);
    }

    /**
     * 标记中间字符串
     *
     * @param highlightStr 要标记的字符串
     * @param b            是否在highlightStr的前后增加空格
     */
    public static SpannableString buildHighlightSpannable(final String sourceStr, final String highlightStr, final int color
            , final int style, final float size, boolean b) {
        // Wraps the single target in an array so both entry points share one search loop.
        return buildMultiHighlightSpannable(sourceStr, new String[]{highlightStr}, color, style, size, b);
    }

    /**
     * 标记多段中间字符串
     *
     * @param highlightStr 要标记的字符串
     * @param b            是否在highlightStr的前后增加空格
     */
    public static SpannableString buildMultiHighlightSpannable(final String sourceStr, final String[] highlightStr, final int color
            , final int style, final float size, final boolean b) {
        if (TextUtils.isEmpty(sourceStr) || EmptyCheckUtils.isArrayEmpty(highlightStr)) {
            // Empty source text or no targets returns the text without spans.
            return new SpannableString(sourceStr);
        }
        String str = sourceStr;
        if (b) {
            for (String s : highlightStr) {
                if (!TextUtils.isEmpty(s)) {
                    // Padding runs per target in order, so a later target can match inside text
                    // already padded for an earlier one. Spans are then searched in the padded
                    // text, not in sourceStr.
                    str = str.replace(s, " " + s + " ");
                }
            }
        }
        SpannableString spannableString = new SpannableString(str);
        for (String s : highlightStr) {
            int start = 0;
            boolean isFind = false;
            // An empty target leaves isFind false, so the loop exits after one pass without adding
            // spans.
            do {
                // Gets part text's index.
                if (!TextUtils.isEmpty(s)) {
                    start = str.indexOf(s, start);
                    if (start >= 0) {
                        isFind = true;
                        final int end = start + s.length();

                        // Sets the part text's color style.
                        if (color != 0) {
                            // Zero colour, non-positive size and zero style each skip their span,
                            // so only the requested effects are applied.
                            spannableString.setSpan(new ForegroundColorSpan(color),
                                    start, end, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                        }
                        // Sets the part text's size.
                        if (size > 0.0F) {
                            spannableString.setSpan(new RelativeSizeSpan(size), start, end,
                                    Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                        }
                        // Sets the part text's style.
                        if (style != 0) {
                            spannableString.setSpan(new StyleSpan(style), start, end, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                        }
                        // Continuing from end finds non-overlapping matches, so "abcabc" with "bc"
                        // gets spans at 1..3 and 4..6. Different targets can still overlap and
                        // stack spans.
                        start = end;
                    } else {
                        isFind = false;
                    }
                }
            } while (isFind);
        }
        return spannableString;
    }

    /**
     * 保留头部head个和尾部middle个非空字符，中间替换为*
     */
    public static String maskMiddle(String str, int head, int middle) {
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        // The lookarounds count only non-whitespace neighbours, so masking works per
        // whitespace-free run. maskMiddle("abcdefgh", 2, 3) gives "ab***fgh".
        String reg = "(?<=\\S{" + head + "})\\S(?=\\S{" + middle + "})";
        return maskByRegex(str, reg);
    }

    /**
     * 计算某个字符在字符串中出现的个数
     */
    public static int countOccurrences(String str, String oneStr) {
        if (TextUtils.isEmpty(str) || TextUtils.isEmpty(oneStr)) {
            return 0;
        }
        int ret = 0;
        int nextIndex = 0;
        do {
            // Matches do not overlap, so "aaaa" with "aa" counts 2, not 3.
            nextIndex = str.indexOf(oneStr, nextIndex);
            if (nextIndex == -1) {
                break;
            }
            ret++;
            nextIndex = nextIndex + oneStr.length();
        } while (true);
        return ret;
    }

    /**
     * 将字符串转换为double型
     */
    public static Double parseDoubleSafe(String str) {
        // Returns a boxed 0.0, never null, for empty or unparsable input, so callers can't tell
        // zero from failure.
        Double number = 0d;
        if (TextUtils.isEmpty(str)) {
            return number;
        }
        try {
            number = Double.parseDouble(str);
        } catch (Exception e) {
            LogUtils.error(e.toString());
        }
        return number;
    }

    /**
     * 将字符串转换为float型
     */
    public static float parseFloatSafe(String str) {
        float number = 0f;
        if (TextUtils.isEmpty(str)) {
            return number;
        }
        try {
            number = Float.parseFloat(str);
        } catch (Exception e) {
            LogUtils.error(e.toString());
        }
        return number;
    }

    /**
     * 将字符串转换为int型
     */
    public static int parseIntSafe(String str) {
        int number = 0;
        if (TextUtils.isEmpty(str)) {
            return number;
        }
        try {
            // Decimals and values outside int range fail here, so "1.5" or "3000000000" return 0.
            number = Integer.parseInt(str);
        } catch (Exception e) {
            LogUtils.error(e.toString());
        }
        return number;
    }

    /**
     * 返回指定长度的随机数字组成的字符串
     **/
    public static String randomNumericString(int length) {
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < length; i++) {
            // Truncating random*10 gives a digit from 0 to 9 on each step. A length of 0 or less
            // yields the empty string.
            s.append((int) (Math.random() * 10));
        }
        return s.toString();
    }

    /**
     * 返回指定长度的小写字母组成的随机字符串
     */
    public static String randomLetterString(int length) {
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < length; i++) {
            // random*26+97 truncates to 97..122, the code points of 'a' to 'z'.
            int nextInt = (int) (Math.random() * 26 + 97);
            s.append(String.valueOf((char) nextInt));
        }
        return s.toString();
    }

    /**
     * 检查是否一个有效的大于0的数字
     */
    public static boolean isPositiveNumber(String str) {
        if (TextUtils.isEmpty(str)) {
            return false;
        }
        // Thousands separators are removed first, so "1,234.5" is accepted, while "0", "-3" and
        // "NaN" give false.
        if (str.contains(",")) {
            str = str.replace(",", "");
        }
        try {
            Double number = Double.valueOf(str);
            if (number > 0) {
                return true;
            }
        } catch (Exception e) {
            LogUtils.error(e.toString());
        }
        return false;
    }

    private static String maskByRegex(String str, String reg) {
        return str.replaceAll(reg, "*");
    }

    /**
     * 给TextView设置一个范围的字体颜色
     */
    public static void setColorSpan(Context context, TextView tv, String content, int start, int end, @ColorRes int colorResId) {
        if (tv == null) {
            return;
        }
        if (TextUtils.isEmpty(content)) {
            return;
        }
        // Only negative bounds are rejected here. Callers must also keep start <= end <=
        // content.length(), which setSpan checks itself.
        if (start < 0 || end < 0) {
            return;
        }
        SpannableString spannableString = new SpannableString(content);
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(ContextCompat.getColor(context, colorResId));
        spannableString.setSpan(foregroundColorSpan, start, end, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        tv.setText(spannableString);
    }

    public static void highlightAllOccurrences(Context context, TextView v, String content, String keyword, @ColorRes int colorResId) {
        if (TextUtils.isEmpty(content) || TextUtils.isEmpty(keyword)) {
            // Empty content or keyword leaves the TextView's existing text untouched, unlike
            // setHighlightTextStyled, which clears it.
            return;
        }
        SpannableString spannableString = new SpannableString(content);
        ForegroundColorSpan foregroundColorSpan;
        int start = 0;
        while (start < content.length()) {
            int index = content.indexOf(keyword, start);
            if (index < 0) {
                break;
            }

            start = index + keyword.length();
            // Each match needs a new span, because attaching the same span object again would move
            // it instead of adding a second one.
            foregroundColorSpan = new ForegroundColorSpan(ContextCompat.getColor(context, colorResId));
            spannableString.setSpan(foregroundColorSpan, index, index + keyword.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        }
        v.setText(spannableString);
    }

    /**
     * 设置高亮文本
     */
    public static void setHighlightText(TextView textView, final String text, final String highlightText,
                                        int color, final float proportion, final boolean addBlank) {
        // Passes style 0, which setHighlightTextStyled still applies as a normal StyleSpan.
        setHighlightTextStyled(textView, text, highlightText, color, 0, proportion, addBlank);
    }

    /**
     * 设置高亮文本
     */
    public static void setHighlightTextStyled(TextView textView, final String text, final String highlightText,
                                              int color, int style, final float proportion, final boolean addBlank) {
        if (TextUtils.isEmpty(text)) {
            // textView must be non-null. Empty text clears it.
            textView.setText("");
            return;
        }
        String highlightStr = highlightText;
        // An empty or null highlight sets the text with no spans, since the search loop then runs
        // once and finds nothing.
        if (TextUtils.isEmpty(highlightStr)) {
            highlightStr = "";
        }

        String contentStr = text;
        if (addBlank && !TextUtils.isEmpty(highlightStr)) {
            contentStr = text.replace(highlightStr, " " + highlightStr + " ");
        }

        SpannableString spannableString = new SpannableString(contentStr);
        int start = 0;

        boolean isFind = false;
        do {
            // Gets part text's index.
            if (!TextUtils.isEmpty(highlightStr)) {
                start = contentStr.indexOf(highlightStr, start);
                if (start >= 0) {
                    isFind = true;
                    // The style span below is attached even when style is 0, unlike
                    // buildMultiHighlightSpannable, which skips it.
                    final int end = start + highlightStr.length();

                    // Sets the part text's color style.
                    if (color != 0) {
                        spannableString.setSpan(new ForegroundColorSpan(color),
                                start, end, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                    }
                    // Sets the part text's size.
                    if (proportion > 0.0F) {
                        spannableString.setSpan(new RelativeSizeSpan(proportion), start, end,
                                Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                    }
                    // Sets the part text's style.
                    spannableString.setSpan(new StyleSpan(style), start, end, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                    start = end;
                } else {
                    isFind = false;
                }
            }
        } while (isFind);
        textView.setText(spannableString);
    }

    /**
     * 设置多段高亮文本
     */
    public static void setMultiHighlightText(TextView textView, final String text,
                                             final String[] highlightText, int color,
                                             final float proportion, final boolean addBlank) {
        setMultiHighlightTextStyled(textView, text, highlightText, color, 0, proportion, addBlank);
    }

    /**
     * 设置多段高亮文本
     */
    public static void setMultiHighlightTextStyled(TextView textView, final String text,
                                                   final String[] highlightText, int color,
                                                   int style, final float proportion, final boolean addBlank) {
        if (TextUtils.isEmpty(text)) {
            textView.setText("");
            return;
        }
        if (EmptyCheckUtils.isArrayEmpty(highlightText)) {
            // With no targets, the plain text is shown without padding.
            textView.setText(text);
            return;
        }

        String contentStr = text;
        if (addBlank) {
            for (String str : highlightText) {
                if (!TextUtils.isEmpty(str)) {
                    // Uses the same sequential padding as buildMultiHighlightSpannable, applied to
                    // the text that is shown.
                    contentStr = contentStr.replace(str, " " + str + " ");
                }
            }
        }

        // Spans are searched in contentStr, so their offsets match the padded text set on the
        // view.
        SpannableString spannableString = new SpannableString(contentStr);
        for (String str : highlightText) {
            int start = 0;

            boolean isFind = false;
            do {
                // Gets part text's index.
                if (!TextUtils.isEmpty(str)) {
                    start = contentStr.indexOf(str, start);
                    if (start >= 0) {
                        isFind = true;
                        final int end = start + str.length();

                        // Sets the part text's color style.
                        if (color != 0) {
                            spannableString.setSpan(new ForegroundColorSpan(color),
                                    start, end, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                        }
                        // Sets the part text's size.
                        if (proportion > 0.0F) {
                            spannableString.setSpan(new RelativeSizeSpan(proportion), start, end,
                                    Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                        }
                        // Sets the part text's style.
                        spannableString.setSpan(new StyleSpan(style), start, end, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                        start = end;
                    } else {
                        isFind = false;
                    }
                }
            } while (isFind);
        }
        textView.setText(spannableString);
    }

    /**
     * 按名字长度保留首尾若干字符，中间替换为*
     */
    public static String maskName(String name) {
        // Null is treated as empty, and like a one-character name it becomes a single "*".
        if(name==null){
            name="";
        }
        int len = name.length();
        if(len<=1){
            return "*";
        }else if(len==2){
            // The lookahead is empty, so every character after the first is masked and "ab"
            // becomes "a*".
            return maskByRegex(name, "(?<=\\S{1})\\S(?=\\S{0})");
        }
        else if(len<=6){
            // Lengths 3 to 6 keep the first and last character, so "abcd" becomes "a**d".
            return maskByRegex(name, "(?<=\\S{1})\\S(?=\\S{1})");
        }
        else if(len==7){
            return maskByRegex(name, "(?<=\\S{1})\\S(?=\\S{2})");
        }
        else if(len==8){
            return maskByRegex(name, "(?<=\\S{2})\\S(?=\\S{2})");
        }
        else if(len==9){
            return maskByRegex(name, "(?<=\\S{2})\\S(?=\\S{3})");
        }
        else if(len==10){
            return maskByRegex(name, "(?<=\\S{3})\\S(?=\\S{3})");
        }
        else{
            // From 11 characters on, three are kept at the start and four at the end, so
            // "abcdefghijk" becomes "abc****hijk". As with maskMiddle, a character is masked only
            // when it has enough non-space neighbours on both sides, so names with spaces may keep
            // more characters visible.
            return  maskByRegex(name, "(?<=\\S{3})\\S(?=\\S{4})");
        }
    }
}
