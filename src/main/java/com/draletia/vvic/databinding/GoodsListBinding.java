/*
 * Wraps a layout that has one included sub-layout and four views found by id, and holds no
 * variables of its own, so its work is forwarding to the included binding. invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings each pass through to
 * emptyStateBinding. The included binding reports its changes back as local field 0, which sets
 * flag 0x1. executeBindings clears the flags and then runs the included binding's pending
 * bindings.
 */
package com.draletia.vvic.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

public class GoodsListBinding extends FragmentGISFavoriteLayoutBinding {
    @Nullable
    private static final IncludedLayouts includes;

    static {
        // The include table is sized to the 6 binding slots. Its entry places
        // goods_in_stock_filter_layout under slot 0, the root, and stores that layout's binding in
        // slot 1.
        includes = new IncludedLayouts(6);
        includes.setIncludes(0,
                new String[]{"goods_in_stock_filter_layout"},
                new int[]{1},
                new int[]{com.draletia.vvic.R.layout.goods_in_stock_filter_layout});
    }

    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(com.draletia.vvic.R.id.rv_pull_refresh, 2);
        viewsWithIds.put(com.draletia.vvic.R.id.iv_back_top, 3);
        viewsWithIds.put(com.draletia.vvic.R.id.vvic_state_view, 4);
        viewsWithIds.put(com.draletia.vvic.R.id.layout_filter_menu, 5);
    }

    @NonNull
    private final ConstraintLayout rootLayout;
    private long dirtyFlags = -1;

    public GoodsListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, viewsWithIds));
    }

    private GoodsListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; field 0 is the included binding that
        // setContainedBinding registers below.
        super(bindingComponent, root, 1
                , (android.widget.ImageView) bindings[3]
                , (com.lorlavik.lib.ui.widget.FilterMenuLayout) bindings[5]
                , (com.lorlavik.lib.ui.pull2refresh.PullToRefreshStaggeredGridView) bindings[2]
                , (com.draletia.vvic.databinding.GoodsInStockFilterLayoutBinding) bindings[1]
                , (com.lorlavik.lib.ui.layout.VVICStateView) bindings[4]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Registers the included binding as local field 0, so its changes reach onFieldChange and
        // mark this binding dirty.
        setContainedBinding(this.emptyStateBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        // Invalidating the included binding as well means a full refresh also redoes the
        // sub-layout's bindings.
        emptyStateBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here, even when this binding's
        // own flags are 0.
        if (emptyStateBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts every variable id without storing anything, since this layout declares no
        // variables.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner on, so the included binding follows the same lifecycle.
        this.emptyStateBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local field 0 is the only one registered; any other id falls through to false
                // and causes no rebind.
                return onChangeEmptyState((com.draletia.vvic.databinding.GoodsInStockFilterLayoutBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeEmptyState(GoodsInStockFilterLayoutBinding emptyState, int fieldId) {
        switch (fieldId) {
            // Only fieldId 0, which data binding uses for a change to the whole object, sets flag
            // 0x1; returning true requests a rebind.
            case 0:
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No expressions are bound here, so the pass only clears the flags before running the
            // included binding's own bindings.
            this.dirtyFlags = 0;
        }
        executeBindingsOn(emptyStateBinding);
    }
    /* flag mapping
        flag 0 (0x1L): emptyState
        flag 1 (0x2L): null
    flag mapping end*/
}
