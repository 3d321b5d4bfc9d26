/*
 * Builds a batch-selection request from a product's per-group quantities and passes add-to-cart or
 * buy-now taps from a ChooseBuyGoodsDialog to a caller-supplied listener. show() creates and wires
 * the dialog. Each button first checks the dialog's own selectedCount, then calls buildBatchBody,
 * which recomputes this helper's selectedCount and selectedText before the listener reads them. If
 * no listener has been set, a tap with a valid selection does nothing.
 */
package com.draletia.vvic.business;

import android.content.Context;
import android.text.TextUtils;

import com.draletia.vvic.dialog.ChooseBuyGoodsDialog;
import com.draletia.vvic.entity.BatchSelectBodyEntity;
import com.draletia.vvic.entity.SkuEntityV2;

import java.util.ArrayList;
import java.util.List;

import toast.ToastUtils;

public class BatchBuyHelper {

    public static final int MAX_COUNT = 999;
    public static final int MODE_ZERO = 0;
    public static final int MODE_ONE = 1;
    public static final int MODE_TWO = 2;
    /**
     * Number of groups with a positive quantity found by the last buildBatchBody call; this is a
     * group count, not a total quantity.
     */
    public int selectedCount;
    /**
     * Holds "skuId quantity" pairs joined by commas, rebuilt on every buildBatchBody call.
     */
    public StringBuilder selectedText = new StringBuilder();
    private SkuEntityV2 skuEntity;
    private ChooseBuyGoodsDialog dialog;
    private OnChoseTodoClickListener listener;
    private Context context;
    private int mode;
    private boolean flag;

    public BatchBuyHelper(Context context, SkuEntityV2 skuEntity, int mode, boolean flag) {
        this.context = context;
        this.skuEntity = skuEntity;
        this.mode = mode;
        this.flag = flag;
    }

    /**
     * Walks every group of every sku and keeps only those with num above zero, so an empty skuList
     * or all-zero quantities give an empty skuInfoList.
     */
    BatchSelectBodyEntity buildBatchBody() {
        BatchSelectBodyEntity batchSelectBodyEntity = new BatchSelectBodyEntity();
        batchSelectBodyEntity.itemId = skuEntity.item.id;
        batchSelectBodyEntity.artNo = skuEntity.item.artNo;
        // Resetting both outputs here keeps repeated taps from piling onto the previous result.
        selectedCount = 0;
        selectedText.delete(0, selectedText.length());
        List<BatchSelectBodyEntity.Item> skuInfoList = new ArrayList<>();
        for (SkuEntityV2.Sku sku : skuEntity.skuList) {
            for (SkuEntityV2.Group group : sku.group) {
                if (group.num <= 0) continue;
                BatchSelectBodyEntity.Item item = new BatchSelectBodyEntity.Item();
                item.amount = group.num;
                item.color = group.color;
                item.colorId = group.colorId;
                item.size = group.size;
                item.sizeId = group.sizeId;
                item.skuId = group.id;
                // A group without its own image falls back to the item's main image.
                if (!TextUtils.isEmpty(group.image)) {
                    item.img = group.image;
                } else {
                    item.img = skuEntity.item.img;
                }
                skuInfoList.add(item);
                selectedCount++;
                // For groups with id 11 and num 2 and id 12 and num 3, this builds "11 2,12 3,"
                // before the trailing comma is removed.
                selectedText.append(group.id).append(" ").append(group.num).append(",");
            }
        }
        // Drop the trailing separator
        if (selectedText.length() > 0) {
            selectedText.delete(selectedText.length() - 1, selectedText.length());
        }
        batchSelectBodyEntity.skuInfoList = skuInfoList;
        return batchSelectBodyEntity;
    }

    public void show() {
        // A dialog that is still showing is reused; otherwise a new one is built from skuEntity,
        // mode and flag, so a dismissed dialog's state is not kept.
        if (dialog == null || !dialog.isShowing()) {
            dialog = new ChooseBuyGoodsDialog(context, skuEntity, mode, flag);
            dialog.setOnChoseTodoClickListener(new ChooseBuyGoodsDialog.CartOrBuyListener() {
                @Override
                public void onAddToCart() {
                    // The guard uses the dialog's own count, so the listener's first argument
                    // comes from the dialog while the last argument is this helper's group count.
                    if (dialog.selectedCount <= 0) {
                        ToastUtils.show("请选择商品颜色、尺码");
                        return;
                    }
                    if (listener != null) {
                        // buildBatchBody must run before selectedText is read, because it is what
                        // fills the text for this tap.
                        BatchSelectBodyEntity body = buildBatchBody();
                        listener.onAddCart(dialog.selectedCount, selectedText.toString(), body,
                                String.valueOf(selectedCount));
                    }
                }

                @Override
                public void onBuyNow() {
                    if (dialog.selectedCount <= 0) {
                        ToastUtils.show("请选择商品颜色、尺码");
                        return;
                    }
                    if (listener != null) {
                        BatchSelectBodyEntity body = buildBatchBody();
                        listener.onBuy(dialog.selectedCount, selectedText.toString(), body,
                                String.valueOf(selectedCount));
                    }
                }
            });
        }
        dialog.show();
    }

    public void setOnChoseTodoClickListener(OnChoseTodoClickListener listener) {
        this.listener = listener;
    }

    public interface OnChoseTodoClickListener {
        void onBuy(int selectedCount, String selectedText, BatchSelectBodyEntity body, String allCheckNum);
        void onAddCart(int selectedCount, String selectedText, BatchSelectBodyEntity body, String allCheckNum);
    }
}
