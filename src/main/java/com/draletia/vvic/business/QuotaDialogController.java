/*
 * Keeps the quota dialog and the two in-flight requests in fields. A repeated fetchQuota or
 * submitQuota cancels the earlier request of the same kind, and the loading dialog's cancel action
 * cancels the current one. The success callback of the fetch builds or reuses the dialog, and the
 * confirm button starts the submit with the same quotaKey. A successful submit posts a
 * RefreshEvent for any EventBus subscriber. The Context must be a BaseActivity, because it is cast
 * to Activity and to BaseActivity.
 */
package com.draletia.vvic.business;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.lorlavik.lib.common.network.ApiError2;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.lorlavik.lib.ui.dialog.CustomDialog;
import com.lorlavik.module.base.eventbus.RefreshEvent;
import com.draletia.vvic.R;
import com.draletia.vvic.entity.QuotaInfoEntity;
import com.draletia.vvic.mvp.presenter.RefundDetailsPresenter;
import com.draletia.vvic.mvp.presenter.RefundQuotaPresenter;

import de.greenrobot.event.EventBus;

import io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription;

import toast.ToastUtils;

/**
 * 配额对话框编排器
 * <p>
 * 负责「拉取配额信息 → 展示对话框 → 处理用户操作（取消/确认/关闭/帮助）→ 提交配额」的流程，
 * 入口为 {@link #fetchQuota(String)}。
 * </p>
 */
public class QuotaDialogController {

    private Context context;
    /**
     * Built lazily in showQuotaDialog and reset to null whenever a button dismisses it, so the
     * next fetch builds a new dialog from new data. While it stays non-null it is reused, and its
     * texts are not refreshed.
     */
    private CustomDialog quotaDialog;
    /**
     * Holds the latest fetch so that a new fetchQuota call, or the loading dialog's cancel action,
     * can cancel it.
     */
    private AsyncSubscription quotaRequest;
    /**
     * Holds the latest submit, cancelled the same way by submitQuota and by its loading dialog.
     */
    private AsyncSubscription submitRequest;

    public QuotaDialogController(Context context) {
        this.context = context;
    }

    private void showQuotaDialog(QuotaInfoEntity quotaInfoEntity, String quotaKey) {
        // A null entity only shows a toast; no dialog is built or shown.
        if (quotaInfoEntity == null) {
            ToastUtils.showToast(R.string.str_quota_info_empty);
            return;
        }
        // Each amount is passed through nullToEmpty before being formatted into the RMB unit
        // string.
        String availableQuota = String.format(context.getString(R.string.str_price_rmb_unit), EmptyCheckUtils.nullToEmpty(quotaInfoEntity.rightsValue));
        String deduction = String.format(context.getString(R.string.format_deduction_quota), EmptyCheckUtils.nullToEmpty(quotaInfoEntity.skuPrice));
        // An empty or null remainder falls back to the zero_point string, so the remaining line
        // still shows an amount rather than an empty unit.
        String remindQuota = TextUtils.isEmpty(quotaInfoEntity.remainderRightsValue) ? String.format(context.getString(R.string.str_price_rmb_unit), context.getString(R.string.zero_point)) :
                String.format(context.getString(R.string.str_price_rmb_unit), quotaInfoEntity.remainderRightsValue);

        if (quotaDialog == null) {
            // The dialog is built non-cancelable and not closed by an outside touch, so the close,
            // cancel, confirm and help buttons are the intended ways out. The button listeners
            // capture this call's quotaKey and entity.
            quotaDialog = CustomDialog.Builder.withContext(context)
                    .setLayoutId(R.layout.refund_quota_dialog_layout)
                    .setBackgroundColor(Color.WHITE)
                    .setCornerRadius(13)
                    .setWidthRatio(0.9f)
                    .setWidth(DensityUtils.getScreenWidth(context))
                    .setText(R.id.tv_top_tips, EmptyCheckUtils.nullToEmpty(quotaInfoEntity.descrption))
                    .setText(R.id.tv_available_quota, availableQuota)
                    .setText(R.id.tv_deduction_quota, deduction)
                    .setText(R.id.tv_remind_quota, remindQuota)
                    .setText(R.id.tv_not_enough_quota_notice, EmptyCheckUtils.nullToEmpty(quotaInfoEntity.deficiencyDescrption))
                    .setOnClickListener(R.id.tv_cancel, view -> onCancelClicked(view))
                    .setOnClickListener(R.id.iv_close, view -> onCloseClicked(view))
                    .setOnClickListener(R.id.tv_confirm, view -> onConfirmClicked(quotaKey, view))
                    .setOnClickListener(R.id.tv_help, view -> onHelpClicked(quotaInfoEntity, view))
                    .setCancelable(false)
                    .setCanceledOnTouchOutside(false)
                    .create();
            // 无描述时隐藏顶部提示
            quotaDialog.getViewHolder().findView(R.id.tv_top_tips).setVisibility(TextUtils.isEmpty(quotaInfoEntity.descrption) ? View.GONE : View.VISIBLE);
            quotaDialog.getViewHolder().findView(R.id.tv_top_tips).setVisibility(TextUtils.isEmpty(quotaInfoEntity.descrption) ? View.GONE : View.VISIBLE);
            // isDeficiency为1时显示配额不足部分
            quotaDialog.getViewHolder().findView(R.id.tv_not_enough_quota).setVisibility(quotaInfoEntity.isDeficiency == 1 ? View.VISIBLE : View.GONE);
            quotaDialog.getViewHolder().findView(R.id.tv_remind_quota).setVisibility(quotaInfoEntity.isDeficiency == 1 ? View.GONE : View.VISIBLE);
            // INVISIBLE rather than GONE keeps the notice's space in the layout when the quota is
            // sufficient.
            quotaDialog.getViewHolder().findView(R.id.tv_not_enough_quota_notice).setVisibility(quotaInfoEntity.isDeficiency == 1 ? View.VISIBLE : View.INVISIBLE);
            // Cancel, divider and confirm test isDeficiency == 0, while the other views test == 1.
            // A value such as 2 therefore shows the remaining line and hides every button except
            // iv_close.
            quotaDialog.getViewHolder().findView(R.id.tv_cancel).setVisibility(quotaInfoEntity.isDeficiency == 0 ? View.VISIBLE : View.GONE);
            quotaDialog.getViewHolder().findView(R.id.view_divider).setVisibility(quotaInfoEntity.isDeficiency == 0 ? View.VISIBLE : View.GONE);
            quotaDialog.getViewHolder().findView(R.id.tv_confirm).setVisibility(quotaInfoEntity.isDeficiency == 0 ? View.VISIBLE : View.GONE);
            quotaDialog.getViewHolder().findView(R.id.tv_help).setVisibility(quotaInfoEntity.isDeficiency == 1 ? View.VISIBLE : View.GONE);
        }
        // Shows only when not already showing and the activity is not finishing. The cast throws
        // ClassCastException if the Context is not an Activity.
        if (quotaDialog != null && !quotaDialog.isShowing() && !((Activity) context).isFinishing()) {
            quotaDialog.show();
        }
    }

    @SensorsDataInstrumented
    private void onCancelClicked(View view) {
        // The field is reset only when the dialog was showing; otherwise it keeps its value and is
        // reused.
        if (quotaDialog != null && quotaDialog.isShowing()) {
            quotaDialog.dismiss();
            quotaDialog = null;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onCloseClicked(View view) {
        if (quotaDialog != null && quotaDialog.isShowing()) {
            quotaDialog.dismiss();
            quotaDialog = null;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onConfirmClicked(String quotaKey, View view) {
        if (quotaDialog != null && quotaDialog.isShowing()) {
            quotaDialog.dismiss();
            quotaDialog = null;
        }
        // The submit runs even if the dialog was already closed, using the key captured when the
        // dialog was built.
        submitQuota(quotaKey);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onHelpClicked(QuotaInfoEntity quotaInfoEntity, View view) {
        if (quotaDialog != null && quotaDialog.isShowing()) {
            quotaDialog.dismiss();
            quotaDialog = null;
        }
        // The help URL from the entity is passed as it stands, with sharing disabled.
        ARouter.getInstance().build("/app/CommonWebViewActivity")
                .withString("mLinkUrl", quotaInfoEntity.helpCenterUrl)
                .withBoolean("mCanShare", false)
                .withBoolean("isBackToFinishActivity", false)
                .navigation();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    private void submitQuota(String quotaKey) {
        // Cancelling first means only the newest submit can reach the callbacks below.
        if (submitRequest != null) {
            submitRequest.cancel();
        }
        submitRequest = new RefundDetailsPresenter((BaseActivity) context, new ResultCallback<String>() {
            @Override
            public void onError(ApiError2 e) {
                ToastUtils.showToast(e.getErrorMsg());
            }

            @Override
            public void onSuccess(String message) {
                // The server message is toasted when present, otherwise the default success
                // string. A RefreshEvent is posted in both cases.
                if (!TextUtils.isEmpty(message)) {
                    ToastUtils.showToast(message);
                } else {
                    ToastUtils.showToast(context.getString(R.string.vip_level_operate_success));
                }
                EventBus.getDefault().post(new RefreshEvent());
            }
        }, new LoadingListener() {
            @Override
            public void showLoading() {
                ((BaseActivity) context).onDataReady();
            }

            @Override
            public void hideLoading() {
                ((BaseActivity) context).showMessageDialog(context.getString(R.string.loading_dialog_submit)
                        , true, dialog -> cancelRequest(dialog));
            }

            // Cancels whatever submitRequest holds when the user cancels the loading dialog, which
            // is the request stored above once requestRefundDetails has returned.
            private void cancelRequest(DialogInterface dialog) {
                if (submitRequest != null) {
                    submitRequest.cancel();
                }
            }
        }).requestRefundDetails(quotaKey);
    }

    /**
     * Entry point: loads quota info for quotaKey and, on success, shows the dialog. Errors only
     * show the error message as a toast.
     */
    public void fetchQuota(String quotaKey) {
        if (quotaRequest != null) {
            quotaRequest.cancel();
        }
        quotaRequest = new RefundQuotaPresenter((BaseActivity) context, new ResultCallback<QuotaInfoEntity>() {
            @Override
            public void onError(ApiError2 e) {
                ToastUtils.showToast(e.getErrorMsg());
            }

            @Override
            public void onSuccess(QuotaInfoEntity quotaInfoEntity) {
                // The same quotaKey is passed on so that confirm submits exactly the key that was
                // fetched.
                showQuotaDialog(quotaInfoEntity, quotaKey);
            }
        }, new LoadingListener() {
            @Override
            public void showLoading() {
                ((BaseActivity) context).onDataReady();
            }

            @Override
            public void hideLoading() {
                ((BaseActivity) context).showMessageDialog(context.getString(R.string.loading_dialog_loading)
                        , true, dialog -> cancelRequest(dialog));
            }

            private void cancelRequest(DialogInterface dialog) {
                if (quotaRequest != null) {
                    quotaRequest.cancel();
                }
            }
        }).loadQuotaInfo(quotaKey);
    }
}
