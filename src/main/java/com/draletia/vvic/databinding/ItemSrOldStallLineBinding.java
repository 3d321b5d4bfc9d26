/*
 * Wraps an inflated view tree whose root is a LinearLayout: the public constructor has mapBindings
 * fill a 25-slot array with the root at 0 and twenty-four views found by id, and the private
 * constructor casts slots 1 to 24 into the superclass and keeps slot 0. invalidateAll at the end
 * of construction marks the binding dirty and schedules a rebind, and executeBindings only resets
 * the flag, so no view is ever written from here. The flag is read and written only inside
 * synchronized(this).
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
 * Binding of item_sr_old_stall_line: 22 slots, the root at 0 and the views found by id after them.
 * There are no variables or expressions, so a rebind only clears the dirty flag.
 */
public class ItemSrOldStallLineBinding extends OldStallLineBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Twenty-four ids map to slots 1 to 24; slot 0 is kept for the root, which mapBindings
        // finds by its tag rather than by id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.frame_layout1, 1);
        sViewsWithIds.put(R.id.frame_layout2, 2);
        sViewsWithIds.put(R.id.frame_layout3, 3);
        sViewsWithIds.put(R.id.linear_layout1, 4);
        sViewsWithIds.put(R.id.goods_price_view, 5);
        sViewsWithIds.put(R.id.image_view1, 6);
        sViewsWithIds.put(R.id.image_view2, 7);
        sViewsWithIds.put(R.id.image_view3, 8);
        sViewsWithIds.put(R.id.image_view4, 9);
        sViewsWithIds.put(R.id.linear_layout2, 10);
        sViewsWithIds.put(R.id.constraint_layout, 11);
        sViewsWithIds.put(R.id.card_quick_shade_view, 12);
        sViewsWithIds.put(R.id.auto_text, 13);
        sViewsWithIds.put(R.id.text_view1, 14);
        sViewsWithIds.put(R.id.text_view2, 15);
        sViewsWithIds.put(R.id.text_view3, 16);
        sViewsWithIds.put(R.id.text_view4, 17);
        sViewsWithIds.put(R.id.text_view5, 18);
        sViewsWithIds.put(R.id.text_view6, 19);
        sViewsWithIds.put(R.id.text_view7, 20);
        sViewsWithIds.put(R.id.tag_text_view, 21);
        sViewsWithIds.put(R.id.tv_address, 22);
        sViewsWithIds.put(R.id.view_block, 23);
        sViewsWithIds.put(R.id.ll_shop, 24);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // bit 0 is a full rebind
    private long mDirtyFlags = -1L;

    public ItemSrOldStallLineBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 25 is the top slot, 24, plus one for the root; an id missing from the layout
        // leaves a null slot that is passed on to the superclass as is.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }

    private ItemSrOldStallLineBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument 0 is the number of observable fields this binding tracks, which is why
        // onFieldChange has nothing to handle; each cast must match the view type in the layout or
        // a ClassCastException is thrown here.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (com.lorlavik.lib.ui.view.GoodsPriceView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (com.draletia.vvic.ui.view.CardQuickShadeView) bindings[12]
            , (com.lorlavik.lib.ui.view.AutoTextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (com.draletia.vvic.ui.view.TagTextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (View) bindings[23]
            , (android.widget.LinearLayout) bindings[24]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Last step, so every field is set before a rebind can be requested; it turns the flags
        // from -1 to 1.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // Stays true from construction until the first executeBindings clears the flag.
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
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields were registered, so this never reports a change.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
