/*
 * Binds a ConstraintLayout dialog root with a close ImageView, a Switch, a RecyclerView, nine
 * TextViews and a plain View, and exposes all thirteen views through the superclass. No data is
 * bound: setVariable accepts any id without storing it, and onFieldChange reports no change.
 * Construction maps fourteen slots, casts them, tags the root and calls invalidateAll. After that,
 * mDirtyFlags alternates between 1 and 0 through invalidateAll and executeBindings.
 */
package com.draletia.vvic.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.draletia.vvic.R;

public class PayDeductionBinding extends DialogPaymentPromoteBudgetBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout mRootLayout;
    private long mDirtyFlags = -1;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.iv_close, 2);
        sViewsWithIds.put(R.id.tv_unit, 3);
        sViewsWithIds.put(R.id.tv_amount, 4);
        sViewsWithIds.put(R.id.tv_promote_acc_title, 5);
        sViewsWithIds.put(R.id.tv_deduction_recharge, 6);
        sViewsWithIds.put(R.id.tv_deduction_gift, 7);
        sViewsWithIds.put(R.id.sw_user_balance, 8);
        sViewsWithIds.put(R.id.view_divider, 9);
        sViewsWithIds.put(R.id.tv_pay_type_title, 10);
        sViewsWithIds.put(R.id.rv_pay_type, 11);
        sViewsWithIds.put(R.id.tv_other_pay_type, 12);
        // Thirteen ids fill slots 1 to 13 and the root takes slot 0, so mapBindings is asked for
        // 14.
        sViewsWithIds.put(R.id.tv_payment, 13);
    }

    public PayDeductionBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 14, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        // requestRebind schedules the work, and until it runs hasPendingBindings keeps returning
        // true.
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    private PayDeductionBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Superclass order is not slot order: for example, the Switch in slot 8 is the third
        // argument and the View in slot 9 is last, so each cast type must match what that slot's
        // id inflates.
        super(bindingComponent, view, 0, (ImageView) bindings[2], (RecyclerView) bindings[11], (Switch) bindings[8], (TextView) bindings[4], (TextView) bindings[7], (TextView) bindings[6], (TextView) bindings[12], (TextView) bindings[10], (TextView) bindings[13], (TextView) bindings[5], (TextView) bindings[1], (TextView) bindings[3], (View) bindings[9]);
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.mRootLayout = constraintLayout;
        constraintLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
