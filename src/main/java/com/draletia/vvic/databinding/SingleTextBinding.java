/*
 * Binds a layout whose only view is its root text view, which the superclass exposes as textView.
 * mapBindings needs just one slot and no id map, since slot 0 is the root. Without variables or
 * observed fields, executeBindings only resets the dirty flags that invalidateAll sets.
 */
package com.draletia.vvic.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class SingleTextBinding extends IndustrialBeltItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIdMap = null;

    private long dirtyFlags;

    public SingleTextBinding(@Nullable DataBindingComponent component, @NonNull View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 1, includedLayouts, viewIdMap));
    }

    private SingleTextBinding(DataBindingComponent component, View view, Object[] objects) {
        // The root itself is the text view, so slot 0 is cast straight to TextView.
        super(component, view, 0, (TextView) objects[0]);
        this.dirtyFlags = -1L;
        this.textView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variableObj) {
        // This layout declares no variables: every id is answered true and nothing is stored.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

}
