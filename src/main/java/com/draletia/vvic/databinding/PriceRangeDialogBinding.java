/*
 * Binds a RelativeLayout-rooted view tree to the six views declared by
 * GlobalFilterSearchLayoutBinding, with no data variables. mapBindings fills a 7-slot array (root
 * at 0, ids at 1 to 6). The private constructor casts the slots into the superclass, keeps the
 * root and tags it with this binding. The dirty-flag methods only set or clear one bit.
 */
package com.draletia.vvic.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;

import com.draletia.vvic.R;

public class PriceRangeDialogBinding extends GlobalFilterSearchLayoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // views
    @NonNull
    private final RelativeLayout rootLayout;

    /**
     * -1 keeps hasPendingBindings true until the first pass.
     */
    private long mDirtyFlags = -1L;

    static {
        // The slot numbers must agree with the constructor's casts: et_min_price is slot 5 and
        // et_max_price is slot 6, and both are cast to EditText.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_bottom, 1);
        sViewsWithIds.put(R.id.tv_clear, 2);
        sViewsWithIds.put(R.id.tv_confirm, 3);
        sViewsWithIds.put(R.id.tv_price_range, 4);
        sViewsWithIds.put(R.id.et_min_price, 5);
        sViewsWithIds.put(R.id.et_max_price, 6);
    }

    public PriceRangeDialogBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View view) {
        // 7 covers root slot 0 plus six id slots.
        this(bindingComponent, view, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, view, 7, sIncludes, sViewsWithIds));
    }

    private PriceRangeDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The slot 6 field comes first because the superclass constructor takes its parameters in
        // that order.
        super(bindingComponent, view, 0, (android.widget.EditText) bindings[6]
                , (android.widget.EditText) bindings[5]
                , (android.widget.LinearLayout) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[4]
        );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Removes the layout tag used to locate the root.
        this.rootLayout.setTag(null);
        setRootTag(view);
        // Queues the first pass.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // A pass only resets the flags.
            mDirtyFlags = 0x0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every id and keeps nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
