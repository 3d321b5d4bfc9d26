/*
 * Binds an order detail record to a card. The image view and four text views show the record's
 * image, order status, discount price, a colour/size/count summary and article number. setItem
 * raises 0x1 and schedules a rebind. executeBindings, under mask 0x3, reads the record's getters,
 * builds the two derived strings and writes all five views. Three more views, found by the tips,
 * close and send ids, are handed to the parent without data.
 */
package com.draletia.vvic.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;

import app.im.customcard.OrderDetail;

public class OrderItemCardBinding extends PreOrderPopBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // These ids fill slots 6 to 8 of the nine-slot array. Slots 1 to 5 come from binding tags,
        // and slot 0 is the root.
        sViewsWithIds.put(com.draletia.vvic.R.id.tv_tips, 6);
        sViewsWithIds.put(com.draletia.vvic.R.id.iv_close, 7);
        sViewsWithIds.put(com.draletia.vvic.R.id.tv_send, 8);
    }
    // views
    @NonNull
    private final com.lorlavik.lib.ui.card.CardConstraintLayout mRoot;

    public OrderItemCardBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private OrderItemCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observed fields are passed up, so onFieldChange always returns false. The views in
        // slots 1 to 5 carry expressions and have their tags cleared below.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[7]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            );
        this.imageView.setTag(null);
        this.mRoot = (com.lorlavik.lib.ui.card.CardConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        this.titleText.setTag(null);
        this.priceText.setTag(null);
        this.tagText.setTag(null);
        this.supplyText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Full-rebind bit 0x2, which executeBindings treats the same as a new item.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 8 goes to setItem and other ids return false; a value of another type throws on the
        // cast.
        if (8 == variableId) {
            setItem((OrderDetail) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable OrderDetail Item) {
        // The item is stored before 0x1 is raised, so the scheduled pass reads the new item.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are swapped out under the lock, so updates made during the pass mark the next
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemDiscountPrice = null;
        java.lang.String itemArtNo = null;
        java.lang.String itemIndexImageUrl = null;
        java.lang.String orderStatusText = null;
        java.lang.String itemOrderStatus = null;
        java.lang.String itemColor = null;
        java.lang.String itemSize = null;
        java.lang.String itemCount = null;
        java.lang.String specText = null;

        OrderDetail mItem = this.mItem;

        // Example: colour Red, size M and count 2 give the summary Red / M / 2件, and status paid
        // gives 订单状态: paid.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null item, every getter result stays null.
                if (mItem != null) {
                    itemDiscountPrice = mItem.getDiscountPrice();
                    itemArtNo = mItem.getArtNo();
                    itemIndexImageUrl = mItem.getIndexImageUrl();
                    itemColor = mItem.getColor();
                    itemSize = mItem.getSize();
                    itemOrderStatus = mItem.getOrderStatus();
                    itemCount = mItem.getCount();
                }

                // Java string concatenation turns null into the text null, so a null item shows
                // 订单状态: null and the summary null / null / null件.
                orderStatusText = "订单状态: " + itemOrderStatus;
                // color / size / count
                specText = itemColor + " / " + itemSize + " / " + itemCount + "件";
        }
        // The status line goes to titleText, the discount price to priceText, the summary to
        // tagText and the article number to supplyText, and the image URL is handed to loadImage.
        if ((dirtyFlags & 0x3L) != 0) {
            com.draletia.vvic.ui.widget.ViewBindingAdapter.loadImage(this.imageView, itemIndexImageUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, orderStatusText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceText, itemDiscountPrice);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tagText, specText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.supplyText, itemArtNo);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
