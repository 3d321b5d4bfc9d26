/*
 * Binds a product inquiry message bubble to a GoodsItemEntity set through setItem. setItem sets
 * bit 1 and invalidateAll sets bit 2, and both lie inside the 0x3 mask that executeBindings tests.
 * That pass reads the tips, discount price, article number and index image URL and writes them to
 * four views. No observable field is registered, so changes made inside the entity appear only
 * after setItem or invalidateAll is called again.
 */
package com.draletia.vvic.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.imageview.ShapeableImageView;
import com.draletia.vvic.ui.widget.ViewBindingAdapter;
import app.im.customcard.GoodsItemEntity;

public class GoodsSummaryBinding extends ItemImProductInquiryMessageBinding {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // Both are null because no view here is looked up by id; every slot is found through its
        // tag, which the constructor then clears.
        sViewsWithIds = null;
    }

    public GoodsSummaryBinding(@androidx.annotation.Nullable DataBindingComponent bindingComponent, @androidx.annotation.NonNull View contentView) {
        // Five slots: slot 0 is the root and slots 1 to 4 are the views the private constructor
        // casts.
        this(bindingComponent, contentView, mapBindings(bindingComponent, contentView, 5, sIncludes, sViewsWithIds));
    }

    @Override
    public void setItem(@androidx.annotation.Nullable GoodsItemEntity Item) {
        // The item is stored before the flag is set so the pending pass reads it. Property id 8
        // matches the id that setVariable accepts.
        this.messageItem = Item;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Flags are taken and cleared in one locked step, so a setItem arriving mid-pass
            // schedules another pass.
            mDirtyFlags = 0;
        }
        GoodsItemEntity messageItem = this.messageItem;
        java.lang.String messageItemTips = null;
        java.lang.String messageItemIndexImageUrl = null;
        java.lang.String messageItemDiscountPrice = null;
        java.lang.String messageItemDiscountPriceNullSafePrice = null;
        java.lang.String messageItemArtNo = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null item every string read stays null, so loadImage gets a null URL and
                // the text views are given null.
                if (messageItem != null) {
                    // read messageItem.tips
                    messageItemTips = messageItem.getTips();
                    // read messageItem.discountPrice
                    messageItemDiscountPrice = messageItem.getDiscountPrice();
                    // read messageItem.artNo
                    messageItemArtNo = messageItem.getArtNo();
                    // read messageItem.indexImageUrl
                    messageItemIndexImageUrl = messageItem.getIndexImageUrl();
                }


                // read ("¥") + (messageItemDiscountPrice)
                messageItemDiscountPriceNullSafePrice = "¥" + messageItemDiscountPrice;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The image goes through the app's ViewBindingAdapter.loadImage.
            // TextViewBindingAdapter.setText skips the update when the new text equals the current
            // one.
            com.draletia.vvic.ui.widget.ViewBindingAdapter.loadImage(this.avatarImage, messageItemIndexImageUrl);
            // The tips go to nameText, the prefixed price to timeText and the article number to
            // contentText.
            TextViewBindingAdapter.setText(this.nameText, messageItemTips);
            TextViewBindingAdapter.setText(this.timeText, messageItemDiscountPriceNullSafePrice);
            TextViewBindingAdapter.setText(this.contentText, messageItemArtNo);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every field because the superclass is given a local field count of 0,
        // so nothing is ever registered.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 8 is accepted; any other id returns false.
        if (8 == variableId) {
            setItem((GoodsItemEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    private GoodsSummaryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ShapeableImageView) bindings[2], (TextView) bindings[1],
                (TextView) bindings[4], (TextView) bindings[3], (ConstraintLayout) bindings[0]);
        // Tags used to find the views are cleared once they are collected.
        this.avatarImage.setTag(null);
        this.nameText.setTag(null);
        this.timeText.setTag(null);
        this.contentText.setTag(null);
        this.bubbleLayout.setTag(null);
        setRootTag(root);
        // Schedules the first pass so the views reflect the item, or get nulls while none is set.
        invalidateAll();
    }
}
