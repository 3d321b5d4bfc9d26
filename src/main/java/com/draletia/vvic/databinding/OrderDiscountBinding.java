/*
 * Concrete binding for a discount row, built by mapping a view tree into four slots: the root
 * LinearLayout and three text views looked up by id. The views are passed to the
 * OrderSodfItemBinding parent, which holds them. It declares no variables and observes no fields.
 * executeBindings therefore writes nothing to the views; it only clears the dirty state.
 * invalidateAll and hasPendingBindings exist so the data binding framework can schedule and check
 * that empty pass.
 */
package com.draletia.vvic.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.draletia.vvic.R;

public class OrderDiscountBinding extends OrderSodfItemBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tv_order_name, 1);
        sViewsWithIds.put(R.id.tv_discount_type, 2);
        sViewsWithIds.put(R.id.tv_discount_amount, 3);
    }

    @NonNull
    private final LinearLayout rootLayout;
    /**
     * Starts with every bit set so the binding counts as pending until the first executeBindings
     * pass.
     */
    private long mDirtyFlags = -1L;

    public OrderDiscountBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 4 entries: the root plus the three ids registered above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private OrderDiscountBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes slots 3, 2, 1 in that order, so the parent receives tv_discount_amount first,
        // then tv_discount_type, then tv_order_name.
        super(bindingComponent, root, 0, (TextView)bindings[3], (TextView)bindings[2], (TextView)bindings[1]);
        this.rootLayout = (LinearLayout)bindings[0];
        // Clearing the tag on the root view removes its binding marker, so that view no longer
        // looks unbound.
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        // Sets the dirty flags and queues the first rebind.
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // The flags are read under the same lock used by the writers, so a concurrent
        // invalidateAll is seen.
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Nothing is stored, and the method returns true for any variable id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 there are no observed objects, so no field change can
        // require a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only resets the flags, so hasPendingBindings becomes false; no view is updated.
        synchronized(this) {
            this.mDirtyFlags = 0L;
        }
    }
}
