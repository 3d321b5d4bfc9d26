/*
 * Wraps a layout whose root view is itself a TextView and passes it to IndustrialTowBinding. With
 * no id table, the mapped array has only the root slot. The constructor clears textView's tag,
 * tags the root with this binding and triggers one rebind, after which executeBindings leaves
 * nothing pending.
 */
package com.draletia.vvic.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class SingleTextBinding2 extends IndustrialTowBinding {

    @Nullable
    private static final IncludedLayouts INCLUDES = null;

    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS;

    static {
        // No id table, so no view is looked up by id.
        VIEWS_WITH_IDS = null;
    }

    private long _internalCallbackOnScrolls;

    public SingleTextBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot, holding the root.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, INCLUDES, VIEWS_WITH_IDS));
    }

    private SingleTextBinding2(DataBindingComponent bindingComponent, View root, Object[] child) {
        // The cast requires the layout's root to be a TextView; any other root type throws
        // ClassCastException here.
        super(bindingComponent, root, 0, (TextView) child[0]);
        this._internalCallbackOnScrolls = -1L;
        this.textView.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            _internalCallbackOnScrolls = 0L;
        }
    }

    @Override
    protected boolean onFieldChange(int index, Object currentBinderLocal, int orientation) {
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (_internalCallbackOnScrolls == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            _internalCallbackOnScrolls = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int localFieldId, @Nullable Object data) {
        // Returns true for every id and keeps nothing.
        return true;
    }
}
