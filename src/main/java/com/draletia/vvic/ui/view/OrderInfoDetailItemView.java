/*
 * A row for order details with a name, an optional tips text, an optional value text and a
 * container for dot views. Every constructor runs initView, which inflates the row layout into
 * this view, finds the four children by id and fills the name and tips from XML attributes. The
 * tips and value texts are shown only while they hold a non-empty string.
 */
package com.draletia.vvic.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.draletia.vvic.R;

public class OrderInfoDetailItemView extends ConstraintLayout {

    private TextView nameTv;
    private TextView tipsTv;
    private TextView valueTv;
    private RelativeLayout circleLayout;

    public OrderInfoDetailItemView(Context context) {
        super(context);
        initView(context, null, 0);
    }

    public OrderInfoDetailItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs, 0);
    }

    public OrderInfoDetailItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs, defStyleAttr);
    }

    private void initView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        // Inflating must come before the findViewById calls, which return null until the children
        // are attached.
        LayoutInflater.from(getContext()).inflate(R.layout.view_order_info_detail_item_layout, this, true);
        // An attribute that isn't given reads as null, which leaves the name empty and, through
        // setTips, hides the tips.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.OrderInfoDetailItemView);
        nameTv = (TextView) findViewById(R.id.tv_name);
        tipsTv = (TextView) findViewById(R.id.tv_tips);
        valueTv = (TextView) findViewById(R.id.tv_value);
        circleLayout = (RelativeLayout) findViewById(R.id.rl_service_circle);

        nameTv.setText(typedArray.getString(R.styleable.OrderInfoDetailItemView_oid00_title));
        // Goes through setTips so the initial content follows the same hide-when-empty rule as
        // later calls.
        setTips(typedArray.getString(R.styleable.OrderInfoDetailItemView_oid01_content));
        typedArray.recycle();
    }

    /**
     * 添加圆点
     */
    public void addCircle(View v) {
        // The count returned by getCircleCount rises by one for each added view until clearCircles
        // removes them all.
        circleLayout.addView(v);
    }

    /**
     * 获取圆点个数
     */
    public int getCircleCount() {
        return circleLayout.getChildCount();
    }

    /**
     * 清空圆点
     */

    public void clearCircles() {
        circleLayout.removeAllViews();
    }

    public void setTips(String tips) {
        if (!TextUtils.isEmpty(tips)) {
            tipsTv.setVisibility(VISIBLE);
            tipsTv.setText(tips);
        } else {
            tipsTv.setVisibility(GONE);
        }
    }

    public void setValue(String value) {
        if (!TextUtils.isEmpty(value)) {
            valueTv.setVisibility(VISIBLE);
            valueTv.setText(value);
        } else {
            // Null and "" both hide the value; until the first call, valueTv keeps whatever
            // visibility the layout gives it.
            valueTv.setVisibility(GONE);
        }
    }
}
