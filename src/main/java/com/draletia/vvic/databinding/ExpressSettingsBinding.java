/*
 * Connects a layout with express mode, address and combined-order views to its superclass's view
 * fields, and has no data variables. The static table gives each identified view a slot in the
 * array that mapBindings fills. The private constructor hands those slots to the superclass by
 * type. The dirty-flag methods then only track whether a rebind is scheduled, because
 * executeBindings updates no views.
 */
package com.draletia.vvic.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorlavik.lib.ui.card.CardConstraintLayout;
import com.draletia.vvic.R;

public class ExpressSettingsBinding extends ViewOrderInfoHeaderLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout rootView;

    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is reserved for the root, so
        // these slots run 1 to 23, and the array size of 24 passed to mapBindings must stay one
        // more than the largest slot.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rrs_content, 1);
        sViewsWithIds.put(R.id.rrs_title, 2);
        sViewsWithIds.put(R.id.rrs_close, 3);
        sViewsWithIds.put(R.id.rrs_message, 4);
        sViewsWithIds.put(R.id.cl_express, 5);
        sViewsWithIds.put(R.id.tv_express_mode, 6);
        sViewsWithIds.put(R.id.tv_switch, 7);
        sViewsWithIds.put(R.id.tv_express_introduce, 8);
        sViewsWithIds.put(R.id.cl_address_info, 9);
        sViewsWithIds.put(R.id.tv_address_name, 10);
        sViewsWithIds.put(R.id.tv_address_details, 11);
        sViewsWithIds.put(R.id.tv_name_phone, 12);
        sViewsWithIds.put(R.id.tv_common_address, 13);
        sViewsWithIds.put(R.id.cl_same_order_info, 14);
        sViewsWithIds.put(R.id.ll_same_order_head, 15);
        sViewsWithIds.put(R.id.iv_same_order_state, 16);
        sViewsWithIds.put(R.id.tv_multi_vendor, 17);
        sViewsWithIds.put(R.id.sw_multi_vendor, 18);
        sViewsWithIds.put(R.id.tv_qhwy, 19);
        sViewsWithIds.put(R.id.tv_qhwy_content, 20);
        sViewsWithIds.put(R.id.tv_xdlfd, 21);
        sViewsWithIds.put(R.id.tv_xdlfd_content, 22);
        sViewsWithIds.put(R.id.tv_order_spit_reason, 23);
    }

    public ExpressSettingsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's view tree once and returns an array with the root at index
        // 0 and each view listed in sViewsWithIds at its slot; sIncludes is null because no other
        // binding is included.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private ExpressSettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass constructor's parameter order, not slot order, so
        // bindings[9] comes first. Each cast throws ClassCastException if the view at that slot
        // has another type. The 0 is the number of observed local fields, which is why
        // onFieldChange never has work.
        super(bindingComponent, root, 0
            , (CardConstraintLayout) bindings[9]
            , (CardConstraintLayout) bindings[5]
            , (CardConstraintLayout) bindings[14]
            , (ImageView) bindings[16]
            , (LinearLayout) bindings[15]
            , (ImageView) bindings[3]
            , (ConstraintLayout) bindings[1]
            , (TextView) bindings[4]
            , (TextView) bindings[2]
            , (Switch) bindings[18]
            , (TextView) bindings[11]
            , (TextView) bindings[10]
            , (TextView) bindings[13]
            , (TextView) bindings[8]
            , (TextView) bindings[6]
            , (TextView) bindings[17]
            , (TextView) bindings[12]
            , (TextView) bindings[23]
            , (TextView) bindings[19]
            , (TextView) bindings[20]
            , (TextView) bindings[7]
            , (TextView) bindings[21]
            , (TextView) bindings[22]
            );
        // The root LinearLayout sits at slot 0. Its tag is cleared, and setRootTag then attaches
        // this binding to the root so it can be found from the view.
        this.rootView = (LinearLayout) bindings[0];
        this.rootView.setTag(null);
        setRootTag(root);
        // Runs after the field initializer has set mDirtyFlags to all ones, replaces that with
        // 0x1, and schedules the first executeBindings pass.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit means executeBindings has not run since the last invalidation; there are
            // no included bindings to ask as well.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only flag this binding uses.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change is ever handled.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every variable id is reported as set, and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flags is the whole pass. No view is written, so hasPendingBindings
            // turns false once this runs.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
