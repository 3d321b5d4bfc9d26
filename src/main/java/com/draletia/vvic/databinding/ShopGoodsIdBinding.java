/*
 * Binds a row showing a shop name and a goods id inside a LinearLayout root. mapBindings collects
 * three slots. The root stays here as mRoot, and the two TextViews go to the parent. No variables
 * are bound, so a rebind only clears the dirty flag raised at construction or by invalidateAll.
 */
package com.draletia.vvic.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.draletia.vvic.R;

public class ShopGoodsIdBinding extends ItemViewPlatformIdBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * -1 sets all bits, so the row counts as pending until executeBindings clears it.
     */
    private long mDirtyFlags = -1L;
    /**
     * The root LinearLayout from slot 0, which is kept here because the parent constructor takes
     * only the two text views.
     */
    @NonNull
    private final LinearLayout mRoot;

    static {
        sViewsWithIds.put(R.id.tv_shop_name, 1);
        sViewsWithIds.put(R.id.tv_goods_id, 2);
    }

    public ShopGoodsIdBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 3 is root slot 0 plus tv_shop_name in slot 1 and tv_goods_id in slot 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    private ShopGoodsIdBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent takes the goods-id view, slot 2, before the shop-name view, slot 1. Swapping
        // them would bind each field to the other label.
        super(bindingComponent, root, 0
                , (TextView) bindings[2]
                , (TextView) bindings[1]
        );
        this.mRoot = (LinearLayout) bindings[0];
        // Clears the root's tag, and then setRootTag stores this binding on the root view.
        this.mRoot.setTag(null);
        setRootTag(root);
        // Raises the dirty flag and requests the first rebind.
        invalidateAll();
    }

}
