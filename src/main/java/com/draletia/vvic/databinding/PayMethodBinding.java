/*
 * Binds a payment method row with an icon, a name, a tip text and a selection flag image, and
 * declares no variables or expressions. The four views go into slots 1 to 4 by id, beside the root
 * ConstraintLayout at slot 0. The constructor casts them into the superclass in its parameter
 * order. Pending state is a single bit set by invalidateAll and cleared by executeBindings, and
 * the binding writes nothing to its views.
 */
package com.draletia.vvic.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.draletia.vvic.R;

public class PayMethodBinding extends ItemPaymentPromoteBudgetBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mRootLayout;
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each id maps to a fixed slot that the private constructor reads back by index.
        sViewsWithIds.put(R.id.iv_pay_icon, 1);
        sViewsWithIds.put(R.id.tv_pay_name, 2);
        sViewsWithIds.put(R.id.tv_pay_tips, 3);
        sViewsWithIds.put(R.id.iv_select_flag, 4);
    }

    public PayMethodBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View contentView) {
        // Five slots cover the root at 0 and the four views at 1 to 4.
        this(bindingComponent, contentView, mapBindings(bindingComponent, contentView, 5, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        // With no expressions, clearing the bit is the whole pass.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Returns true for every id, storing nothing.
        return variableSet;
    }

    private PayMethodBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts take slot 4, the selection flag, before slot 2, the name, to match the
        // superclass parameter order.
        super(bindingComponent, root, 0, (ImageView) bindings[1], (ImageView) bindings[4], (TextView) bindings[2],
                (TextView) bindings[3]);
        this.mRootLayout = (ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
