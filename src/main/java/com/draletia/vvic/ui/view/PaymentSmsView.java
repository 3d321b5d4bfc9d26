/*
 * Compound view for typing a six-character SMS code. It inflates its layout, binds the input and
 * six dot views, and watches its own input. Each change shows one dot per trimmed character. When
 * the trimmed text is exactly six characters long, it is passed to the registered listener.
 */
package com.draletia.vvic.ui.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.draletia.vvic.R;

import java.util.List;

public class PaymentSmsView extends FrameLayout implements TextWatcher {

    @Bind(R.id.et_sms)
    EditText mSmsEt;
    @Bind({R.id.view_1, R.id.view_2, R.id.view_3, R.id.view_4, R.id.view_5, R.id.view_6})
    List<View> mDotViewList;

    private InputFinishListener inputFinishListener;

    public PaymentSmsView(Context context) {
        super(context);
        init(context);
    }

    public PaymentSmsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PaymentSmsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        inflate(context, R.layout.payment_sms_view_layout, this);
        ButterKnife.bind(this);

        // The view is its own TextWatcher; only afterTextChanged does anything.
        mSmsEt.addTextChangedListener(this);
    }


    /**
     * Shows the first count dots and hides the rest, so 0 hides all and counts of six or more show
     * all; visibility is only set when it changes.
     */
    private void setDotVisible(int count) {
        for (int i = 0; i < mDotViewList.size(); i++) {
            View dotView = mDotViewList.get(i);
            if (i < count) {
                if (dotView.getVisibility() != VISIBLE) {
                    dotView.setVisibility(VISIBLE);
                }
            } else {
                if (dotView.getVisibility() != GONE) {
                    dotView.setVisibility(GONE);
                }
            }

        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Because the text is trimmed, surrounding spaces add no dots and don't count: "12345 "
        // shows five dots and fires nothing.
        String smsCode = s.toString().trim();
        setDotVisible(smsCode.length());
        // Fires each time the text becomes six characters, so deleting and retyping the last digit
        // fires again.
        if (smsCode.length() == 6) {
            if (inputFinishListener != null) {
                inputFinishListener.onInputFinished(smsCode);
            }

        }

    }


    public EditText getEditText() {
        return mSmsEt;
    }

    public interface InputFinishListener {
        void onInputFinished(String sms);
    }

    public void setInputFinishListener(InputFinishListener inputFinishListener) {
        this.inputFinishListener = inputFinishListener;
    }
}
