/*
 * Binds the SKU selection dialog layout: 13 views found by id plus a ConstraintLayout root, cast
 * and passed to the parent binding, with no data variables. Construction maps the views into a
 * 14-slot array, clears the root tag, attaches the binding and schedules a rebind. invalidateAll
 * and executeBindings only set and clear the pending flag.
 */
package com.draletia.vvic.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;

import com.google.android.flexbox.FlexboxLayout;
import com.lorlavik.lib.ui.imageview.SquareImageView;
import com.lorlavik.lib.ui.view.HorizonRecyclerView;
import com.lorlavik.lib.ui.widget.MeasureRecyclerView;
import com.draletia.vvic.R;

public class SkuSelectBinding extends DialogGlobalDetailSkuBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers index the array the private constructor casts from. For example,
        // fl_color_layout in slot 6 becomes the FlexboxLayout passed first to the parent, and
        // rv_size in slot 7 becomes the MeasureRecyclerView.
        sViewsWithIds.put(R.id.iv_sku_img, 1);
        sViewsWithIds.put(R.id.tv_art_no, 2);
        sViewsWithIds.put(R.id.iv_close, 3);
        sViewsWithIds.put(R.id.nsv_sku_attrs_content, 4);
        sViewsWithIds.put(R.id.rv_ladder_price, 5);
        sViewsWithIds.put(R.id.fl_color_layout, 6);
        sViewsWithIds.put(R.id.rv_size, 7);
        sViewsWithIds.put(R.id.tv_amount, 8);
        sViewsWithIds.put(R.id.tv_count, 9);
        sViewsWithIds.put(R.id.view_bottom_divider, 10);
        sViewsWithIds.put(R.id.view_bottom, 11);
        sViewsWithIds.put(R.id.tv_order_inquiry, 12);
        sViewsWithIds.put(R.id.tv_add_shop_cart, 13);
    }
    @NonNull
    private final ConstraintLayout mRootView;
    // 标记位,需要自己手动复位
    private long mDirtyFlags = -1;

    public SkuSelectBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 slots: the root in slot 0 plus ids 1 to 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }


    private SkuSelectBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order, so each slot must hold
        // the type its cast expects.
        super(bindingComponent, root, 0, (FlexboxLayout) bindings[6], (ImageView) bindings[3], (SquareImageView) bindings[1], (NestedScrollView) bindings[4], (HorizonRecyclerView) bindings[5], (MeasureRecyclerView) bindings[7], (TextView) bindings[13], (TextView) bindings[8], (TextView) bindings[12], (TextView) bindings[9], (TextView) bindings[2], (FrameLayout) bindings[11], (View) bindings[10]);

        this.mRootView = (ConstraintLayout) bindings[0];
        this.mRootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The initial -1 counts as pending until the first executeBindings.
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
            // No expressions are bound, so executing only clears the flag.
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }


}
