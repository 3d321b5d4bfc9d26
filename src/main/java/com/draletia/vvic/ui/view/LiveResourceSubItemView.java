/*
 * Small title row for live-resource items. It inflates its layout into itself, binds the title
 * view with ButterKnife, and shows text passed to setInfo after formatting it with
 * EmptyCheckUtils.
 */
package com.draletia.vvic.ui.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.draletia.vvic.R;

public class LiveResourceSubItemView extends LinearLayout {
    public Context context;
    @Bind(R.id.tv_title)
    TextView mTitleTv;


    public LiveResourceSubItemView(Context context) {
        super(context);
        initLayout(context);
    }

    public LiveResourceSubItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initLayout(context);
    }

    public LiveResourceSubItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initLayout(context);
    }

    protected void initLayout(Context context) {
        this.context = context;
        // Wrap-content parameters apply until a parent adds the view with its own parameters.
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        LayoutInflater.from(context).inflate(R.layout.live_resource_sub_item_view, this, true);
        ButterKnife.bind(this);
    }

    public void setInfo(String info) {
        // Null or empty info leaves the previous title unchanged instead of clearing it.
        if (!TextUtils.isEmpty(info)) {
            mTitleTv.setText(EmptyCheckUtils.formatText(info));
        }
    }
}
