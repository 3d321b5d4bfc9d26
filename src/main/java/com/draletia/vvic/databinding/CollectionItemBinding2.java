/*
 * Wires collection_item's root and its included side layout into one binding. The static include
 * table tells mapBindings to put the included layout's binding in slot 1. The constructor hands
 * that binding to the base and registers it as contained. After that, invalidate, pending checks,
 * lifecycle changes and rebinds all go on to the child as well. The class's own dirty flag only
 * records that a rebind is due: executeBindings clears it and then runs the child's bindings.
 */
package com.draletia.vvic.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.draletia.vvic.R;

/**
 * Binding of collection_item: 2 slots, the root at 0, the included layout at 1. There are no
 * variables or expressions, so a rebind only clears the dirty flag.
 */
public class CollectionItemBinding2 extends CollectionItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The two slots match the count passed to mapBindings. The include is looked up under slot
        // 0, the root, and its binding goes to slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0, new String[] {"collection_item_side"},
                new int[] {1},
                new int[] {R.layout.collection_item_side});
        // This is null because no view other than the root and the include is kept.
        sViewsWithIds = null;
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // bit 0 is a full rebind
    private long mDirtyFlags = -1L;

    public CollectionItemBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private CollectionItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.draletia.vvic.databinding.CollectionItemSideBinding) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers the included binding as contained in this one, so the two rebind together.
        setContainedBinding(this.contentItem);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        // The child is invalidated too, so the next pass covers both layouts. hasPendingBindings
        // keeps reporting true until both are cleared.
        contentItem.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (contentItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // No variable of this layout is in the id table, so every id is refused.
        variableSet = false;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        contentItem.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs the child's pending bindings inside this pass, after this binding's own flag has
        // been cleared.
        executeBindingsOn(contentItem);
    }
}
