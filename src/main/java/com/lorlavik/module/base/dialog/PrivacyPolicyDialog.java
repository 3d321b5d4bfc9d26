/*
 * Centred agreement dialog built on ServiceCheckDialogBinding. Its text view shows a sentence with
 * two tappable links; the cancel view only dismisses, and the confirm view dismisses and then
 * calls AgreeListener.onAgree. createLinkSpan turns each link label into a ClickableSpan that
 * opens a routed web-view page with the given URL and title. The width is the screen width minus
 * 30 dp per side.
 */
package com.lorlavik.module.base.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.alibaba.android.arouter.launcher.ARouter;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.module.base.R;
import com.lorlavik.module.base.base.AppConfig;
import com.lorlavik.module.base.databinding.ServiceCheckDialogBinding;

public class PrivacyPolicyDialog extends Dialog {

    private ServiceCheckDialogBinding binding;

    /**
     * listener may be null; confirm then only dismisses.
     */
    public PrivacyPolicyDialog(@NonNull Context context, AgreeListener listener) {
        super(context, R.style.lib_ui_custom_dialog);
        // Inflating with no parent yields a binding whose root becomes the content view, so the
        // binding's fields are the views the user sees.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.m_base_dialog_service_check, null, false);
        setContentView(binding.getRoot());

        int dialogWidth = DensityUtils.getScreenWidth(context) - DensityUtils.dip2px(context, 30) * 2;
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = dialogWidth;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;

        // The sentence is built by appending plain text and two link spans in order. Each span
        // covers only its own label, so taps on the plain text do nothing.
        SpannableStringBuilder contentBuilder = new SpannableStringBuilder();
        contentBuilder.append("阅读并同意");
        contentBuilder.append(createLinkSpan("《示例平台用户协议》", AppConfig.BASE_URL + "protocol", "服务条款"));
        contentBuilder.append(" 和 ");
        contentBuilder.append(createLinkSpan("《隐私政策》", "https://h5.example/article?page=privacy", "隐私政策"));

        binding.protocolText.setText(contentBuilder);
        // Without LinkMovementMethod the ClickableSpans would render but never receive taps.
        binding.protocolText.setMovementMethod(LinkMovementMethod.getInstance());
        binding.cancelButton.setOnClickListener(v -> {
            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        binding.confirmButton.setOnClickListener(v -> {
            // By the time onAgree runs, the dialog has already been asked to close.
            dismiss();
            if (listener != null) {
                listener.onAgree();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    @NonNull
    private static SpannableString createLinkSpan(String content, String url, String title) {
        SpannableString serviceSpan = new SpannableString(content);

        serviceSpan.setSpan(new ClickableSpan() {
            @Override
            @SensorsDataInstrumented
            public void onClick(@NonNull View view) {
                // Navigates by route path with four extras: the URL, the page title, sharing set
                // to false and isBackToFinishActivity set to true.
                ARouter.getInstance()
                        .build("/app/CommonWebViewActivity")
                        .withString("mLinkUrl", url)
                        .withString("mTitle", title)
                        .withBoolean("mCanShare", false)
                        .withBoolean("isBackToFinishActivity", true)
                        .navigation();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // Calling super first keeps the default link styling; the colour is then
                // overridden and the underline removed.
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#F8406E"));
                ds.setUnderlineText(false);
            }
        }, 0, content.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        return serviceSpan;
    }

    /**
     * Only the confirm view triggers this callback.
     */
    public interface AgreeListener {
        void onAgree();
    }

}
