/*
 * Drives a popup with three pages that asks a shop to set a refund rule. show() builds a
 * CustomDialog once, scales several views to the dialog width, and displays it. The buttons then
 * do one of four things: switch between the three pages of the same layout through switchPage,
 * open the refund-rule page, submit a fixed rule through ReturnRulePresenter, or store a no-remind
 * flag. Every dismiss clears the cached dialog, so the next show() rebuilds it and starts from the
 * layout's initial state.
 */
package com.draletia.vvic.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.common.network.ApiError2;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.lorlavik.lib.ui.dialog.CustomDialog;
import com.lorlavik.module.base.entity.JumpModel;
import com.draletia.vvic.R;
import com.draletia.vvic.manager.PageJumpRouter;
import com.draletia.vvic.mvp.presenter.ReturnRulePresenter;
import app.constants.ScreenMetrics;
import io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription;
import app.prefs.SharedPrefs;
import toast.ToastUtils;

/**
 * This class is not itself a Dialog. It wraps a CustomDialog that it creates lazily and drops on
 * dismiss. The Context is cast to BaseActivity when a rule is submitted, so it must be a
 * BaseActivity.
 */
public class RefundRuleDialog {
    public static final String showReturnRuleKey = "show_return_rule_key_4";
    /**
     * Preference key that onKnowClick sets to true through SharedPrefs.putBoolean2.
     */
    public static final String shopRefundRuleNoRemindKey = "shop_center_refund_rule_no_remind_4";
    private final Context context;
    /**
     * These page ids are compared only inside switchPage. pageRemind is the page that shows the
     * close button, the rule link and the accept row.
     */
    private final int pageRemind = 1;
    private final int pageSetRule = 2;
    private final int pageReject = 3;
    /**
     * Null until show() builds it, and null again after onDismissed. Every handler checks for null
     * before using it.
     */
    private CustomDialog dialog;
    /**
     * Holds the most recent save request. It is disposed before another save starts.
     */
    private AsyncSubscription subscription;

    public RefundRuleDialog(Context context) {
        this.context = context;
    }

    /**
     * Repeated calls reuse the built dialog and call show() on it only when it is not already on
     * screen.
     */
    public void show() {
        if (dialog == null) {
            // Neither back nor an outside touch closes this popup. The close, rule and know
            // buttons, or a successful save, dismiss it.
            dialog = CustomDialog.Builder.withContext(context)
                    .setLayoutId(R.layout.shop_center_refund_rule_dialog_layout)
                    .setBackgroundColor(Color.TRANSPARENT)
                    .setCornerRadius(0)
                    .setWidthRatio(0.88f)
                    .setWidth(ScreenMetrics.screenWidth)
                    .setOnClickListener(R.id.view_close, this::onCloseClick)
                    .setOnClickListener(R.id.view_refund_rule, this::onRulePageClick)
                    .setOnClickListener(R.id.tv_accept_recommend, this::onAcceptRecommendClick)
                    .setOnClickListener(R.id.tv_go_back_recommend_set, this::onGoBackSetClick)
                    .setOnClickListener(R.id.tv_ok, this::onOkClick)
                    .setOnClickListener(R.id.tv_not_setting, this::onNotSettingClick)
                    .setOnClickListener(R.id.tv_go_back_recommend_reject, this::onGoBackRejectClick)
                    .setOnClickListener(R.id.tv_know, this::onKnowClick)
                    .setCancelable(false)
                    .setCanceledOnTouchOutside(false)
                    .setOnDismissListener(this::onDismissed)
                    .create();

            // Positions are scaled from a 996px-wide design to the dialog width (88% of the screen)
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) dialog.getViewHolder().getView(R.id.view_close).getLayoutParams();
            // Example for a 1080 px wide screen: 1080 × 0.88 = 950.4, and 950.4 / 996 ≈ 0.954. The
            // 32 design px top margin becomes 30 px and the 110 px close button becomes 104 px,
            // because the cast truncates rather than rounds.
            layoutParams.topMargin = (int) (((DensityUtils.getScreenWidth(context) * 0.88) / 996.0) * 32.0);
            layoutParams.rightMargin = (int) (((DensityUtils.getScreenWidth(context) * 0.88) / 996.0) * 16.0);
            layoutParams.width = (int) (((DensityUtils.getScreenWidth(context) * 0.88) / 996.0) * 110.0);
            layoutParams.height = (int) (((DensityUtils.getScreenWidth(context) * 0.88) / 996.0) * 110.0);
            ConstraintLayout.LayoutParams layoutParamsRule = (ConstraintLayout.LayoutParams) dialog.getViewHolder().getView(R.id.view_refund_rule).getLayoutParams();
            // On the same 1080 px screen the rule link gets a 45 px left margin, a 190 px bottom
            // margin and a size of 286 × 114 px.
            layoutParamsRule.leftMargin = (int) (((DensityUtils.getScreenWidth(context) * 0.88) / 996.0) * 48.0);
            layoutParamsRule.bottomMargin = (int) (((DensityUtils.getScreenWidth(context) * 0.88) / 996.0) * 200.0);
            layoutParamsRule.width = (int) (((DensityUtils.getScreenWidth(context) * 0.88) / 996.0) * 300.0);
            layoutParamsRule.height = (int) (((DensityUtils.getScreenWidth(context) * 0.88) / 996.0) * 120.0);
            ConstraintLayout.LayoutParams layoutParamsRecommend = (ConstraintLayout.LayoutParams) dialog.getViewHolder().getView(R.id.ll_accept_recommend).getLayoutParams();
            // All three page containers use the same 1220 design px offset (1164 px on a 1080 px
            // screen), so whichever page is visible starts at the same height.
            layoutParamsRecommend.topMargin = (int) (((DensityUtils.getScreenWidth(context) * 0.88) / 996.0) * 1220.0);
            ConstraintLayout.LayoutParams layoutParamsSet = (ConstraintLayout.LayoutParams) dialog.getViewHolder().getView(R.id.ll_set_refund_rule).getLayoutParams();
            layoutParamsSet.topMargin = (int) (((DensityUtils.getScreenWidth(context) * 0.88) / 996.0) * 1220.0);
            ConstraintLayout.LayoutParams layoutParamsReject = (ConstraintLayout.LayoutParams) dialog.getViewHolder().getView(R.id.ll_reject_setting).getLayoutParams();
            layoutParamsReject.topMargin = (int) (((DensityUtils.getScreenWidth(context) * 0.88) / 996.0) * 1220.0);
        }

        // Skips show() while the dialog is already visible.
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }


    @SensorsDataInstrumented
    private void onCloseClick(View view) {
        if (dialog != null)
            dialog.dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onRulePageClick(View view) {
        // Opens the refund-rule page by route name, then closes the popup.
        JumpModel jumpModel = new JumpModel();
        jumpModel.page = "vvic_flutter@vvic_shop_refund_rule";
        PageJumpRouter.jump(context, jumpModel);
        if (dialog != null)
            dialog.dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onAcceptRecommendClick(View view) {
        // The accept button moves to the set-rule page. Nothing is saved until tv_ok is tapped.
        switchPage(pageSetRule);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onGoBackSetClick(View view) {
        switchPage(pageRemind);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onOkClick(View view) {
        // The popup stays open until the save succeeds.
        submitReturnRule();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onNotSettingClick(View view) {
        switchPage(pageReject);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onGoBackRejectClick(View view) {
        switchPage(pageRemind);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onKnowClick(View view) {
        // The flag is stored before the dismiss, so the choice persists even though the dialog
        // instance is then discarded.
        SharedPrefs.putBoolean2(shopRefundRuleNoRemindKey, true);
        if (dialog != null)
            dialog.dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Clearing the reference makes the next show() rebuild the dialog and reapply the scaled
     * layout, so the page shown last time is not carried over.
     */
    private void onDismissed(DialogInterface dialog) {
        this.dialog = null;
    }

    /**
     * The save sends fixed values (30, 30, 7 and a fixed note string), not anything entered in the
     * dialog. Success dismisses the popup; an error shows the server message in a toast and leaves
     * the popup open.
     */
    private void submitReturnRule() {
        if (subscription != null) {
            subscription.dispose();
        }
        // Here and in both loading callbacks the context is cast to BaseActivity, which throws
        // ClassCastException for any other Context.
        subscription = new ReturnRulePresenter((BaseActivity) context, new ResultCallback() {
            @Override
            public void onSuccess(Object o) {
                if (dialog != null)
                    dialog.dismiss();
            }

            @Override
            public void onError(ApiError2 apiError2) {
                ToastUtils.showToast(apiError2.getErrorMsg());
            }
        }, new LoadingListener() {
            @Override
            public void showLoading() {
                ((BaseActivity) context).onDataReady();
            }

            @Override
            public void hideLoading() {
                ((BaseActivity) context).showLoading(context.getString(R.string.loading_dialog_loading), true);
            }
        }).saveReturnRule(30, 30, 7, "熟客可跟档口协商更高退货比例");
    }

    /**
     * Shows the views that belong to the given page, hides the rest, and swaps the background
     * image. Example: pageSetRule hides the close button, the rule link and the accept row, shows
     * ll_set_refund_rule, and uses shop_center_set_refund_rule. Any value other than pageRemind or
     * pageSetRule gets the reject background. Does nothing once the dialog has been dismissed.
     */
    private void switchPage(int page) {
        if (dialog != null) {
            dialog.getViewHolder().getView(R.id.ll_accept_recommend).setVisibility((page == pageRemind) ? View.VISIBLE : View.GONE);
            dialog.getViewHolder().getView(R.id.view_close).setVisibility((page == pageRemind) ? View.VISIBLE : View.GONE);
            dialog.getViewHolder().getView(R.id.view_refund_rule).setVisibility((page == pageRemind) ? View.VISIBLE : View.GONE);
            dialog.getViewHolder().getView(R.id.ll_set_refund_rule).setVisibility((page == pageSetRule) ? View.VISIBLE : View.GONE);
            dialog.getViewHolder().getView(R.id.ll_reject_setting).setVisibility((page == pageReject) ? View.VISIBLE : View.GONE);
            ((ImageView) dialog.getViewHolder().getView(R.id.iv_content_bg)).setImageResource((page == pageRemind) ? R.drawable.shop_center_remind_refund_rule :
                    (page == pageSetRule) ? R.drawable.shop_center_set_refund_rule : R.drawable.shop_center_reject_setting_refund_rule);
        }
    }
}
