/*
 * Binds a layout made of one custom view with no binding expressions. With no ids to look up,
 * mapBindings fills a single slot, the root IndustrialProductItemView, which is passed to the base
 * class. The dirty flags start at -1; invalidateAll sets 0x1 and executeBindings clears them
 * without touching the view. setVariable returns true for any id.
 */
package com.draletia.vvic.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class IndustrialProductItemBinding extends IndustrialProductItemBindingBase {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        // A null map tells mapBindings that no views are found by id, so only the root slot is
        // filled.
        viewsWithIds = null;
    }

    private long dirtyFlags = -1;

    public IndustrialProductItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, includes, viewsWithIds));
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
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    private IndustrialProductItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.draletia.vvic.ui.view.IndustrialProductItemView) bindings[0]
        );
        // Clears the root's layout tag before setRootTag attaches this binding to the view.
        this.productItemView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
