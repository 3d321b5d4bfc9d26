/*
 * Wraps a layout whose only view is its root StandardProductItemView and passes it to
 * StrengthNewestItemBinding as productItem. No ids or includes need mapping and no variables are
 * bound, so only invalidateAll sets the dirty flag and only the bind pass clears it.
 */
package com.draletia.vvic.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.draletia.vvic.ui.view.StandardProductItemView;

public class StandardProductItemBinding extends StrengthNewestItemBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags;

    public StandardProductItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // One slot, index 0, for the root.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 1, sIncludes, sViewsWithIds));
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 keeps hasPendingBindings true until the scheduled pass runs.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int i, @Nullable Object obj) {
        // Any id is accepted and its value ignored.
        return true;
    }

    private StandardProductItemBinding(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        super(bindingComponent, view, 0, (StandardProductItemView) objArr[0]);
        this.mDirtyFlags = -1L;
        // Clears the root's binding tag once it has been found; invalidateAll then replaces the
        // all-bits value with bit 1.
        this.productItem.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
