/*
 * Connects the inflated layout to its generated base class: mapBindings walks the view tree once
 * and fills the slot array from the id table. The constructor then hands slots 1 to 13 to the
 * superclass in table order and schedules a first rebind. The only mutable state is mDirtyFlags,
 * held under the binding's own lock; invalidateAll sets it, hasPendingBindings reads it and
 * executeBindings resets it to zero.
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
 * Binding of dialog_bulk_upload_app_tips_layout: 14 slots, the root at 0 and the views found by id
 * after them. There are no variables or expressions, so a rebind only clears the dirty flag.
 */
public class AppSelectBinding extends BulkUploadAppTipsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No include tags are resolved for this layout.
        sIncludes = null;
        // Each slot number here must match the cast at the same index in the private constructor;
        // renumbering only one side hands the superclass the wrong view or throws a
        // ClassCastException.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.card_layout_first, 1);
        sViewsWithIds.put(R.id.card_layout_second, 2);
        sViewsWithIds.put(R.id.image_view_first, 3);
        sViewsWithIds.put(R.id.image_view_second, 4);
        sViewsWithIds.put(R.id.image_view_third, 5);
        sViewsWithIds.put(R.id.text_view_first, 6);
        sViewsWithIds.put(R.id.text_view_second, 7);
        sViewsWithIds.put(R.id.text_view_third, 8);
        sViewsWithIds.put(R.id.text_view_fourth, 9);
        sViewsWithIds.put(R.id.text_view_fifth, 10);
        sViewsWithIds.put(R.id.text_view_sixth, 11);
        sViewsWithIds.put(R.id.text_view_seventh, 12);
        sViewsWithIds.put(R.id.text_view_eighth, 13);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // bit 0 is a full rebind
    private long mDirtyFlags = -1L;

    public AppSelectBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count 14 is the highest slot, 13, plus the root at 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private AppSelectBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.lorlavik.lib.ui.card.CardConstraintLayout) bindings[1]
            , (com.lorlavik.lib.ui.card.CardConstraintLayout) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's tag is cleared, and setRootTag then links the root view to this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last, after every field is assigned, so the scheduled rebind sees a fully built
        // binding.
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
            // Any nonzero value counts, including the initial -1 set before the constructor's
            // invalidateAll.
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
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The layout observes no fields, so a field change never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // After this, hasPendingBindings returns false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
}
