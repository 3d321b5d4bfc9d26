/*
 * Builds the concrete binding for the shelves goods layout. mapBindings uses the static id-to-slot
 * table to collect seven views, and the private constructor casts them into the base fields. It
 * then tags the root and requests a rebind. The model is only stored, so the rebind pass just
 * clears the dirty flag.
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
import com.lorlavik.lib.ui.view.AutoLinearlayout;
import com.lorlavik.module.shop.BR;
import com.lorlavik.module.shop.R;

import app.shop.viewmodel.ShopViewModel;

public class GoodsInfoShelvesBindingImpl extends GoodsInfoShelvesBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Null: the layout has no bound includes to resolve.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // For example, R.id.ll_category is slot 2, which becomes categoryLayout, and
        // R.id.iv_category is slot 4, which becomes categoryIcon.
        sViewsWithIds.put(R.id.ll_screening_tab, 1);
        sViewsWithIds.put(R.id.ll_category, 2);
        sViewsWithIds.put(R.id.tv_category, 3);
        sViewsWithIds.put(R.id.iv_category, 4);
        sViewsWithIds.put(R.id.rv_pull_refresh, 5);
        sViewsWithIds.put(R.id.vvic_state_view, 6);
    }

    public GoodsInfoShelvesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the root in slot 0 plus six listed ids; a new id needs a larger count.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private GoodsInfoShelvesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in base parameter order. That is why slot 4, the icon, comes before
        // slot 2, the layout.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (ImageView) bindings[4]
            , (AutoLinearlayout) bindings[2]
            , (LinearLayout) bindings[1]
            , (PullToRefreshRecyclerView) bindings[5]
            , (TextView) bindings[3]
            , (VVICStateView) bindings[6]
            );
        // Clears the inflation tag on the root, which is slot 0 and rootLayout.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Schedules the initial rebind, which brings the flag back to zero.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any non-zero value marks a pass as pending; this replaces the all-ones starting
                // value.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true only while the flag is non-zero, that is, from invalidateAll until
            // executeBindings runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Accepts only BR.model; a wrongly typed value fails at the cast.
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
        // Only stores the reference; no rebind follows.
        this.model = Model;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears the flag and writes nothing to any view.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
