/*
 * Builds the concrete binding for the on-sale goods layout. A static id-to-slot table lets
 * ViewDataBinding.mapBindings collect the views in one walk of the tree, and the private
 * constructor casts each slot into the base class fields. After tagging the root, it requests one
 * rebind. The model is stored but never read, so executeBindings only clears the dirty flag and
 * changes no view.
 */
package com.lorlavik.module.shop.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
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

public class GoodsInfoOnSaleBindingImpl extends GoodsInfoOnSaleBinding  {

    /**
     * Null: this layout has no included layouts with bindings of their own.
     */
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers index the bindings array. For example, R.id.ll_stock is slot 2, which
        // becomes stockLayout, and R.id.tv_stock_state is slot 3, which becomes stockText.
        sViewsWithIds.put(R.id.ll_screening_tab, 1);
        sViewsWithIds.put(R.id.ll_stock, 2);
        sViewsWithIds.put(R.id.tv_stock_state, 3);
        sViewsWithIds.put(R.id.iv_stock_state, 4);
        sViewsWithIds.put(R.id.ll_recommend, 5);
        sViewsWithIds.put(R.id.tv_recommend_state, 6);
        sViewsWithIds.put(R.id.iv_recommend_state, 7);
        sViewsWithIds.put(R.id.ll_expiration, 8);
        sViewsWithIds.put(R.id.tv_expiration_state, 9);
        sViewsWithIds.put(R.id.iv_expiration_state, 10);
        sViewsWithIds.put(R.id.ll_delivery, 11);
        sViewsWithIds.put(R.id.tv_delivery, 12);
        sViewsWithIds.put(R.id.iv_delivery, 13);
        sViewsWithIds.put(R.id.rv_pull_refresh, 14);
        sViewsWithIds.put(R.id.vvic_state_view, 15);
    }

    public GoodsInfoOnSaleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 slots are slot 0 for the root plus the 15 listed ids; this count must cover the
        // highest slot index.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private GoodsInfoOnSaleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the ConstraintLayout root and becomes rootLayout. The other arguments follow
        // the base parameter order, so slot 13, the delivery icon, comes second.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (ImageView) bindings[13]
            , (ImageView) bindings[10]
            , (ImageView) bindings[7]
            , (ImageView) bindings[4]
            , (LinearLayout) bindings[11]
            , (LinearLayout) bindings[8]
            , (LinearLayout) bindings[5]
            , (LinearLayout) bindings[1]
            , (LinearLayout) bindings[2]
            , (PullToRefreshRecyclerView) bindings[14]
            , (TextView) bindings[12]
            , (TextView) bindings[9]
            , (TextView) bindings[6]
            , (TextView) bindings[3]
            , (VVICStateView) bindings[15]
            );
        // Removes the inflation tag from the root before the binding tags the root with itself.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Schedules the first pending-binding pass, which afterwards leaves hasPendingBindings
        // false.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any non-zero value marks a pass as pending. This overwrites the all-ones value
                // that the field had at construction.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the flag under the same monitor that invalidateAll and executeBindings use, so
            // it sees their latest write.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.model is accepted. Other ids return false without any effect, and a value of the
        // wrong type fails at the cast.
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
        // Stores the reference only; views are not refreshed, and no rebind is scheduled.
        this.model = Model;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields (the local field count is 0), so there is nothing to react
        // to.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resets the flag to zero and applies no value to any view.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
