/*
 * Centered, wrap-content popup that shows a banner image loaded from the popup entity. Building
 * the dialog records a PopupExposure analytics event immediately, so the event is logged at
 * construction rather than when the dialog is shown. Tapping the banner records a PopupClick event
 * and routes to the entity's jumpModel. Tapping topImage is the only handler here that dismisses.
 */
package com.draletia.vvic.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.draletia.vvic.R;
import com.draletia.vvic.databinding.DialogShopCenterGiftPackBinding;
import com.draletia.vvic.entity.ShopCenterPopupManageEntity;
import com.draletia.vvic.manager.PageJumpRouter;

import app.analytics.AnalyticsTracker;

import java.util.Objects;

public class GiftPackDialog extends Dialog {

    DialogShopCenterGiftPackBinding binding;

    public GiftPackDialog(@NonNull Context context, ShopCenterPopupManageEntity.PackPopUpsEntity entity) {
        super(context, R.style.lib_ui_custom_dialog);
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.dialog_shop_center_gift_pack_layout, null, false);
        setContentView(binding.getRoot());
        Window window = getWindow();
        WindowManager.LayoutParams lp = Objects.requireNonNull(getWindow()).getAttributes();
        window.setGravity(Gravity.CENTER);
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // Without setAttributes, the width and height changes to lp would not be applied.
        window.setAttributes(lp);
        // Outside taps do nothing; topImage is the explicit close control.
        setCanceledOnTouchOutside(false);
        Glide.with(context).load(entity.bannerUrl).into(binding.bottomImage);
        binding.bottomImage.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View view) {
                JSONObject pageClick = new JSONObject();
                // The click and exposure events share the page id and popup name and differ only
                // in eventName.
                pageClick.put("eventName","PopupClick");//固定
                pageClick.put("distinct_page_id","shop_home_new");//页面id
                pageClick.put("popup_name","新手礼包弹窗");//弹窗名称
                AnalyticsTracker.trackEvent(pageClick);

                // The banner tap routes away without dismissing the dialog.
                PageJumpRouter.jump(context, entity.jumpModel);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        // Logged in the constructor, so a dialog that is built but never shown still records an
        // exposure.
        JSONObject pageExposure = new JSONObject();
        pageExposure.put("eventName","PopupExposure");//固定
        pageExposure.put("distinct_page_id","shop_home_new");//页面id
        pageExposure.put("popup_name","新手礼包弹窗");//弹窗名称
        AnalyticsTracker.trackEvent(pageExposure);

        binding.topImage.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View view) {
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
    }
}
