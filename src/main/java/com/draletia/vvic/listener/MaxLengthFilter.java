/*
 * Input filter capping text at maxLength weighted units, where a char below 0x80 counts 1 and any
 * other counts 2. Each call recounts the dest text outside the replaced range, then admits the
 * longest prefix of source that fits; the count it reaches stays in currentLength for
 * getCurrentLength.
 */
package com.draletia.vvic.listener;

import android.text.InputFilter;
import android.text.Spanned;

public class MaxLengthFilter implements InputFilter {

    public static final int ASCII_LIMIT = 0x80;

    private int maxLength;

    private int currentLength;

    public MaxLengthFilter(int limit) {
        this.maxLength = limit;
    }

    public int getCurrentLength() {
        return currentLength;
    }

    @Override
    public CharSequence filter(CharSequence source, int srcStart, int srcEnd,
                               Spanned dest, int dStart, int dEnd) {
        currentLength = 0;

        if (srcStart == srcEnd && dStart != dEnd) {// delete
            int index = 0;
            for (; currentLength < maxLength && index < dest.length(); ) {
                char temp = dest.charAt(index++);
                if (index <= dStart || index > dEnd)
                    currentLength += (temp < ASCII_LIMIT ? 1 : 2);
            }

            return source.subSequence(0, 0);
        } else if (srcStart != srcEnd) {// add/input/replace
            int length = 0;
            int index = 0;
            for (; currentLength < maxLength && index < dest.length(); ) {
                char temp = dest.charAt(index++);
                length = (index <= dStart || index > dEnd) ? (temp < ASCII_LIMIT ? 1 : 2) : 0;
                currentLength += length;
            }

            // The kept dest text already passes the cap, e.g. when a wide char crosses it, so
            // nothing may be added.
            if (currentLength > maxLength) {
                index -= 1;
                currentLength -= length;
                return source.subSequence(0, 0);
            }

            index = 0;
            // With maxLength 5: after dest "abc" (3), source "中文" stops after "中" at exactly 5 and
            // "中" is returned; after "abcd" (4), "中" reaches 6, is dropped, and "" is returned.
            for (; currentLength < maxLength && index < source.length(); ) {
                char temp = source.charAt(index++);
                length = (temp < ASCII_LIMIT ? 1 : 2);
                currentLength += length;
            }

            if (index > 0 && currentLength > maxLength) {
                index -= 1;
                currentLength -= length;
            }

            return source.subSequence(0, index);
        } else
            return source;
    }
}
