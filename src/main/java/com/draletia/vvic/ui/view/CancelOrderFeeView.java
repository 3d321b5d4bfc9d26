/*
 * A collapsible panel that summarises a fee. It inflates its layout into itself, binds the
 * children and toggles a content section open or closed from an arrow icon. Callers fill it with
 * setFeeInfo, which totals the received and in-progress counts, or with setSimpleFeeInfo, which
 * uses only the received count and hides the sign widgets and the in-progress row. In both cases
 * the total is the count times a unit price parsed from a string. The public expanded flag is
 * shared between the click handler and updateExpandState.
 */
package com.draletia.vvic.ui.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.utils.NumberFormatUtils;
import com.draletia.vvic.R;

public class CancelOrderFeeView extends LinearLayout {

    @Bind(R.id.tv_desc)
    TextView mDescTv;
    @Bind(R.id.tv_total_fee)
    TextView mTotalFeeTv;
    @Bind(R.id.tv_had_get_num)
    TextView mHadGetNumTv;
    @Bind(R.id.tv_get_ing_num)
    TextView mGettingNumTv;
    @Bind(R.id.tv_fee_desc)
    TextView mFeeDescTv;
    @Bind(R.id.tv_price)
    TextView mPriceTv;
    @Bind(R.id.tv_left_sign)
    TextView mLeftSignTv;
    @Bind(R.id.tv_add_sign)
    TextView mAddSignTv;
    @Bind(R.id.tv_right_sign)
    TextView mRightSignTv;
    @Bind(R.id.ll_getting_num)
    LinearLayout mGettingNumLayout;
    @Bind(R.id.iv_expand_menu)
    ImageView ivExpandMenu;
    @Bind(R.id.ll_content)
    LinearLayout llContent;

    /**
     * Starts collapsed. Assigning it from outside has no visible effect until updateExpandState is
     * called.
     */
    public boolean expanded = false;

    public CancelOrderFeeView(Context context) {
        super(context);
        init(context);
    }

    public CancelOrderFeeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CancelOrderFeeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        setOrientation(LinearLayout.VERTICAL);
        // Sets match-parent width and wrap-content height. A parent that adds this view with its
        // own params replaces them.
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setLayoutParams(layoutParams);

        // Attaching to this makes the layout's views children of this LinearLayout. Binding has to
        // follow, because every lookup is required.
        LayoutInflater.from(context).inflate(R.layout.cancel_order_fee_layout, this, true);
        ButterKnife.bind(this);
        ivExpandMenu.setOnClickListener(v -> onExpandMenuClick(v));
        // Applies the initial collapsed look, with the down arrow shown and the content GONE.
        updateExpandState();
    }

    @SensorsDataInstrumented
    private void onExpandMenuClick(View view) {
        // Flips the flag and then re-applies it, so the icon and the content visibility always
        // match expanded.
        expanded = !expanded;
        updateExpandState();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public void updateExpandState() {
        if (expanded) {
            ivExpandMenu.setImageResource(R.drawable.ic_arrow_filter_up);
            llContent.setVisibility(VISIBLE);
        } else {
            ivExpandMenu.setImageResource(R.drawable.ic_arrow_filter_down);
            llContent.setVisibility(GONE);
        }
    }

    public void setFeeInfo(String desc, int hadGetNum, int gettingNum, String priceStr, String feeDesc) {
        mDescTv.setText(desc);
        float price = 0;
        // A null or empty price string leaves the price at 0. Text that is not numeric makes
        // parseFloat throw, and that exception is not caught here.
        if (!TextUtils.isEmpty(priceStr)) {
            price = Float.parseFloat(priceStr);
        }
        // The counts are added as ints before the multiplication. For example, 3 received plus 2
        // in progress at "1.5" gives 5 × 1.5 = 7.5, shown with two decimals.
        float feeSum = (hadGetNum + gettingNum) * price;
        mTotalFeeTv.setText(NumberFormatUtils.formatTwoDecimalsFloat(feeSum));
        mHadGetNumTv.setText(String.valueOf(hadGetNum));
        mGettingNumTv.setText(String.valueOf(gettingNum));
        // Shows the unit price followed by the per-piece unit suffix.
        mPriceTv.setText(String.format("%s元/件", NumberFormatUtils.floatToString(price)));
        mFeeDescTv.setText(feeDesc);
    }

    public void setSimpleFeeInfo(String desc, int hadGetNum, String priceStr, String feeDesc) {
        // The left sign becomes INVISIBLE, so it keeps its space, while the other widgets become
        // GONE and collapse. setFeeInfo does not restore any of them.
        mLeftSignTv.setVisibility(INVISIBLE);
        mAddSignTv.setVisibility(GONE);
        mRightSignTv.setVisibility(GONE);
        mGettingNumLayout.setVisibility(GONE);
        mDescTv.setText(desc);
        float price = 0;
        if (!TextUtils.isEmpty(priceStr)) {
            price = Float.parseFloat(priceStr);
        }
        // Only the received count is used. For example, 4 at "2" gives 8.
        float feeSum = hadGetNum * price;
        mTotalFeeTv.setText(NumberFormatUtils.formatTwoDecimalsFloat(feeSum));
        mHadGetNumTv.setText(String.valueOf(hadGetNum));
        mPriceTv.setText(String.format("%s元/件", NumberFormatUtils.floatToString(price)));
        mFeeDescTv.setText(feeDesc);
    }
}
