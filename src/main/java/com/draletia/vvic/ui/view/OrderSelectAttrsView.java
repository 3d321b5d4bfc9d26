/*
 * A titled group of tappable option labels for order filtering, wrapped into rows that fit the
 * screen width. setAttrs builds one TextView per entity, keeping itemViews in the same order as
 * attrs, and then styles them through updateStates from each entity's state: 0 unchecked, 1
 * checked, 2 not clickable. A tap reports its position to the ItemClickListener only for items
 * that are neither checked nor disabled. The view changes no state itself, so after the entities
 * change the owner must call updateStates again.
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

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.utils.DensityUtils;
import com.draletia.vvic.R;
import com.draletia.vvic.entity.OrderSelectAttrsEntity;

import java.util.ArrayList;
import java.util.List;

import app.constants.ScreenMetrics;

/**
 * 订单筛选的属性选项
 */

public class OrderSelectAttrsView extends LinearLayout {

    @Bind(R.id.tv_title)
    TextView mTitleTv;
    @Bind(R.id.ll_content)
    LinearLayout mContentLayout;

    private Context context;

    /**
     * Index i holds the label for attrs.get(i), and updateStates relies on this pairing.
     */
    private List<TextView> itemViews;

    private List<OrderSelectAttrsEntity> attrs;

    private ItemClickListener itemClickListener;

    public OrderSelectAttrsView(Context context) {
        super(context);
        initView(context);
    }

    public OrderSelectAttrsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public OrderSelectAttrsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;

        // The three-argument inflate attaches the layout to this view, which ButterKnife.bind then
        // searches.
        inflate(context, R.layout.order_select_attrs_item_layout, this);

        ButterKnife.bind(this);
    }

    private void setTextViewCheck(TextView tv) {
        tv.setTextColor(Color.WHITE);
        tv.setBackgroundResource(R.drawable.lib_base_re_f8406e_2dp);
    }

    private void setTextViewUnCheck(TextView tv) {
        tv.setTextColor(Color.parseColor("#333333"));
        tv.setBackgroundResource(R.drawable.order_select_attrs_uncheck_shape);
    }

    private void setTextViewUnClick(TextView tv) {
        tv.setTextColor(Color.parseColor("#E6E6E6"));
        tv.setBackgroundResource(R.drawable.order_select_attrs_unclick_shape);
    }

    /**
     * Needs setAttrs to have run, and the list must keep its size, because attrs and itemViews are
     * read by the same index. A state other than 0, 1 or 2 leaves that label's look as it was.
     */
    public void updateStates() {
        for (int i = 0; i < attrs.size(); i++) {
            OrderSelectAttrsEntity entity = attrs.get(i);
            TextView tv = itemViews.get(i);
            switch (entity.state) {
                case 0:
                    setTextViewUnCheck(tv);
                    break;

                case 1:
                    setTextViewCheck(tv);
                    break;

                case 2:
                    setTextViewUnClick(tv);
                    break;
            }
        }
    }

    public void setAttrs(final List<OrderSelectAttrsEntity> attrs) {
        this.attrs = attrs;

        // Rows may be as wide as the screen minus 32dp.
        int maxWidth = ScreenMetrics.screenWidth - DensityUtils.dp2px(context, 32.0f);

        int currentWidth = 0;

        LinearLayout currentLayout = new LinearLayout(context);

        LayoutParams layoutParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        currentLayout.setLayoutParams(layoutParams);
        // The first row is added before the loop, so even an empty list leaves one empty row.
        mContentLayout.addView(currentLayout);

        itemViews = new ArrayList<>();

        for (int i = 0; i < this.attrs.size(); i++) {
            OrderSelectAttrsEntity entity = this.attrs.get(i);
            TextView tv = new TextView(context);
            itemViews.add(tv);

            LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            int marginRight = DensityUtils.dp2px(context, 12.0f);
            params.setMargins(0, 0, marginRight, 0);

            tv.setLayoutParams(params);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13.0f);
            tv.setSingleLine(true);
            int leftRightPadding = DensityUtils.dp2px(context, 17.0f);
            int topBottomPadding = DensityUtils.dp2px(context, 5.0f);
            tv.setPadding(leftRightPadding, topBottomPadding, leftRightPadding, topBottomPadding);
            tv.setText(entity.data);
            // The index is stored as a string tag and parsed back in the click handler to find the
            // entity.
            tv.setTag(String.valueOf(i));

            // The estimated width counts the text, both 17dp paddings and the 12dp right margin.
            // For example, with maxWidth 1000 and widths 400, 400 and 300, the running totals 400
            // and 800 keep the first two in one row, and 1100 starts a new row holding the 300.
            int tvWidth = (int) DensityUtils.getTextWidth(tv, entity.data) + marginRight + leftRightPadding * 2;

            currentWidth += tvWidth;

            if (currentWidth < maxWidth) {
                currentLayout.addView(tv);
            } else {
                // The first label stays in the first row even when it is wider than maxWidth, so
                // no empty row is left above it.
                if (i != 0) {
                    currentLayout = new LinearLayout(context);
                    LayoutParams lp = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    // Each new row after the first gets an 8dp top margin.
                    lp.setMargins(0, DensityUtils.dp2px(context, 8.0f), 0, 0);

                    currentLayout.setLayoutParams(lp);
                    mContentLayout.addView(currentLayout);
                }
                currentLayout.addView(tv);
                currentWidth = tvWidth;
            }

            tv.setOnClickListener(new OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    int position = Integer.parseInt(v.getTag().toString());
                    int state = OrderSelectAttrsView.this.attrs.get(position).state;
                    // The state is read at tap time, so a label becomes tappable or not as soon as
                    // its entity changes, even before updateStates restyles it.
                    if (state != 1 && state != 2) {
                        if (itemClickListener != null) itemClickListener.onClick(position);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }

        updateStates();

    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setTitle(String title) {
        mTitleTv.setText(title);
    }

    public interface ItemClickListener {
        void onClick(int position);
    }
}
