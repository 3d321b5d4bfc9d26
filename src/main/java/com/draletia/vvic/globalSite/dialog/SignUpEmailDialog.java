/*
 * Shows a bottom-anchored dialog after an email sign-up that reports the address the mail went to
 * and offers three actions. The constructor inflates the layout, fills in the message and wires
 * the clicks. The handlers reach the caller only through the ResendListener given to
 * setOnResendListener. One action opens the entity's landing page in a browser, notifies onClose
 * and dismisses; another asks for a resend to the same email and leaves the dialog open; the close
 * icon dismisses and then notifies onClose.
 */
package com.draletia.vvic.globalSite.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.lorlavik.module.user.entity.EmailSignUpEntity;
import com.draletia.vvic.R;
import com.draletia.vvic.databinding.DialogGlobalSignUpSuccessBinding;

import java.util.Objects;

import app.constants.ScreenMetrics;

/**
 * 邮箱注册成功弹窗
 */
public class SignUpEmailDialog extends Dialog {

    public DialogGlobalSignUpSuccessBinding binding;
    /**
     * Stays null until setOnResendListener is called, so every use checks it, and a dialog without
     * a listener still opens the page and dismisses.
     */
    private ResendListener resendListener;

    public SignUpEmailDialog(@NonNull Context context, EmailSignUpEntity signUpEntity) {
        super(context, R.style.lib_ui_bottom_dialog_no_background);
        binding = DialogGlobalSignUpSuccessBinding.inflate(LayoutInflater.from(context));
        setContentView(binding.getRoot());

        Window window = this.getWindow();
        WindowManager.LayoutParams params = Objects.requireNonNull(this.getWindow()).getAttributes();

        window.setGravity(Gravity.BOTTOM);
        params.width = ScreenMetrics.screenWidth;

        String email = context.getString(R.string.str_g_sign_up_email_sended);
        // The string resource is a format pattern, and String.format fills it with the signed-up
        // email.
        String content = String.format(email, signUpEntity.email);

        binding.textView6.setText(content);

        binding.textView1.setOnClickListener(v -> {
            openUrl(signUpEntity.landingPage);
            if (resendListener != null) {
                resendListener.onClose();
            }
            dismiss();
        });

        binding.textView2.setOnClickListener(v -> {
            resend(signUpEntity.email);
        });

        binding.imageView1.setOnClickListener(v -> {
            dismiss();
            if (resendListener != null) {
                resendListener.onClose();
            }
        });

    }

    public void resend(String email) {
        if (resendListener != null) {
            resendListener.onResend(email);
        }
    }

    public void openUrl(String url) {
        Intent action = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        action.addCategory(Intent.CATEGORY_BROWSABLE);
        getContext().startActivity(action);
    }

    public void setOnResendListener(ResendListener resendListener) {
        this.resendListener = resendListener;
    }

    public interface ResendListener {
        void onResend(String email);

        void onClose();
    }
}
