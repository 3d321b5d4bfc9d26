/*
 * Holds references to the 27 views of a layout and binds no data to them. It declares no variables
 * and observes nothing, so its only binding state is the dirty flag. The constructor collects the
 * views, hands them to the superclass and schedules one pass, whose executeBindings only clears
 * that flag.
 */
package com.draletia.vvic.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.draletia.vvic.R;

public class ReturnRuleBinding extends ReturnRequestBinding  {

    /**
     * Null because no other layouts are included, so mapBindings handles only this layout's own
     * views.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Assigns slots 1 to 27 of the 28-entry bindings array by view id; slot 0 is the root
        // LinearLayout, which the constructor reads.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.tv_submit, 2);
        sViewsWithIds.put(R.id.ll_promotion_tips, 3);
        sViewsWithIds.put(R.id.tv_promotion_tips, 4);
        sViewsWithIds.put(R.id.operation_banner, 5);
        sViewsWithIds.put(R.id.ll_return_rule_info, 6);
        sViewsWithIds.put(R.id.tv_return_rule_info, 7);
        sViewsWithIds.put(R.id.tv_check_complete_rule, 8);
        sViewsWithIds.put(R.id.tv_return_rate_you, 9);
        sViewsWithIds.put(R.id.rl_address, 10);
        sViewsWithIds.put(R.id.tv_name, 11);
        sViewsWithIds.put(R.id.tv_phone, 12);
        sViewsWithIds.put(R.id.iv_a, 13);
        sViewsWithIds.put(R.id.tv_address, 14);
        sViewsWithIds.put(R.id.tv_copy, 15);
        sViewsWithIds.put(R.id.tv_return_address_tips, 16);
        sViewsWithIds.put(R.id.et_express_no, 17);
        sViewsWithIds.put(R.id.rl_express, 18);
        sViewsWithIds.put(R.id.iv_arrow, 19);
        sViewsWithIds.put(R.id.tv_express, 20);
        sViewsWithIds.put(R.id.et_phone, 21);
        sViewsWithIds.put(R.id.ll_can_return, 22);
        sViewsWithIds.put(R.id.tv_same_style_return_tips, 23);
        sViewsWithIds.put(R.id.ll_can_return_container, 24);
        sViewsWithIds.put(R.id.ll_not_return, 25);
        sViewsWithIds.put(R.id.ll_not_return_container, 26);
        sViewsWithIds.put(R.id.vvic_state_view, 27);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    /**
     * Starts with all bits set, so hasPendingBindings is true until the first executeBindings,
     * even though invalidateAll narrows the value to 1L.
     */
    private long mDirtyFlags = -1L;
    public ReturnRuleBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private ReturnRuleBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 reserves no observable slots, which matches onFieldChange reporting no change for
        // any field.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[17]
            , (android.widget.EditText) bindings[21]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[6]
            , (com.lorlavik.lib.ui.xbanner.XBanner) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[18]
            , (com.lorlavik.lib.ui.view.TitleBar) bindings[1]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[2]
            , (com.lorlavik.lib.ui.layout.VVICStateView) bindings[27]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag after mapBindings has used it to find the root.
        this.rootLayout.setTag(null);
        // Links the root view to this binding so the binding can be found from the view.
        setRootTag(root);
        invalidateAll();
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
                // With no variables, bit 0x1 is the only flag; it just records that a pass is
                // pending.
                mDirtyFlags = 1L;
        }
        requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered, so no field change ever requests a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable is declared and nothing is stored, yet true is returned for any id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No view takes a bound value, so a pass only clears the flags, which ends the pending
            // state reported by hasPendingBindings.
            mDirtyFlags = 0;
        }
    }
}
