/*
 * Single cell of a code input: inflates a layout with a number label and an underline, then
 * exposes setters for the digit and the underline's visibility. All three constructors inflate, so
 * the fields exist before any setter runs.
 */
package com.lorlavik.lib.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorlavik.lib.ui.R;

public class SmsCodeNumberView extends RelativeLayout {

    private TextView numberText;
    private View checkLine;

    public SmsCodeNumberView(Context context) {
        super(context);
        initView(context);
    }

    public SmsCodeNumberView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public SmsCodeNumberView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }
    private void initView(Context context) {
        ViewGroup.LayoutParams paramsv = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        this.setLayoutParams(paramsv);
        // attachToRoot is true, so the layout's views become children here and the lookups below
        // find them.
        LayoutInflater.from(context).inflate(R.layout.lib_ui_sms_code_number_view, this, true);
        numberText = findViewById(R.id.tv_number);
        checkLine = findViewById(R.id.view_check_line);
    }

    public void setCheckLineVisible(boolean visible){
        // GONE rather than INVISIBLE, so a hidden line takes no space.
        checkLine.setVisibility(visible ? VISIBLE :GONE);
    }
    public void setNumber(String number){
        this.numberText.setText(number);
    }

}
