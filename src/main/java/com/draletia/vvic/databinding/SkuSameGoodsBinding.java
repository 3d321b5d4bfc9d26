/*
 * Binds an order item row layout that has no bound variables. The public constructor gathers
 * sixteen views, fifteen of them found by id. The private constructor passes those fifteen to the
 * superclass in its own parameter order and keeps the root LinearLayout here. Dirty state is one
 * bit, set by invalidateAll and cleared by executeBindings, which writes no view.
 */
package com.draletia.vvic.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.draletia.vvic.R;

public class SkuSameGoodsBinding extends LayoutChangeOrderItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final LinearLayout rootLayout;

    /**
     * All bits are set at first; the invalidateAll inside the constructor replaces this with 1.
     */
    private long mDirtyFlags = -1L;

    static {
        // Slots 1 to 15 are assigned by id. Slot 0 is left for the root, which mapBindings finds
        // without an id entry.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.iv_sku_img, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.tv_color_size, 3);
        sViewsWithIds.put(R.id.tv_price, 4);
        sViewsWithIds.put(R.id.tv_sale, 5);
        sViewsWithIds.put(R.id.tv_sso_info, 6);
        sViewsWithIds.put(R.id.tv_find_same, 7);
        sViewsWithIds.put(R.id.iv_sub, 8);
        sViewsWithIds.put(R.id.et_count, 9);
        sViewsWithIds.put(R.id.iv_add, 10);
        sViewsWithIds.put(R.id.tv_order_minimum_warning, 11);
        sViewsWithIds.put(R.id.ll_same_recommend, 12);
        sViewsWithIds.put(R.id.rc_same, 13);
        sViewsWithIds.put(R.id.fl_more_same, 14);
        sViewsWithIds.put(R.id.tv_more_same, 15);
    }

    public SkuSameGoodsBinding(@Nullable DataBindingComponent component, @NonNull View view) {
        // 16 is the highest slot, 15 for tv_more_same, plus one.
        this(component, view, ViewDataBinding.mapBindings(component, view, 16, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Read under the lock shared with invalidateAll and executeBindings.
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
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
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // Returning false means no observed field can mark this binding dirty.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object obj) {
        // Every id is accepted and dropped; no view depends on a variable.
        return true;
    }

    private SkuSameGoodsBinding(@Nullable DataBindingComponent component, @NonNull View view, @NonNull Object [] bindings) {
        // The casts tie each slot to a widget class. For example, slot 9, mapped from et_count,
        // must be a TextView, or the cast fails during construction.
        super(
                component,
                view,
                0,
                (android.widget.TextView) bindings[ 9], (android.widget.FrameLayout) bindings[ 14], (android.widget.ImageView) bindings[ 10], (android.widget.ImageView) bindings[ 1], (android.widget.ImageView) bindings[ 8], (android.widget.LinearLayout) bindings[ 12], (androidx.recyclerview.widget.RecyclerView) bindings[ 13], (android.widget.TextView) bindings[ 3], (android.widget.TextView) bindings[ 7], (android.widget.TextView) bindings[ 15], (android.widget.TextView) bindings[ 11], (android.widget.TextView) bindings[ 4], (android.widget.TextView) bindings[ 5], (android.widget.TextView) bindings[ 6], (android.widget.TextView) bindings[ 2]
        );
        this.rootLayout = (android.widget.LinearLayout) bindings[ 0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        // Runs last, once the root and the superclass views are in place.
        invalidateAll();
    }
}
