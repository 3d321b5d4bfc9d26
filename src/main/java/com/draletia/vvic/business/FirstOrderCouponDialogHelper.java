/*
 * Shows a full-width dialog offering a first-order coupon, gated by a per-day flag, and switches
 * the same dialog to a claimed view after a claim. loadCouponIfEligible checks the stored date,
 * then fetchCouponInfo asks FirstOrderCouponPresenter for the offer. A usable offer goes to
 * showDialog, which builds the dialog once, applies the current state's visibility and sizes views
 * from a 375-unit-wide design. The receive button runs receiveCoupon, whose success paths call
 * updateStateAndShow with STATE_CLAIMED to re-lay out the dialog in result mode. The dialog and
 * state fields are shared across these steps, and dismissing the dialog clears it so the next show
 * rebuilds it.
 */
package com.draletia.vvic.business;

import android.content.DialogInterface;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.StringRes;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.launcher.ARouter;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.utils.DateUtils;
import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.base.utils.StringUtils;
import com.lorlavik.lib.common.network.ApiError2;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.lorlavik.lib.ui.dialog.CustomDialog;
import com.lorlavik.module.base.entity.FirstOrderCouponEntity;
import com.draletia.vvic.R;
import com.draletia.vvic.base.AppModuleActivity;
import com.draletia.vvic.entity.ReceiveFirstOrderCouponResultEntity;
import com.draletia.vvic.mvp.presenter.FirstOrderCouponPresenter;
import com.draletia.vvic.mvp.presenter.ReceiveFirstOrderCouponPresenter;
import com.draletia.vvic.ui.view.FirstOrderCouponEntranceView;

import app.constants.ScreenMetrics;
import app.prefs.SharedPrefs;
import toast.ToastUtils;

public class FirstOrderCouponDialogHelper {

    public static final String DIALOG_TAG = "index-dialog";
    /**
     * Modes passed to applyStateVisibility; their values equal STATE_CLAIMABLE and STATE_CLAIMED,
     * which is why showDialog can pass state directly as the mode.
     */
    public static final int MODE_CLAIM = 1;
    public static final int MODE_RESULT = 2;

    /** 可领取 */
    public static final int STATE_CLAIMABLE = 1;
    /** 已领取 */
    public static final int STATE_CLAIMED = 2;

    private final AppModuleActivity activity;
    /**
     * Read once in the constructor, so every scaleToScreen call uses the width at construction
     * time.
     */
    private final int screenWidth;

    /**
     * Built lazily by showDialog and set back to null by onDialogDismiss; methods that can run
     * after dismissal null-check it.
     */
    private CustomDialog dialog;
    /**
     * Set back to claimable by loadCouponIfEligible and to claimed by updateStateAndShow;
     * fetchCouponInfo reads it to decide whether to write the daily flag.
     */
    private int state = STATE_CLAIMABLE;

    /**
     * receiveCoupon calls this for every non-null response without a null check, so it must be set
     * before the user can claim.
     */
    private FirstOrderCouponEntranceView.NewUserCouponInfoListener newUserCouponListener;

    public FirstOrderCouponDialogHelper(AppModuleActivity activity) {
        this.activity = activity;
        this.screenWidth = DensityUtils.getScreenWidth(activity);
    }

    /** 控制弹窗内各子 view 的可见性 */
    private void applyStateVisibility(int mode) {
        // Does nothing before the dialog is built or after dismissal.
        if (dialog == null) return;
        boolean claim = mode == MODE_CLAIM;
        boolean result = mode == MODE_RESULT;
        // Both view groups are set on every call, so switching mode leaves nothing from the other
        // mode visible; the close button becomes INVISIBLE rather than GONE, so it keeps its place
        // in the layout.
        dialog.getViewHolder().findView(R.id.iv_close).setVisibility(claim ? View.VISIBLE : View.INVISIBLE);
        dialog.findViewById(R.id.iv_coupon_content_bg).setVisibility(claim ? View.VISIBLE : View.GONE);
        dialog.findViewById(R.id.tv_symbol).setVisibility(claim ? View.VISIBLE : View.GONE);
        dialog.findViewById(R.id.tv_total_amount).setVisibility(claim ? View.VISIBLE : View.GONE);
        dialog.findViewById(R.id.iv_welfare).setVisibility(claim ? View.VISIBLE : View.GONE);
        dialog.findViewById(R.id.ll_coupon_info).setVisibility(claim ? View.VISIBLE : View.GONE);
        dialog.findViewById(R.id.tv_receive_now).setVisibility(claim ? View.VISIBLE : View.GONE);

        dialog.findViewById(R.id.iv_result_red_envelope).setVisibility(result ? View.VISIBLE : View.GONE);
        dialog.findViewById(R.id.iv_received).setVisibility(result ? View.VISIBLE : View.GONE);
        dialog.findViewById(R.id.tv_symbol_received).setVisibility(result ? View.VISIBLE : View.GONE);
        dialog.findViewById(R.id.tv_total_amount_received).setVisibility(result ? View.VISIBLE : View.GONE);
        dialog.findViewById(R.id.iv_new_user_discount).setVisibility(result ? View.VISIBLE : View.GONE);
        dialog.findViewById(R.id.cv_coupon_info_received).setVisibility(result ? View.VISIBLE : View.GONE);
        dialog.findViewById(R.id.tv_know).setVisibility(result ? View.VISIBLE : View.GONE);
        dialog.findViewById(R.id.tv_received_coupon_text).setVisibility(result ? View.VISIBLE : View.GONE);
        dialog.findViewById(R.id.tv_view_rule).setVisibility(result ? View.VISIBLE : View.GONE);
    }

    private boolean shouldShowCoupon(){
        // The flag holds the date string of the last day the claim dialog was shown. A missing
        // value or any other date returns true; a flag equal to today's DateUtils string returns
        // false, so the dialog is skipped for the rest of that day.
        String date = SharedPrefs.getString4("com.draletia.vvic.first.order.coupon.flag");
        if (TextUtils.isEmpty(date) || !date.equals(DateUtils.getCurrentDateString())){
            return true;
        }
        return false;
    }

    public void loadCouponIfEligible(String sendPlanId) {
        if (!shouldShowCoupon()){
            return;
        }
        // Resetting to claimable makes the fetched offer open in claim mode and lets onSuccess
        // write the daily flag.
        state = STATE_CLAIMABLE;
        fetchCouponInfo(sendPlanId);
    }

    private void fetchCouponInfo(String sendPlanId) {
        new FirstOrderCouponPresenter(activity, new ResultCallback<FirstOrderCouponEntity>() {
            // Errors are ignored, so a failed fetch shows no dialog and writes no flag.
            @Override
            public void onError(ApiError2 apiError2) {
            }

            @Override
            public void onSuccess(FirstOrderCouponEntity entity) {
                // Only an offer that exists, is not yet received and is enabled is shown;
                // offerInfo must be non-null because showDialog reads its amounts.
                if (entity == null || entity.receivedFlag || !entity.receiveEnableFlag || entity.offerInfo == null) {
                    return;
                }
                showDialog(entity);
                // The flag is written only after a claim-mode show, so a result-mode refresh does
                // not use up the day.
                if (state == STATE_CLAIMABLE) {
                    saveShownFlag();
                }
            }
        }, null).loadFirstOrderCoupon(sendPlanId);
    }

    private int scaleToScreen(float value) {
        // Scales a length from a 375-unit-wide design to this screen's pixels, truncating toward
        // zero. Example on a 1080-px-wide screen: 332 gives 1080/375*332 = 956.16, so 956; -19.2
        // gives -55.296, truncated to -55.
        return (int) (screenWidth / 375f * value);
    }

    private void showDialog(FirstOrderCouponEntity couponEntity) {
        // Built only once; both amount texts and the receive click handler capture the entity from
        // this first build, so later calls with another entity refresh rows and sizes but not the
        // totals or the plan id that is claimed.
        if (dialog == null) {
            dialog = CustomDialog.Builder.withContext(activity)
                    .setLayoutId(R.layout.dialog_first_order_coupon_layout)
                    .setBackgroundColor(Color.TRANSPARENT)
                    .setCornerRadius(0)
                    .setFullWidth()
                    .setGravity(Gravity.TOP)
                    .setWidth(ScreenMetrics.DIALOG_WIDTH)
                    .setText(R.id.tv_total_amount, couponEntity.offerInfo.totalAmount)
                    .setText(R.id.tv_total_amount_received, couponEntity.offerInfo.totalAmount)
                    .setOnClickListener(R.id.iv_close, this::onCloseClick)
                    .setOnClickListener(R.id.tv_receive_now, v -> onReceiveClick(couponEntity, v))
                    .setOnClickListener(R.id.tv_know, this::onKnowClick)
                    .setOnClickListener(R.id.tv_view_rule, FirstOrderCouponDialogHelper::onViewRuleClick)
                    .setCancelable(false)
                    .setCanceledOnTouchOutside(false)
                    .setOnDismissListener(this::onDialogDismiss)
                    .create();
        }

        // Applied on every call, so a reused dialog flips between the claim and result layouts.
        applyStateVisibility(state);

        View contentBg = dialog.getViewHolder().findView(R.id.iv_content_bg);
        ConstraintLayout.LayoutParams contentBgLP = (ConstraintLayout.LayoutParams) contentBg.getLayoutParams();
        contentBgLP.topMargin = scaleToScreen(73);
        contentBgLP.width = scaleToScreen(332);
        contentBgLP.height = scaleToScreen(407);
        contentBg.setLayoutParams(contentBgLP);

        int screenHeight = DensityUtils.getScreenHeight(activity);
        View ivClose = dialog.getViewHolder().findView(R.id.iv_close);
        ConstraintLayout.LayoutParams closeLP = (ConstraintLayout.LayoutParams) ivClose.getLayoutParams();
        // Half the screen height left over after the background's height, minus the background's
        // top margin, minus 36dp. Example at 1080x2340: height 1172 and topMargin 210 give
        // (2340-1172)/2 - 210 = 374, then minus 36dp in pixels.
        closeLP.topMargin = (int) ((float) (screenHeight - contentBgLP.height) / 2 - contentBgLP.topMargin - DensityUtils.dp2px(activity, 36.0f));
        closeLP.setMarginEnd(scaleToScreen(16));
        ivClose.setLayoutParams(closeLP);

        View couponContentBg = dialog.getViewHolder().findView(R.id.iv_coupon_content_bg);
        // From here on the params are changed in place without a setLayoutParams call, unlike the
        // two views above.
        ConstraintLayout.LayoutParams couponContentBgLP = (ConstraintLayout.LayoutParams) couponContentBg.getLayoutParams();
        couponContentBgLP.width = scaleToScreen(313);
        couponContentBgLP.topMargin = scaleToScreen(-19.2f);

        View symbol = dialog.getViewHolder().findView(R.id.tv_symbol);
        ConstraintLayout.LayoutParams symbolLP = (ConstraintLayout.LayoutParams) symbol.getLayoutParams();
        symbolLP.topMargin = scaleToScreen(72);
        symbolLP.leftMargin = scaleToScreen(193.5f);

        View couponInfo = dialog.getViewHolder().findView(R.id.ll_coupon_info);
        ConstraintLayout.LayoutParams couponInfoLP = (ConstraintLayout.LayoutParams) couponInfo.getLayoutParams();
        couponInfoLP.topMargin = scaleToScreen(215);

        // Claim-mode rows take the first amount from orderTotal and the second from
        // refundFailAmount; each row hides itself when its amount is empty or starts with 0.
        bindDeductionRow(R.id.ll_freight_qc_coupon, R.id.tv_freight_qc_coupon, R.id.iv_freight_qc_coupon,
                R.string.format_first_order_freight_qc_coupon, couponEntity.offerInfo.orderTotal);
        bindDeductionRow(R.id.ll_refund_fail_coupon, R.id.tv_refund_fail_coupon, R.id.iv_refund_fail_coupon,
                R.string.format_first_order_refund_fail_coupon, couponEntity.offerInfo.refundFailAmount);

        View tvReceiveNow = dialog.getViewHolder().findView(R.id.tv_receive_now);
        ConstraintLayout.LayoutParams receiveNowLP = (ConstraintLayout.LayoutParams) tvReceiveNow.getLayoutParams();
        receiveNowLP.width = scaleToScreen(300);
        receiveNowLP.topMargin = scaleToScreen(14.5f);

        View redEnvelope = dialog.getViewHolder().findView(R.id.iv_result_red_envelope);
        ConstraintLayout.LayoutParams redEnvelopeLP = (ConstraintLayout.LayoutParams) redEnvelope.getLayoutParams();
        redEnvelopeLP.topMargin = scaleToScreen(-17.5f);
        redEnvelopeLP.rightMargin = scaleToScreen(-14);

        View ivReceived = dialog.getViewHolder().findView(R.id.iv_received);
        ConstraintLayout.LayoutParams receivedLP = (ConstraintLayout.LayoutParams) ivReceived.getLayoutParams();
        receivedLP.topMargin = scaleToScreen(31.5f);
        receivedLP.leftMargin = scaleToScreen(20);

        View cvCouponInfoReceived = dialog.getViewHolder().findView(R.id.cv_coupon_info_received);
        ConstraintLayout.LayoutParams cvCouponInfoReceivedLP = (ConstraintLayout.LayoutParams) cvCouponInfoReceived.getLayoutParams();
        cvCouponInfoReceivedLP.topMargin = scaleToScreen(105.5f);
        cvCouponInfoReceivedLP.width = scaleToScreen(300);
        cvCouponInfoReceivedLP.height = scaleToScreen(158);

        View llCouponInfoReceived = dialog.getViewHolder().findView(R.id.ll_coupon_info_received);
        llCouponInfoReceived.setPadding(scaleToScreen(1), scaleToScreen(8), 0, 0);

        // The result-mode freight row reads expressAmount, not the orderTotal used by the
        // claim-mode row.
        bindReceivedDeductionRow(R.id.ll_freight_coupon_received, R.id.tv_freight_coupon_received, R.id.iv_freight_coupon_received,
                R.string.format_first_order_freight_coupon_received, couponEntity.offerInfo.expressAmount);
        bindReceivedDeductionRow(R.id.ll_refund_fail_coupon_received, R.id.tv_refund_fail_coupon_received, R.id.iv_refund_fail_coupon_received,
                R.string.format_first_order_refund_fail_coupon_received, couponEntity.offerInfo.refundFailAmount);

        View tvKnow = dialog.getViewHolder().findView(R.id.tv_know);
        ConstraintLayout.LayoutParams knowLP = (ConstraintLayout.LayoutParams) tvKnow.getLayoutParams();
        knowLP.width = scaleToScreen(300);
        knowLP.topMargin = scaleToScreen(24);

        TextView tvReceivedCouponText = (TextView) dialog.getViewHolder().findView(R.id.tv_received_coupon_text);
        ConstraintLayout.LayoutParams receivedTextLP = (ConstraintLayout.LayoutParams) tvReceivedCouponText.getLayoutParams();
        receivedTextLP.topMargin = scaleToScreen(20);

        // Showing only when not visible lets updateStateAndShow re-lay out an open dialog without
        // a second show.
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }

    /**
     * 首单权益行：金额为空或以 0 开头时隐藏
     */
    private void bindDeductionRow(@IdRes int rowId, @IdRes int tvId, @IdRes int ivId, @StringRes int textRes, String money) {
        View row = dialog.getViewHolder().findView(rowId);
        // A leading 0 hides the row, which covers "0" and "0.00" but also any amount such as
        // "0.5".
        if (TextUtils.isEmpty(money) || money.startsWith("0")) {
            row.setVisibility(View.GONE);
        } else {
            row.setVisibility(View.VISIBLE);
            ((LinearLayout.LayoutParams) row.getLayoutParams()).bottomMargin = scaleToScreen(-7);
            TextView tv = dialog.findViewById(tvId);
            // The formatted text embeds money, and the same bare money string is passed as the
            // part to highlight.
            StringUtils.setHighlightTextStyled(tv,
                    activity.getString(textRes, money), money,
                    ContextCompat.getColor(activity, R.color.return_request_submit_btn_enable),
                    1, 1f, false);
            ((LinearLayout.LayoutParams) dialog.getViewHolder().findView(ivId).getLayoutParams()).height = scaleToScreen(45.5f);
        }
    }

    /**
     * 领取成功后的权益行，高亮文本带金额单位
     */
    private void bindReceivedDeductionRow(@IdRes int rowId, @IdRes int tvId, @IdRes int ivId, @StringRes int textRes, String money) {
        View row = dialog.getViewHolder().findView(rowId);
        if (TextUtils.isEmpty(money) || money.startsWith("0")) {
            row.setVisibility(View.GONE);
        } else {
            row.setVisibility(View.VISIBLE);
            ((LinearLayout.LayoutParams) row.getLayoutParams()).bottomMargin = scaleToScreen(-11);
            TextView tv = dialog.findViewById(tvId);
            // Unlike bindDeductionRow, the highlighted part is the amount wrapped by
            // str_rmb_unit_format rather than the bare amount.
            StringUtils.setHighlightTextStyled(tv,
                    activity.getString(textRes, money),
                    activity.getString(R.string.str_rmb_unit_format, money),
                    ContextCompat.getColor(activity, R.color.return_request_submit_btn_enable),
                    1, 1f, false);
            ((LinearLayout.LayoutParams) dialog.getViewHolder().findView(ivId).getLayoutParams()).height = scaleToScreen(45.5f);
        }
    }

    @SensorsDataInstrumented
    private void onCloseClick(View view) {
        if (dialog != null) {
            // Dismissing triggers onDialogDismiss, which clears the field.
            dialog.dismiss();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onReceiveClick(FirstOrderCouponEntity couponEntity, View view) {
        // Claims the plan id of the entity captured when the dialog was first built.
        receiveCoupon(couponEntity.couponSendPlanId);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onKnowClick(View view) {
        if (dialog != null) {
            dialog.dismiss();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private static void onViewRuleClick(View view) {
        // Opens the coupon rules page through the app's web view route with sharing turned off; it
        // needs no instance state, hence static.
        ARouter.getInstance().build("/app/CommonWebViewActivity")
                .withString("mLinkUrl", "https://www.wholesale.example/m/article?page=xryhlb")
                .withBoolean("mCanShare", false)
                .navigation();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    private void onDialogDismiss(DialogInterface dialogInterface) {
        // Clearing the reference makes the next showDialog build a fresh dialog starting from its
        // layout defaults.
        dialog = null;
    }

    private void receiveCoupon(String couponSendPlanId) {
        new ReceiveFirstOrderCouponPresenter(activity, new ResultCallback<ReceiveFirstOrderCouponResultEntity>() {
            @Override
            public void onError(ApiError2 apiError2) {
                // Shows the server's message and leaves the dialog in claim mode.
                ToastUtils.showMessage(apiError2.getErrorMsg());
            }

            @Override
            public void onSuccess(ReceiveFirstOrderCouponResultEntity entity) {
                // Three outcomes: a successful claim, a refusal whose returned info is already
                // marked received, and anything else. The first two switch to result mode, though
                // updateStateAndShow still needs the returned info to be non-null with
                // receiveEnableFlag set; the third only shows a message.
                if (entity != null && entity.result) {
                    ToastUtils.showMessageRes(R.string.str_receive_success);
                    updateStateAndShow(STATE_CLAIMED, entity.newUserCouponInfo);
                } else if (entity != null && entity.newUserCouponInfo != null && entity.newUserCouponInfo.receivedFlag) {
                    ToastUtils.showMessage("你已领取过优惠");
                    updateStateAndShow(STATE_CLAIMED, entity.newUserCouponInfo);
                } else {
                    ToastUtils.showMessage("不符合领取资格，敬请谅解");
                }
                if (entity != null) {
                    // Runs for every non-null response, including ineligible ones, and may pass a
                    // null info.
                    newUserCouponListener.onCouponChanged(entity.newUserCouponInfo);
                }

            }
        }, new LoadingListener() {
            @Override
            public void showLoading() {
                // Pairs with the loading message shown in showLoading.
                activity.onDataReady();
            }

            @Override
            public void hideLoading() {
                activity.showLoadingDialog(activity.getString(R.string.loading_dialog_loading));
            }
        }).receiveFirstOrderCoupon(couponSendPlanId);
    }

    /**
     * 按日记录首单弹窗已展示，次日重新允许弹出。
     */
    private void saveShownFlag() {
        // Writes today's date under the same key that shouldShowCoupon compares against.
        SharedPrefs.putString2("com.draletia.vvic.first.order.coupon.flag", DateUtils.getCurrentDateString());
    }

    public void setNewUserCouponInfoListener(FirstOrderCouponEntranceView.NewUserCouponInfoListener listener){
        // Set this before a claim can complete; see receiveCoupon.
        this.newUserCouponListener = listener;
    }

    public void updateStateAndShow(int state, FirstOrderCouponEntity couponEntity) {
        this.state = state;
        // The new state is stored even when nothing is shown, so the next showDialog uses it.
        if (couponEntity == null || !couponEntity.receiveEnableFlag) return;
        showDialog(couponEntity);
    }
}
