/*
 * Binds an inflated dialog layout to the fields of DialogClientManageAddBinding; the layout has a
 * LinearLayout root and eleven id-tagged child views, and no binding variables or expressions. The
 * public constructor maps the view tree into a 12-slot array. The private constructor hands those
 * slots to the superclass, stores the root and marks the binding dirty. executeBindings then only
 * clears that mark.
 */
package com.draletia.vvic.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.draletia.vvic.R;

/**
 * 添加客户
 */

public class AddClientBinding extends DialogClientManageAddBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each layout id to a slot index. Slot 0 is the root, so the ids fill slots 1 to 11; for
     * example, R.id.et_number lands in slot 2.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_input_phone_tips, 1);
        sViewsWithIds.put(R.id.et_number, 2);
        sViewsWithIds.put(R.id.ll_added_tips, 3);
        sViewsWithIds.put(R.id.tv_client_name, 4);
        sViewsWithIds.put(R.id.tv_set_remark, 5);
        sViewsWithIds.put(R.id.et_remark, 6);
        sViewsWithIds.put(R.id.ll_added_tips_2, 7);
        sViewsWithIds.put(R.id.tv_client_name_2, 8);
        sViewsWithIds.put(R.id.tv_set_remark_2, 9);
        sViewsWithIds.put(R.id.tv_cancel, 10);
        sViewsWithIds.put(R.id.tv_confirm, 11);
    }
    @NonNull
    private final android.widget.LinearLayout mRoot;
    /**
     * Every bit is set at construction, then the constructor's invalidateAll replaces the value
     * with 0x1. A pending bind is reported until executeBindings first runs.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public AddClientBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and answers true for any id.
        boolean variableSet = true;
        return variableSet;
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
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    private AddClientBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts run in the superclass parameter order, not in slot order: slot 2 (et_number)
        // goes first and slot 1 (tv_input_phone_tips) goes ninth. A misplaced slot either throws
        // ClassCastException or silently swaps two views of the same type. The 0 means this
        // binding observes no fields.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[6]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            );
        this.mRoot = (android.widget.LinearLayout) bindings[0];
        this.mRoot.setTag(null);
        // Attaches this binding to the root view so it can later be looked up from that view.
        setRootTag(root);
        invalidateAll();
    }

}
