/*
 * Turns a source string and its values into one navigation. Exactly one branch runs, chosen by an
 * exact match on source, and it opens a stall page, a product page, a web page or a tab. For a
 * JSON jump model it hands the model to PageJumpRouter and then reports the click to
 * AnalyticsTracker. The only state is the Context passed at construction, which the branches use
 * to start screens.
 */
package com.draletia.vvic.business;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;
import com.lorlavik.module.base.entity.JumpModel;
import com.lorlavik.module.base.eventbus.TabSwitchEvent;
import com.draletia.vvic.activity.MainActivity;
import com.draletia.vvic.activity.ProductDetailActivity;
import com.draletia.vvic.activity.StallHomeActivity;
import com.draletia.vvic.manager.PageJumpRouter;

import app.analytics.AnalyticsTracker;
import de.greenrobot.event.EventBus;

/**
 * 链接跳转分发器
 */
public class DeepLinkRouter {

    private Context context;

    /**
     * Only LINK_TYPE_SECONDARY is tested in handleLink, and only for the "user" source. Any other
     * value, including LINK_TYPE_PRIMARY, skips starting MainActivity.
     */
    public static final int LINK_TYPE_PRIMARY = 1;
    public static final int LINK_TYPE_SECONDARY = 2;

    public DeepLinkRouter(Context context) {
        this.context = context;
    }

    /**
     * 统一路由分发
     *
     * @param source   跳转类型（如 "shop"/"detail"/"vvic_url"/"user"/"jumpModel"）
     * @param inScope  跳转目标值（shop 类型传档口 id 字符串，detail 类型传商品 id，vvic_url 类型传链接地址）
     * @param linkType user 类型时为 LINK_TYPE_SECONDARY 则先打开 MainActivity
     * @param link     jumpModel 类型的 JSON 数据
     */
    public void handleLink(String source, String inScope, int linkType, String link) {
        // Matching is case-sensitive, and a null or unknown source matches no branch, so the call
        // does nothing.
        if ("shop".equals(source)) {
            // inScope must be a decimal long such as "1024"; a value like "12a" makes
            // Long.parseLong throw NumberFormatException.
            if (!TextUtils.isEmpty(inScope))
                StallHomeActivity.startStallHome(context, Long.parseLong(inScope));
        } else if ("detail".equals(source)) {
            if (!TextUtils.isEmpty(inScope))
                ProductDetailActivity.start(context, inScope);
        } else if ("vvic_url".equals(source)) {
            if (!TextUtils.isEmpty(inScope)) {
                ARouter.getInstance().build("/app/CommonWebViewActivity")
                        .withString("mLinkUrl", inScope)
                        .withBoolean("mCanShare", true)
                        .withBoolean("isBackToFinishActivity", false)
                        .navigation();
            }
        } else if ("user".equals(source)) {
            if (linkType == LINK_TYPE_SECONDARY)
                context.startActivity(new Intent(context, MainActivity.class));
            // The tab switch event is posted whether or not MainActivity was started first.
            TabSwitchEvent model = new TabSwitchEvent();
            model.tabIndex = 3;
            EventBus.getDefault().post(model);
        } else if ("jumpModel".equals(source)) {
            if (!TextUtils.isEmpty(link)) {
                JumpModel model = com.bytedance.sdk.open.aweme.utils.b_2.a(link, JumpModel.class);
                PageJumpRouter.jump(context, model);
                // target_page is always put, while target_value and target_args are put only when
                // non-empty; the event is sent only after PageJumpRouter.jump returns.
                JSONObject json = new JSONObject();
                json.put("target_page", model.page);
                if (!TextUtils.isEmpty(model.contentValue))
                    json.put("target_value", model.contentValue);
                if (!TextUtils.isEmpty(model.otherValue))
                    json.put("target_args", model.otherValue);
                json.put("eventName", "H5LineClick");
                AnalyticsTracker.trackEvent(json);
            }
        }
    }
}
