/*
 * Shows one advertising purchase record as a row. init inflates the layout into this view and
 * binds its children. setRecordData fills the name, the gift label or the price, the date and an
 * optional discount. setNumLayOut reveals a count area and forwards its clicks to a
 * MoreClickListener. The count area's click handler is installed only by setNumLayOut, so a
 * listener registered earlier is not reached until the area has been shown and tapped.
 */
package com.draletia.vvic.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.lorlavik.lib.base.utils.StringUtils;
import com.draletia.vvic.R;

public class AdvertiseRecordView extends ConstraintLayout {
    public Context context;
    @Bind(R.id.tv_name)
    TextView mNameTv;
    @Bind(R.id.tv_gift)
    TextView mGiftTv;
    @Bind(R.id.tv_price)
    TextView mPriceTv;
    @Bind(R.id.tv_date)
    TextView mDateTv;
    @Bind(R.id.tv_discount)
    TextView mDiscountTv;
    @Bind(R.id.tv_num)
    TextView mNumTv;
    @Bind(R.id.ll_num)
    LinearLayout mNumLayout;
    private MoreClickListener moreClickListener;

    public AdvertiseRecordView(Context context) {
        super(context);
        init(context);
    }

    public AdvertiseRecordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public AdvertiseRecordView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Calls the registered listener if there is one, then reports the tap to the analytics helper;
     * the report happens even without a listener.
     */
    @SensorsDataInstrumented
    private void onNumLayoutClick(View view) {
        if (moreClickListener != null) {
            moreClickListener.onMoreClick();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public void hideNumLayout() {
        this.mNumLayout.setVisibility(GONE);
    }

    protected void init(Context context) {
        this.context = context;
        this.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        // Inflation must come before ButterKnife.bind, because binding looks up the child views by
        // id and fails if they are not attached yet.
        LayoutInflater.from(context).inflate(R.layout.advertise_record_layout, this, true);
        ButterKnife.bind(this);
    }

    public void setRecordData(String name, boolean isGift, String price, String createTime, String discount) {
        mNameTv.setText(EmptyCheckUtils.nullToEmpty(name));
        // Gift and price are shown exclusively. When isGift is true the gift label appears and the
        // price is hidden, though the price text is still set below.
        mGiftTv.setVisibility(isGift ? VISIBLE : GONE);
        mPriceTv.setVisibility(isGift ? GONE : VISIBLE);
        mPriceTv.setText(String.format("￥%s", EmptyCheckUtils.nullToEmpty(price)));
        mDateTv.setText(EmptyCheckUtils.nullToEmpty(createTime));
        // Example: a discount of "8.5" is substituted into the discount string resource, and only
        // that substring is highlighted with color #333333. A null or empty discount hides the
        // label instead.
        if (!TextUtils.isEmpty(discount)) {
            String str = String.format(getContext().getString(R.string.str_discount_text), discount);
            mDiscountTv.setVisibility(VISIBLE);
            StringUtils.setHighlightText(mDiscountTv, str, discount, Color.parseColor("#333333"), 0f, false);
        } else {
            mDiscountTv.setVisibility(GONE);
        }
    }

    public void setMoreClickListener(MoreClickListener moreClickListener) {
        this.moreClickListener = moreClickListener;
    }

    public void setNumLayOut(int loopNum) {
        mNumLayout.setVisibility(VISIBLE);
        mNumTv.setText(String.format(context.getString(R.string.advertise_protocol_num), loopNum));
        // Each call replaces the previous click listener, so repeated calls do not stack handlers.
        mNumLayout.setOnClickListener(v -> onNumLayoutClick(v));
    }

    public interface MoreClickListener {
        void onMoreClick();
    }
}
