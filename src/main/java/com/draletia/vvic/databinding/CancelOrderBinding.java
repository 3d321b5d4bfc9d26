/*
 * Binds the cancel-order screen's layout to typed view fields, with no binding expressions. The
 * public constructor has mapBindings walk the inflated tree into a 26-slot array. Each view whose
 * id appears in viewIds lands at that index, and the root LinearLayout takes slot 0. The typed
 * views are then handed to the superclass constructor. With no variables or observable fields
 * declared, a rebind only clears the dirty flag.
 */
package com.draletia.vvic.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.lorlavik.lib.ui.view.TitleBar;
import com.draletia.vvic.R;
import com.draletia.vvic.ui.view.CancelOrderFeeView;

public class CancelOrderBinding extends CancelOrderActivityBinding {

    /**
     * Null, so mapBindings handles no included layouts in this tree.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIds;

    static {
        // Maps each view id to its slot in the bindings array; slots 1 to 25 are used here and
        // slot 0 is left to the root, so adding a view needs a new id entry, a new index and a
        // matching cast in the constructor.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.title_bar, 1);
        viewIds.put(R.id.rl_bottom, 2);
        viewIds.put(R.id.tv_submit, 3);
        viewIds.put(R.id.tv_price, 4);
        viewIds.put(R.id.tv_cancel_order_rule, 5);
        viewIds.put(R.id.sv, 6);
        viewIds.put(R.id.rl_order_cancel_tips, 7);
        viewIds.put(R.id.tv_title_desc, 8);
        viewIds.put(R.id.tv_fee_introduce, 9);
        viewIds.put(R.id.tv_state, 10);
        viewIds.put(R.id.tv_order_number, 11);
        viewIds.put(R.id.rl_reason, 12);
        viewIds.put(R.id.iv_arrow, 13);
        viewIds.put(R.id.tv_reason, 14);
        viewIds.put(R.id.et_remark, 15);
        viewIds.put(R.id.rrs_content, 16);
        viewIds.put(R.id.rrs_icon, 17);
        viewIds.put(R.id.rrs_title, 18);
        viewIds.put(R.id.rrs_message, 19);
        viewIds.put(R.id.rrs_detail, 20);
        viewIds.put(R.id.ll_refund_detail, 21);
        viewIds.put(R.id.tv_had_paid, 22);
        viewIds.put(R.id.cofv_quality_fee, 23);
        viewIds.put(R.id.cofv_check_quality_service_fee, 24);
        viewIds.put(R.id.cofv_return_fee, 25);
    }

    /**
     * Starts at -1 so every bit reads as dirty until the constructor's invalidateAll narrows it to
     * 0x1.
     */
    private long dirtyFlags = -1L;

    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public CancelOrderBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 26 is the array length: slot 0 for the root plus the 25 indices registered in viewIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 26, includedLayouts, viewIds));
    }

    private CancelOrderBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass constructor's parameter order, not index order, so
        // bindings[24] (cofv_check_quality_service_fee) comes first; each cast must match the view
        // type actually found at that index or construction fails with ClassCastException.
        super(bindingComponent, root, 0
                , (CancelOrderFeeView) bindings[24]
                , (CancelOrderFeeView) bindings[23]
                , (CancelOrderFeeView) bindings[25]
                , (EditText) bindings[15]
                , (ImageView) bindings[13]
                , (LinearLayout) bindings[21]
                , (RelativeLayout) bindings[2]
                , (RelativeLayout) bindings[7]
                , (RelativeLayout) bindings[12]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
                , (TextView) bindings[20]
                , (ShapeableImageView) bindings[17]
                , (TextView) bindings[19]
                , (TextView) bindings[18]
                , (ScrollView) bindings[6]
                , (TitleBar) bindings[1]
                , (TextView) bindings[5]
                , (TextView) bindings[9]
                , (TextView) bindings[22]
                , (TextView) bindings[11]
                , (TextView) bindings[4]
                , (TextView) bindings[14]
                , (TextView) bindings[10]
                , (TextView) bindings[3]
                , (TextView) bindings[8]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the tag mapBindings used to find the root, then setRootTag stores this binding on
        // root so it can be looked up from the view later.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until executeBindings runs, and again after each
            // invalidateAll.
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing to apply, so running the bindings only resets the flag that
            // hasPendingBindings checks.
            dirtyFlags = 0x0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so every change is reported as not handled.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id and stores nothing.
        return true;
    }

}
