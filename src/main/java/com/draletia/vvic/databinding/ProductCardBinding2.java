/*
 * Maps the 24 id views of one layout into the fields of StrengthQualityEnLayoutBinding and tracks
 * one item variable. The public constructor collects the views through mapBindings into a 25-slot
 * array. The private constructor casts slots 1 to 24, in order, to the superclass's view types and
 * keeps slot 0 as the root. setVariable routes id 17 to setItem, which stores the item, sets bit
 * 0, notifies property listeners and requests a rebind. invalidateAll sets bit 1, and
 * executeBindings clears all bits in one step.
 */
package com.draletia.vvic.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.draletia.vvic.R;

/**
 * Binding of item_strength_quality_en_layout: 25 slots, the root at 0 and the views found by id
 * after them. The variable is only stored; no expression reads it.
 */
public class ProductCardBinding2 extends StrengthQualityEnLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots run from 1 to 24 with no gaps. Adding a view needs a new slot here, a larger array
        // size in the public constructor, and a cast at the same position in the private one.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.constraint_layout, 1);
        sViewsWithIds.put(R.id.goods_price_view, 2);
        sViewsWithIds.put(R.id.image_view1, 3);
        sViewsWithIds.put(R.id.image_view2, 4);
        sViewsWithIds.put(R.id.image_view3, 5);
        sViewsWithIds.put(R.id.image_view4, 6);
        sViewsWithIds.put(R.id.image_view5, 7);
        sViewsWithIds.put(R.id.product_card_bottom_tag_view, 8);
        sViewsWithIds.put(R.id.left_layout, 9);
        sViewsWithIds.put(R.id.center_layout, 10);
        sViewsWithIds.put(R.id.right_layout, 11);
        sViewsWithIds.put(R.id.card_quick_shade_view, 12);
        sViewsWithIds.put(R.id.custom_size_layout, 13);
        sViewsWithIds.put(R.id.relative_layout, 14);
        sViewsWithIds.put(R.id.text_view1, 15);
        sViewsWithIds.put(R.id.auto_text_view, 16);
        sViewsWithIds.put(R.id.text_view2, 17);
        sViewsWithIds.put(R.id.text_view3, 18);
        sViewsWithIds.put(R.id.text_view4, 19);
        sViewsWithIds.put(R.id.text_view5, 20);
        sViewsWithIds.put(R.id.tag_text_view, 21);
        sViewsWithIds.put(R.id.text_view6, 22);
        sViewsWithIds.put(R.id.text_view7, 23);
        sViewsWithIds.put(R.id.text_view8, 24);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // bit 1 is a full rebind, bit 0 marks the variable
    private long mDirtyFlags = -1L;

    public ProductCardBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 25 is the root slot 0 plus the 24 id slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }

    private ProductCardBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order must follow the superclass constructor; a slot that holds a view of
        // another type fails here with a ClassCastException.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.lorlavik.lib.ui.view.GoodsPriceView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (com.draletia.vvic.ui.view.ProductCardBottomTagView) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[11]
            , (com.draletia.vvic.ui.view.CardQuickShadeView) bindings[12]
            , (com.lorlavik.lib.ui.layout.CustomSizeRelativeLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (com.lorlavik.lib.ui.view.AutoTextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (com.draletia.vvic.ui.view.TagTextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[24]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's layout tag after mapping; setRootTag then stores this binding on the
        // root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Overwrites the -1 start value with 0x2, the full-rebind bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 17 is the same id that setItem passes to notifyPropertyChanged. Any other id returns
        // false, so the caller learns that this binding does not know it.
        if (17 == variableId) {
            // A value of another type throws ClassCastException here; null passes the cast and is
            // stored.
            setItem((com.draletia.vvic.entity.SLZZProductEnInfoEntity.Item) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable com.draletia.vvic.entity.SLZZProductEnInfoEntity.Item item) {
        this.mItem = item;
        synchronized(this) {
            // Bit 0 is ORed in, so a pending full rebind stays: after construction, 0x2 becomes
            // 0x3.
            mDirtyFlags |= 0x1L;
        }
        // Tells callbacks added through addOnPropertyChangedCallback that property 17 changed,
        // before the rebind is scheduled.
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field was registered, since the local field count is 0, so no field change
        // is reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting to 0 drops both bits together; no view is written because no expression is
            // bound.
            mDirtyFlags = 0;
        }
    }
}
