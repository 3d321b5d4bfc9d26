/*
 * Binds a layout of three RecyclerViews under a LinearLayout root. No values are bound, so the
 * work ends at locating the views and keeping the dirty flag that invalidateAll sets and
 * executeBindings clears.
 */
package com.draletia.vvic.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.draletia.vvic.R;

public class MarketFloorBinding extends HelperVvicIndustrialBeltBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    /**
     * -1L until invalidateAll sets 0x1; executeBindings resets it to 0.
     */
    private long mDirtyFlags = -1L;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 3 come from these ids, and the root sits at slot 0.
        sViewsWithIds.put(R.id.rv_industrial_belt, 1);
        sViewsWithIds.put(R.id.rv_market, 2);
        sViewsWithIds.put(R.id.rv_floor, 3);
    }

    public MarketFloorBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, sViewsWithIds));
    }

    private MarketFloorBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[0]
            , (RecyclerView) bindings[3]
            , (RecyclerView) bindings[1]
            , (RecyclerView) bindings[2]
            );
        // rootLayout is not declared here, so it belongs to the superclass, which got the
        // LinearLayout from slot 0.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Returns true for every id without storing anything.
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        // A pass has nothing to write, so it only clears the flag.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
