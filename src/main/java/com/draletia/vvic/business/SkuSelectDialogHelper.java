/*
 * Shows a bottom sheet for changing a cart line's SKU and quantity. The dialog, views, attribute
 * lists and selection state come from SkuSelectorBase, since they are not declared here.
 * showForCart builds and fills the sheet, then wires the quantity buttons, typed quantity, the
 * looking-same link and the completion button. Selection callbacks set selectedSku and
 * hasSelection, which submit checks before passing sku and quantity to OnSkuSelectedListener. A
 * quantity of zero opens a confirmation whose confirm button closes the sheet and calls
 * OnDeleteListener.
 */
package com.draletia.vvic.business;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.base.utils.NumberFormatUtils;
import com.lorlavik.lib.ui.dialog.CustomDialog;
import com.lorlavik.module.base.dialog.ConfirmDialog;
import com.draletia.vvic.R;
import com.draletia.vvic.activity.LookingSameActivity;
import com.draletia.vvic.entity.SkuEntity;
import com.draletia.vvic.ui.widget.skunumedit.SkuNumEditLayout;

import app.constants.ScreenMetrics;
import toast.ToastUtils;

public class SkuSelectDialogHelper extends SkuSelectorBase {
    /**
     * Starts at 1, is replaced by the count passed to showForCart, and is held between 0 and 999
     * by the enabled state of the buttons and the editor's maximum.
     */
    private int quantity = 1;
    private OnDeleteListener onDeleteListener;

    public SkuSelectDialogHelper(Context context) {
        this.context = context;
    }

    /**
     * The price changes only when discount_price is non-empty; a value that Float.parseFloat
     * cannot read throws NumberFormatException.
     */
    @Override
    public void onSkuSelected(SkuEntity.Sku sku, String attrId1, String attrId2) {
        selectedSku = sku;
        selectedColor = attrId1;
        selectedSize = attrId2;
        if (!TextUtils.isEmpty(sku.discount_price)) {
            priceView.setText(NumberFormatUtils.formatTwoDecimalsFloat(Float.parseFloat(sku.discount_price)));
        }
        hasSelection = true;
    }

    /**
     * Only the flag is cleared, so a stale selectedSku is never submitted, because submit checks
     * hasSelection.
     */
    @Override
    public void clearAttrStates() {
        hasSelection = false;
    }

    /**
     * The button field holds the opposite button. Any step moves quantity away from that button's
     * limit, so it is re-enabled; for example, adding at 998 gives 999, disables add and enables
     * sub.
     */
    private class QuantityClickListener implements View.OnClickListener {
        private SkuNumEditLayout numLayout;
        private ImageView button;

        public QuantityClickListener(SkuNumEditLayout numLayout, ImageView button) {
            this.numLayout = numLayout;
            this.button = button;
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.iv_add:
                    quantity++;
                    numLayout.setNumText(String.valueOf(quantity), true);
                    v.setEnabled(quantity < 999);
                    button.setEnabled(true);
                    break;
                case R.id.iv_sub:
                    // Sub is disabled only after the step that reaches 0, so the buttons cannot
                    // take quantity below 0.
                    quantity--;
                    numLayout.setNumText(String.valueOf(quantity), true);
                    v.setEnabled(quantity > 0);
                    // Reaching zero asks whether to remove the item
                    if (quantity == 0) {
                        showDeleteConfirm();
                    }
                    button.setEnabled(true);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Checks run in order: both attributes chosen, then a SKU actually matched. The sheet is
     * dismissed before the listener gets the SKU and current quantity.
     */
    private void submit(OnSkuSelectedListener l) {
        String colorSelection = getSelectedSkuId(colorAttrs);
        String sizeSelection = getSelectedSkuId(sizeAttrs);
        if (TextUtils.isEmpty(colorSelection) || TextUtils.isEmpty(sizeSelection)) {
            ToastUtils.show("请选择商品颜色、尺码");
        } else if (!hasSelection) {
            ToastUtils.show("商品数据异常，请联系客服");
        } else {
            dismissDialog();
            if (l != null) {
                l.onConfirm(selectedSku, quantity);
            }
        }
    }

    public void setOnDeleteListener(OnDeleteListener l) {
        this.onDeleteListener = l;
    }

    /**
     * quantity and skuEntity are set before the views are built, so the view setup below reads the
     * new values.
     */
    public void showForCart(SkuEntity skuEntity, String selectedColor, String selectedSize, int count,
                       String itemId, int isSameCheck, OnSkuSelectedListener l) {
        this.quantity = count;
        this.skuEntity = skuEntity;
        // A new sheet is built only when none is showing: bottom-aligned, full screen width, 526dp
        // tall, and closed by back or an outside touch.
        if (dialog == null || !dialog.isShowing()) {
            int dialogHeight = DensityUtils.dp2px(context, 526.0F);
            dialog = CustomDialog.Builder.withContext(context)
                    .setLayoutId(R.layout.shop_cart_select_attrs_dialog_layout)
                    .setBackgroundColor(Color.TRANSPARENT)
                    .setCornerRadius(0)
                    .setFullWidth()
                    .setHeight(dialogHeight)
                    .setWidth(ScreenMetrics.SCREEN_WIDTH)
                    .setGravity(Gravity.BOTTOM)
                    .setCancelable(true)
                    .setCanceledOnTouchOutside(true)
                    .create();
        }
        // The Context is cast to Activity, so it must be one; a finishing activity gets no show
        // call.
        if (dialog != null && !dialog.isShowing() && !((Activity) context).isFinishing()) {
            dialog.show();
        }
        // View setup runs on every call, including when an already-showing sheet is reused, and
        // restores the given color and size.
        initViews();
        initAttrViews();
        selectSku(selectedColor, selectedSize);
        dialog.findViewById(R.id.ll_price).setVisibility(View.GONE);
        dialog.findViewById(R.id.space_top).setVisibility(View.VISIBLE);

        // 数量控制
        final ImageView subButton = dialog.findViewById(R.id.iv_sub);
        final ImageView addButton = dialog.findViewById(R.id.iv_add);
        final SkuNumEditLayout numLayout = dialog.findViewById(R.id.tv_edit_count);
        // The starting enabled state follows the passed count, for example a count of 0 opens with
        // sub disabled.
        subButton.setEnabled(this.quantity > 0);
        addButton.setEnabled(this.quantity < 999);
        numLayout.setNumText(String.valueOf(this.quantity), true);
        // Each button's listener is given the other button so it can re-enable it.
        subButton.setOnClickListener(new QuantityClickListener(numLayout, addButton));
        addButton.setOnClickListener(new QuantityClickListener(numLayout, subButton));

        final TextView checkSameView = dialog.findViewById(R.id.tv_looking_same);
        TextView noticeView = dialog.findViewById(R.id.tv_complete);
        noticeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit(l);
            }
        });
        checkSameView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog();
                if (!TextUtils.isEmpty(itemId)) {
                    // itemId must be numeric, because Long.parseLong throws on other non-empty
                    // text.
                    LookingSameActivity.launch(context, Long.parseLong(itemId));
                }
            }
        });
        // The link shows only when isSameCheck is 0.
        checkSameView.setVisibility(isSameCheck == 0 ? View.VISIBLE : View.GONE);

        numLayout.setSkuNumChangeListener(new SkuNumEditLayout.SkuNumChangeListener() {
            @Override
            public void onNumChanged(int num) {
                // A typed 0 opens the confirmation but is still stored. Cancelling therefore
                // leaves quantity at 0 with sub disabled.
                if (num == 0) {
                    showDeleteConfirm();
                }
                quantity = num;
                numLayout.setNumText(String.valueOf(quantity), false);
                subButton.setEnabled(quantity > 0);
                addButton.setEnabled(quantity < 999);
            }

            @Override
            public int getMaxNum() {
                // Matches the 999 limit the add button enforces.
                return 999;
            }
        });
    }

    private void showDeleteConfirm() {
        ConfirmDialog.Builder builder = new ConfirmDialog.Builder(context);
        builder.setTitle("提示");
        builder.setContent("是否需要删除该商品?");
        builder.setLeftText("取消");
        builder.setRightText("确定");
        builder.setRightColor(Color.parseColor("#F82D78"));
        builder.setRightListener(new ConfirmDialog.ClickListener() {
            @Override
            public void onClick() {
                // Closes the SKU sheet, not just the confirmation, before the delete callback
                // runs.
                dialog.dismiss();
                if (onDeleteListener != null) {
                    onDeleteListener.onDelete();
                }
            }
        });
        builder.build().show();
    }

    public interface OnDeleteListener {
        void onDelete();
    }

    public interface OnSkuSelectedListener {
        void onConfirm(SkuEntity.Sku sku, int count);
    }
}
