/*
 * Collects a free-text reason for cancelling the return shipment of an order and submits it. The
 * reason is capped at 128 characters by MaxLengthFilter. The counter view shows the filter's
 * current length, and it is updated after every text change. Confirming with a non-empty reason
 * creates a CancelReturnBackPresenter for the order number. On success the dialog shows a toast,
 * posts a CancelReturnEvent on the default EventBus and closes itself; on failure it only toasts
 * the error message.
 */
package com.draletia.vvic.dialog;

import android.app.Dialog;
import android.text.Editable;
import android.text.InputFilter;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.lorlavik.lib.common.network.ApiError2;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.lorlavik.module.base.eventbus.CancelReturnEvent;
import com.draletia.vvic.R;
import com.draletia.vvic.base.AppModuleActivity;
import com.draletia.vvic.databinding.DialogCancelReturnReasonLayoutBinding;
import com.draletia.vvic.entity.CancelReturnBackEntity;
import com.draletia.vvic.listener.MaxLengthFilter;
import com.draletia.vvic.mvp.presenter.CancelReturnBackPresenter;

import de.greenrobot.event.EventBus;

import java.util.Objects;

import app.constants.ScreenMetrics;
import toast.ToastUtils;
import watcher.SimpleTextWatcher;

import androidx.databinding.DataBindingUtil;

/**
 * 取消寄回输入原因对话框。
 */

public class CancelReturnDialog extends Dialog {

    /**
     * The hosting activity is kept so the presenter can be created with it and its loading methods
     * can be called.
     */
    private AppModuleActivity activity;
    /**
     * The filter both enforces the limit and reports the current length, which is used by the
     * counter and the empty check.
     */
    private MaxLengthFilter lengthFilter;
    DialogCancelReturnReasonLayoutBinding binding;

    public CancelReturnDialog(@NonNull AppModuleActivity activity, final String orderNo) {
        super(activity, R.style.lib_ui_bottom_dialog_no_background);
        this.activity = activity;
        binding = DataBindingUtil.inflate(
                LayoutInflater.from(getContext()),
                R.layout.dialog_cancel_return_reason_layout, null, false);
        setContentView(binding.getRoot());

        Window window = getWindow();
        WindowManager.LayoutParams attributes = Objects.requireNonNull(getWindow()).getAttributes();
        //此处可以设置dialog显示的位置
        window.setGravity(Gravity.BOTTOM);
        attributes.width = ScreenMetrics.width;
        // The 128-character limit is applied through setFilters, which replaces any filters that
        // the layout declared.
        lengthFilter = new MaxLengthFilter(128);
        InputFilter[] filters = new InputFilter[]{lengthFilter};
        binding.reasonInput.setFilters(filters);
        binding.reasonInput.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onAfterTextChanged(Editable s) {
                updateCountText();
            }
        });
        // This first call makes the counter show 0 before the user types anything.
        updateCountText();
        binding.thirdText.setOnClickListener(v -> {
            // The empty check reads the filter's tracked length instead of the EditText, so both
            // depend on the filter staying in sync with the text.
            if (lengthFilter.getCurrentLength() <= 0) {
                ToastUtils.show("请输入原因");
                return;
            }
            requestCancel(orderNo, binding.reasonInput.getText().toString());
        });
        binding.iconView.setOnClickListener(this::onCancelClick);
    }

    /**
     * 请求取消。
     *
     * @param orderNo 订单号。
     * @param content 取消原因。
     */
    private void requestCancel(String orderNo, String content) {
        // A new presenter is created for each confirm tap, so repeated taps send separate
        // requests.
        new CancelReturnBackPresenter(activity, new ResultCallback<CancelReturnBackEntity>() {
            @Override
            public void onError(ApiError2 error) {
                ToastUtils.show(error.getErrorMsg());
            }

            @Override
            public void onSuccess(CancelReturnBackEntity result) {
                ToastUtils.show("取消寄回成功");
                // 取消寄回成功事件
                CancelReturnEvent event = new CancelReturnEvent();
                // Other screens can listen for this event to refresh; the dialog is dismissed only
                // after the event has been posted.
                EventBus.getDefault().post(event);
                dismiss();
            }
        }, new LoadingListener() {
            @Override
            public void showLoading() {
                // These callbacks forward the presenter's loading signals to the activity's own
                // methods.
                activity.onDataReady();
            }

            @Override
            public void hideLoading() {
                activity.showLoading(activity.getString(R.string.loading_dialog_submit), false);
            }
        }).requestCancelReturnBack(orderNo, content);
    }

    private void onCancelClick(View view) {
        dismiss();
    }

    private void updateCountText() {
        binding.secondText.setText(String.valueOf(lengthFilter.getCurrentLength()));
    }


}
