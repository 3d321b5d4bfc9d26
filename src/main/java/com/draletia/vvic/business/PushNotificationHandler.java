/*
 * Turns a push payload map into a JumpModel, reports the click and opens the target page. The
 * "page" value decides which payload key fills contentValue and whether otherValue is copied. The
 * click goes to both MinerixTracking and AnalyticsTracker before routing. Routing uses
 * PageJumpRouter.jump inside MainActivity and PageJumpRouter.jumpFromPush anywhere else.
 */
package com.draletia.vvic.business;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.lorlavik.lib.base.BaseApplication;
import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.lorlavik.lib.common.minerix.MinerixTracking;
import com.lorlavik.module.base.entity.JumpModel;
import com.draletia.vvic.manager.PageJumpRouter;

import app.analytics.AnalyticsTracker;
import logging.LogUtils;

import java.util.Map;

public class PushNotificationHandler {

    public static void handlePushJump(Context context, Map<String, String> pushMap) {
        // An empty map, a missing "page" key or a null page value ends handling before anything is
        // tracked.
        if (EmptyCheckUtils.isMapEmpty(pushMap) || !pushMap.containsKey("page")) return;
        JumpModel jumpModel = new JumpModel();
        jumpModel.page = pushMap.get("page");
        if(jumpModel.page == null) return;
        // Each page reads its own key. For example, page "vvic_shop" with shop_id "88" sets
        // contentValue to "88". The group that ends in a bare break sets neither value. Unknown
        // pages copy contentValue and otherValue only when those keys are present.
        switch (jumpModel.page) {
            case "vvic_flash_search_item":
            case "vvic_search_item":
            case "vvic_rank_list":
            case "vvic_shop_daynews":
                jumpModel.contentValue = pushMap.get("contentValue");
                jumpModel.otherValue = pushMap.get("otherValue");
                break;
            case "vvic_wx_miniprogram":
            case "vvic_home":
            case "vvic_shop_adtrust_details":
            case "vvic_shopcenter_productinfo":
            case "vvic_model_detail":
            case "vvic_subject":
            case "vvic_shopcenter_reconciliation":
            case "vvic_im_group":
            case "vvic_shopcenter_stock":
            case "vvic_shop_protect":
            case "vvic_im":
            case "vvic_order_details":
            case "vvic_st_search_item":
            case "vvic_st_search_shop":
            case "vvic_react_native":
                jumpModel.contentValue = pushMap.get("contentValue");
                break;
            case "vvic_shop":
                jumpModel.contentValue = pushMap.get("shop_id");
                break;
            case "vvic_trade_order":
                jumpModel.contentValue = pushMap.get("otherValue");
                break;
            case "vvic_order_lack":
                jumpModel.contentValue = pushMap.get("orderNo");
                break;
            case "vvic_item_details":
                jumpModel.contentValue = pushMap.get("item_id");
                break;
            case "vvic_url":
                jumpModel.contentValue = pushMap.get("H5_url");
                break;
            case "vvic_flash_categorys":
            case "vvic_flash_search":
            case "vvic_promotions":
            case "vvic_shopcenter_order":
            case "vvic_flash_new":
            case "vvic_model_index":
            case "MSG_CENTER":
                break;
            default:
                if (pushMap.containsKey("contentValue")) jumpModel.contentValue = pushMap.get("contentValue");
                if (pushMap.containsKey("otherValue")) jumpModel.otherValue = pushMap.get("otherValue");
                break;
        }

        // Null becomes "" and then "-" in nonEmptyOrDash. With both values missing the segment is
        // "push_value=-;push_args=-".
        String otherValue = jumpModel.otherValue == null ? "" : jumpModel.otherValue;
        MinerixTracking.trackClickWithIndexAndSegment(BaseApplication.instance,
                "external_message", "c_push",
                nonEmptyOrDash(jumpModel.page),null,
                "push_value=" + nonEmptyOrDash(jumpModel.contentValue) + ";push_args=" + nonEmptyOrDash(otherValue));

        // Uses the raw payload fields pageId and title with the resolved page and contentValue. No
        // dash substitution is applied here.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("pushid", pushMap.get("pageId"));
        jsonObject.put("vvic_title", pushMap.get("title"));
        jsonObject.put("target_page", jumpModel.page);
        jsonObject.put("target_url", jumpModel.contentValue);
        jsonObject.put("eventName", "PushClick");
        AnalyticsTracker.trackEvent(jsonObject);
        // MainActivity navigates directly; other contexts use the push entry route.
        if (context instanceof com.draletia.vvic.activity.MainActivity) {
            LogUtils.debug("jumpActivity");
            PageJumpRouter.jump(context, jumpModel);
        } else {
            LogUtils.debug("jumpPageFromPush");
            PageJumpRouter.jumpFromPush(context, jumpModel);
        }
    }

    /**
     * Null or "" becomes "-", so tracking fields are never blank.
     */
    private static String nonEmptyOrDash(String value) {
        return TextUtils.isEmpty(value) ? "-" : value;
    }
}
