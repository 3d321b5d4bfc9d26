/*
 * Input filter that caps the digits after the decimal point at maxDecimals. Only pure insertions
 * are checked: each is tried on a copy of the current text and rejected whole if it would add a
 * second dot or too many decimals, while deletions and selection replacements pass as typed.
 */
package com.draletia.vvic.listener;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;

public class DecimalPlacesFilter implements InputFilter {

    private int maxDecimals;

    private static final String DOT = ".";

    public DecimalPlacesFilter(int maxDecimals) {
        this.maxDecimals = maxDecimals;
    }

    // 判断添加字符后是否超出小数位数限制
    private boolean exceedsDecimals(String text) {
        if (TextUtils.isEmpty(text))
            return false;

        // Counts only what follows the first dot: with maxDecimals 2, "3.141" fails and "3.14"
        // passes, and text with no dot never fails.
        int dotIndex = text.indexOf(DOT);
        int tempIndex = text.length();

        if (dotIndex < 0)
            return false;

        if (text.substring(dotIndex+1, tempIndex).length() > maxDecimals)
            return true;

        return false;
    }

    @Override
    public CharSequence filter(CharSequence source, int srcStart, int srcEnd, Spanned dest, int dstStart, int dstEnd) {
        CharSequence result = source;
        if (srcStart == srcEnd && dstStart != dstEnd) { // 删除
            return source.subSequence(0, 0);
        } else if (srcStart != srcEnd && dstStart == dstEnd) {  // 输入
            String sourceString = source.toString();
            String destString = dest.toString();

            // 源和目标都已经包含小数点，直接返回空字符串以阻止输入
            if (sourceString.contains(DOT) && destString.contains(DOT)) {
                return source.subSequence(0, 0);
            }

            // The whole source is inserted at the cursor, e.g. "5" into "1.2" at index 3 gives
            // "1.25".
            StringBuilder testBuffer = new StringBuilder(dest);
            testBuffer.insert(dstStart, source);

            if (exceedsDecimals(testBuffer.toString())) {
                result = source.subSequence(0, 0); // 返回一个空字符串，阻止输入
            }
        }
        return result;
    }
}
