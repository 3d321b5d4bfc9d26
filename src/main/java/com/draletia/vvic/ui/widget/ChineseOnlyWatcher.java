/*
 * Deletes every substring matching a regex from an EditText after each edit, then trims and writes
 * the result back into the same Editable. The default pattern matches any single char outside
 * U+4E00–U+9FA5, so only chars in that range survive.
 */
package com.draletia.vvic.ui.widget;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

public class ChineseOnlyWatcher implements TextWatcher {

    private EditText editText;
    private String pattern;

    //匹配非中文文字
    public ChineseOnlyWatcher(EditText editText) {
        this.editText = editText;
        pattern = "[^\u4E00-\u9FA5]";
    }

    /**
     * Any regex may be given here; every match is removed, not kept.
     */
    public ChineseOnlyWatcher(EditText editText, String pattern) {
        this.editText = editText;
        this.pattern = pattern;
    }

    private String removeMatches(String pattern, String text) {
        return text.replaceAll(pattern, "");
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        String text = s.toString();
        text = removeMatches(pattern, text);
        //防止死循环
        editText.removeTextChangedListener(this);
        // trim only changes anything when the pattern lets spaces or control chars through.
        s.replace(0, s.length(), text.trim());
        editText.addTextChangedListener(this);
    }
}
