/*
 * Binds the address-and-delivery header layout to its views without any data variables. The public
 * constructor has mapBindings walk the inflated tree into a 12-slot array: slot 0 holds the root
 * LinearLayout and slots 1 to 11 hold the views listed in sViewsWithIds. The private constructor
 * passes those views, cast, to the superclass and keeps the root itself. The dirty flag only
 * tracks whether a rebind is pending, since executeBindings writes nothing to any view.
 */
package com.draletia.vvic.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.draletia.vvic.R;

public class AddressDeliveryBinding extends ChangeOrderNewHeaderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Each value is the slot mapBindings fills for that view ID, so it must stay below the
        // count 12 passed in the constructor; tv_delivery_time, for example, lands in
        // bindings[11].
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_stockout_tips, 1);
        sViewsWithIds.put(R.id.tv_rrs_tips, 2);
        sViewsWithIds.put(R.id.rl_address, 3);
        sViewsWithIds.put(R.id.tv_name, 4);
        sViewsWithIds.put(R.id.tv_phone, 5);
        sViewsWithIds.put(R.id.tv_address, 6);
        sViewsWithIds.put(R.id.iv_edit_delivery_time, 7);
        sViewsWithIds.put(R.id.rl_delivery_service, 8);
        sViewsWithIds.put(R.id.tv1, 9);
        sViewsWithIds.put(R.id.tv_delivery_service, 10);
        sViewsWithIds.put(R.id.tv_delivery_time, 11);
    }
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * -1 already counts as pending under hasPendingBindings; invalidateAll in the constructor then
     * sets 1, and executeBindings clears it to 0.
     */
    private long mDirtyFlags = -1;
    public AddressDeliveryBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private AddressDeliveryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order: bindings[7], the
        // delivery-time edit icon, comes first and bindings[1], the stockout tips text, comes
        // last.
        super(bindingComponent, root, 0, (ImageView) bindings[7], (RelativeLayout) bindings[3], (RelativeLayout) bindings[8], (TextView) bindings[9], (TextView) bindings[6], (TextView) bindings[10], (TextView) bindings[11], (TextView) bindings[4], (TextView) bindings[5], (TextView) bindings[2], (TextView) bindings[1]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    public boolean setVariable(int variableId , @Nullable Object variable)  {
        return true;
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
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }
    
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
