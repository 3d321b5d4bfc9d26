/*
 * A ranking row without ratings or an attention area. It inflates its own layout into itself,
 * binds eight child views, and offers setters for the badge, counts, names, blacklist display and
 * rank-change icon. Each constructor runs init first, which creates the recolorable badge drawable
 * the setters depend on. There is no listener or other stored state apart from that drawable, so
 * each setter writes straight to its views.
 */
package com.draletia.vvic.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lorlavik.lib.ui.view.AutoTextView;
import com.draletia.vvic.R;

public class RankingTotalItemView extends LinearLayout {
    public static final int COLOR_RED = Color.parseColor("#F8406E");
    public static final int COLOR_YELLOW = Color.parseColor("#FECC26");
    public static final int COLOR_BLUE = Color.parseColor("#8BD3E5");

    @Bind(R.id.iv_number_bg)
    ImageView mNumberBgIv;
    @Bind(R.id.tv_number)
    TextView mNumberTv;
    @Bind(R.id.tv_shop_name)
    TextView mShopNameTv;
    @Bind(R.id.tv_market)
    TextView mMarketTv;
    @Bind(R.id.iv_status)
    ImageView mStatusIv;
    @Bind(R.id.tv_sale)
    TextView mSaleTv;
    @Bind(R.id.tv_upload)
    TextView mUploadTv;

    @Bind(R.id.tv_blacklist_shop_name)
    AutoTextView mBlackListShopNameTv;

    /**
     * The badge background is mutated in init, so setColor on it affects only this row.
     */
    private GradientDrawable numberBgDrawable;

    public RankingTotalItemView(Context context) {
        super(context);
        init(context);
    }

    public RankingTotalItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }


    public RankingTotalItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Inflating with this as the root attaches the layout's children to this view, which
     * ButterKnife.bind then searches by id.
     */
    private void init(Context context) {
        View.inflate(context, R.layout.ranking_total_item_layout, this);
        ButterKnife.bind(this);

        // The badge background must be a GradientDrawable, or this cast throws while the view is
        // being constructed.
        numberBgDrawable = (GradientDrawable) mNumberBgIv.getBackground().mutate();
    }

    public void setNumberAndColor(int color, int num) {
        numberBgDrawable.setColor(color);
        mNumberTv.setText(String.valueOf(num));
    }

    /**
     * Each count is joined to a fixed label prefix, so sale 12 and upload 30 show as that label
     * followed by "12" and "30".
     */
    public void setSaleAndUploadNum(int sale, int upload) {
        mSaleTv.setText("销量：" + sale);
        mUploadTv.setText("上传：" + upload);
    }

    public void setShopAndMarket(String shopName, String market) {
        mShopNameTv.setText(shopName);
        // A null or empty market keeps the market text from before this call.
        if (!TextUtils.isEmpty(market)) {
            mMarketTv.setText(market);
        }
    }

    /**
     * This copies the shop name text at the moment of the call, so the blacklist view shows stale
     * text if setShopAndMarket runs afterwards.
     */
    public void setBlackListVisible(boolean visible) {
        mShopNameTv.setVisibility(visible ? GONE : VISIBLE);
        mBlackListShopNameTv.setVisibility(visible ? VISIBLE : GONE);
        if (visible) {
            mBlackListShopNameTv.setLeftText(mShopNameTv.getText().toString());
        }
    }

    /**
     * Only 1 shows the up icon; any other value shows the normal icon.
     */
    public void setStatus(int changeStatus) {
        if (changeStatus ==1) {
            mStatusIv.setImageResource(R.drawable.ranking_up);
        } else {
            mStatusIv.setImageResource(R.drawable.ranking_normal);
        }
    }
}
