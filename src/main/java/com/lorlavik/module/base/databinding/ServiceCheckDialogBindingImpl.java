/*
 * Concrete binding for the service-check dialog layout, with no variables or expressions.
 * mapBindings fills a four-slot array: slot 0 is the root LinearLayout and slots 1 to 3 are the
 * id-mapped views, which the constructor hands to the base class in that order. dirtyFlags tracks
 * pending work: invalidateAll sets it and executeBindings clears it without touching any view.
 */
package com.lorlavik.module.base.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorlavik.module.base.R;

public class ServiceCheckDialogBindingImpl extends ServiceCheckDialogBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewIdsSparseArray;

    static {
        includes = null;
        // Maps each view id to its slot in the bindings array. These numbers must match the
        // indices cast in the private constructor.
        viewIdsSparseArray = new SparseIntArray();
        viewIdsSparseArray.put(R.id.tv_content, 1);
        viewIdsSparseArray.put(R.id.tv_no, 2);
        viewIdsSparseArray.put(R.id.tv_yes, 3);
    }

    private long dirtyFlags = -1L;
    @NonNull
    private final LinearLayout root_layout;

    public ServiceCheckDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the array size: the root plus three id-mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewIdsSparseArray));
    }

    private ServiceCheckDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[1], (TextView) bindings[2], (TextView) bindings[3]);
        root_layout = (LinearLayout) bindings[0];
        // Clears the root's own tag, then stores this binding as the root tag so it can be
        // retrieved from that view.
        root_layout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until executeBindings runs, because the flags start non-zero.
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
        // Accepts and ignores any variable id, reporting it as handled.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Only resets the flags; there are no expressions to evaluate.
            dirtyFlags = 0;
        }
        // batch finished
    }
}
