/*
 * Connects the cart fragment layout to its generated base class, whose rootLayout field receives
 * slot 0 directly, so this class keeps no separate root field. Two dirty bits are kept under the
 * binding's lock: invalidateAll sets the full-rebind bit, setFragment sets the variable bit, and
 * executeBindings clears both without reading the fragment.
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
 * Binding of fragment_global_cart: 10 slots, the root at 0 and the views found by id after them.
 * The variable is only stored; no expression reads it.
 */
public class CheckAllBinding extends FragmentGlobalCartBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 9 follow the order of the constructor's casts; slot 0 is the ConstraintLayout
        // root and has no entry in this table.
        sViewsWithIds.put(R.id.bottom_bar, 1);
        sViewsWithIds.put(R.id.cart_list, 2);
        sViewsWithIds.put(R.id.state_view, 3);
        sViewsWithIds.put(R.id.total_text, 4);
        sViewsWithIds.put(R.id.settle_text, 5);
        sViewsWithIds.put(R.id.discount_text, 6);
        sViewsWithIds.put(R.id.shop_name_text, 7);
        sViewsWithIds.put(R.id.price_text, 8);
        sViewsWithIds.put(R.id.divider, 9);
    }

    // bit 1 is a full rebind, bit 0 marks the variable
    private long mDirtyFlags = -1L;

    public CheckAllBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 slots: the root at 0 plus the nine ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private CheckAllBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[1]
            , (com.lorlavik.lib.ui.pull2refresh.PullToRefreshRecyclerView) bindings[2]
            , (com.lorlavik.lib.ui.layout.VVICStateView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.view.View) bindings[9]
            );
        // rootLayout is the superclass field filled from slot 0; its tag is cleared before
        // setRootTag links the root view to this binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 is the full-rebind bit, and the assignment replaces any pending variable bit
            // with it.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The fragment variable is refused here as well, so callers must set it through
        // setFragment.
        boolean variableSet = true;
        // No variable of this layout is in the id table, so every id is refused.
        variableSet = false;
        return variableSet;
    }

    @Override
    public void setFragment(@Nullable com.draletia.vvic.globalSite.fragment.GlobalCartFragment fragment) {
        this.fragment = fragment;
        synchronized(this) {
            // ORed in so a pending full-rebind bit stays set; super.requestRebind then schedules
            // executeBindings.
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Both bits are cleared, and the stored fragment stays as it was set.
            mDirtyFlags = 0;
        }
    }
}
