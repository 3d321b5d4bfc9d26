/*
 * Binds one after-sales order item to its row views. setItem stores the item and sets flag 0x1,
 * invalidateAll sets flag 0x2, and either one schedules executeBindings, which rebuilds every text
 * and visibility from the item whenever either bit is set. The branch bits 0x4 to 0x80 are set
 * only on a local copy inside executeBindings, so they never outlive one pass. dirtyFlags is read
 * and cleared under the instance lock, so a flag set from another thread cannot be lost between
 * that read and the clear. No observable fields are tracked, so a change made inside an item shows
 * only after setItem or invalidateAll is called again.
 */
package com.draletia.vvic.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.draletia.vvic.entity.ApplyAfterSalesOrdersEntity;
import com.draletia.vvic.ui.widget.ViewBindingAdapter;

public class ApplyAfterSalesItemBinding extends AfterSalesManagementShopSendItemLayoutBinding {
    @Nullable
    private static final IncludedLayouts includes = null;
    /**
     * Gives tv_reverse_status slot 14 in the bindings array; slots 0 to 13 are filled from the
     * layout's binding tags.
     */
    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(com.draletia.vvic.R.id.tv_reverse_status, 14);
    }

    @NonNull
    private final LinearLayout rootLayout;
    /**
     * Starts at -1, with every bit set, until the constructor's invalidateAll replaces it with
     * 0x2; any nonzero value makes hasPendingBindings return true.
     */
    private long dirtyFlags = -1;

    public ApplyAfterSalesItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 15-slot array, one slot for each view index the private constructor
        // casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, includes, viewsWithIds));
    }

    private ApplyAfterSalesItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.google.android.flexbox.FlexboxLayout) bindings[10]
                , (com.google.android.material.imageview.ShapeableImageView) bindings[3]
                , (android.widget.LinearLayout) bindings[0]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[14]
                , (android.widget.TextView) bindings[6]
        );
        // Clears the binding tags these views carried once mapBindings has used them to fill the
        // array.
        this.flexboxLayout.setTag(null);
        this.shapeableImageView.setTag(null);
        this.linearLayout.setTag(null);
        // rootLayout holds bindings[8], an inner LinearLayout rather than the root view in slot 0;
        // executeBindings ties its visibility to the refund condition.
        this.rootLayout = (android.widget.LinearLayout) bindings[8];
        this.rootLayout.setTag(null);
        this.textView1.setTag(null);
        this.textView2.setTag(null);
        this.textView9.setTag(null);
        this.textView3.setTag(null);
        this.textView4.setTag(null);
        this.textView5.setTag(null);
        this.textView7.setTag(null);
        this.textView6.setTag(null);
        this.textView11.setTag(null);
        this.textView8.setTag(null);
        setRootTag(root);
        // The first pass (flag 0x2) runs before any item is set, so the views start from null-item
        // values: every visibility boolean is false and the texts are built from null fields.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x2 instead of OR-ing it drops a pending 0x1, which does no harm because
            // 0x2 alone passes the 0x3 mask and rebinds everything.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any id other than 17 returns false, telling the caller this layout has no such variable.
        boolean variableSet = true;
        // 17 is the variable id of item
        if (17 == variableId) {
            setItem((com.draletia.vvic.entity.ApplyAfterSalesOrdersEntity.Item) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable com.draletia.vvic.entity.ApplyAfterSalesOrdersEntity.Item Item) {
        // The field is written before the flag is set, so a pass started by the flag reads the new
        // item.
        this.item = Item;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With 0 local fields passed to the superclass nothing is observed, so no field change can
        // trigger a rebind here.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags in one locked step; a setItem that arrives during this pass
        // sets 0x1 again and schedules another pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ApplyAfterSalesOrdersEntity.Item item = this.item;
        String itemRefundAmount = null;
        String itemItemImg = null;
        String itemShopName = null;
        String itemItemSn = null;
        String itemOrderStatusName = null;
        String skuText = null;
        String refundAmountText = null;
        String orderNoText = null;
        String refundSummaryText = null;
        boolean itemApplyButtonEQ1 = false;
        boolean itemCancelButtonEQ1 = false;
        boolean itemDeliveryButtonEQ1 = false;
        boolean itemOrderStatusEQ50 = false;

        // Runs for either 0x1 or 0x2. With a null item the strings stay null, the button ints stay
        // 0 and orderStatus unboxes to 0 through safeUnbox, so every equality test comes out
        // false.
        if ((dirtyFlags & 0x3L) != 0) {
            int itemApplyButton = 0;
            int itemCancelButton = 0;
            int itemDeliveryButton = 0;
            int itemRefundNum = 0;
            String itemSkuSize = null;
            String itemSkuColor = null;
            String itemOrderNo = null;
            Integer itemOrderStatus = null;
            String itemApplyRefundAmount = null;

            if (item != null) {
                // read item.applyButton
                itemApplyButton = item.getApplyButton();
                // read item.skuSize
                itemSkuSize = item.getSkuSize();
                // read item.cancelButton
                itemCancelButton = item.getCancelButton();
                // read item.itemImg
                itemItemImg = item.getItemImg();
                // read item.shopName
                itemShopName = item.getShopName();
                // read item.itemSn
                itemItemSn = item.getItemSn();
                // read item.deliveryButton
                itemDeliveryButton = item.getDeliveryButton();
                // read item.refundNum
                itemRefundNum = item.getRefundNum();
                // read item.skuColor
                itemSkuColor = item.getSkuColor();
                // read item.refundAmount
                itemRefundAmount = item.getRefundAmount();
                // read item.orderStatusName
                itemOrderStatusName = item.getOrderStatusName();
                // read item.orderNo
                itemOrderNo = item.getOrderNo();
                // read item.orderStatus
                itemOrderStatus = item.getOrderStatus();
                // read item.applyRefundAmount
                itemApplyRefundAmount = item.getApplyRefundAmount();
            }
            // read item.applyButton == 1
            itemApplyButtonEQ1 = (itemApplyButton) == (1);
            // read item.cancelButton == 1
            itemCancelButtonEQ1 = (itemCancelButton) == (1);
            // read item.deliveryButton == 1
            itemDeliveryButtonEQ1 = (itemDeliveryButton) == (1);
            if ((dirtyFlags & 0x3L) != 0) {
                if (itemApplyButtonEQ1) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
            // read item.skuColor + "/" + item.skuSize
            skuText = ((itemSkuColor) + ("/")) + (itemSkuSize);
            // read "¥ " + item.refundAmount
            refundAmountText = ("\u00a5 ") + (itemRefundAmount);
            // read "退货订单: " + item.orderNo
            orderNoText = ("退货订单: ") + (itemOrderNo);
            // read item.orderStatus == 50
            itemOrderStatusEQ50 = (safeUnbox(itemOrderStatus)) == (50);
            // 0x8 is set only when orderStatus is exactly 50, and it gates the refundAmount check
            // below.
            if ((dirtyFlags & 0x3L) != 0) {
                if (itemOrderStatusEQ50) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }
            // read "申请退款 ¥ " + item.applyRefundAmount + "    退货 " + item.refundNum + " 件"
            refundSummaryText = ((((("申请退款 \u00a5 ") + (itemApplyRefundAmount)) + ("    退货 ")) + (itemRefundNum)) + (" 件"));
        }
        boolean refundLayoutVisible = false;
        // With status 50, refundAmount "12.00" gives true, while an empty or null refundAmount
        // gives false.
        if ((dirtyFlags & 0x8L) != 0) {
            // read !TextUtils.isEmpty(item.refundAmount)
            refundLayoutVisible = !TextUtils.isEmpty(itemRefundAmount);
        }
        boolean applyOrDeliveryVisible = false;
        // True when applyButton or deliveryButton is exactly 1; any other value, such as 2, counts
        // as off.
        if ((dirtyFlags & 0x3L) != 0) {
            // read item.applyButton == 1 ? true : item.deliveryButton == 1
            applyOrDeliveryVisible = (itemApplyButtonEQ1) ? (true) : (itemDeliveryButtonEQ1);
            if ((dirtyFlags & 0x3L) != 0) {
                if (applyOrDeliveryVisible) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }
        }
        // the refund layout is only shown for order status 50
        if ((dirtyFlags & 0x3L) == 0 || !itemOrderStatusEQ50) {
            refundLayoutVisible = false;
        }
        // For example, apply 0, delivery 0 and cancel 1 give true through the cancel branch, so
        // the button bar shows with only textView2 visible; all three at 0 hide the bar.
        boolean buttonsVisible = ((dirtyFlags & 0x3L) != 0) ? ((applyOrDeliveryVisible) ? (true) : (itemCancelButtonEQ1)) : (false);
        // Every view is written in the same pass, so a change to any one item field rewrites all
        // texts and visibilities.
        if ((dirtyFlags & 0x3L) != 0) {
            ViewBindingAdapter.setViewVisibility(this.flexboxLayout, buttonsVisible);
            // loadImage receives itemImg even when it is null, as on the first pass before an item
            // is set.
            ViewBindingAdapter.loadImage(this.shapeableImageView, itemItemImg);
            ViewBindingAdapter.setViewVisibility(this.rootLayout, refundLayoutVisible);
            ViewBindingAdapter.setViewVisibility(this.textView1, itemApplyButtonEQ1);
            ViewBindingAdapter.setViewVisibility(this.textView2, itemCancelButtonEQ1);
            TextViewBindingAdapter.setText(this.textView9, skuText);
            ViewBindingAdapter.setViewVisibility(this.textView3, itemDeliveryButtonEQ1);
            TextViewBindingAdapter.setText(this.textView4, itemItemSn);
            TextViewBindingAdapter.setText(this.textView5, orderNoText);
            TextViewBindingAdapter.setText(this.textView7, refundSummaryText);
            TextViewBindingAdapter.setText(this.textView6, refundAmountText);
            TextViewBindingAdapter.setText(this.textView11, itemOrderStatusName);
            TextViewBindingAdapter.setText(this.textView8, itemShopName);
        }
    }
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
        flag 2 (0x4L): item.orderStatus == 50 is false
        flag 3 (0x8L): item.orderStatus == 50 is true
        flag 4 (0x10L): item.applyButton == 1 is false
        flag 5 (0x20L): item.applyButton == 1 is true
        flag 6 (0x40L): item.applyButton == 1 || item.deliveryButton == 1 is false
        flag 7 (0x80L): item.applyButton == 1 || item.deliveryButton == 1 is true
    flag mapping end*/
}
