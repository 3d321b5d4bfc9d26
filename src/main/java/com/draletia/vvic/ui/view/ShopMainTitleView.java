/*
 * Section header for the shop home page, with a title, an optional more link and an optional tips
 * icon, all configured from XML attributes in init. Callers set the more text and its click
 * handler. They also register a TipsClickListener, which a tap on the tips icon calls.
 */
package com.draletia.vvic.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.draletia.vvic.R;

/**
 * 档口首页大标题部分
 */
public class ShopMainTitleView extends RelativeLayout {

    public ShopMainTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        LayoutInflater.from(context).inflate(R.layout.shop_main_title_layout, this, true);
        // Title, more-link visibility and tips-icon visibility are read once here; afterwards only
        // the more text can change.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.shop_main_title_view);
        String title = a.getString(R.styleable.shop_main_title_view_smt02_title);
        boolean showMoreText = a.getBoolean(R.styleable.shop_main_title_view_smt00_showMoreText, false);
        boolean showTipsIcon = a.getBoolean(R.styleable.shop_main_title_view_smt01_showTipsIcon, false);
        a.recycle();

        TextView title_tv = findViewById(R.id.tv_title);
        LinearLayout more_ll = findViewById(R.id.ll_more);
        moreText = (TextView) findViewById(R.id.tv_more);
        title_tv.setText(TextUtils.isEmpty(title) ? "" : title);
        more_ll.setVisibility(showMoreText ? VISIBLE : GONE);
        ImageView tipsIcon = findViewById(R.id.iv_tips);
        tipsIcon.setVisibility(showTipsIcon ? VISIBLE : GONE);
        // The click handler is attached even when the icon is hidden.
        tipsIcon.setOnClickListener(v -> onTipsClicked(v));
    }

    @SensorsDataInstrumented
    private void onTipsClicked(View view) {
        // With no listener set, the click is only recorded for analytics.
        if (null != tipsListener) {
            tipsListener.onTipsClick();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public void setMoreText(String text) {
        moreText.setText(text);
    }

    public void setMoreTextClickListener(OnClickListener listener) {
        // The handler goes on the more text itself, not on the surrounding container whose
        // visibility init sets.
        moreText.setOnClickListener(listener);
    }

    private TipsClickListener tipsListener;
    private TextView moreText;

    public void setOnTipsClickListener(TipsClickListener listener) {
        this.tipsListener = listener;
    }

    public interface TipsClickListener {
        void onTipsClick();
    }
}
