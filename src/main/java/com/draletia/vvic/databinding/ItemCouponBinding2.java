/*
 * Binds the coupon item's card, name text and check box into CouponUnuseItemBinding but has no
 * data variables, so a rebind only clears the pending flag. The public constructor locates three
 * views with mapBindings, and the private one passes them to the parent and then schedules the
 * first rebind.
 */
package com.draletia.vvic.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.draletia.vvic.R;

public class ItemCouponBinding2 extends CouponUnuseItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
        // Slot 0 of the mapped array is the CardView root and these ids fill slots 1 and 2, so the
        // count of 3 passed to mapBindings must cover them.
        VIEWS_WITH_IDS.put(R.id.tv_coupon_name, 1);
        VIEWS_WITH_IDS.put(R.id.cb_coupon, 2);
    }

    /**
     * -1 marks every bit pending until the constructor's invalidateAll narrows it to 1.
     */
    private long mDirtyFlags = -1L;

    public ItemCouponBinding2(@Nullable DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, INCLUDES, VIEWS_WITH_IDS));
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
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variableValue) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    private ItemCouponBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
              , (CheckBox) bindings[2]
              , (CardView) bindings[0]
              , (TextView) bindings[1]
        );
        // Removes the tag that mapBindings used to find the card; setRootTag then links the root
        // view to this binding.
        this.cardView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
