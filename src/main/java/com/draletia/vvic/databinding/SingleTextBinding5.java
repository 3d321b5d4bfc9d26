/*
 * Binding for a layout whose root is a single TextView with no bound expressions: mapBindings
 * returns one slot, which is passed to the superclass, and the dirty flags are set on construction
 * and cleared by executeBindings without changing the view.
 */
package com.draletia.vvic.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class SingleTextBinding5 extends ViewAnchorTabBarBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    @Nullable
    private static final SparseIntArray VIEW_INDEXES = null;

    private long dirtyFlags = -1L;

    public SingleTextBinding5(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // With a count of 1 and no index table, the array holds only the root in slot 0.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 1, INCLUDES, VIEW_INDEXES));
    }

    private SingleTextBinding5(DataBindingComponent bindingComponent, View view, Object[]
            bindings) {
        super(bindingComponent, view, 0, (TextView) bindings[0]);
        // Clears the layout tag used while mapping, before setRootTag stores this binding on the
        // root.
        this.textView.setTag(null);

        setRootTag(view);
        invalidateAll();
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
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports success for any variable id but stores nothing.
        return true;
    }

    @Override
    protected void executeBindings() {
        // No bound expressions; only the pending flags are cleared.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
