/*
 * Connects an inflated view tree to a binding object that has no variables. The constructor
 * collects nine views into slots, hands them to the superclass and schedules a first pass. That
 * pass only clears the dirty bit, because nothing in the layout is bound to data. So
 * hasPendingBindings reports true from construction until the pass has run.
 */
package com.draletia.vvic.databinding;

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

import com.lorlavik.lib.ui.widget.MeasureRecyclerView;
import com.draletia.vvic.R;

/**
 * There are no variables. The root LinearLayout in slot 0 goes to the superclass and is reached
 * there as linearLayout.
 */
public class DeliveryInfoBinding extends ItemSubmitOrderShopExpressPosBinding  {

    /**
     * There are no included layouts, so mapBindings fills every slot from view ids or binding tags
     * alone.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings builds. Slot 0 holds the root
     * and is not listed here.
     */
    @Nullable
    private static final SparseIntArray mViewsWithIds = new SparseIntArray();
    static {
        mViewsWithIds.put(R.id.tv_shop_name, 1);
        mViewsWithIds.put(R.id.tv_supply_site, 2);
        mViewsWithIds.put(R.id.rv_order_sku, 3);
        mViewsWithIds.put(R.id.cl_delivery, 4);
        mViewsWithIds.put(R.id.tv_send_type_title, 5);
        mViewsWithIds.put(R.id.tv_delivery, 6);
        mViewsWithIds.put(R.id.tv_express, 7);
        mViewsWithIds.put(R.id.iv_send_type_arrow, 8);
    }
    // pending-change bits; every bit is set until the first binding
    private long mDirtyFlags = -1L;

    public DeliveryInfoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 9 must be the highest slot in the id map (8) plus one, or that view could
        // not be stored.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, mViewsWithIds));
    }
    private DeliveryInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells the superclass there are no observed fields. Each cast must match the view
        // type in the layout, or construction fails with a ClassCastException.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[4]
            , (ImageView) bindings[8]
            , (LinearLayout) bindings[0]
            , (MeasureRecyclerView) bindings[3]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[5]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            );
        // Clears the binding tag on the root so that tag is free for other use once mapping is
        // done.
        this.linearLayout.setTag(null);
        setRootTag(root);
        // Replaces the initial all-ones flags with the single full-rebind bit and schedules the
        // first pass.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True only between an invalidateAll and the next executeBindings, since nothing else
            // sets bits here.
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

    @Override
    public boolean setVariable(int variableId, @Nullable  Object variable)  {
            // Reports any variable id as accepted and stores nothing, since the layout declares no
            // variables.
            return true;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes and clears the flags under the lock; with no bound expressions there is nothing
        // else to update.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

}
