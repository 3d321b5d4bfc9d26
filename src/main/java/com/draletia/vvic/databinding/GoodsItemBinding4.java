/*
 * Binds an inflated layout to the ten view fields declared by ItemChooseQcServerLayoutBinding,
 * with no data variables. mapBindings fills an 11-slot array, with the ConstraintLayout root in
 * slot 0 and ids in slots 1 to 10. The private constructor casts the slots into the superclass,
 * keeps the root, tags it with this binding and schedules a pass that only clears mDirtyFlags.
 */
package com.draletia.vvic.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.draletia.vvic.R;

public class GoodsItemBinding4 extends ItemChooseQcServerLayoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * Every bit is set at first, so bindings read as pending until a pass; invalidateAll then sets
     * it to 0x1.
     */
    private long mDirtyFlags = -1L;

    static {
        // ll_info goes to slot 1 and is cast to ConstraintLayout in the constructor, so an index
        // changed here needs the matching cast changed there.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_info, 1);
        sViewsWithIds.put(R.id.tv_name, 2);
        sViewsWithIds.put(R.id.iv_tips, 3);
        sViewsWithIds.put(R.id.tv_quality_risk, 4);
        sViewsWithIds.put(R.id.iv_select_tag, 5);
        sViewsWithIds.put(R.id.tv_fee, 6);
        sViewsWithIds.put(R.id.tv_fee_or, 7);
        sViewsWithIds.put(R.id.ll_qc_fee_tips, 8);
        sViewsWithIds.put(R.id.tv_qc_fee_tips, 9);
        sViewsWithIds.put(R.id.v_divider, 10);
    }

    public GoodsItemBinding4(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View view) {
        // 11 is root slot 0 plus ten id slots.
        this(bindingComponent, view, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, view, 11, sIncludes, sViewsWithIds));
    }

    private GoodsItemBinding4(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Arguments follow the superclass constructor's parameter order, so slot 5 comes before
        // slot 3.
        super(bindingComponent, view, 0, (android.widget.ImageView) bindings[5]
                , (android.widget.ImageView) bindings[3]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (android.widget.LinearLayout) bindings[8]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[4]
                , (android.view.View) bindings[10]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the layout tag that mapBindings matched the root by.
        this.rootLayout.setTag(null);
        setRootTag(view);
        // Schedules the first executeBindings.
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
            // No expressions exist, so a pass only clears the flags.
            mDirtyFlags = 0x0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any id without storing it.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
