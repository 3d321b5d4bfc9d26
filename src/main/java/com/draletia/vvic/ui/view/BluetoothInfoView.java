/*
 * Header view that inflates a one-line info layout at full width and lets the caller replace its
 * text through setInfo.
 */
package com.draletia.vvic.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.draletia.vvic.R;

public class BluetoothInfoView extends FrameLayout {

    private TextView infoTv;

    public BluetoothInfoView(Context context) {
        this(context, null);
    }

    public BluetoothInfoView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        // The params are set on the view itself, so a parent's addView without explicit params
        // still gives it full width and wrapped height.
        this.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        LayoutInflater.from(context).inflate(R.layout.connect_bluetooth_header_layout, this, true);
        infoTv = findViewById(R.id.tv_info);
    }

    /**
     * Each call replaces the whole text; nothing is appended or formatted.
     */
    public void setInfo(String info) {
        infoTv.setText(info);
    }
}
