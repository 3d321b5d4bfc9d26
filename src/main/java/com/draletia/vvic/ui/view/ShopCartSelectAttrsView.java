/*
 * Shows a title and a wrapping row of attribute chips whose look follows each
 * OrderSelectAttrsEntity's state: 0 normal, 1 selected, 2 not clickable. setAttrs rebuilds one
 * TextView per entity in the FlexboxLayout and paints them; a tap on a chip in any state other
 * than 1 or 2 reports its index to ItemClickListener. The view never changes a state itself; the
 * caller updates the entities and calls refreshItemStates or clearSelection to repaint.
 */
package com.draletia.vvic.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.android.flexbox.FlexboxLayout;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.utils.DensityUtils;
import com.draletia.vvic.R;
import com.draletia.vvic.entity.OrderSelectAttrsEntity;

import java.util.ArrayList;
import java.util.List;

public class ShopCartSelectAttrsView extends LinearLayout {

    private Context context;

    @Bind(R.id.tv_title)
    TextView mTitleTv;

    @Bind(R.id.ll_content)
    FlexboxLayout mContentLayout;

    /**
     * The caller's list is kept, not copied, and itemViews holds the chip for attrs index i at
     * index i; refreshItemStates needs both, so setAttrs must run first and the list must not grow
     * afterwards.
     */
    private List<OrderSelectAttrsEntity> attrs;
    private List<TextView> itemViews;

    private ItemClickListener itemClickListener;

    public ShopCartSelectAttrsView(Context context) {
        super(context);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        inflate(context, R.layout.shop_cart_select_attrs_layout, this);
        ButterKnife.bind(this);
    }

    /**
     * 设置选中
     */
    private void setTextViewCheck(TextView textView) {
        // Selected look; refreshItemStates uses it for state 1, alongside the normal and
        // not-clickable looks below.
        textView.setTextColor(Color.parseColor("#F82D78"));
        textView.setBackgroundResource(R.drawable.lib_base_re_ffebf1_4dp);
    }

    /**
     * 设置未选中
     */
    private void setTextViewUnCheck(TextView textView) {
        textView.setTextColor(Color.parseColor("#333333"));
        textView.setBackgroundResource(R.drawable.lib_base_re_ebebeb_4dp);
    }

    /**
     * 设置不可点击
     */
    private void setTextViewUnClick(TextView textView) {
        textView.setTextColor(Color.parseColor("#E6E6E6"));
        textView.setBackgroundResource(R.drawable.lib_base_re_f5f5f5_4dp);
    }

    public void refreshItemStates() {
        // States outside 0 to 2 leave a chip's previous look unchanged.
        for (int i = 0; i < attrs.size(); i++) {
            OrderSelectAttrsEntity attr = attrs.get(i);
            TextView itemView = itemViews.get(i);
            switch (attr.state) {
                case 0:
                    this.setTextViewUnCheck(itemView);
                    break;
                case 1://选中
                    this.setTextViewCheck(itemView);
                    break;
                case 2: //不能点击
                    this.setTextViewUnClick(itemView);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 清空各项原来的显示，按当前状态重画；选中状态不变（SkuSelectDialog 随后按选中项找 SKU）
     */
    public void clearSelection() {
        refreshItemStates();
    }

    public void setAttrs(List<OrderSelectAttrsEntity> attrs) {
        this.attrs = attrs;
        mContentLayout.removeAllViews();
        LinearLayout lineLayout = new LinearLayout(context);
        lineLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        mContentLayout.addView(lineLayout);
        itemViews = new ArrayList<TextView>();
        for (int i = 0; i < this.attrs.size(); i++) {
            OrderSelectAttrsEntity attr = this.attrs.get(i);
            TextView itemView = new TextView(context);
            itemViews.add(itemView);
            itemView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13.0f);
            itemView.setSingleLine(true);
            // Padding is 10dp left and right and 7dp top and bottom, converted to pixels for each
            // chip.
            int tempPadding = DensityUtils.dip2px(context, 10f);
            int tempPaddingBottom = DensityUtils.dip2px(context, 7f);
            itemView.setPadding(tempPadding, tempPaddingBottom, tempPadding, tempPaddingBottom);
            itemView.setText(attr.data);
            // The index stored as a string tag lets the click code look up the entity at tap time,
            // so it sees the current state rather than the one at creation.
            itemView.setTag(String.valueOf(i));
            mContentLayout.addView(itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @SensorsDataInstrumented
                @Override
                public void onClick(View v) {
                    int index = Integer.parseInt(v.getTag().toString());
                    OrderSelectAttrsEntity attr = ShopCartSelectAttrsView.this.attrs.get(index);
                    // 已选中或不能点击的不回调
                    if (attr.state != 1 && attr.state != 2) {
                        // For example, a chip in state 0 reports its index, while one in state 2
                        // only records the analytics click.
                        if (itemClickListener != null) {
                            itemClickListener.onClick(index);
                        }
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }

        // Paints every new chip from its state once all of them exist.
        refreshItemStates();
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setTitle(String title) {
        mTitleTv.setText(title);
    }

    /**
     * position is the index into the list given to setAttrs.
     */
    public interface ItemClickListener {
        void onClick(int position);
    }

    /**
     * Used when the view is declared in XML; every constructor ends in initView.
     */
    public ShopCartSelectAttrsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ShopCartSelectAttrsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }
}
