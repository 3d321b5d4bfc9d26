/*
 * Binds a layout of order amounts with submit and cancel actions to its base binding; the layout
 * has no variables and no observed fields. mapBindings fills 17 slots, slot 0 with the root
 * RelativeLayout and slots 1 to 16 with the views listed by id. The constructor passes slots 1 to
 * 16 to the base class in that class's argument order, not in slot order. The dirty mask holds
 * only the invalidate-all bit, so the binding just tracks whether a pass is pending, and
 * executeBindings clears that bit without touching any view.
 */
package com.draletia.vvic.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class OrderConfirmBindingImpl extends ChangeOrderNewBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts;

    @Nullable
    private static final android.util.SparseIntArray viewsWithIds;

    static {
        includedLayouts = null;
        viewsWithIds = new android.util.SparseIntArray();
        viewsWithIds.put(com.draletia.vvic.R.id.title_bar, 1);
        viewsWithIds.put(com.draletia.vvic.R.id.rv_pull_refresh, 2);
        viewsWithIds.put(com.draletia.vvic.R.id.ll_bottom, 3);
        viewsWithIds.put(com.draletia.vvic.R.id.ll_fee_detail, 4);
        viewsWithIds.put(com.draletia.vvic.R.id.tv_paid_amount, 5);
        viewsWithIds.put(com.draletia.vvic.R.id.tv_changed_amount, 6);
        viewsWithIds.put(com.draletia.vvic.R.id.tv_poundage_amount_tips, 7);
        viewsWithIds.put(com.draletia.vvic.R.id.tv_poundage_amount, 8);
        viewsWithIds.put(com.draletia.vvic.R.id.rl_fee_total, 9);
        viewsWithIds.put(com.draletia.vvic.R.id.tv_submit_order, 10);
        viewsWithIds.put(com.draletia.vvic.R.id.tv_cancel_order, 11);
        viewsWithIds.put(com.draletia.vvic.R.id.ll_price, 12);
        viewsWithIds.put(com.draletia.vvic.R.id.tv_price_text, 13);
        viewsWithIds.put(com.draletia.vvic.R.id.tv_price, 14);
        viewsWithIds.put(com.draletia.vvic.R.id.iv_return_tips, 15);
        // Every view other than the root is found by id, so no slot is filled from a binding tag.
        // Adding an id here needs a new slot and a larger count in mapBindings.
        viewsWithIds.put(com.draletia.vvic.R.id.vvic_state_view, 16);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootRelativeLayout;

    public OrderConfirmBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, includedLayouts, viewsWithIds));
    }
    private OrderConfirmBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observable fields this binding watches, which is why
        // onFieldChange has no cases. Each cast must match the view type at its slot, or
        // construction throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[15]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[9]
            , (com.lorlavik.lib.ui.pull2refresh.PullToRefreshRecyclerView) bindings[2]
            , (com.lorlavik.lib.ui.view.TitleBar) bindings[1]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[10]
            , (com.lorlavik.lib.ui.layout.VVICStateView) bindings[16]
            );
        // The root is not a base class argument, so it is kept in this field and has its mapping
        // tag cleared.
        this.rootRelativeLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootRelativeLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag. Setting it makes hasPendingBindings return true until
                // the next executeBindings clears it.
                mDirtyFlags = 0x1L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and returns true for every variableId.
        boolean variableSet = true;
            return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }



    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing the mask under the lock is all a pass does here; no view is written.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): invalidate all
    flag mapping end*/
}
