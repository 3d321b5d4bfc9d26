/*
 * Shows a bottom feedback sheet in one of two modes: suggestion (isSuggest true) or "not helpful".
 * The mode picks the header texts. In suggestion mode, a text watcher keeps the submit button
 * enabled only while the input holds text. Submitting closes the sheet, shows a toast, and sends a
 * Click analytics event built from the mode and any typed text. It then calls the optional
 * OnBackListener.
 */
package com.draletia.vvic.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.alibaba.fastjson.JSONObject;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.draletia.vvic.R;
import com.draletia.vvic.databinding.PriceComparisonFeedbackBinding;

import app.analytics.AnalyticsTracker;
import app.constants.ScreenMetrics;
import watcher.SimpleTextWatcher;
import toast.ToastUtils;

public class PriceComparisonFeedbackDialog extends Dialog {
    public PriceComparisonFeedbackBinding binding;
    /**
     * Optional callback set through setComparedFeedbackListener. It stays null until then, and
     * submitFeedback skips it when null.
     */
    private OnBackListener listener;

    public PriceComparisonFeedbackDialog(@NonNull Context context, boolean isSuggest) {
        super(context, R.style.lib_ui_bottom_dialog_no_background);
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_price_comparison_feedback, null, false);
        setContentView(binding.getRoot());

        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams attributes = window.getAttributes();
            window.setGravity(Gravity.BOTTOM);
            attributes.width = ScreenMetrics.width;
        }
        binding.textView1.setOnClickListener(new View.OnClickListener() {
            /**
             * 关闭按钮点击
             */
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        binding.textView2.setOnClickListener(new View.OnClickListener() {
            /**
             * 提交按钮点击
             */
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                submitFeedback(isSuggest);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // Only suggestion mode wires the enable/disable logic. In the other mode, the submit
        // button keeps whatever enabled state the layout defines.
        if (isSuggest) {
            binding.textView4.setText("提点建议");
            binding.textView3.setText("分享你的建议：");
            // Called once up front so the button matches the initial text before any edit.
            updateSubmitButton(binding.editText.getText().toString());
            binding.editText.addTextChangedListener(new SimpleTextWatcher() {
                @Override
                public void onAfterTextChanged(Editable editable) {
                    updateSubmitButton(binding.editText.getText().toString());
                }
            });
        } else {
            binding.textView4.setText("内容没帮助");
            binding.textView3.setText("请简单说说原因，帮助我们做得更好：");
        }
    }

    private void submitFeedback(boolean isSuggest) {
        // The sheet is dismissed first, but the binding still holds the EditText, so its text can
        // still be read below.
        dismiss();
        ToastUtils.show("已收到你的反馈～！");
        // For example, a suggestion with the text "cheaper" yields {eventName: Click, name:
        // suggest, content: cheaper}. In noHelp mode with an empty box, the content key is left
        // out.
        JSONObject object = new JSONObject();
        object.put("eventName", "Click");
        if (isSuggest) {
            object.put("name", "suggest");
        }else {
            object.put("name", "noHelp");
        }
        if (!TextUtils.isEmpty(binding.editText.getText())) {
            object.put("content", binding.editText.getText().toString());
        }
        AnalyticsTracker.trackEvent(object);
        // The listener fires last, after tracking, and only on submit; the close button never
        // calls it.
        if (listener != null) {
            listener.onBack();
        }
    }

    /**
     * Non-empty text gives an enabled pink button with white text. Null or empty text gives a
     * disabled light-grey button with grey text.
     */
    public void updateSubmitButton(String posContent) {
        if (!TextUtils.isEmpty(posContent)) {
            binding.textView2.setEnabled(true);
            binding.textView2.setBackgroundColor(Color.parseColor("#F8406E"));
            binding.textView2.setTextColor(Color.parseColor("#FFFFFF"));
        } else {
            binding.textView2.setEnabled(false);
            binding.textView2.setBackgroundColor(Color.parseColor("#F5F5F5"));
            binding.textView2.setTextColor(Color.parseColor("#D1D1D1"));
        }
    }

    public void setComparedFeedbackListener(OnBackListener listener) {
        this.listener = listener;
    }

    public interface OnBackListener {

        void onBack();
    }
}
