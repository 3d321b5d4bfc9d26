/*
 * Shows a full-width bottom dialog built with CustomDialog, creating it on the first show() and
 * reusing it until the close button clears it. The dialog is neither cancelable nor closed by an
 * outside touch, so onCloseClick is the handler here that dismisses it. Each click handler
 * performs its action, sends a JSONObject with eventName and name to AnalyticsTracker, and then
 * reports the view to SensorsDataAutoTrackHelper. The flow entry routes to a web page through
 * ARouter, and the strength and rights entries open a Udesk chat with the same id.
 */
package com.draletia.vvic.helper

import app.analytics.AnalyticsTracker
import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.fastjson.JSONObject
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.lorlavik.lib.ui.dialog.CustomDialog
import com.draletia.vvic.R
import com.draletia.vvic.business.UdeskChatHelper

class VisitorToolDialog(val ctx: Context) {

    /**
     * Null before the first show() and after a close click; while it is set, show() reuses the
     * built dialog instead of inflating it again.
     */
    private var dialog: CustomDialog? = null

    fun show() {
        if (dialog == null) {
            dialog = CustomDialog.Builder.withContext(ctx)
                    .setLayoutId(R.layout.dialog_shopcenter_get_visitor_tool_layout)
                    .setBackgroundColor(Color.WHITE)
                    .setGravity(Gravity.BOTTOM)
                    .setCornerRadius(12)
                    .setFullWidth()
                    .setOnClickListener(R.id.iv_close) { onCloseClick(it) }
                    .setOnClickListener(R.id.iv_get_visitor_tool_flow) { onFlowClick(it) }
                    .setOnClickListener(R.id.iv_get_visitor_tool_strength) { onStrengthClick(it) }
                    .setOnClickListener(R.id.iv_get_visitor_tool_rights) { onRightsClick(it) }
                    .setCancelable(false)
                    .setCanceledOnTouchOutside(false)
                    .create()
            // The "strength" section and its service entry are not offered here
            dialog?.findViewById<View>(R.id.iv_get_visitor_tool_strength)?.visibility = View.GONE
            dialog?.findViewById<View>(R.id.tv_title_strength)?.visibility = View.GONE
            dialog?.findViewById<View>(R.id.tv_subtitle_strength)?.visibility = View.GONE
            dialog?.findViewById<View>(R.id.tv_description_strength)?.visibility = View.GONE
            dialog?.findViewById<View>(R.id.tv_slzz_service)?.visibility = View.GONE
        }
        // takeIf skips show() when the dialog is already on screen, so repeated calls have no
        // effect while it is visible.
        dialog?.takeIf { !it.isShowing }?.show()
    }

    @SensorsDataInstrumented
    private fun onCloseClick(view: View) {
        // The field is reset only when the dialog was visible; otherwise the cached instance
        // stays.
        if (dialog?.isShowing == true) {
            dialog?.dismiss()
            // With the field cleared, the next show() builds a fresh dialog and hides the strength
            // views again.
            dialog = null
        }
        // The click is reported on every tap, whether or not the dialog was showing.
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    @SensorsDataInstrumented
    private fun onFlowClick(view: View) {
        // Extras set the web link and the title-bar look, and set isBackToFinishActivity and
        // isProssBar to false.
        ARouter.getInstance()
                .build("/app/DirectTrainActivity")
                .withString("mLinkUrl", "http://webapp.example/shop/soucar/create?fromChannel=23")
                .withBoolean("isBackToFinishActivity", false)
                .withString("titleBarColor", "#4B98F8")
                .withInt("ivTitleBarRightIcon", R.drawable.ic_consult_white)
                .withInt("ivTitleBarLeftIcon", R.drawable.lib_ui_title_bar_return_white)
                .withInt("titleColor", Color.WHITE)
                .withBoolean("isProssBar", false)
                .navigation()

        val json = JSONObject()
        json["eventName"] = "Click"
        json["name"] = "流量挤压模块创建直通车计划"
        AnalyticsTracker.trackEvent(json)
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    @SensorsDataInstrumented
    private fun onStrengthClick(view: View) {
        UdeskChatHelper.openChat(ctx, "143831")

        val json = JSONObject()
        json["eventName"] = "Click"
        json["name"] = "流量挤压模块咨询客服"
        AnalyticsTracker.trackEvent(json)
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    @SensorsDataInstrumented
    private fun onRightsClick(view: View) {
        // Uses the same chat id and tracking name as onStrengthClick.
        UdeskChatHelper.openChat(ctx, "143831")

        val json = JSONObject()
        json["eventName"] = "Click"
        json["name"] = "流量挤压模块咨询客服"
        AnalyticsTracker.trackEvent(json)
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

}
