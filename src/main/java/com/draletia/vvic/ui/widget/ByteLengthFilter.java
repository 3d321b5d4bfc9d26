/*
 * Limits what can be typed into an Android text field by byte count, where a char below 128 counts
 * 1 and any other char counts 2. filter first counts the text that will stay in dest, rejects the
 * edit if that already exceeds maxLength, then admits chars of source from index 0 until the
 * budget overflows and returns the prefix that fits.
 */
package com.draletia.vvic.ui.widget;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * 按字节长度限制输入，非 ASCII 字符按 2 个计算
 *
 */
public class ByteLengthFilter implements InputFilter {
    private int maxLength;

    //maxLength 表示允许的最大字节数
    public ByteLengthFilter(int maxLength) {
        this.maxLength = maxLength;
    }

    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        int count = 0;
        int i = 0;
        int j;

        // Chars in [dstart, dend) are being replaced, so they are skipped; the loop stops early
        // once count passes maxLength.
        for (j = 0; ((count <= this.maxLength) && (j < dest.length())); ++j) {
            if (j >= dstart && j < dend)
                continue;
            else if (dest.charAt(j) < 128)
                ++count;
            else
                count += 2;
        }
        if (count > this.maxLength) {
            // An empty result rejects the whole insertion.
            return "";
        }
        j = 0;
        while (count <= this.maxLength && j < source.length()) {
            if (source.charAt(j) < 128)
                ++count;
            else
                count += 2;
            ++i;++j;
        }
        // The last char admitted is the one that overflowed, so it is dropped; e.g. maxLength 4,
        // empty dest, source "ab中c": counts 1, 2, 4, 5, i ends at 4, trimmed to 3, giving "ab中".
        if (count > this.maxLength) {
            i--;
            // Backs off one more char when the kept text would end on a high surrogate, so a
            // surrogate pair is never split.
            if (i > 0 && Character.isHighSurrogate(source.charAt(i - 1))) i--;
        }
        return source.subSequence(0, i);
    }
}
