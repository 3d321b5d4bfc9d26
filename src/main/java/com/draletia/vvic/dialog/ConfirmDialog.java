/*
 * A bottom confirmation dialog with optional title, highlighted text and an action button. Its
 * three constructors all funnel into initView, passing an empty string for the title and highlight
 * they omit. The close image and the back key dismiss the dialog. The action button, when shown,
 * dismisses the dialog and then navigates through PageJumpRouter using the button's jumpModel.
 */
package com.draletia.vvic.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.utils.StringUtils;
import com.draletia.vvic.R;
import com.draletia.vvic.databinding.ReturnRuleDetailDialogBinding;
import com.draletia.vvic.entity.ButtonEntity;
import com.draletia.vvic.manager.PageJumpRouter;

import app.constants.ScreenMetrics;

/**
 * 确认弹窗
 * 带高亮
 */
public class ConfirmDialog extends Dialog {
    private ReturnRuleDetailDialogBinding binding;

    /**
     * Content and button only; the empty title keeps whatever the layout already shows.
     */
    public ConfirmDialog(@NonNull Context context, String content, ButtonEntity button) {
        super(context, R.style.lib_ui_bottom_dialog_no_background);
        initView(context, "", content, button, "");
    }

    /**
     * Title, content and button, with no highlighting.
     */
    public ConfirmDialog(@NonNull Context context, String title, String content,
                         ButtonEntity button) {
        super(context, R.style.lib_ui_bottom_dialog_no_background);
        initView(context, title, content, button, "");
    }

    /**
     * Content with a substring to emphasise and no title.
     */
    public ConfirmDialog(@NonNull Context context, String content, ButtonEntity button,
                         String highlight) {
        super(context, R.style.lib_ui_bottom_dialog_no_background);
        initView(context, "", content, button, highlight);
    }

    private void initView(@NonNull Context context, String title, String content,
                          ButtonEntity button, String highlight) {
        binding = ReturnRuleDetailDialogBinding.inflate(LayoutInflater.from(context));
        setContentView(binding.getRoot());
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        dialogWindow.setGravity(Gravity.BOTTOM);
        lp.width = ScreenMetrics.width;
        // Full screen width with height fitted to content, applied back through setAttributes.
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
        // The back key and taps outside close it, as well as the close image.
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        binding.imageView.setOnClickListener(this::onCancelClick);

        // An empty title leaves the layout's own text in place.
        if (!TextUtils.isEmpty(title)) {
            binding.textView3.setText(title);
        }

        // With a highlight, StringUtils styles the matching part of the content using the title
        // colour resource. Otherwise the content is set as plain text.
        if (!TextUtils.isEmpty(highlight)) {
            int mColor = ContextCompat.getColor(context, R.color.color_title_or_main_info);
            StringUtils.setHighlightTextStyled(binding.textView2, content, highlight,
                                               mColor, 1, 1.0f, false);
        } else {
            binding.textView2.setText(content);
        }

        // The button is shown only when it is non-null with non-empty text. Otherwise it is
        // hidden, leaving close as the only control.
        if (button != null && !TextUtils.isEmpty(button.buttonText)) {
            binding.textView1.setVisibility(View.VISIBLE);
            binding.textView1.setText(button.buttonText);
            binding.textView1.setOnClickListener(v -> onButtonClick(context, button, v));
        } else {
            binding.textView1.setVisibility(View.GONE);
        }
    }

    @SensorsDataInstrumented
    private void onCancelClick(View view) {
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Dismisses before navigating, so the dialog is gone when the target opens; the destination
     * comes from button.jumpModel.
     */
    @SensorsDataInstrumented
    private void onButtonClick(Context context, ButtonEntity button, View view) {
        dismiss();
        PageJumpRouter.jump(context, button.jumpModel);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
