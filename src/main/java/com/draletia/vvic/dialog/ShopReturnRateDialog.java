/*
 * Shows a bottom sheet describing a shop's return rule and, when return data is available, the
 * buyer's own return rate at that shop. The rule text comes from rule.shopReturnRuleText. The rate
 * line, the two labels based on countDay and the two counts come from returnInfo. Both the shop
 * image and ruleText1 dismiss the sheet, and back or an outside touch also closes it.
 */
package com.draletia.vvic.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.draletia.vvic.R;
import com.draletia.vvic.databinding.DialogReturnRuleShopBinding;
import com.draletia.vvic.entity.ReturnRequestEntity;
import com.draletia.vvic.entity.ShopReturnRuleEntity;
import app.constants.ScreenMetrics;

public class ShopReturnRateDialog extends Dialog {
    private DialogReturnRuleShopBinding binding;

    public ShopReturnRateDialog(@NonNull Context context, ShopReturnRuleEntity rule, ReturnRequestEntity.UserShopReturnInfo returnInfo) {
        super(context, R.style.lib_ui_bottom_dialog_no_background);
        binding = DialogReturnRuleShopBinding.inflate(LayoutInflater.from(context));
        setContentView(binding.getRoot());
        Window window = this.getWindow();
        WindowManager.LayoutParams lp = this.getWindow().getAttributes();
        window.setGravity(Gravity.BOTTOM);
        lp.width = ScreenMetrics.screenWidth;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        this.setCancelable(true);
        this.setCanceledOnTouchOutside(true);
        binding.shopImage.setOnClickListener(v -> onShopImageClick(v));
        binding.ruleText1.setOnClickListener(v -> onRuleTextClick(v));
        // rule must be non-null; only returnInfo is null-checked below.
        binding.ruleText2.setText(rule.shopReturnRuleText);
        SpannableStringBuilder spannableString = new SpannableStringBuilder();
        spannableString.append("你在此档口的退货率 = ");
        // When returnInfo is null, ruleText3 to ruleText7 keep their layout defaults.
        if (returnInfo != null) {
            // With shipNum 0 or below, the rate cannot be computed, so a fixed explanation
            // replaces the number. Both variants are colored #F8406E by a span over only the
            // appended part, so the prefix keeps the default color.
            if (returnInfo.shipNum <= 0) {
                spannableString.append("近期无发货，无法计算，建议和档口协商是否可退", new ForegroundColorSpan(Color.parseColor("#F8406E")), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {
                // returnRate is printed with String.valueOf exactly as given, with no formatting
                // or percent sign added.
                spannableString.append(String.valueOf(returnInfo.returnRate), new ForegroundColorSpan(Color.parseColor("#F8406E")), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            binding.ruleText4.setText(spannableString);

            // With countDay 30, the labels read "近30天的退货成功件数" and "近30天的发货件数".
            String text1 = "近" + returnInfo.countDay + "天的退货成功件数";
            String text2 = "近" + returnInfo.countDay + "天的发货件数";
            binding.ruleText5.setText(text1);
            binding.ruleText7.setText(text2);

            binding.ruleText3.setText(returnInfo.returnSuccessNum);
            // shipNum is converted to text here, so it shows even when it is 0 and the rate line
            // shows the explanation instead.
            binding.ruleText6.setText(String.valueOf(returnInfo.shipNum));
        }
    }

    @SensorsDataInstrumented
    private void onShopImageClick(View v) {
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onRuleTextClick(View v) {
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
