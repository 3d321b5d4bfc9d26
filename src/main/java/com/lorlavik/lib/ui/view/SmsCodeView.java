/*
 * Six-cell code entry: one EditText from the inflated layout takes the input, and as its
 * TextWatcher this view copies each character into an SmsCodeNumberView cell after every edit.
 * Filled cells show their underline; empty cells hide it except the first. When the text is
 * exactly six characters long, the listener receives the whole code.
 */
package com.lorlavik.lib.ui.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorlavik.lib.ui.R;

import java.util.ArrayList;
import java.util.List;

public class SmsCodeView extends FrameLayout implements TextWatcher {

    private EditText editText;
    /**
     * Cells in display order; afterTextChanged reads indexes 0 to 5, so all six must be found.
     */
    private List<SmsCodeNumberView> numberViews;

    /**
     * May be null, in which case a full code triggers nothing.
     */
    private InputFinishListener inputFinishListener;

    public interface InputFinishListener {
        void onInputFinish(String smsCode);
    }

    public SmsCodeView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public SmsCodeView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public SmsCodeView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        ViewGroup.LayoutParams paramsv = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        this.setLayoutParams(paramsv);
        LayoutInflater.from(context).inflate(R.layout.lib_ui_sms_code_layout, this, true);
        numberViews = new ArrayList<>();
        numberViews.add(findViewById(R.id.number_view_1));
        numberViews.add(findViewById(R.id.number_view_2));
        numberViews.add(findViewById(R.id.number_view_3));
        numberViews.add(findViewById(R.id.number_view_4));
        numberViews.add(findViewById(R.id.number_view_5));
        numberViews.add(findViewById(R.id.number_view_6));
        editText = findViewById(R.id.et_sms);
        editText.addTextChangedListener(this);
        // Matches the state afterTextChanged gives for empty text, before anything is typed.
        numberViews.get(0).setCheckLineVisible(true);
    }

    public EditText getEditText() {
        return editText;
    }

    public void setInputFinishListener(InputFinishListener inputFinishListener) {
        this.inputFinishListener = inputFinishListener;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        String smsCode = s.toString();
        char[] smsChars = smsCode.toCharArray();
        // Loops over six cells, not the text length, so cells past the text get cleared and
        // characters after the sixth are not shown.
        for (int i = 0; i < 6; i++) {
            SmsCodeNumberView view = numberViews.get(i);
            if (i < smsChars.length) {
                view.setNumber(String.valueOf(smsChars[i]));
                view.setCheckLineVisible(true);
            } else {
                view.setNumber("");
                // When the text is empty only cell 0 keeps its line; e.g. "12" shows lines under
                // cells 0 and 1 and hides those under 2 to 5.
                view.setCheckLineVisible(i == 0);
            }
        }
        // Fires on every edit that leaves exactly six characters, so deleting and retyping the
        // last one calls it again.
        if(smsChars.length == 6 && inputFinishListener != null) {
            inputFinishListener.onInputFinish(smsCode);
        }
    }
}
