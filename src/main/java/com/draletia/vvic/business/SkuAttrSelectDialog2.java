/*
 * Shows a bottom dialog for choosing a product's colour and size and passes the chosen SKU to a
 * caller's listener. The dialog, views, attribute lists and selection fields come from
 * SkuSelectorBase. show builds or reuses the dialog, sets up the views, preselects the given ids
 * and wires the confirm button. onSkuSelected records the matched SKU and its price and sets a
 * flag that clearAttrStates resets. Confirmation checks both attribute groups and the flag before
 * dismissing and notifying.
 */
package com.draletia.vvic.business;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.base.utils.NumberFormatUtils;
import com.lorlavik.lib.ui.dialog.CustomDialog;
import com.draletia.vvic.R;
import com.draletia.vvic.entity.SkuEntity;

import app.constants.ScreenMetrics;
import toast.ToastUtils;

/**
 * 颜色尺码选择弹窗
 */

public class SkuAttrSelectDialog2 extends SkuSelectorBase {
    /**
     * Label applied to the confirm button on every call to show.
     */
    private String confirmText;


    public interface OnSkuConfirmListener {
        void onConfirm(SkuEntity.Sku sku, String color, String size);
    }

    public SkuAttrSelectDialog2(Context context, String confirmText) {
        this.context = context;
        this.confirmText = confirmText;
    }

    @Override
    public void onSkuSelected(SkuEntity.Sku sku, String key1, String key2) {
        selectedSku = sku;
        selectedColor = key1;
        selectedSize = key2;
        // discount_price is parsed with Float.parseFloat, so a null value throws
        // NullPointerException and non-numeric text throws NumberFormatException; the parsed value
        // is shown formatted to two decimals.
        priceView.setText(NumberFormatUtils.formatTwoDecimalsFloat(Float.parseFloat(sku.discount_price)));
        hasSelection = true;
    }

    @Override
    public void clearAttrStates() {
        hasSelection = false;
    }

    /**
     * Two checks run in order. Both attribute groups must report a selected id, or the user is
     * asked to choose colour and size. Then hasSelection must be true, meaning onSkuSelected
     * matched a SKU, or a data-error toast appears. Only after both pass is the dialog dismissed
     * and the listener given the SKU, colour and size.
     */
    private void confirmSelection(OnSkuConfirmListener listener) {
        // 验证尺寸和颜色是否选择
        String selectedColorId = getSelectedSkuId(colorAttrs);
        String selectedSizeId = getSelectedSkuId(sizeAttrs);
        if (TextUtils.isEmpty(selectedColorId) || TextUtils.isEmpty(selectedSizeId)) {
            ToastUtils.showText("请选择商品颜色、尺码");
            return;
        }
        if (!hasSelection) {
            ToastUtils.showText("商品数据异常，请联系客服");
            return;
        }
        dismissDialog();
        if (null != listener) {
            listener.onConfirm(selectedSku, selectedColor, selectedSize);
        }
    }

    // 选择SKU入口
    public void show(SkuEntity skuEntity, String selectedColorId, String selectedSizeId, OnSkuConfirmListener listener) {
        this.skuEntity = skuEntity;
        //显示dialog
        if (null == dialog || !dialog.isShowing()) {
            //设置dialog高度
            int dialogHeight = DensityUtils.dp2px(context, 426.0F);
            dialog = CustomDialog.Builder.withContext(context)
                    .setLayoutId(R.layout.order_select_attrs_dialog_layout)
                    .setCornerRadius(0)
                    .setFullWidth()
                    .setHeight(dialogHeight)
                    .setWidth(ScreenMetrics.screenWidth)
                    .setGravity(Gravity.BOTTOM)
                    .setCancelable(true)
                    .setCanceledOnTouchOutside(true)
                    .create();
        }
        // The dialog is shown only if it is not already showing and the activity is not finishing;
        // the cast requires the context to be an Activity.
        if (null != dialog && !dialog.isShowing() && !((Activity) context).isFinishing()) {
            dialog.show();
        }
        // Views are set up and the given ids preselected on every call, including when an existing
        // dialog is reused.
        initViews();
        initAttrViews();
        selectSku(selectedColorId, selectedSizeId);
        TextView confirmView = dialog.findViewById(R.id.tv_confirm);
        confirmView.setText(confirmText);
        // Each call sets a new click listener, so confirmation always goes to the listener passed
        // to the latest show.
        confirmView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                confirmSelection(listener);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }
}
