/*
 * Shows a bottom sheet for editing a remark on a user, prefilled with the remark it is given.
 * Confirm sends the edit box text for that userId through UserRemarkPresenter. On success it
 * passes the text to the optional ResultListener and closes; on error it shows the message in a
 * toast and stays open. Cancel only closes.
 */
package com.draletia.vvic.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.InputFilter;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.lorlavik.lib.common.network.ApiError2;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.lorlavik.module.base.manager.LoadingDialogManager;
import com.draletia.vvic.R;
import com.draletia.vvic.databinding.DialogClientManageRemarkBinding;
import com.draletia.vvic.listener.MaxLengthFilter;
import com.draletia.vvic.mvp.presenter.UserRemarkPresenter;
import app.constants.ScreenMetrics;
import toast.ToastUtils;

import java.util.Objects;

public class RemarkDialog extends Dialog {
    /**
     * Public so that callers can reach the views, such as remarkEdit.
     */
    public DialogClientManageRemarkBinding binding;

    private ResultListener resultListener;

    public RemarkDialog(@NonNull Context context, String userId, String remark) {
        super(context, R.style.lib_ui_bottom_dialog_no_background);
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_client_manage_remark, null, false);
        setContentView(binding.getRoot());
        Window window = this.getWindow();
        WindowManager.LayoutParams lp = Objects.requireNonNull(this.getWindow()).getAttributes();
        window.setGravity(Gravity.BOTTOM);
        lp.width = ScreenMetrics.screenWidth;
        // The filter is installed before setText below, so the prefilled remark also passes
        // through MaxLengthFilter(32).
        binding.remarkEdit.setFilters(new InputFilter[]{new MaxLengthFilter(32)});

        // The lambda captures userId, so every confirm submits for the user given at construction.
        binding.labelConfirm.setOnClickListener(v -> onConfirmClick(userId, v));
        binding.labelCancel.setOnClickListener(v -> onCancelClick(v));
        binding.remarkEdit.setText(EmptyCheckUtils.nullToEmpty(remark));
    }

    @SensorsDataInstrumented
    private void onConfirmClick(String userId, View v) {
        submitRemark(userId);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onCancelClick(View v) {
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * The request carries the text as it is when the request is built. The success callback reads
     * remarkEdit again, so the listener gets whatever the box holds when the response arrives.
     */
    private void submitRemark(String userId) {
        new UserRemarkPresenter(null, new ResultCallback() {
            @Override
            public void onSuccess(Object o) {
                // The listener is optional. Without one, the sheet just closes on success.
                if (resultListener != null)
                    resultListener.onResult(binding.remarkEdit.getText().toString());
                dismiss();
            }

            @Override
            public void onError(ApiError2 apiError2) {
                ToastUtils.showToast(apiError2.getErrorMsg());
            }
        }, new LoadingListener() {
            @Override
            public void showLoading() {
                LoadingDialogManager.dismissLoading();
            }

            @Override
            public void hideLoading() {
                LoadingDialogManager.showDefaultLoading(getOwnerActivity());
            }
        }).requestUserRemark(userId, binding.remarkEdit.getText().toString());
    }

    /**
     * Receives the saved remark text. Register it with setResultListener before the user confirms;
     * otherwise the result is not delivered.
     */
    public interface ResultListener {
        void onResult(String result);
    }

    public void setResultListener(ResultListener resultListener) {
        this.resultListener = resultListener;
    }
}
