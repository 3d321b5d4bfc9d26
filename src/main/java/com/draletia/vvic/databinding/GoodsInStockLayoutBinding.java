/*
 * Binds a layout that embeds goods_in_stock_filter_layout as a child binding, alongside a
 * pull-to-refresh grid, a back-to-top image, a state view and a filter menu. The child binding
 * sits in slot 1 and receives every lifecycle call: invalidation, pending checks, the lifecycle
 * owner and the rebind pass all reach it too. The outer layout has no expressions of its own, so
 * its flags only track a pending full pass and changes reported by the child.
 */
package com.draletia.vvic.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.lorlavik.lib.ui.layout.VVICStateView;
import com.lorlavik.lib.ui.pull2refresh.PullToRefreshStaggeredGridView;
import com.lorlavik.lib.ui.widget.FilterMenuLayout;
import com.draletia.vvic.R;

public class GoodsInStockLayoutBinding extends FragmentGisRecommendBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final ConstraintLayout rootLayout;
    private long mDirtyFlags = -1;

    static {
        // Six slots in total. The include sits inside slot 0, the root, and its binding is built
        // from R.layout.goods_in_stock_filter_layout into slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(
                0
                , new String[]{"goods_in_stock_filter_layout"}
                , new int[]{1}
                , new int[]{R.layout.goods_in_stock_filter_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rv_pull_refresh, 2);
        sViewsWithIds.put(R.id.iv_back_top, 3);
        sViewsWithIds.put(R.id.vvic_state_view, 4);
        sViewsWithIds.put(R.id.layout_filter_menu, 5);
    }

    public GoodsInStockLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private GoodsInStockLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observed local field, id 0, which is used for the included binding.
        super(bindingComponent, root, 1
                , (ImageView) bindings[3]
                , (FilterMenuLayout) bindings[5]
                , (PullToRefreshStaggeredGridView) bindings[2]
                , (GoodsInStockFilterLayoutBinding) bindings[1]
                , (VVICStateView) bindings[4]
                );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Marks the included binding as contained in this one, so a rebind the child requests is
        // routed through this binding.
        setContainedBinding(contentLayout);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Invalidates the child as well, so a full refresh is complete. Without this the filter
        // views would keep stale values.
        contentLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child counts as pending here, even when this binding's own flags are
        // clear.
        if (contentLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so LiveData bound inside the filter layout is observed under the same
        // lifecycle as the outer layout.
        contentLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeFilterLayout((com.draletia.vvic.databinding.GoodsInStockFilterLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFilterLayout(com.draletia.vvic.databinding.GoodsInStockFilterLayoutBinding FilterLayout, int fieldId) {
        // 0 is the "all properties" field id
        if (fieldId == 0) {
            // Sets bit 0x1. executeBindings checks no masks, so any set bit simply leads to
            // another pass that delegates to the child.
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // executeBindingsOn runs the child's pending bindings as part of this pass, after this
        // binding's flags are cleared.
        ViewDataBinding.executeBindingsOn(contentLayout);
    }
}
