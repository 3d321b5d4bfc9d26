/*
 * On-screen keyboard, laid out by the lib_ui_sms_code_keyboard XML, that types into an attached
 * EditText. setEditText stores the field and hides the system soft keyboard for it; onKey does
 * nothing before that. Delete removes the character before the cursor, and every other code is
 * inserted at the cursor without any filtering.
 */
package com.lorlavik.lib.ui.keyboard;

import android.app.Activity;
import android.content.Context;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.text.Editable;
import android.util.AttributeSet;
import android.view.WindowManager;
import android.widget.EditText;

import com.lorlavik.lib.ui.R;

import java.lang.reflect.Method;

/**
 * @desc 自定义短信验证码键盘
 * @note 需要实现新功能的时候，可在onKey方法中处理
 */
public class SmsCodeKeyBoard extends KeyboardView implements KeyboardView.OnKeyboardActionListener {
    private Context context;
    private EditText editText;

    public SmsCodeKeyBoard(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmsCodeKeyBoard(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Needs an Activity context for the cast. If the reflective call to setShowSoftInputOnFocus
     * fails, the exception is printed and only the window soft-input mode is changed.
     */
    private void disableSoftInput(EditText editText) {
        Activity activity = (Activity) context;
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        try {
            Class<EditText> cls = EditText.class;
            Method setShowSoftInputOnFocus = cls.getMethod("setShowSoftInputOnFocus", boolean.class);
            setShowSoftInputOnFocus.setAccessible(true);
            setShowSoftInputOnFocus.invoke(editText, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void init(Context context) {
        this.context = context;

        Keyboard keyboard = new Keyboard(context, R.xml.lib_ui_sms_code_keyboard);
        setKeyboard(keyboard);
        setEnabled(true);
        setPreviewEnabled(false);
        setOnKeyboardActionListener(this);
    }

    public void setEditText(EditText editText) {
        this.editText = editText;
        disableSoftInput(editText);
    }

    @Override
    public void onPress(int primaryCode) {
    }

    @Override
    public void onRelease(int primaryCode) {
    }

    @Override
    public void onKey(int primaryCode, int[] keyCodes) {
        if (editText == null) {
            return;
        }

        Editable ic = editText.getText();
        // Edits happen at the selection start, so a selected range is left in place rather than
        // replaced.
        int offset = editText.getSelectionStart();
        switch (primaryCode) {
            case Keyboard.KEYCODE_DELETE:
                if (ic != null && ic.length() > 0) {
                    if (offset > 0) {
                        // On an empty field or at offset 0 nothing is deleted.
                        ic.delete(offset - 1, offset);
                    }
                }
                break;
            default:
                // No length or character check is made here: any key code from the XML other than
                // delete becomes the character with that value.
                ic.insert(offset, Character.toString((char) primaryCode));
                break;
        }
    }

    @Override
    public void onText(CharSequence text) {

    }

    @Override
    public void swipeLeft() {

    }

    @Override
    public void swipeRight() {

    }

    @Override
    public void swipeDown() {

    }

    @Override
    public void swipeUp() {

    }
}
