/*
 * Single-product order view that reuses MyOrderProductView but overrides its init to give a fixed
 * 100 dp height and a divider-color background, and to inflate the one-product layout before
 * binding views.
 */
package com.draletia.vvic.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.lorlavik.lib.base.utils.DensityUtils;
import com.draletia.vvic.R;

/**
 * 提交订单单商品View
 */
public class SubmitOrderProductView extends MyOrderProductView {
    public SubmitOrderProductView(Context context) {
        super(context);
    }

    @Override
    public void init(Context context) {
        // Stores the context in the inherited field before the layout is inflated.
        this.context=context;
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(context,100)));
        setBackgroundColor(getResources().getColor(R.color.divider_color));
        LayoutInflater.from(context).inflate(R.layout.submit_order_one_product_view, this, true);
        // Binding follows inflation so the bound views exist.
        ButterKnife.bind(this);
    }

    public SubmitOrderProductView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SubmitOrderProductView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
