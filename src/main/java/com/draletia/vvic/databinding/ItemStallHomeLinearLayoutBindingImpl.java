/*
 * Wraps an inflated view tree whose root is a ConstraintLayout: the public constructor has
 * mapBindings fill an 18-slot array, and the private constructor hands all 18 slots, root
 * included, to the superclass, so this class keeps no root field of its own. invalidateAll ends
 * construction by setting the dirty flag and requesting a rebind. executeBindings clears the flag
 * without writing to any view, and hasPendingBindings reports it, each under the object's lock.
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
 * Binding of item_stall_home_linear_layout: 18 slots, the root at 0 and the views found by id after
 * them. There are no variables or expressions, so a rebind only clears the dirty flag.
 */
public class ItemStallHomeLinearLayoutBindingImpl extends ItemStallHomeLinearLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.goods_price, 1);
        sViewsWithIds.put(R.id.first_image, 2);
        sViewsWithIds.put(R.id.second_image, 3);
        sViewsWithIds.put(R.id.third_image, 4);
        sViewsWithIds.put(R.id.fourth_image, 5);
        sViewsWithIds.put(R.id.fifth_image, 6);
        sViewsWithIds.put(R.id.sixth_image, 7);
        sViewsWithIds.put(R.id.seventh_image, 8);
        sViewsWithIds.put(R.id.first_layout, 9);
        sViewsWithIds.put(R.id.second_layout, 10);
        sViewsWithIds.put(R.id.third_layout, 11);
        sViewsWithIds.put(R.id.fourth_layout, 12);
        sViewsWithIds.put(R.id.first_text, 13);
        sViewsWithIds.put(R.id.second_text, 14);
        sViewsWithIds.put(R.id.third_text, 15);
        sViewsWithIds.put(R.id.fourth_text, 16);
        // Seventeen ids fill slots 1 to 17, the top one setting the array size of 18 passed to
        // mapBindings.
        sViewsWithIds.put(R.id.tag_text, 17);
    }

    // bit 0 is a full rebind
    private long mDirtyFlags = -1L;

    public ItemStallHomeLinearLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    private ItemStallHomeLinearLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Unlike the other slots, slot 0, the root, goes to the superclass as its first view; the
        // leading 0 is the count of observable fields, none here.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.lorlavik.lib.ui.view.GoodsPriceView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (com.draletia.vvic.ui.view.TagTextView) bindings[17]
            );
        // Clears the marker tag on rootLayout, an inherited field, before setRootTag attaches this
        // binding to the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the flags from -1 to 1 and schedules the first rebind; until it runs,
        // hasPendingBindings returns true.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        // Schedules executePendingBindings rather than running it now, so several invalidations
        // before the next frame cost one rebind.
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
        // No variable of this layout is in the id table, so every id is refused.
        variableSet = false;
        // Returning false tells the caller this binding has no variable for the id, whatever value
        // is passed.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
