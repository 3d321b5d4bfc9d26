/*
 * Asks the user to confirm cancelling pre-warehousing applications and, on confirm, sends the
 * cancel request for the given numbers. showCancelDialog builds the confirm dialog if none exists,
 * puts the count into the message and highlights it. Both buttons dismiss the dialog and clear the
 * field. Confirm cancels any earlier request, creates a presenter whose loading hooks drive the
 * host BaseActivity's dialogs, and keeps the returned subscription so it can be cancelled. Results
 * are reported by toast and by EventBus events.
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
import com.lorlavik.lib.common.network.ApiError2;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.lorlavik.lib.ui.dialog.CustomDialog;
import com.lorlavik.module.base.eventbus.OperateSuccessEvent;
import com.lorlavik.module.base.eventbus.RequestFinishedEvent;
import com.draletia.vvic.R;
import com.draletia.vvic.mvp.presenter.PreWarehousingCancelPresenter;

import de.greenrobot.event.EventBus;

import io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription;

import java.util.List;

import toast.ToastUtils;

/**
 * 预入库 - 取消申请
 */
public class PreWarehousingCancelHelper {

    /**
     * Must be a BaseActivity, because it is cast to Activity and to BaseActivity below.
     */
    private Context context;
    /**
     * Subscription of the latest cancel call. It is cancelled before a new call starts and when
     * the loading message dialog is dismissed.
     */
    private AsyncSubscription request;
    private CustomDialog dialog;

    public PreWarehousingCancelHelper(Context context) {
        this.context = context;
    }

    public void showCancelDialog(int count, List<String> nosList) {
        String confirmMsg = String.format(
                context.getString(R.string.format_pre_warehousing_cancel_dialog),
                count);

        // Reused only while the field is still set. The confirm lambda keeps the nosList from the
        // call that built this dialog. Back and outside touches are disabled, so the dialog closes
        // only through the two buttons, and those clear the field.
        if (dialog == null) {
            dialog = CustomDialog.Builder.withContext(context)
                    .setLayoutId(R.layout.lib_ui_custom_dialog_layout)
                    .setBackgroundColor(Color.WHITE)
                    .setCornerRadius(13)
                    .setWidthRatio(0.72f)
                    .setWidth(DensityUtils.getScreenWidth(context))
                    .setText(R.id.tv_title, context.getString(R.string.str_pre_warehousing_cancel_dialog_title))
                    .setTextSize(R.id.tv_msg, 13.0F)
                    .setText(R.id.btn_confirm, context.getString(R.string.confirm_btn))
                    .setOnClickListener(R.id.btn_cancel, this :: onCancelClicked) // 取消
                    .setOnClickListener(R.id.btn_confirm, v -> onConfirmClicked(nosList, v)) // 确定
                    .setCancelable(false)
                    .setCanceledOnTouchOutside(false)
                    .create();
        }

        TextView tvMsg = (TextView) dialog.getViewHolder().getView(R.id.tv_msg);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tvMsg.getLayoutParams();
        // The -5dp bottom margin pulls the next view up toward the message.
        layoutParams.setMargins(DensityUtils.dp2px(context, 16.0F),
                DensityUtils.dp2px(context, 7.0F),
                DensityUtils.dp2px(context, 16.0F),
                DensityUtils.dp2px(context, -5.0F));
        tvMsg.setLayoutParams(layoutParams);

        // Colours every occurrence of the count's digits in the message; for example, a count of 3
        // highlights each "3".
        StringUtils.highlightAllOccurrences(context, tvMsg, confirmMsg, String.valueOf(count),
                R.color.login_sms_code_btn_enable);

        if (dialog != null && !dialog.isShowing() && !((Activity) context).isFinishing()) {
            dialog.show();
        }
    }

    /**
     * 确定按钮点击
     */
    @SensorsDataInstrumented
    private void onConfirmClicked(List<String> nosList, View v) {
        // Dismissed and cleared first, so the next showCancelDialog rebuilds the dialog with its
        // own list.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            dialog = null;
        }

        // Stops any earlier in-flight request so only one cancel call is active.
        if (request != null) {
            request.cancel();
        }

        PreWarehousingCancelPresenter presenter = new PreWarehousingCancelPresenter((BaseActivity) context,
                new ResultCallback<String>() {
                    @Override
                    public void onSuccess(String data) {
                        // A message returned by the server is shown if present; empty data falls
                        // back to the generic success text.
                        if (!TextUtils.isEmpty(data)) {
                            ToastUtils.showText(data);
                        } else {
                            ToastUtils.showRes(R.string.vip_level_operate_success);
                        }

                        //取消申请成功，发送事件
                        EventBus.getDefault().post(new OperateSuccessEvent());
                        // Both outcomes post RequestFinishedEvent; only success also posts
                        // OperateSuccessEvent.
                        EventBus.getDefault().post(new RequestFinishedEvent());
                    }

                    @Override
                    public void onError(ApiError2 error) {
                        //取消申请失败，发送事件
                        ToastUtils.showText(error.getErrorMsg());
                        EventBus.getDefault().post(new RequestFinishedEvent());
                    }
                }, new LoadingListener() {
            @Override
            public void showLoading() {
                ((BaseActivity) context).onDataReady();
            }

            @Override
            public void hideLoading() {
                ((BaseActivity) context).showMessageDialog(context.getString(R.string.m_physical_loading_dialog_submit),
                        true, this :: onDismiss);
            }

            // Dismissing the message dialog cancels the pending request.
            private void onDismiss(DialogInterface dialog) {
                if (request != null) {
                    request.cancel();
                }
            }
        });
        // The returned subscription is kept for the cancellations above.
        request = presenter.requestCancel(nosList);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }


    /**
     * 取消
     */
    @SensorsDataInstrumented
    private void onCancelClicked(View v) {
        // Only closes the dialog; no request is sent.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            dialog = null;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
