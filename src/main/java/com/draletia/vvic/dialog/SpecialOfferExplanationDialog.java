/*
 * Bottom sheet that explains a discounted price. It shows a reference price, the order price and
 * the discount amount taken from a product item. Its fixed labels come from a second context, and
 * tapping textName closes it.
 */
package com.draletia.vvic.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.utils.DensityUtils;
import com.draletia.vvic.R;
import com.draletia.vvic.databinding.SpecialOfferDialogBinding;
import com.draletia.vvic.entity.ProductDetailEntity;

import java.util.Objects;

import app.constants.ScreenMetrics;

public class SpecialOfferExplanationDialog extends Dialog {

    private SpecialOfferDialogBinding binding;

    /**
     * context builds the dialog and inflates the layout, while themeContext is used only to read
     * the label strings.
     */
    public SpecialOfferExplanationDialog(@NonNull Context context, Context themeContext, ProductDetailEntity.Item item) {
        super(context, R.style.lib_ui_bottom_dialog_no_background);
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_special_offer_explanation, null, false);
        setContentView(binding.getRoot());

        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = Objects.requireNonNull(getWindow()).getAttributes();
        dialogWindow.setGravity(Gravity.BOTTOM);
        lp.width = ScreenMetrics.width;
        // Width is the shared ScreenMetrics width, and height is the value DensityUtils.dp returns
        // for 380.
        lp.height = DensityUtils.dp(context, 380.0f);

        binding.textName.setOnClickListener(this::onCloseClick);

        binding.textNotice.setText(themeContext.getString(R.string.str_sl_discount_details));

        binding.textBrand.setText(themeContext.getString(R.string.str_sl_merchant_discounts));
        // A saleOffTrigger of 2 picks sameItemAvgPrice; any other value picks originPrice. The
        // same test picks the label on textShipping, so price and label always match.
        binding.priceOriginal.setPrice(item.saleOffTrigger == 2 ? item.sameItemAvgPrice : item.originPrice, "");
        binding.textStock.setText(themeContext.getString(R.string.str_sl_order_price));
        binding.priceMember.setPrice(item.price, "");
        // The two literals mean "average price" for trigger 2 and "original price" otherwise.
        binding.textShipping.setText(item.saleOffTrigger == 2 ? "均价" : "原价");

        binding.priceCurrent.setPrice(item.saleOffAmount, "");
    }

    @SensorsDataInstrumented
    private void onCloseClick(View v) {
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

}
