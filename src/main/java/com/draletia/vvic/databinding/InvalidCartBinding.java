/*
 * Attaches a footer layout of four slots, a RecyclerView and two TextViews under a root
 * LinearLayout, to ViewStallExpressFootBinding, with no data variables. mapBindings puts the root
 * at slot 0 and the three views with ids at slots 1 to 3. The private constructor hands them over
 * in the superclass parameter order, where slot 3 comes before slot 2. invalidateAll sets
 * mDirtyFlags and asks for a rebind, and executeBindings only clears it.
 */
package com.draletia.vvic.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.draletia.vvic.R;

public class InvalidCartBinding extends ViewStallExpressFootBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    static {
        sIncludes = null;
        // Slots 1 to 3 plus root slot 0 give the array size of 4 passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rv_invalid_cart, 1); 
        sViewsWithIds.put(R.id.tv_goods_total_price, 2); 
        sViewsWithIds.put(R.id.tv_express_total_fee, 3); 
    }
    private long mDirtyFlags = -1L;
    /**
     * Only clears the dirty bits set by invalidateAll; no view takes a value from data.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    public InvalidCartBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private InvalidCartBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Resets the root layout's tag once footerLayout holds it, stores this binding on root,
        // and schedules the first pass.
        this.footerLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int p0, @Nullable Object arg) {

        // Returns true for any id without keeping the value.
        return true;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }


}
