/*
 * Fetches one home-page bottom message and shows it as a custom snack bar lifted above the bottom
 * of the anchor's screen. The response type picks the variant: type 3 gets a fixed-style renewal
 * layout, and any other type gets a layout whose look and tracked popup name depend on type 1 or
 * 2. Both variants send exposure, click and close analytics events and route taps through
 * PageJumpRouter. Closes are recorded with ReminderDateHelper keyed by type; the typed variant
 * also records each exposure.
 */
package com.draletia.vvic.helper;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.alibaba.fastjson.JSONObject;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.common.imageloader.ImageLoader;
import com.lorlavik.lib.common.network.ApiError2;
import com.lorlavik.lib.common.network.ResultCallback;
import com.lorlavik.lib.ui.snackbar.EasySnackBar;
import com.draletia.vvic.R;
import com.draletia.vvic.entity.HomeBottomMsgEntity;
import com.draletia.vvic.manager.PageJumpRouter;
import com.draletia.vvic.manager.ReminderDateHelper;
import com.draletia.vvic.mvp.presenter.HomeBottomMsgPresenter;
import app.analytics.AnalyticsTracker;

/**
 * 首页底部消息栏
 */
public class HomeBottomMsgSnackBar {

    /**
     * Must be a BaseActivity, because showBottomMsg casts it.
     */
    private Context context;

    public HomeBottomMsgSnackBar(Context context) {
        this.context = context;
    }

    /**
     * Each call sends a new request. Errors are ignored, and a response without a button shows
     * nothing, so every bar that is shown has the non-null button that the click handlers below
     * dereference.
     */
    public void showBottomMsg(View anchor) {
        HomeBottomMsgPresenter presenter = new HomeBottomMsgPresenter((BaseActivity) context, new ResultCallback<HomeBottomMsgEntity>() {
            @Override
            public void onError(ApiError2 e) {
            }

            @Override
            public void onSuccess(HomeBottomMsgEntity s) {
                if (s == null || s.button == null) {
                    return;
                }

                // Type 3 is the renewal message, per the type comment further down; every other
                // value, including unknown ones, takes the typed path.
                if (s.type == 3) {
                    showSnackBar(s, anchor);
                } else {
                    showTypedSnackBar(s, anchor);
                }
            }
        }, null);
        presenter.requestHomeBottomMsg();
    }

    /**
     * Renewal variant with a fixed background, a bundled icon and resource colours instead of
     * server styling. Both the content area and the button open the button's jump target, and only
     * closing is recorded with ReminderDateHelper.
     */
    private void showSnackBar(HomeBottomMsgEntity dataBean, View anchor) {
        View inflate = EasySnackBar.inflate(anchor, R.layout.home_bottom_msg_snack_bar);

        EasySnackBar snackBar = EasySnackBar.make(anchor, inflate, 5000, false);
        snackBar.setCallback(new EasySnackBar.Callback() {
            @Override
            public void onDismissed(EasySnackBar snackbar, int event) {
                super.onDismissed(snackbar, event);
            }

            @Override
            public void onShown(EasySnackBar snackbar) {
                super.onShown(snackbar);
                JSONObject params = new JSONObject();
                params.put("eventName", "PopupExposure");
                params.put("page_attr", "home");
                params.put("popup_name", "经营通续费弹窗");
                AnalyticsTracker.trackEvent(params);
            }
        });

        FrameLayout.LayoutParams params2 = (FrameLayout.LayoutParams) snackBar.getView().getLayoutParams();
        // Adds a 55dp + 12dp = 67dp bottom margin, converted to pixels; the cast assumes the bar's
        // parent uses FrameLayout params.
        params2.bottomMargin = DensityUtils.dpToPx(context, 55f + 12f);

        View layout = inflate.findViewById(R.id.cl_content_layout);
        layout.setBackgroundResource(R.drawable.lib_base_gt_e5ffeac6_e5f5d9ae_14dp);

        ImageView iv_item_img = inflate.findViewById(R.id.iv_item_img);
        ImageLoader.getInstance().loadResource(context, R.drawable.record_iocn).into(iv_item_img);

        TextView tv_title = inflate.findViewById(R.id.tv_title);
        tv_title.setText(dataBean.title);
        tv_title.setTextColor(ContextCompat.getColor(context, R.color.main_tab_text_unselect));

        TextView tv_content = inflate.findViewById(R.id.tv_content);
        tv_content.setText(dataBean.content);
        tv_content.setTextColor(ContextCompat.getColor(context, R.color.sign_up_sms_code_btn_unable));

        TextView tv_check = inflate.findViewById(R.id.tv_check);

        layout.setOnClickListener(v -> onContentClicked(dataBean, v));
        // Always true here, because showBottomMsg returns early on a null button.
        if (dataBean.button != null) {
            tv_check.setBackgroundResource(R.drawable.lib_base_gt_8b7960_4a4035_12dp);
            tv_check.setText(dataBean.button.name);
            tv_check.setOnClickListener(v -> onButtonClicked(dataBean, v));
        }

        inflate.findViewById(R.id.iv_close).setOnClickListener(v -> onCloseClicked(snackBar, dataBean, v));

        snackBar.show();
    }

    /**
     * Logs the click with the jump target's page before navigating, then hands the view to the
     * auto-tracker.
     */
    @SensorsDataInstrumented
    private void onButtonClicked(HomeBottomMsgEntity dataBean, View v) {
        JSONObject params = new JSONObject();
        params.put("eventName", "PopupClick");
        params.put("page_attr", "home");
        params.put("popup_name", "经营通续费弹窗");
        params.put("target_url", dataBean.button.jumpModel.page);
        AnalyticsTracker.trackEvent(params);
        PageJumpRouter.jump(context, dataBean.button.jumpModel);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Sends the same event and jump as onButtonClicked, but is triggered from the content layout.
     */
    @SensorsDataInstrumented
    private void onContentClicked(HomeBottomMsgEntity dataBean, View v) {
        JSONObject params = new JSONObject();
        params.put("eventName", "PopupClick");
        params.put("page_attr", "home");
        params.put("popup_name", "经营通续费弹窗");
        params.put("target_url", dataBean.button.jumpModel.page);
        AnalyticsTracker.trackEvent(params);
        PageJumpRouter.jump(context, dataBean.button.jumpModel);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Dismisses the bar, records the type as closed with a true flag, and logs a close event.
     */
    @SensorsDataInstrumented
    private static void onCloseClicked(EasySnackBar snackBar, HomeBottomMsgEntity dataBean, View v) {
        snackBar.dismiss();
        ReminderDateHelper.markDismissed(dataBean.type, true);
        JSONObject params = new JSONObject();
        params.put("eventName", "PopupClose");
        params.put("page_attr", "home");
        params.put("popup_name", "经营通续费弹窗");
        AnalyticsTracker.trackEvent(params);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Variant for every type other than 3. When the bar appears it records the type with a false
     * flag and logs exposure; closing records true. Type 1 gets a light background, dark text
     * colours and a leading title icon; type 2 gets only a dark background. Other types keep the
     * layout defaults and send events without a popup name.
     */
    private void showTypedSnackBar(HomeBottomMsgEntity dataBean, View anchor) {
        View inflate = EasySnackBar.inflate(anchor, R.layout.home_bottom_msg_snack_bar);
        EasySnackBar snackBar = EasySnackBar.make(anchor, inflate, 5000, false);
        snackBar.setCallback(new EasySnackBar.Callback() {
            @Override
            public void onDismissed(EasySnackBar snackbar, int event) {
                super.onDismissed(snackbar, event);
            }

            @Override
            public void onShown(EasySnackBar snackbar) {
                super.onShown(snackbar);
                ReminderDateHelper.markDismissed(dataBean.type, false);
                JSONObject params = new JSONObject();
                params.put("eventName", "PopupExposure");
                params.put("page_attr", "home");
                if (dataBean.type == 1) {
                    params.put("popup_name", "关注老店上新");
                } else if (dataBean.type == 2) {
                    params.put("popup_name", "经营通档口邀请关注");
                }
                AnalyticsTracker.trackEvent(params);
            }
        });

        ImageView iv_item_img = inflate.findViewById(R.id.iv_item_img);
        TextView tv_title = inflate.findViewById(R.id.tv_title);
        TextView tv_content = inflate.findViewById(R.id.tv_content);
        ConstraintLayout layout;

        FrameLayout.LayoutParams params2 = (FrameLayout.LayoutParams) snackBar.getView().getLayoutParams();
        params2.bottomMargin = DensityUtils.dpToPx(context, 55f + 12f);

        layout = inflate.findViewById(R.id.cl_content_layout);
        int drawableId = 0;
        //1为关注老店上新 2为经营通档口邀请关注 3为经营通续费
        if (dataBean.type == 1) {
            layout.setBackgroundResource(R.drawable.lib_base_re_e6ffd9df_14dp);
            tv_title.setTextColor(Color.parseColor("#333333"));
            tv_content.setTextColor(Color.parseColor("#6c6c6c"));

            drawableId = R.drawable.ic_stall_card_slzz;
        } else if (dataBean.type == 2) {
            layout.setBackgroundResource(R.drawable.lib_base_re_e6000000_14dp);
        }

        // Unlike the renewal variant, the image comes from the server's picUrl.
        ImageLoader.getInstance().loadUrl(context, dataBean.picUrl).into(iv_item_img);
        tv_title.setText(dataBean.title);

        // drawableId stays 0 for every type but 1, which leaves the title without a leading icon.
        tv_title.setCompoundDrawablesWithIntrinsicBounds(drawableId, 0, 0, 0);

        tv_content.setText(dataBean.content);

        TextView tv_check = inflate.findViewById(R.id.tv_check);
        if (dataBean.button != null) {
            tv_check.setText(dataBean.button.name);
            // Only the button navigates in this variant; the content area gets no click listener.
            tv_check.setOnClickListener(v -> onTypedContentClicked(dataBean, v));
        }

        inflate.findViewById(R.id.iv_close).setOnClickListener(v -> onTypedCloseClicked(snackBar, dataBean, v));

        snackBar.show();
    }

    /**
     * The popup name is chosen by type 1 or 2; any other type sends the close event without one.
     */
    @SensorsDataInstrumented
    private static void onTypedCloseClicked(EasySnackBar snackBar, HomeBottomMsgEntity dataBean, View v) {
        snackBar.dismiss();
        ReminderDateHelper.markDismissed(dataBean.type, true);
        JSONObject params = new JSONObject();
        params.put("eventName", "PopupClose");
        params.put("page_attr", "home");
        if (dataBean.type == 1) {
            params.put("popup_name", "关注老店上新");
        } else if (dataBean.type == 2) {
            params.put("popup_name", "经营通档口邀请关注");
        }
        AnalyticsTracker.trackEvent(params);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Navigates before logging, the reverse of the renewal handlers, and the event carries no
     * target_url.
     */
    @SensorsDataInstrumented
    private void onTypedContentClicked(HomeBottomMsgEntity dataBean, View v) {
        PageJumpRouter.jump(context, dataBean.button.jumpModel);
        JSONObject params = new JSONObject();
        params.put("eventName", "PopupClick");
        params.put("page_attr", "home");
        if (dataBean.type == 1) {
            params.put("popup_name", "关注老店上新");
        } else if (dataBean.type == 2) {
            params.put("popup_name", "经营通档口邀请关注");
        }
        AnalyticsTracker.trackEvent(params);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

}
