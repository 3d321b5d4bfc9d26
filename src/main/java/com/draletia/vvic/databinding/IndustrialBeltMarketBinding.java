/*
 * Binds a LinearLayout root holding two RecyclerViews to the inherited
 * HelperVvicIndustrialBeltGoodsBinding fields. mapBindings fills a three-slot array, with slot 0
 * the root and slots 1 and 2 the views listed in VIEWS_BY_ID, and the private constructor casts
 * them into the superclass in that order. There are no variables or observed fields, so
 * executeBindings only resets the dirty flags.
 */
package com.draletia.vvic.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.draletia.vvic.R;

public class IndustrialBeltMarketBinding extends HelperVvicIndustrialBeltGoodsBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDES = null;

    @Nullable
    private static final SparseIntArray VIEWS_BY_ID;

    static {
        // Maps each view id to its slot in the array from mapBindings; a slot number here must
        // match the cast index in the private constructor.
        VIEWS_BY_ID = new SparseIntArray();
        VIEWS_BY_ID.put(R.id.rv_industrial_belt, 1);
        VIEWS_BY_ID.put(R.id.rv_market, 2);
    }

    private long mDirtyFlags = -1L;

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        // The lock keeps writes to mDirtyFlags consistent with hasPendingBindings and
        // executeBindings on other threads; requestRebind runs outside it.
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(
            int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return false;
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {

        synchronized (this) {
            mDirtyFlags = 0;
        }

    }

    private IndustrialBeltMarketBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (android.widget.LinearLayout) bindings[0],
                (androidx.recyclerview.widget.RecyclerView) bindings[1],
                (androidx.recyclerview.widget.RecyclerView) bindings[2]
        );
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public IndustrialBeltMarketBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 3, INCLUDES, VIEWS_BY_ID));
    }
}
