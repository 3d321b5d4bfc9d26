/*
 * Locates the 16 views of an SKU editing row and hands fifteen of them to ChangedOrderItemBinding,
 * keeping the root LinearLayout in its own field. It binds no variables: setVariable accepts any
 * id without effect, and a bind pass only clears the dirty flag.
 */
package com.draletia.vvic.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.draletia.vvic.R;

public class SkuEditItemBinding extends ChangedOrderItemBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Only bit 1 is used, and only invalidateAll sets it.
     */
    private long mDirtyFlags;
    @NonNull
    private final LinearLayout mboundView0;

    static {
        sViewsWithIds.put(R.id.iv_sku_img, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.tv_color_size, 3);
        sViewsWithIds.put(R.id.iv_sub, 4);
        sViewsWithIds.put(R.id.et_count, 5);
        sViewsWithIds.put(R.id.iv_add, 6);
        sViewsWithIds.put(R.id.tv_price, 7);
        sViewsWithIds.put(R.id.tv_sale, 8);
        sViewsWithIds.put(R.id.tv_state, 9);
        sViewsWithIds.put(R.id.tv_order_minimum_warning, 10);
        sViewsWithIds.put(R.id.iv_old_sku_img, 11);
        sViewsWithIds.put(R.id.tv_old_title, 12);
        sViewsWithIds.put(R.id.tv_old_color_size, 13);
        sViewsWithIds.put(R.id.tv_old_price, 14);
        sViewsWithIds.put(R.id.tv_cancel_replace, 15);
    }

    public SkuEditItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // 16 slots: the root plus the 15 ids listed above.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 16, sIncludes, sViewsWithIds));
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Sets bit 1 so hasPendingBindings stays true until the scheduled pass clears it.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        synchronized (this) {
            // Nothing depends on the flags, so the pass only resets them.
            this.mDirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int i, Object obj, int i2) {
        // No observable fields are registered (the super call passes 0), so changes are never
        // reported.
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int i, @Nullable Object obj) {
        // Returns true for any id and stores nothing.
        return true;
    }

    private SkuEditItemBinding(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        // Views are passed in the order the parent constructor declares, not in slot order.
        super(bindingComponent, view, 0, (TextView) objArr[5], (ImageView) objArr[6], (ImageView) objArr[11], (ImageView) objArr[1], (ImageView) objArr[4], (TextView) objArr[15], (TextView) objArr[3], (TextView) objArr[13], (TextView) objArr[14], (TextView) objArr[12], (TextView) objArr[10], (TextView) objArr[7], (TextView) objArr[8], (TextView) objArr[9], (TextView) objArr[2]);
        this.mDirtyFlags = -1L;
        this.mboundView0 = (LinearLayout) objArr[0];
        // Clear the root's binding tag so the tag can be used for other things.
        this.mboundView0.setTag(null);
        setRootTag(view);
        // Replaces the all-bits value set above with bit 1 and schedules a pass.
        invalidateAll();
    }
}
