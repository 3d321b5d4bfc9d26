/*
 * Builds the concrete binding for the recommend goods layout. A four-entry id-to-slot table lets
 * mapBindings gather the views, the private constructor casts those slots into the base fields,
 * and it then tags the root and requests a rebind. The model is stored but not used, and
 * executeBindings only clears the dirty flag.
 */
package com.lorlavik.module.shop.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorlavik.lib.ui.layout.VVICStateView;
import com.lorlavik.lib.ui.pull2refresh.PullToRefreshRecyclerView;
import com.lorlavik.module.shop.BR;
import com.lorlavik.module.shop.R;

import app.shop.viewmodel.ShopViewModel;

public class GoodsInfoRecommendBindingImpl extends GoodsInfoRecommendBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Null because the layout has no bound includes.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers index the bindings array. For example, R.id.tv_change_sort is slot 2, which
        // becomes changeSortText, and R.id.rv_pull_refresh is slot 3, which becomes
        // refreshRecyclerView.
        sViewsWithIds.put(R.id.ll_screening_tab, 1);
        sViewsWithIds.put(R.id.tv_change_sort, 2);
        sViewsWithIds.put(R.id.rv_pull_refresh, 3);
        sViewsWithIds.put(R.id.vvic_state_view, 4);
    }

    public GoodsInfoRecommendBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is slot 0 for the root plus the four ids above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private GoodsInfoRecommendBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base parameter order. That is why slot 3, the list, comes before
        // slot 2, the sort text.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (LinearLayout) bindings[1]
            , (PullToRefreshRecyclerView) bindings[3]
            , (TextView) bindings[2]
            , (VVICStateView) bindings[4]
            );
        // Clears the inflation tag on the root, which is slot 0 and rootLayout.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Triggers the first rebind pass; until it runs, hasPendingBindings reports true.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any non-zero value means a pass is pending; the exact bit is not read anywhere
                // in this class.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true between invalidateAll and the next executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the model id is accepted; any other id returns false and stores nothing.
        if (BR.model == variableId) {
            setModel((ShopViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable ShopViewModel Model) {
        // Assigns the field without marking it dirty, so no view is refreshed as a result.
        this.model = Model;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so a change notification never causes a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only resets the flag; no view is updated.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
