/*
 * Stacks a small grey label above a borderless single-line EditText, and both views share one hint
 * text. Focus changes and every text edit call updateHintState. While the field is focused or
 * non-empty, it shows the label and clears the field's own hint; otherwise it does the reverse.
 * Each edit is then reported to the optional listener with the untrimmed text.
 */
package com.lorlavik.lib.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 带浮动提示的输入框：输入框为空时提示在框内，有内容或获得焦点时提示缩小移到框上方
 */
public class EditTextAnimView extends LinearLayout {

    public interface OnTextChangeListener {
        void onTextChanged(View view, String text);
    }

    private final TextView hintView;
    private final EditText editText;
    /**
     * Kept separately because the EditText's hint is cleared while the label floats and has to be
     * restored from here.
     */
    private CharSequence hint;
    private OnTextChangeListener textChangeListener;

    public EditTextAnimView(Context context) {
        this(context, null);
    }

    public EditTextAnimView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EditTextAnimView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        // Reads only android:hint from XML; if the attribute is missing, hint is null and both
        // views start with no hint text.
        TypedArray ta = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.hint});
        hint = ta.getText(0);
        ta.recycle();

        hintView = new TextView(context);
        hintView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        hintView.setTextColor(Color.GRAY);
        hintView.setText(hint);
        addView(hintView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        editText = new EditText(context);
        // A null background removes the default EditText underline.
        editText.setBackground(null);
        editText.setSingleLine(true);
        editText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        editText.setHint(hint);
        editText.setPadding(0, 0, 0, 0);
        addView(editText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Uses the current focus, so typing in a focused field keeps the label shown, and
                // text cleared in an unfocused field brings the inline hint back.
                updateHintState(editText.hasFocus());
                if (textChangeListener != null) {
                    textChangeListener.onTextChanged(EditTextAnimView.this, s.toString());
                }
            }
        });
        editText.setOnFocusChangeListener((v, hasFocus) -> updateHintState(hasFocus));
        updateHintState(false);
    }

    /**
     * 获得焦点或有内容时提示在上方，否则在输入框内
     */
    public void updateHintState(boolean focused) {
        boolean floating = focused || !TextUtils.isEmpty(editText.getText());
        // INVISIBLE rather than GONE keeps the label's height reserved, so the field does not
        // shift when the label appears.
        hintView.setVisibility(floating ? VISIBLE : INVISIBLE);
        editText.setHint(floating ? null : hint);
    }

    public String getContent() {
        // The text is trimmed, so whitespace-only input reads as an empty string even though the
        // label stays shown.
        return editText.getText().toString().trim();
    }

    public void setContent(String content) {
        editText.setText(content);
        // Moves the cursor to the end; this is skipped for null, which setText shows as empty.
        if (content != null) editText.setSelection(editText.getText().length());
    }

    public void clearContent() {
        editText.setText("");
    }

    public void clear() {
        clearContent();
    }

    public void setInputType(int inputType) {
        editText.setInputType(inputType);
        // Puts the cursor back at the end after the input type changes.
        editText.setSelection(editText.getText().length());
    }

    public void setTextChangeListener(OnTextChangeListener listener) {
        textChangeListener = listener;
    }

    /**
     * 提示文字、输入框左边距（像素）、最多可输入的字数（0 为不限）
     */
    public void setHint(String hintText, int paddingLeft, int maxLength) {
        hint = hintText;
        hintView.setText(hintText);
        hintView.setPadding(paddingLeft, hintView.getPaddingTop(), hintView.getPaddingRight(), hintView.getPaddingBottom());
        editText.setPadding(paddingLeft, editText.getPaddingTop(), editText.getPaddingRight(), editText.getPaddingBottom());
        // A non-positive maxLength installs an empty filter array, which also drops any filters
        // set earlier.
        editText.setFilters(maxLength > 0 ? new android.text.InputFilter[]{new android.text.InputFilter.LengthFilter(maxLength)}
                : new android.text.InputFilter[0]);
        updateHintState(editText.hasFocus());
    }
}
