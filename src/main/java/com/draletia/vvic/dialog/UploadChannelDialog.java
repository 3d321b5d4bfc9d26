/*
 * Shows a dismissible bottom sheet with two upload channel options and a confirm button. Each
 * option is a card, and applyOptionStyle sets its colors, icon, texts and tag visibility once in
 * the constructor. The first option is fixed as disabled, and the second as selected with its tag
 * shown. Confirm notifies the optional OnConfirmListener and then dismisses. The close icon, the
 * back key and an outside tap only dismiss.
 */
package com.draletia.vvic.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.ui.card.CardConstraintLayout;
import com.draletia.vvic.R;
import com.draletia.vvic.databinding.BulkUploadAppTipsBinding;

public class UploadChannelDialog extends Dialog {

    private BulkUploadAppTipsBinding binding;
    /**
     * Set through setConfirmListener; while it is null, confirm only dismisses.
     */
    private OnConfirmListener listener;
    /**
     * State codes for applyOptionStyle: 0 normal, 1 selected, -1 disabled.
     */
    private static final int STYLE_DEFAULT = 0;
    private static final int STYLE_SELECTED = 1;
    private static final int STYLE_DISABLED = -1;

    public UploadChannelDialog(@NonNull Context context) {
        super(context, R.style.lib_ui_bottom_dialog_no_background);
        binding = BulkUploadAppTipsBinding.inflateBulkUploadAppTips(LayoutInflater.from(context));
        setContentView(binding.getRoot());
        Window window = getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        window.setGravity(Gravity.BOTTOM);
        // The sheet spans the full width and wraps its content height, and the gravity above
        // anchors it at the bottom.
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(attributes);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        // Both states are fixed here, and nothing in this class changes them later. The first
        // option passes an empty tag and canShowTag false, so its tag view is GONE.
        bindFirstOption("示例平台上传", STYLE_DISABLED, false, "仅支持电脑端使用", "");
        bindSecondOption("超级店长上传", STYLE_SELECTED, true, "移动端和电脑端均支持商品上传", "支持多店铺上传");
        binding.textViewThird.setOnClickListener(new View.OnClickListener() {
            /**
             * 确认按钮点击
             */
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                // The listener runs before dismiss(), while the sheet is still showing.
                if (listener != null) {
                    listener.onConfirm();
                }
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        binding.imageViewFirst.setOnClickListener(new View.OnClickListener() {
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
    }

    /**
     * Both bind methods choose one card's fixed views (card, title, description, selector icon,
     * tag) and pass them with the given values to applyOptionStyle.
     */
    private void bindFirstOption(String name, int state, boolean canShowTag, String content
            , String discount) {
        applyOptionStyle(binding.cardLayoutFirst, binding.textViewFourth, binding.textViewFirst, binding.imageViewSecond, binding.textViewSixth, state, canShowTag, name, content, discount);
    }

    private void bindSecondOption(String name, int state, boolean canShowTag, String content
            , String discount) {
        applyOptionStyle(binding.cardLayoutSecond, binding.textViewFifth, binding.textViewSecond, binding.imageViewThird, binding.textViewSeventh, state, canShowTag, name, content, discount);
    }

    /**
     * Normal gives a grey card with grey texts. Selected gives a pink card with a pink title and
     * the selected icon. Disabled gives a darker grey card with light-grey texts and calls
     * setEnabled(false). A state other than 0, 1 or -1 matches no branch, so the card keeps its
     * earlier look, but the texts and tag below are still set.
     */
    private void applyOptionStyle(CardConstraintLayout cardLayout, TextView title, TextView describe,
                                  ImageView selector, TextView tag, int state, boolean canShowTag,
                                  String name, String content, String discount) {
        if (state == STYLE_DEFAULT) {
            cardLayout.setEnabled(true);
            cardLayout.setCardBackgroundColor(Color.parseColor("#F5F5F5"));
            title.setTextColor(Color.parseColor("#6C6C6C"));
            describe.setTextColor(Color.parseColor("#6C6C6C"));
            selector.setImageResource(R.drawable.stock_unenable);
        } else if (state == STYLE_SELECTED) {
            cardLayout.setEnabled(true);
            cardLayout.setCardBackgroundColor(Color.parseColor("#FFF2F5"));
            title.setTextColor(Color.parseColor("#EF3664"));
            describe.setTextColor(Color.parseColor("#6C6C6C"));
            selector.setImageResource(R.drawable.ic_selector_e_selected);
        } else if (state == STYLE_DISABLED) {
            cardLayout.setEnabled(false);
            cardLayout.setCardBackgroundColor(Color.parseColor("#E5E5E5"));
            title.setTextColor(Color.parseColor("#9C9C9C"));
            describe.setTextColor(Color.parseColor("#9C9C9C"));
            selector.setImageResource(R.drawable.stock_unenable);
        }
        title.setText(name);
        describe.setText(content);
        tag.setText(discount);
        // Only canShowTag decides visibility, so canShowTag true with an empty discount still
        // shows an empty tag.
        tag.setVisibility(canShowTag ? View.VISIBLE : View.GONE);
    }

    public void setConfirmListener(OnConfirmListener onConfirmListener) {
        listener = onConfirmListener;
    }

    public interface OnConfirmListener {

        void onConfirm();
    }
}
