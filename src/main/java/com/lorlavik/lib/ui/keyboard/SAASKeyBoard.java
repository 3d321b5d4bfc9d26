/*
 * On-screen keyboard that types into an attached EditText, allowing at most one decimal point and
 * at most two characters after it. attach stores the field and the confirm callback and hides the
 * system soft keyboard for that field; until attach runs, onKey ignores every key. onKey handles
 * delete, the confirm key (code -10) and all other codes, and onDraw repaints the confirm key over
 * the standard rendering. setConfirmEnable changes both how the confirm key looks and whether
 * pressing it calls the listener.
 */
package com.lorlavik.lib.ui.keyboard;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.text.Editable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.WindowManager;
import android.widget.EditText;

import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.ui.R;

import java.lang.reflect.Method;
import java.util.List;

/**
 * @desc 自定义saas键盘，在android的EditText中只能容纳数字和.（小数）
 * @note 需要实现新功能的时候，可在onKey方法中处理
 */
public class SAASKeyBoard extends KeyboardView implements KeyboardView.OnKeyboardActionListener {
    private Context context;
    private EditText editText;
    private Rect keyBounds = new Rect();
    private Paint paint;
    /**
     * Starts true; onDraw reads it to pick the confirm background and text colour, and onKey reads
     * it to decide whether confirm fires.
     */
    private boolean confirmEnabled = true;

    private ConfirmListener confirmListener;

    public SAASKeyBoard(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SAASKeyBoard(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * The cast requires the keyboard to have been created with an Activity context. Any exception
     * from the reflective lookup or call is printed and swallowed, so in that case the window
     * soft-input mode is the only change.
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
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setTextSize(DensityUtils.sp2px(context, 17.0F));
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setAlpha(255);

        // Key layout and key codes come from the lib_ui_saas_keyboard XML; key previews are off
        // and the view is its own action listener.
        Keyboard keyboard = new Keyboard(context, R.xml.lib_ui_saas_keyboard);
        setKeyboard(keyboard);
        setEnabled(true);
        setPreviewEnabled(false);
        setOnKeyboardActionListener(this);
    }

    public void attach(EditText editText, ConfirmListener confirmListener) {
        this.editText = editText;
        this.confirmListener = confirmListener;
        disableSoftInput(editText);
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Drawing after super paints the confirm key's drawable and label on top of what
        // KeyboardView already drew for that key.
        super.onDraw(canvas);

        //获取所有按键
        List<Keyboard.Key> keys = getKeyboard().getKeys();
        for (Keyboard.Key key : keys) {
            switch (key.codes[0]) {
                case -10:
                    Drawable drawable;
                    if (confirmEnabled) {
                        drawable = getResources().getDrawable(R.drawable.lib_ui_saas_keyboard_confirm_enable_shape);
                        paint.setColor(Color.WHITE);
                    } else {
                        drawable = getResources().getDrawable(R.drawable.lib_ui_saas_keyboard_confirm_unable_shape);
                        paint.setColor(Color.parseColor("#F0F0F0"));
                    }
                    drawable.setBounds(key.x, key.y, key.x + key.width, key.y + key.height);
                    drawable.draw(canvas);
                    keyBounds.set(key.x, key.y, key.x + key.width, key.y + key.height);
                    Paint.FontMetricsInt fontMetrics = paint.getFontMetricsInt();
                    // Centres the text vertically: baseline = key centre minus half of (font top +
                    // font bottom). For a key from y 0 to 100 with metrics top -40 and bottom 10,
                    // baseline = (100 + 0 - 10 + 40) / 2 = 65.
                    int baseline = (keyBounds.bottom + keyBounds.top - fontMetrics.bottom - fontMetrics.top) / 2;
                    canvas.drawText("确定", keyBounds.centerX(), baseline, paint);
                    break;
            }
        }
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
        int offset = editText.getSelectionStart();
        switch (primaryCode) {
            case Keyboard.KEYCODE_DELETE:
                if (ic != null && ic.length() > 0) {
                    if (offset > 0) {
                        // Removes the single character before the cursor; at offset 0 nothing is
                        // deleted.
                        ic.delete(offset - 1, offset);
                    }
                }
                break;
            case -10:
                if (confirmListener != null && confirmEnabled) {
                    confirmListener.onConfirm();//执行确定操作
                }
                break;
            default:
                //最多输入小数点后两位的数字
                String text = ic.toString();
                // 46 is '.'. A dot is refused when the field is empty, already contains one, or
                // would leave more than two digits after it.
                if (primaryCode == 46) {
                    if (TextUtils.isEmpty(text)) {
                        break;
                    }
                    if (text.contains(".")) {
                        break;
                    }
                    // Counts the characters after the cursor. For "1234" with the cursor at 1 that
                    // is 3, so the dot is refused; with the cursor at 2 it is 2, giving "12.34".
                    if (text.length() - offset > 2) {
                        break;
                    }
                }
                // Applies to every non-delete key: once a dot exists, input after it is refused
                // when two characters already follow it. For "12.5" (dot at 2, length 4), 4 - 2 =
                // 2, so a digit at the end gives "12.55"; then 5 - 2 = 3 and input after the dot
                // is refused, while input before the dot is still inserted.
                if (text.contains(".")) {
                    int index = text.indexOf(".");
                    if (offset > index) {
                        if (text.length() - index >= 3) {
                            break;
                        }
                    }
                }
                // Each remaining key code is inserted as the character with that value.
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

    public void setConfirmEnable(boolean enable) {
        if (confirmEnabled != enable) {
            // Repaints only on a real change, because onDraw picks the confirm drawable from this
            // flag.
            confirmEnabled = enable;
            invalidate();
        }
    }

    public interface ConfirmListener {
        void onConfirm();

    }

}
