/*
 * Connects a layout whose root is itself a single TextView and binds no data. The root fills a
 * one-slot array and is passed to the superclass. The constructor then calls invalidateAll, and
 * the rebind only clears the dirty flag.
 */
package com.draletia.vvic.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class SingleTextBinding3 extends ItemSsCategorySmallBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;

    @Nullable
    private static final SparseIntArray indexByIdMap = null;

    /**
     * -1 keeps a rebind pending until executeBindings first runs.
     */
    private long dirtyFlags = -1;

    public SingleTextBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot, holding the root TextView.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, includes, indexByIdMap));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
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
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(
            int localFieldId,
            Object object,
            int fieldId) {

        return false;
    }

    private SingleTextBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root TextView in slot 0 becomes the superclass's textView, so no separate container
        // field is kept.
        super(bindingComponent, root, 0
                , (TextView) bindings[0]);

        // Clears the plain tag on the root so that setRootTag can then record this binding on it.
        this.textView.setTag(null);

        setRootTag(root);
        invalidateAll();
    }
}
