/*
 * Shows the out-of-stock confirm dialog and, on confirm, submits the request through
 * StockBeLabeledConfirmPresenter. The dialog is built once and reused until a button dismisses and
 * clears it. Each show rewrites the message from the given count and highlights the count in it.
 * The context is cast to Activity and to BaseActivity, so it must be a BaseActivity. Any earlier
 * request still in flight is cancelled before a new one is submitted.
 */
package com.draletia.vvic.business;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.base.utils.StringUtils;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ApiError2;
import com.lorlavik.lib.common.network.ResultCallback;
import com.lorlavik.lib.ui.dialog.CustomDialog;
import com.lorlavik.module.base.eventbus.ToBeLabeledRefreshEvent;
import com.draletia.vvic.R;
import com.draletia.vvic.entity.req.StockBeLabeledConfirmRequestEntity;
import com.draletia.vvic.mvp.presenter.StockBeLabeledConfirmPresenter;

import de.greenrobot.event.EventBus;
import toast.ToastUtils;

/**
 * Shows a confirm dialog for out-of-stock items. On confirm it submits the request, and an
 * ToBeLabeledRefreshEvent (the to-be-labelled list's refresh) is posted whether the request succeeds or fails.
 */
public class OutOfStockDialogHelper {

    /**
     * Holds the in-flight request so that a new submit or the loading dialog's cancel can call
     * cancel on it.
     */
    private io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription presenter;
    private Context context;
    private CustomDialog dialog;

    public OutOfStockDialogHelper(Context context) {
        this.context = context;
    }

    public void showOutOfStockDialog(int count, final StockBeLabeledConfirmRequestEntity entity) {
        // The count is inserted into the format string, and the same count as text is highlighted
        // later. With count 3, every "3" in the finished message is coloured, including any that
        // is not the inserted count.
        String msgTeam = String.format(context.getString(R.string.format_out_of_stock_confirm_dialog), count);
        // Built only when no dialog is held. The click lambdas capture the entity from the call
        // that built the dialog, and both buttons null the field, so the next call after a click
        // builds a new dialog with its own entity.
        if (dialog == null) {
            dialog = CustomDialog.Builder.withContext(context)
                    .setLayoutId(R.layout.lib_ui_custom_dialog_layout)
                    .setBackgroundColor(Color.WHITE)
                    .setCornerRadius(13)
                    .setWidthRatio(0.72f)
                    .setWidth(DensityUtils.getScreenWidth(context))
                    .setText(R.id.tv_title, context.getString(R.string.str_out_of_stock_confirm_dialog_title))
                    .setTextSize(R.id.tv_msg, 13f)
                    .setText(R.id.btn_confirm, context.getString(R.string.confirm_btn))
                    .setOnClickListener(R.id.btn_cancel, v -> onCancelClick(v))
                    .setOnClickListener(R.id.btn_confirm, v -> onConfirmClick(entity, v))
                    .setCancelable(false)
                    .setCanceledOnTouchOutside(false)
                    .create();
        }
        TextView tvMsg = (TextView) dialog.getViewHolder().getView(R.id.tv_msg);
        LinearLayout.LayoutParams lpTvMsg = (LinearLayout.LayoutParams) tvMsg.getLayoutParams();
        // The dp values are converted to pixels. The negative bottom margin pulls the next view up
        // by 5 dp.
        lpTvMsg.setMargins(DensityUtils.dp2px(context, 16f), DensityUtils.dp2px(context, 7f), DensityUtils.dp2px(context, 16f), DensityUtils.dp2px(context, -5f));
        tvMsg.setLayoutParams(lpTvMsg);
        StringUtils.highlightAllOccurrences(context,tvMsg, msgTeam, String.valueOf(count), R.color.login_sms_code_btn_enable);

        // Shows only if the dialog is hidden and the activity is not finishing.
        if (dialog != null && !dialog.isShowing() && !((Activity) context).isFinishing()) dialog.show();
    }

    @SensorsDataInstrumented
    private void onCancelClick(View v) {
        // Nulling after dismiss makes the next show build a new dialog.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            dialog = null;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onConfirmClick(StockBeLabeledConfirmRequestEntity entity, View v) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            dialog = null;
        }
        // The dialog is dismissed before the request starts, so it is never left open under the
        // loading dialog.
        submitConfirm(entity);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private void submitConfirm(StockBeLabeledConfirmRequestEntity entity) {
        // A second confirm cancels the previous request so only the latest one reports back.
        if(presenter != null) presenter.cancel();
        presenter = new StockBeLabeledConfirmPresenter((BaseActivity)context, new ResultCallback<String>() {
            @Override
            public void onError(ApiError2 cause) {
                ToastUtils.show(cause.getErrorMsg());
                EventBus.getDefault().post(new ToBeLabeledRefreshEvent());
            }

            @Override
            public void onSuccess(String msg) {
                // An empty server message falls back to the generic success string; otherwise the
                // server's text is shown.
                if (TextUtils.isEmpty(msg)) ToastUtils.showRes(R.string.vip_level_operate_success);
                else ToastUtils.show(msg);
                EventBus.getDefault().post(new ToBeLabeledRefreshEvent());
            }
        }, new LoadingListener() {
            @Override
            public void showLoading() {
                ((BaseActivity)context).onDataReady();
            }

            @Override
            public void hideLoading() {
                ((BaseActivity)context).showMessageDialog(context.getString(R.string.m_physical_loading_dialog_submit), true, dialog -> cancelSubmit(dialog));
            }

            // Passed to the cancelable loading dialog, so dismissing it cancels the request that
            // is running.
            private void cancelSubmit(DialogInterface dialog) {
                if(presenter != null) presenter.cancel();
            }
        }).loadStockBeLabeledConfirm(entity);
    }
}
