/*
 * Builds or reuses a bottom dialog, fills it through the inherited SkuSelectorBase helpers,
 * preselects the caller's color and size and hides the quantity controls. The overridden
 * onSkuSelected and clearAttrStates keep selectedSku and hasSelection current, and the confirm
 * handler checks them before dismissing and calling the listener.
 */
package com.draletia.vvic.business;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.base.utils.NumberFormatUtils;
import com.lorlavik.lib.ui.dialog.CustomDialog;
import com.draletia.vvic.R;
import com.draletia.vvic.entity.SkuEntity;

import app.constants.ScreenMetrics;
import toast.ToastUtils;

/**
 * Picker that swaps an order line to another sku of the same product: the line's color and size
 * are preselected, and the confirm button (named by the caller) hands back the sku with the color
 * and size picked.
 */
public class SkuSelectDialog extends SkuSelectorBase {

    private final String confirmText;

    public SkuSelectDialog(Context context, String confirmText) {
        this.context = context;
        this.confirmText = confirmText;
    }

    @Override
    public void onSkuSelected(SkuEntity.Sku sku, String colorData, String sizeData) {
        selectedSku = sku;
        selectedColor = colorData;
        selectedSize = sizeData;
        // An empty discount_price leaves the previous price text in place.
        if (!TextUtils.isEmpty(sku.discount_price)) {
            priceView.setText(NumberFormatUtils.formatTwoDecimalsFloat(Float.parseFloat(sku.discount_price)));
        }
        // Set last, after the sku and both attribute strings are stored.
        hasSelection = true;
    }

    @Override
    public void clearAttrStates() {
        // With both attributes chosen but this flag false, confirm shows the second toast instead
        // of returning a sku.
        hasSelection = false;
    }

    public void show(SkuEntity skuEntity, String color, String size, OnSkuSelectedListener l) {
        this.skuEntity = skuEntity;
        // A dialog that is showing is kept and its views are filled again; otherwise a new one is
        // built.
        if (dialog == null || !dialog.isShowing()) {
            dialog = CustomDialog.Builder.withContext(context)
                    .setLayoutId(R.layout.shop_cart_select_attrs_dialog_layout)
                    .setBackgroundColor(Color.TRANSPARENT)
                    .setCornerRadius(0)
                    .setFullWidth()
                    .setHeight(DensityUtils.dp2px(context, 526.0F))
                    .setWidth(ScreenMetrics.SCREEN_WIDTH)
                    .setGravity(Gravity.BOTTOM)
                    .setCancelable(true)
                    .setCanceledOnTouchOutside(true)
                    .create();
        }
        // context must be an Activity for this cast, and nothing is shown while that activity is
        // finishing.
        if (!dialog.isShowing() && !((Activity) context).isFinishing()) {
            dialog.show();
        }
        initViews();
        initAttrViews();
        selectSku(color, size);
        // tv_edit_count, iv_sub, iv_add and tv_looking_same are hidden on every show.
        dialog.findViewById(R.id.tv_edit_count).setVisibility(View.GONE);
        dialog.findViewById(R.id.iv_sub).setVisibility(View.GONE);
        dialog.findViewById(R.id.iv_add).setVisibility(View.GONE);
        dialog.findViewById(R.id.tv_looking_same).setVisibility(View.GONE);
        TextView confirm = dialog.findViewById(R.id.tv_complete);
        confirm.setText(confirmText);
        confirm.setOnClickListener(v -> {
            // Checks run in order: a missing color or size id gives the first toast (for example,
            // a color picked but no size), and hasSelection is checked only when both ids are set.
            if (TextUtils.isEmpty(getSelectedSkuId(colorAttrs)) || TextUtils.isEmpty(getSelectedSkuId(sizeAttrs))) {
                ToastUtils.show("请选择商品颜色、尺码");
            } else if (!hasSelection) {
                ToastUtils.show("商品数据异常，请联系客服");
            } else {
                // The dialog is dismissed before the listener receives the chosen sku.
                dismissDialog();
                l.onSkuSelected(selectedSku, selectedColor, selectedSize);
            }
        });
    }

    public interface OnSkuSelectedListener {
        void onSkuSelected(SkuEntity.Sku sku, String color, String size);
    }
}
