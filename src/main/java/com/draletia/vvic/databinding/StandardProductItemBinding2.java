/*
 * Binds a layout whose root view is itself a StandardProductItemView, with no other views or
 * variables. mapBindings fills a single slot, which goes to the superclass. The constructor then
 * clears that view's tag through the inherited standardProductItemView field.
 */
package com.draletia.vvic.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.draletia.vvic.ui.view.StandardProductItemView;

public class StandardProductItemBinding2 extends ItemDebutStyleLayoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Null, as no views are looked up by id; the lone root is found through its tag.
     */
    @Nullable
    private static final SparseIntArray viewIds = null;

    private long dirtyFlags = -1L;

    public StandardProductItemBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot, index 0, for the root view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, includedLayouts, viewIds));
    }

    private StandardProductItemBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (StandardProductItemView) bindings[0]
        );
        this.standardProductItemView.setTag(null);
        // Stores this binding on root so it can be fetched from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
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
            // With no expressions to evaluate, a rebind only clears the flag set by invalidateAll.
            dirtyFlags = 0x0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

}
