/*
 * Binds a list dialog layout with a title, a divider line, a RecyclerView and a confirm text. No
 * data variables are involved. The public constructor maps 5 slots, the root and four ids. The
 * private one hands the four views to the superclass in its own parameter order and keeps the
 * root. mDirtyFlags, guarded by the instance lock, is set to 1 by invalidateAll and reset to 0 by
 * executeBindings, and hasPendingBindings reports it.
 */
package com.draletia.vvic.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.draletia.vvic.R;

public class ListDialogBinding extends DialogMarketByIndustrialBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot numbers follow layout order from 1. Slot 0 belongs to the root.
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.line, 2);
        sViewsWithIds.put(R.id.rv_item, 3);
        sViewsWithIds.put(R.id.tv_confirm, 4);
    }
    /**
     * Initialised to -1 so any check before the constructor's invalidateAll call already reports
     * pending work.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final LinearLayout root;

    public ListDialogBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots: the root plus tv_title, line, rv_item and tv_confirm.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ListDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View root
            , Object[] bindings) {
        // The superclass order (line, rv_item, tv_confirm, tv_title) differs from slot order, so
        // each index must match its cast type.
        super(bindingComponent, root, 0
                , (View) bindings[2]
                , (RecyclerView) bindings[3]
                , (TextView) bindings[4]
                , (TextView) bindings[1]
                );
        this.root = (LinearLayout) bindings[0];
        // Removes the root's plain tag, and setRootTag then links the root back to this binding.
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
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
                mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Accepts every id and ignores the value.
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resets the flag without updating any view.
            mDirtyFlags = 0;
        }
    }
}
