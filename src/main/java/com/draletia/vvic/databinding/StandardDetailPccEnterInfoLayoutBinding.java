/*
 * Connects the views of a constraint layout to a data-binding object. The public constructor has
 * mapBindings walk the inflated tree into 8 slots. The private one casts each slot for the
 * superclass, then marks everything dirty. setEntity stores the entity, sets bit 0 and asks for a
 * rebind, while invalidateAll sets bit 1. executeBindings only clears the flags, so this class
 * never writes a view from the entity, and every flag read and write sits in a block synchronized
 * on the binding.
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
 * Binding of standard_detail_pcc_enter_info_layout: 8 slots, the root at 0 and the views found by
 * id after them. The variable is only stored; no expression reads it.
 */
public class StandardDetailPccEnterInfoLayoutBinding extends StandardDetailPccEnterInfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id maps to a slot in the bindings array; 7 ids plus the root give the 8 passed to
        // mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image_view, 1);
        sViewsWithIds.put(R.id.title_text, 2);
        sViewsWithIds.put(R.id.price_text, 3);
        sViewsWithIds.put(R.id.name_text, 4);
        sViewsWithIds.put(R.id.stock_text, 5);
        sViewsWithIds.put(R.id.tag_text, 6);
        sViewsWithIds.put(R.id.divider, 7);
    }

    // bit 1 is a full rebind, bit 0 marks the variable
    private long mDirtyFlags = -1L;

    public StandardDetailPccEnterInfoLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private StandardDetailPccEnterInfoLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed fields. A slot holding another view type throws
        // ClassCastException, and an unfilled slot is passed on as null.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[7]
            );
        this.root.setTag(null);
        // Once the root's plain tag is cleared, this attaches the binding to the inflated root so
        // it can be found from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns instead of ORing, so a pending 0x1 becomes 0x2; nothing is lost because
            // executeBindings clears every bit anyway.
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
        // No variable of this layout is in the id table, so every id is refused.
        variableSet = false;
        return variableSet;
    }

    @Override
    public void setEntity(@Nullable com.draletia.vvic.entity.PinChaChaEntity pinChaChaEntity) {
        this.entity = pinChaChaEntity;
        synchronized(this) {
            // Keeps bit 1, so right after construction a call turns 0x2 into 0x3.
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed field was registered, so no field change can start a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears every bit without touching a view; hasPendingBindings then returns false
            // until the next invalidateAll or setEntity.
            mDirtyFlags = 0;
        }
    }
}
