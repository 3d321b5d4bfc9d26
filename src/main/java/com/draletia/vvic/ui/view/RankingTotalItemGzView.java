/*
 * A shop ranking row that inflates its own layout into itself, binds the child views by id, and
 * fills them through setters called from outside. Each constructor runs init, which creates the
 * bound fields and the recolorable badge drawable, so these exist before any setter is called. The
 * setters cover the number badge, sales and upload counts, shop and market names, the blacklist
 * name, two star ratings and the rank-change icon. A click on the attention area is passed to one
 * optional listener. setBlackListVisible copies whatever shop name is showing at that moment, so
 * setShopAndMarket should be called before it.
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
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.ui.view.AutoTextView;
import com.draletia.vvic.R;

public class RankingTotalItemGzView extends LinearLayout {
    /**
     * These colors are parsed once when the class loads, and callers can pass them to
     * setNumberAndColor.
     */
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
    @Bind(R.id.rb_red)
    RatingBar mRbRed;
    @Bind(R.id.rb_red_full)
    RatingBar mRbRedFull;
    @Bind(R.id.rb_yellow)
    RatingBar mRbYellow;
    @Bind(R.id.rb_yellow_full)
    RatingBar mRbYellowFull;
    @Bind(R.id.ll_attention)
    LinearLayout mLlAttention;
    @Bind(R.id.tv_blacklist_shop_name)
    AutoTextView mBlackListShopNameTv;
    @Bind(R.id.market_item_tv_concern)
    TextView mMarketItemConcern;
    @Bind(R.id.rl_actual_sale_rate_of_goods)
    RelativeLayout mRlActualSaleRateOfGoods;
    @Bind(R.id.rl_the_delivery_rate)
    RelativeLayout mRlThedeliveryRate;
    @Bind(R.id.tv_insufficient_data_red)
    TextView mInsufficienDataRed;
    @Bind(R.id.tv_insufficient_data_yellow)
    TextView mInsufficienDataYellow;
    @Bind(R.id.tv_upload_num)
    TextView mTvUploadNum;
    @Bind(R.id.tv_sale_num)
    TextView mTvSaleNum;

    /**
     * This is the badge background after mutate(), so recoloring this row does not change the
     * shared drawable state used by other views with the same background resource.
     */
    private GradientDrawable numberBgDrawable;

    /**
     * This stays null until setAttentionListener is called, and the click handler checks for null
     * before using it.
     */
    private OnAttentionClickListener attentionListener;

    public RankingTotalItemGzView(Context context) {
        super(context);
        init(context);
    }

    public RankingTotalItemGzView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }


    public RankingTotalItemGzView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Inflating with this as the root makes the layout's views children of this LinearLayout, and
     * ButterKnife.bind then finds them there by id.
     */
    private void init(Context context) {
        View.inflate(context, R.layout.ranking_total_item_gz_layout, this);
        ButterKnife.bind(this);

        // The cast needs the badge background in the layout to be a GradientDrawable. Any other
        // drawable type throws ClassCastException while the view is being constructed.
        numberBgDrawable = (GradientDrawable) mNumberBgIv.getBackground().mutate();

        mLlAttention.setOnClickListener(new OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (attentionListener != null) {
                    attentionListener.onAttentionClick();
                }
                // The tracking call runs on every click, whether or not a listener is set.
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    public void setAttentionListener(OnAttentionClickListener attentionListener) {
        this.attentionListener = attentionListener;
    }

    /**
     * For example, setNumberAndColor(COLOR_RED, 3) fills the badge with the red color and shows
     * "3".
     */
    public void setNumberAndColor(int color, int num) {
        numberBgDrawable.setColor(color);
        mNumberTv.setText(String.valueOf(num));
    }

    /**
     * The counts go as bare numbers into the number-only text views, while the label views mSaleTv
     * and mUploadTv are left unchanged.
     */
    public void setSaleAndUploadNum(int sale, int upload) {
        mTvSaleNum.setText(String.valueOf(sale));
        mTvUploadNum.setText(String.valueOf(upload));
    }

    public void setShopAndMarket(String shopName, String market) {
        mShopNameTv.setText(shopName);
        // A null or empty market leaves the market text as it was before this call.
        if (!TextUtils.isEmpty(market)) {
            mMarketTv.setText(market);
        }
    }

    /**
     * true hides the normal shop name and shows the blacklist view filled with the current shop
     * name text. false shows the normal name again and hides the blacklist view without clearing
     * its text.
     */
    public void setBlackListVisible(boolean visible) {
        mShopNameTv.setVisibility(visible ? GONE : VISIBLE);
        mBlackListShopNameTv.setVisibility(visible ? VISIBLE : GONE);
        if (visible) {
            mBlackListShopNameTv.setLeftText(mShopNameTv.getText().toString());
        }
    }

    /**
     * There are three outcomes. A negative rating shows the insufficient-data text and hides both
     * bars. A rating of 5 or more, such as 5.0, shows only the full bar. A rating from 0 up to
     * just under 5, such as 3.5, shows only the normal bar. Every branch sets all three
     * visibilities, so nothing is left over from an earlier call.
     */
    public void   setRbRedNum(float red){
        if (red < 0){
            mInsufficienDataRed.setVisibility(VISIBLE);
            mRbRed.setVisibility(GONE);
            mRbRedFull.setVisibility(GONE);
            return;
        }
        if (red >= 5) {
            mRbRed.setVisibility(GONE);
            mRbRedFull.setVisibility(VISIBLE);
            mInsufficienDataRed.setVisibility(GONE);
            mRbRedFull.setRating(red);
        } else {
            mRbRed.setRating(red);
            mRbRed.setVisibility(VISIBLE);
            mRbRedFull.setVisibility(GONE);
            mInsufficienDataRed.setVisibility(GONE);
        }
    }

    /**
     * This follows the same three-way rule as setRbRedNum, applied to the yellow bars and the
     * yellow insufficient-data text.
     */
    public void   setRbYellowNum(float red){
        if (red < 0){
            mInsufficienDataYellow.setVisibility(VISIBLE);
            mRbYellow.setVisibility(GONE);
            mRbYellowFull.setVisibility(GONE);
            return;
        }
        if (red >= 5) {
            mRbYellow.setVisibility(GONE);
            mRbYellowFull.setVisibility(VISIBLE);
            mRbYellowFull.setRating(red);
            mInsufficienDataYellow.setVisibility(GONE);
        } else {
            mRbYellow.setRating(red);
            mRbYellow.setVisibility(VISIBLE);
            mRbYellowFull.setVisibility(GONE);
            mInsufficienDataYellow.setVisibility(GONE);
        }
    }

    /**
     * The flag works in reverse for the click area. true hides the clickable attention area and
     * shows the concern text, while false shows the clickable area and hides the text.
     */
    public void setShowAttention(boolean showAttention) {
        mLlAttention.setVisibility(showAttention ? GONE : VISIBLE);
        mMarketItemConcern.setVisibility(showAttention ? VISIBLE : GONE);
    }


    /**
     * Only the value 1 selects the up icon. Every other value, including 0 and negative numbers,
     * shows the normal icon.
     */
    public void setStatus(int changeStatus) {
        if (changeStatus ==1) {
            mStatusIv.setImageResource(R.drawable.ranking_up);
        } else {
            mStatusIv.setImageResource(R.drawable.ranking_normal);
        }
    }


    /**
     * The callback takes no arguments, so the receiver has to keep track of which row it attached
     * the listener to.
     */
    public interface OnAttentionClickListener {
        void onAttentionClick();
    }
}
