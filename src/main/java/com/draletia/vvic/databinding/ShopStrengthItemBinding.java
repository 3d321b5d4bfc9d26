/*
 * Binds a LinearLayout-rooted view tree to the five views declared by
 * HeaderProductSearchResultLayoutBinding, with no data variables. mapBindings fills a 6-slot
 * array, with the root at 0 and ids at 1 to 5. The constructor casts the slots, keeps the root,
 * tags it with this binding and queues a pass that only clears mDirtyFlags.
 */
package com.draletia.vvic.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;

import com.draletia.vvic.R;

public class ShopStrengthItemBinding extends HeaderProductSearchResultLayoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // views
    @NonNull
    private final LinearLayout rootLayout;

    /**
     * All bits set, so a pass reads as pending until executeBindings clears it.
     */
    private long mDirtyFlags = -1L;

    static {
        // round_layout's slot 1 is cast to RoundLayout in the constructor, so slot numbers and
        // casts must change together.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.round_layout, 1);
        sViewsWithIds.put(R.id.iv_strength, 2);
        sViewsWithIds.put(R.id.iv_strength_icon, 3);
        sViewsWithIds.put(R.id.tv_shop_name, 4);
        sViewsWithIds.put(R.id.ll_empty, 5);
    }

    public ShopStrengthItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View view) {
        // 6 covers the root plus five ids.
        this(bindingComponent, view, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, view, 6, sIncludes, sViewsWithIds));
    }

    private ShopStrengthItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The order follows the superclass parameters, not the slots.
        super(bindingComponent, view, 0, (android.widget.ImageView) bindings[2]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.LinearLayout) bindings[5]
                , (com.lorlavik.lib.ui.roundlayout.RoundLayout) bindings[1]
                , (android.widget.TextView) bindings[4]
        );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Drops the layout tag mapBindings used for the root.
        this.rootLayout.setTag(null);
        setRootTag(view);
        // Queues the first pass.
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
            mDirtyFlags = 0x0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any id is accepted and nothing is stored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
