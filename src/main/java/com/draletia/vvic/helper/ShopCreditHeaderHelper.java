/*
 * Fills the shop centre header in one of two modes: an auto-turning ad banner, or three
 * credit-rate cards with a credit level icon and an optional warning. It also shows a new-shop
 * gift entry when one is supplied. bind delegates to bindData, which chooses the mode from
 * focusDataEntity.showAd. In banner mode, the adapter's page-turn callback and a PagerSnapHelper
 * both update the shared counter currentPosition. That counter grows without wrapping and is taken
 * modulo the ad count to pick the indicator dot and the exposure to report, and exposedPositions
 * makes each ad index report at most once per bind.
 */
package com.draletia.vvic.helper;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.PagerSnapHelper;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;
import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.lorlavik.lib.ui.card.CardConstraintLayout;
import com.draletia.vvic.R;
import com.draletia.vvic.adapter.SCAdBannerAdapter;
import com.draletia.vvic.entity.SCFocusDataEntity;
import com.draletia.vvic.entity.SensorEventDataEntity;
import com.draletia.vvic.entity.ShopMainDataEntity;
import com.draletia.vvic.fragment.ShopCenterFragment;
import com.draletia.vvic.manager.PageJumpRouter;
import app.analytics.AnalyticsTracker;

import java.util.ArrayList;
import java.util.List;

public class ShopCreditHeaderHelper {

    private ShopCenterFragment fragment;
    private View rootView;
    private TextView onTimeRateView;
    private TextView onTimeAverageTitle;
    private TextView onTimeAverageValue;
    private ImageView onTimeAverageFlag;
    private TextView returnGoodsRateView;
    private TextView returnGoodsAverageTitle;
    private TextView returnGoodsAverageValue;
    private ImageView returnGoodsAverageFlag;
    private TextView qualifiedRateView;
    private TextView qualifiedAverageTitle;
    private TextView qualifiedAverageValue;
    private ImageView qualifiedAverageFlag;
    private TextView moreShopInfoData;
    private ConstraintLayout creditDataLayout;
    private TextView newShopGiftView;
    private ConstraintLayout adBannerLayout;
    private RecyclerView adBannerRecycler;
    private LinearLayout adIndicatorLayout;
    /**
     * Passed to SCAdBannerAdapter in the constructor. bindData clears and refills this same list
     * before notifyDataSetChanged instead of assigning a new one.
     */
    private List<SCFocusDataEntity.SCAdBanner> adItems = new ArrayList<>();
    private SCAdBannerAdapter adBannerAdapter;
    public Context context;
    private CardConstraintLayout creditWarningLayout;
    private TextView creditWarningTitle;
    private TextView creditWarningText;
    private TextView creditWarningCheck;
    private ImageView creditLevelIcon;

    public ShopCreditHeaderHelper(Context context, ShopCenterFragment fragment, View view) {
        this.context = context;
        this.fragment = fragment;
        this.rootView = view;
        creditDataLayout = view.findViewById(R.id.cl_credit_data_layout);
        onTimeRateView = view.findViewById(R.id.tv_on_time_rate);
        onTimeAverageTitle = view.findViewById(R.id.tv_on_time_average_title);
        onTimeAverageValue = view.findViewById(R.id.tv_on_time_average_value);
        onTimeAverageFlag = view.findViewById(R.id.iv_on_time_average_flag);
        returnGoodsRateView = view.findViewById(R.id.tv_return_goods_rate);
        returnGoodsAverageTitle = view.findViewById(R.id.tv_return_goods_average_title);
        returnGoodsAverageValue = view.findViewById(R.id.tv_return_goods_average_value);
        returnGoodsAverageFlag = view.findViewById(R.id.iv_return_goods_average_flag);
        qualifiedRateView = view.findViewById(R.id.tv_qualified_rate);
        qualifiedAverageTitle = view.findViewById(R.id.tv_qualified_average_title);
        qualifiedAverageValue = view.findViewById(R.id.tv_qualified_average_value);
        qualifiedAverageFlag = view.findViewById(R.id.iv_qualified_average_flag);
        creditLevelIcon = view.findViewById(R.id.iv_credit_level);
        moreShopInfoData = view.findViewById(R.id.tv_more_shop_info_data);
        adBannerLayout = view.findViewById(R.id.cl_ad_banner_layout);
        adBannerRecycler = view.findViewById(R.id.rv_ad_banner);
        adIndicatorLayout = view.findViewById(R.id.ll_ad_banner_indicator);
        newShopGiftView = view.findViewById(R.id.tv_new_shop_gift);
        creditWarningLayout = view.findViewById(R.id.cl_credit_data_warning);
        creditWarningTitle = view.findViewById(R.id.tv_cdw_title);
        creditWarningText = view.findViewById(R.id.tv_cdw_text);
        creditWarningCheck = view.findViewById(R.id.tv_cdw_check);

        adBannerAdapter = new SCAdBannerAdapter(context, adItems);
        adBannerRecycler.setAdapter(adBannerAdapter);
        adBannerRecycler.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));

        adBannerAdapter.setOnTurnPageListener(new SCAdBannerAdapter.OnTurnPageListener() {
            @Override
            public void onPageTurn() {
                // With zero or one ad there is nothing to rotate, so the callback returns at once.
                if (adItems.size() <= 1) return;
                // Restarts the counter before it can pass the largest int. Position 0 is then
                // reached by an instant jump, while any later position uses an animated smooth
                // scroll.
                if (currentPosition >= Integer.MAX_VALUE) {
                    currentPosition = 0;
                }
                if (currentPosition == 0) {
                    adBannerRecycler.scrollToPosition(currentPosition);
                } else {
                    adBannerRecycler.smoothScrollToPosition(currentPosition);
                }
                updateIndicatorSelection();
                trackCurrentExposure();
                // The counter advances only after the indicator and exposure have used the current
                // value, so the next callback moves to the following position.
                currentPosition++;
            }
        });

        // keep indicator and exposure tracking in sync with the page the user snapped to
        new PagerSnapHelper() {
            @Override
            public int findTargetSnapPosition(RecyclerView.LayoutManager layoutManager, int velocityX, int velocityY) {
                // A user fling overwrites the counter with the snap target, so the next automatic
                // turn counts from the page the user reached.
                currentPosition = super.findTargetSnapPosition(layoutManager, velocityX, velocityY);
                updateIndicatorSelection();
                trackCurrentExposure();
                return currentPosition;
            }
        }.attachToRecyclerView(adBannerRecycler);
    }

    /**
     * A running page counter, not an ad index; code that reads it takes it modulo adItems.size().
     * For example, with 3 ads a counter of 7 selects index 1.
     */
    private int currentPosition = 0;
    /**
     * Ad indices already reported since the last bindData call.
     */
    private List<Integer> exposedPositions = new ArrayList<>();

    private void rebuildIndicators() {
        // All dots are removed first, so a rebind with fewer ads leaves no stale dots. The final
        // updateIndicatorSelection then marks the current dot.
        adIndicatorLayout.removeAllViews();
        if (EmptyCheckUtils.isListNotEmpty(adItems)) {
            for (int i = 0; i < adItems.size(); i++) {
                adIndicatorLayout.addView(createIndicatorView(i));
            }
        }
        updateIndicatorSelection();
    }

    private ImageView createIndicatorView(int position) {
        ImageView v = new ImageView(context);

        Drawable drawableOn = context.getResources().getDrawable(R.drawable.lib_base_ov_ffffff_s4dp);
        Drawable drawableOff = context.getResources().getDrawable(R.drawable.lib_base_ov_4d000000_s4dp);

        StateListDrawable stateListDrawable = new StateListDrawable();
        // The selected state shows the "on" drawable and the unselected state shows the "off"
        // drawable, so updateIndicatorSelection only needs to call setSelected.
        stateListDrawable.addState(new int[]{android.R.attr.state_selected}, drawableOn);
        stateListDrawable.addState(new int[]{-android.R.attr.state_selected}, drawableOff);

        v.setImageDrawable(stateListDrawable);
        // The tag holds the ad index as an Integer, and updateIndicatorSelection unboxes it to
        // compare with the current index.
        v.setTag(position);
        v.setScaleType(ImageView.ScaleType.CENTER);
        v.setAdjustViewBounds(true);

        return v;
    }

    private void trackCurrentExposure() {
        if (EmptyCheckUtils.isListNotEmpty(adItems)) {
            int size = adItems.size();
            // Reports the ad under the counter only the first time its index is seen. For example,
            // with 2 ads the counters 0, 1, 2 and 3 report index 0 and index 1 once each.
            int pos = currentPosition % size;
            if (!exposedPositions.contains(pos)) {
                trackExposure(pos);
                exposedPositions.add(pos);
            }
        }
    }

    private void bindData(SCFocusDataEntity focusDataEntity, ShopMainDataEntity.ShopCreditDataVoBean data, ShopMainDataEntity.ShopActivityEntranceEntity shopActivityEntrance) {
        // Clearing here lets each new bind report exposures again.
        exposedPositions.clear();
        if (focusDataEntity != null && focusDataEntity.showAd == 1) {
            creditDataLayout.setVisibility(View.GONE);
            creditWarningLayout.setVisibility(View.GONE);
            moreShopInfoData.setVisibility(View.GONE);
            adBannerLayout.setVisibility(View.VISIBLE);
            rootView.setBackgroundResource(R.drawable.lib_base_re_ffffff_0dp);
            rootView.setSelected(true);
            // The counter is reset before the items are swapped, so the first exposure and the
            // selected dot both land on index 0.
            currentPosition = 0;
            adItems.clear();
            adItems.addAll(focusDataEntity.adItemList);
            adBannerAdapter.notifyDataSetChanged();
            // Reports the first ad right away because no page turn has happened yet.
            // rebuildIndicators then creates one dot per ad and selects dot 0.
            trackCurrentExposure();
            rebuildIndicators();
        } else {
            creditDataLayout.setVisibility(View.VISIBLE);
            moreShopInfoData.setVisibility(View.VISIBLE);
            adBannerLayout.setVisibility(View.GONE);
            rootView.setBackgroundResource(R.drawable.shop_center_bg);
            rootView.setSelected(false);
            bindCreditData(data);
            // The warning card shows only when the flag is set. Its check link navigates through
            // ARouter to the /app/CommonWebViewActivity route with the rule URL and sharing turned
            // off.
            if (data != null && data.showCreditDataWarningFlag) {
                creditWarningLayout.setVisibility(View.VISIBLE);
                creditWarningText.setText(data.showCreditDataWarningDesc);
                // The listener captures this call's data, and a later bind that sets the flag
                // replaces the listener.
                creditWarningCheck.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ARouter.getInstance().build("/app/CommonWebViewActivity")
                                .withString("mLinkUrl", data.showCreditDataWarningRuleUrl)
                                .withBoolean("mCanShare", false)
                                .withBoolean("isBackToFinishActivity", true)
                                .navigation();
                    }
                });
            } else {
                creditWarningLayout.setVisibility(View.GONE);
            }
        }

        // An exposure event is sent on every bind that carries an entrance, not only the first
        // one. The click handler sends a matching click event after it jumps.
        if (shopActivityEntrance != null) {
            newShopGiftView.setText(shopActivityEntrance.title);
            newShopGiftView.setVisibility(View.VISIBLE);

            JSONObject jobj = new JSONObject();
            jobj.put("eventName", "Exposure");
            jobj.put("distinct_page_id", "shop_home_new");
            jobj.put("page_attr", "shop_home_new");
            jobj.put("name", "新手礼包公告");
            AnalyticsTracker.trackEvent(jobj);

            newShopGiftView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PageJumpRouter.jump(context, shopActivityEntrance.jumpModel);

                    JSONObject jobj = new JSONObject();
                    jobj.put("eventName", "Click");
                    jobj.put("distinct_page_id", "shop_home_new");
                    jobj.put("page_attr", "shop_home_new");
                    jobj.put("name", "新手礼包公告");
                    AnalyticsTracker.trackEvent(jobj);
                }
            });
        } else {
            newShopGiftView.setVisibility(View.GONE);
        }
    }

    private void updateIndicatorSelection() {
        if (EmptyCheckUtils.isListNotEmpty(adItems)) {
            int size = adItems.size();
            int selectedIndex = currentPosition % size;

            int childCount = adIndicatorLayout.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View indicatorView = adIndicatorLayout.getChildAt(i);
                // Dots are matched by their tag, not by their child position.
                boolean isSelected = selectedIndex == (int) indicatorView.getTag();
                indicatorView.setSelected(isSelected);
            }
        }
    }

    private void bindCreditRate(String rate, String differ, TextView textView, TextView diffText, TextView diffValue, ImageView diffIcon) {
        // A rate is shown as given with a percent sign added, so "98" becomes "98%". An empty or
        // null rate shows the placeholder string.
        if (!TextUtils.isEmpty(rate)) {
            textView.setText(rate + "%");
        } else {
            textView.setText(R.string.str_empty_value);
        }

        if (!TextUtils.isEmpty(differ)) {
            // differ must be integer text, because Integer.valueOf throws NumberFormatException on
            // text such as "1.5". A positive value shows the above-average text, the value, and an
            // icon rotated 270 in the color_f87240 resource. A negative value shows the
            // below-average text with the absolute value (for example, "-3" shows "3%") and an
            // icon rotated 90. Zero shows the equal-average text with the placeholder and hides
            // the icon.
            int diff = Integer.valueOf(differ);
            if (diff > 0) {
                diffText.setText(R.string.str_above_average);
                diffValue.setText(diff + "%");
                diffValue.setTextColor(ContextCompat.getColor(context, R.color.color_f87240));
                diffIcon.setColorFilter(ContextCompat.getColor(context, R.color.color_f87240));
                diffIcon.setRotation(270);
                diffIcon.setVisibility(View.VISIBLE);
            } else if (diff < 0) {
                diffText.setText(R.string.str_below_average);
                diffValue.setText(Math.abs(diff) + "%");
                diffValue.setTextColor(ContextCompat.getColor(context, R.color.color_55c200));
                diffIcon.setColorFilter(ContextCompat.getColor(context, R.color.color_55c200));
                diffIcon.setRotation(90);
                diffIcon.setVisibility(View.VISIBLE);
            } else {
                diffText.setText(R.string.str_equal_average);
                diffValue.setText(R.string.str_empty_value);
                diffValue.setTextColor(ContextCompat.getColor(context, R.color.sign_up_sms_code_btn_unable));
                diffIcon.setVisibility(View.GONE);
            }
        } else {
            // With no comparison value, the label falls back to the above-average text with the
            // placeholder, and the icon is hidden.
            diffText.setText(R.string.str_above_average);
            diffValue.setText(R.string.str_empty_value);
            diffValue.setTextColor(ContextCompat.getColor(context, R.color.sign_up_sms_code_btn_unable));
            diffIcon.setVisibility(View.GONE);
        }
    }

    private void bindCreditData(ShopMainDataEntity.ShopCreditDataVoBean data) {
        if (data != null) {
            bindCreditRate(data.dfShipItemStandardRatio, data.dfShipItemAvgRatio, onTimeRateView,
                    onTimeAverageTitle, onTimeAverageValue, onTimeAverageFlag);
            bindCreditRate(data.dfReturnSuccessStandardRatio, data.dfReturnAvgRatio, returnGoodsRateView,
                    returnGoodsAverageTitle, returnGoodsAverageValue, returnGoodsAverageFlag);
            bindCreditRate(data.qualityRate90d, data.avgQualityRate90d, qualifiedRateView,
                    qualifiedAverageTitle, qualifiedAverageValue, qualifiedAverageFlag);

            // nullToEmpty sends a missing level to the default branch, which hides the icon. The
            // levels map as "1" bad, "0" normal, "2" good and "3" great.
            switch (EmptyCheckUtils.nullToEmpty(data.creditLevel)) {
                case "1":
                    creditLevelIcon.setVisibility(View.VISIBLE);
                    creditLevelIcon.setImageResource(R.drawable.shopcenter_credit_level_bad);
                    break;
                case "0":
                    creditLevelIcon.setVisibility(View.VISIBLE);
                    creditLevelIcon.setImageResource(R.drawable.shopcenter_credit_level_normal);
                    break;
                case "2":
                    creditLevelIcon.setVisibility(View.VISIBLE);
                    creditLevelIcon.setImageResource(R.drawable.shopcenter_credit_level_good);
                    break;
                case "3":
                    creditLevelIcon.setVisibility(View.VISIBLE);
                    creditLevelIcon.setImageResource(R.drawable.shopcenter_credit_level_great);
                    break;
                default:
                    creditLevelIcon.setVisibility(View.GONE);
                    break;
            }
        } else {
            // Without data, every card is reset to placeholders, so values from an earlier bind do
            // not remain.
            bindCreditRate(null, null, onTimeRateView, onTimeAverageTitle, onTimeAverageValue, onTimeAverageFlag);
            bindCreditRate(null, null, returnGoodsRateView, returnGoodsAverageTitle, returnGoodsAverageValue, returnGoodsAverageFlag);
            bindCreditRate(null, null, qualifiedRateView, qualifiedAverageTitle, qualifiedAverageValue, qualifiedAverageFlag);
            creditLevelIcon.setVisibility(View.GONE);
        }
    }

    public void trackExposure(int index) {
        if (EmptyCheckUtils.isListNotEmpty(adItems)) {
            // index must be a valid position in adItems; trackCurrentExposure passes the counter
            // already taken modulo the list size.
            SensorEventDataEntity sensorData = adItems.get(index).sensorData;
            if (sensorData != null) {
                AnalyticsTracker.trackEvent(sensorData.exposureData);
            }
        }
    }



    /**
     * Each call rebinds the whole header and restarts exposure tracking.
     */
    public void bind(SCFocusDataEntity focusDataEntity, ShopMainDataEntity.ShopCreditDataVoBean creditDataVo,
                     ShopMainDataEntity.ShopActivityEntranceEntity shopActivityEntranceEntity) {
        bindData(focusDataEntity, creditDataVo, shopActivityEntranceEntity);
    }
}
