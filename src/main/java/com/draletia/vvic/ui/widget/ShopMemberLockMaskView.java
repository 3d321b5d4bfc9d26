/*
 * Covers content with a buy-membership prompt for users who are not members, or clears itself for
 * members. setMember chooses the path: false calls showMask with an empty message, true calls
 * clearMask. showMask rebuilds the children each time: first the optional top view, then the
 * inflated prompt with its message and buy button. The exposure event is sent at most once for
 * each event-data object set through setSensorEventData. Tapping the button opens one of two
 * screens, based on the account's member-order state, and sends the click event.
 */
package com.draletia.vvic.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.launcher.ARouter;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.manager.AccountManager;
import com.draletia.vvic.R;
import com.draletia.vvic.entity.SensorEventDataEntity;

import app.analytics.AnalyticsTracker;

/**
 * 店铺会员购买遮罩视图
 */
public class ShopMemberLockMaskView extends LinearLayout {
    /**
     * member makes showMask return early. exposureReported limits the exposure event to one send
     * until setSensorEventData resets it.
     */
    private boolean member, exposureReported = false;
    /**
     * Re-added above the prompt on every showMask call. It appears only if it is set before the
     * mask is built.
     */
    private View topShowView;
    private SensorEventDataEntity sensorEventData;

    public ShopMemberLockMaskView(Context context) {
        super(context);
        initView();
    }

    public ShopMemberLockMaskView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public ShopMemberLockMaskView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        setOrientation(VERTICAL);
        // Starts non-clickable so an empty overlay does not take taps meant for the views beneath
        // it.
        setClickable(false);
    }

    public void clearMask() {
        removeAllViews();
        setClickable(false);
    }

    public void showMask(String text) {
        // Members never get a prompt, even when showMask is called directly with text.
        if (member) {
            removeAllViews();
            setClickable(false);
            return;
        }

        // The flag is set before sending, so later rebuilds of the mask send nothing more for the
        // same event data.
        if (null != sensorEventData && !exposureReported) {
            exposureReported = true;
            AnalyticsTracker.trackEvent(sensorEventData.exposureData);
        }

        // Removing the old children first keeps repeated calls from stacking prompts. Making the
        // view clickable lets the mask take taps meant for the content below.
        removeAllViews();
        setClickable(true);
        if (null != topShowView) {
            addView(topShowView);
        }

        // Inflated with attachToRoot false so it can be added last, after the top view, with
        // match-parent params.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_member_lock_mask_view, this, false);
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        ((TextView) view.findViewById(R.id.tv_message)).setText(text);
        ImageView iv_buy_member = view.findViewById(R.id.iv_buy_member);

        iv_buy_member.setOnClickListener(new OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                long shopId = AccountManager.getInstance().getShopId();
                // Any value other than 1 opens the introduction screen, and 1 opens the detail
                // screen. The shop id goes along as a string extra.
                if (AccountManager.getInstance().getHadMemberOrder() != 1) {
                    ARouter.getInstance().build("/app/StallVipIntroduceActivity").withString("shopId", String.valueOf(shopId)).navigation();
                } else {
                    ARouter.getInstance().build("/app/StallVipDetailActivity").withString("shopId", String.valueOf(shopId)).navigation();
                }

                if (null != sensorEventData)
                    AnalyticsTracker.trackEvent(sensorEventData.clickData);

                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // The image follows the same account state: 0 gives the trial image, and otherwise
        // renewFlag 1 gives the renew image, else the buy image. So a value of 2 shows the buy or
        // renew image but still opens the introduction screen on tap.
        if (AccountManager.getInstance().getHadMemberOrder() == 0) {
            iv_buy_member.setBackgroundResource(R.drawable.ic_shop_member_test);
        } else {
            if (AccountManager.getInstance().getRenewFlag() == 1) {
                iv_buy_member.setBackgroundResource(R.drawable.ic_shop_member_rechange);
            } else {
                iv_buy_member.setBackgroundResource(R.drawable.ic_shop_member_buy);
            }
        }

        addView(view, layoutParams);
    }


    public void setMember(boolean member) {
        this.member = member;

        if (!member) {
            // An empty message is shown for the default prompt.
            showMask("");
        } else {
            clearMask();
        }
    }

    public void setSensorEventData(SensorEventDataEntity sensorEventData) {
        this.sensorEventData = sensorEventData;
        // Clearing the flag lets the new event data send its exposure on the next showMask.
        exposureReported = false;
    }

    public void setTopShowView(View topShowView) {
        // Takes effect only the next time showMask rebuilds the children.
        this.topShowView = topShowView;
    }

}
