/*
 * Opens a SkuSelectDialog bound to the given SKU data and passes itself to the dialog. This makes
 * the public select and delete listener fields reachable from the dialog.
 */
package com.draletia.vvic.helper;

import android.content.Context;

import com.draletia.vvic.dialog.SkuSelectDialog;
import com.draletia.vvic.entity.SkuEntity;

public class SkuDialogHelper {

    protected SkuEntity sku;
    private SkuSelectDialog dialog;
    private Context context;

    public OnSkuSelectListener skuSelectListener;
    public OnDeleteListener deleteListener;

    public SkuDialogHelper(Context context) {
        this.context = context;
    }

    public void setSkuSelectListener(OnSkuSelectListener listener) {
        this.skuSelectListener = listener;
    }

    /**
     * Does nothing while a dialog is showing; otherwise it creates a fresh dialog every time,
     * binds the arguments, and shows it.
     */
    public void showSkuDialog(SkuEntity sku, String propId, String valueId, int mapKeyId,
            String productId, int quantityInCart) {
        if (dialog == null || !dialog.isShowing()) {
            dialog = new SkuSelectDialog(context, this);
            dialog.bind(sku, propId, valueId, mapKeyId, productId, quantityInCart);
            dialog.show();
        }
    }

    public void setOnDeleteListener(OnDeleteListener listener) {
        deleteListener = listener;
    }

    public interface OnDeleteListener {
        void onDelete();
    }

    public interface OnSkuSelectListener {
        void onSkuSelected(SkuEntity.Sku sku, int maxCount);
    }
}
