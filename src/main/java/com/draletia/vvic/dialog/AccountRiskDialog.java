/*
 * Shows a centered prompt in two stages that cannot be cancelled. In the first stage only the
 * confirm button is visible; tapping it opens the entity's verification URL in an external viewer
 * and moves to the second stage, where only the cancel button shows. Tapping that button calls the
 * registered AccountRiskListener and closes the dialog, while the icon closes it without any
 * callback. setAccountRiskListener must be called before the second-stage button can be tapped,
 * because onConfirmClick calls the listener directly.
 */
package com.draletia.vvic.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.draletia.vvic.R;
import com.draletia.vvic.databinding.DialogQnPromptAccountRiskBinding;
import com.draletia.vvic.entity.TbUploadResultEntity;

import java.util.Objects;

/**
 * 淘宝账号风控弹窗
 *
 */
public class AccountRiskDialog extends Dialog {

    /**
     * Receives onAccountRisk from the second-stage button. It stays null until
     * setAccountRiskListener is called.
     */
    private AccountRiskListener                              listener;
    private int                                              mode            = 0;            //0：第一种提示弹窗，1：第二种提示弹窗
    DialogQnPromptAccountRiskBinding                         binding;
    public AccountRiskDialog(@NonNull Context context, TbUploadResultEntity resultEntity) {
        super(context, R.style.lib_ui_custom_dialog);
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.dialog_qn_prompt_account_risk, null, false);
        setContentView(binding.getRoot());

        Window mWindow = getWindow();
        // The attributes are changed and then handed back through setAttributes, so the window
        // wraps its content instead of keeping the theme's size.
        WindowManager.LayoutParams params = Objects.requireNonNull(getWindow()).getAttributes();
        mWindow.setGravity(Gravity.CENTER);
        params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        mWindow.setAttributes(params);

        // Back presses and outside taps are both blocked, so the dialog closes only through the
        // icon or the second-stage button.
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        binding.icon.setOnClickListener(this::onCloseClick);
        // The entity is captured here, and its verificationUrl is parsed only when the button is
        // tapped.
        binding.confirmText.setOnClickListener(v -> onVerifyClick(resultEntity, context, v));
        binding.cancelText.setOnClickListener(this::onConfirmClick);

        // Applies the starting mode 0, so the first stage is in place before the dialog is shown.
        updateButtons();
    }

    @SensorsDataInstrumented
    private void onCloseClick(View v) {
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onVerifyClick(TbUploadResultEntity resultEntity, Context context, View v) {
        // The stage changes before the external activity starts, so the second-stage button is
        // already showing when the user comes back.
        mode = 1;
        updateButtons();
        Intent intent = new Intent("android.intent.action.VIEW",
                Uri.parse(resultEntity.verificationUrl));
        context.startActivity(intent);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onConfirmClick(View v) {
        listener.onAccountRisk();
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Keeps exactly one of the two buttons visible: mode 0 shows confirmText, and any other value
     * shows cancelText.
     */
    private void updateButtons() {
        if (mode == 0) {
            binding.confirmText.setVisibility(View.VISIBLE);
            binding.cancelText.setVisibility(View.GONE);
        } else {
            binding.confirmText.setVisibility(View.GONE);
            binding.cancelText.setVisibility(View.VISIBLE);
        }
    }

    public void setAccountRiskListener(AccountRiskListener listener) {
        this.listener = listener;
    }

    public interface AccountRiskListener {
        void onAccountRisk();
    }
}
