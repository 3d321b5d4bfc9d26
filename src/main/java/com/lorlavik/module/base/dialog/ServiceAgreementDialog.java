/*
 * Centred, non-cancellable terms dialog whose text joins plain strings with two tappable labels,
 * one for the service terms and one for the privacy policy; its two actions report agreement or
 * refusal. The constructor does all the layout and text work. The listeners are plain fields set
 * afterwards through the setters, and the span and button callbacks read those fields at click
 * time, so a listener set after construction still takes effect. Both actions dismiss before
 * reporting the result.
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
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.module.base.R;

public class ServiceAgreementDialog extends Dialog {

    private TextView protocolText;
    private TextView cancelText;
    private Button agreeButton;
    private TextView titleText;
    private View dividerView;
    /**
     * Each listener is optional; when one is null, its click only dismisses or records the tap.
     */
    private PrivacyClickListener privacyClickListener;
    private ServiceClickListener serviceClickListener;
    private AgreementListener agreementListener;

    /**
     * The layout must contain the five ids looked up below, because the constructor calls methods
     * on every one of those views.
     */
    public ServiceAgreementDialog(@NonNull Context context) {
        super(context, R.style.m_base_confirm_dialog_white);
        setContentView(R.layout.m_base_service_agreement_dialog);

        protocolText = findViewById(R.id.tv_protocol);
        cancelText = findViewById(R.id.tv_cancel);
        agreeButton = findViewById(R.id.btn_agreement);
        titleText = findViewById(R.id.tv_title);
        dividerView = findViewById(R.id.view_divider);

        // The width is the screen width minus 30 dp per side; for example, 1080 px at density 3
        // gives 900 px.
        int dialogWidth = DensityUtils.getScreenWidth(context) - DensityUtils.dip2px(context, 30) * 2;
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = dialogWidth;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;

        // Neither the back press nor an outside tap closes the dialog, so one of the two actions
        // must be chosen.
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        titleText.setText(context.getString(R.string.m_base_service_protocol_title));
        // The text runs in this order: tip1, the service label, the joining word, the privacy
        // label, then the closing tip. Only the two labels carry spans.
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        String tip1 = context.getString(R.string.m_base_service_dialog_tip1);
        spannableStringBuilder.append(tip1);
        String tip2 = context.getString(R.string.m_base_service_fwxy);
        SpannableString spannableString = new SpannableString(tip2);
        spannableString.setSpan(new ClickableSpan() {
            @Override
            @SensorsDataInstrumented
            public void onClick(@NonNull View view) {
                // The listener is read when the label is tapped, not when the span is built, so
                // the setter may be called after construction.
                if (null != serviceClickListener) {
                    serviceClickListener.onClick();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#F8406E"));
                ds.setUnderlineText(false);
            }
        }, 0, tip2.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        spannableStringBuilder.append(spannableString);
        String tip3 = context.getString(R.string.m_base_and);
        spannableStringBuilder.append(tip3);

        String tip5 = context.getString(R.string.m_base_service_yszc);
        SpannableString spannableString2 = new SpannableString(tip5);
        spannableString2.setSpan(new ClickableSpan() {
            @Override
            @SensorsDataInstrumented
            public void onClick(@NonNull View view) {
                // Like the service label, this reads the listener at tap time.
                if (null != privacyClickListener) {
                    privacyClickListener.onClick();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#F8406E"));
                ds.setUnderlineText(false);
            }
        }, 0, tip5.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.append(spannableString2);
        String tip4 = context.getString(R.string.m_base_service_dialog_tip1_end);
        spannableStringBuilder.append(tip4);
        // The movement method is what lets the ClickableSpans receive taps.
        protocolText.setMovementMethod(LinkMovementMethod.getInstance());
        protocolText.setText(spannableStringBuilder);

        // Hiding the divider and forcing the button enabled overrides whatever state the layout
        // gives these two views.
        dividerView.setVisibility(View.GONE);
        agreeButton.setEnabled(true);
        agreeButton.setText(R.string.m_base_setting_service_agree);

        cancelText.setOnClickListener(v -> {
            dismiss();
            if (null != agreementListener) {
                // false means the user declined; dismiss has already been requested when this
                // runs.
                agreementListener.onAgreementResult(false);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        agreeButton.setOnClickListener(v -> {
            dismiss();
            if (null != agreementListener) {
                // true means the user agreed; the dialog was dismissed first here as well.
                agreementListener.onAgreementResult(true);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

    }

    public void setPrivacyClickListener(PrivacyClickListener privacyClickListener) {
        this.privacyClickListener = privacyClickListener;
    }

    public void setServiceClickListener(ServiceClickListener serviceClickListener) {
        this.serviceClickListener = serviceClickListener;
    }

    /**
     * One listener receives both outcomes, told apart by the boolean.
     */
    public void setServiceAgreementListener(AgreementListener listener) {
        this.agreementListener = listener;
    }

    /**
     * Called when the service-terms label is tapped.
     */
    public interface ServiceClickListener {
        void onClick();
    }

    /**
     * Called when the privacy label is tapped.
     */
    public interface PrivacyClickListener {
        void onClick();
    }

    /**
     * isAgree is true from the agree button and false from the cancel text.
     */
    public interface AgreementListener {
        void onAgreementResult(boolean isAgree);
    }

}
