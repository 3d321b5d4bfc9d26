/*
 * Binds a layout of four credit level views, each paired with a text, under a ConstraintLayout
 * root to the superclass fields. With no variables or observed fields, the dirty flag only tracks
 * the one empty pass that invalidateAll schedules.
 */
package com.draletia.vvic.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.draletia.vvic.R;
import com.draletia.vvic.ui.view.ShopCreditLevelView;

public class ShopCreditBinding extends LayoutShopInfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slots 1 to 4 hold the level views and slots 5 to 8 the texts. With the root at 0, that
        // makes the array size of 9.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scl_real_order, 1);
        sViewsWithIds.put(R.id.scl_send_goods, 2);
        sViewsWithIds.put(R.id.scl_goods_return, 3);
        sViewsWithIds.put(R.id.scl_quality_rate, 4);
        sViewsWithIds.put(R.id.tv_real_order, 5);
        sViewsWithIds.put(R.id.tv_send_goods, 6);
        sViewsWithIds.put(R.id.tv_goods_return, 7);
        sViewsWithIds.put(R.id.tv_quality_rate, 8);
    }

    public ShopCreditBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ShopCreditBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root goes first and becomes rootLayout. The others follow the superclass's order, so
        // the level views come as 3, 4, 1, 2 and the texts as 7, 8, 5, 6; swapping two of these
        // would bind the wrong views without any error.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (ShopCreditLevelView) bindings[3]
            , (ShopCreditLevelView) bindings[4]
            , (ShopCreditLevelView) bindings[1]
            , (ShopCreditLevelView) bindings[2]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            );
        // Clearing the root's tag before setRootTag leaves this binding as the root's tag.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Turns the all-ones initial flags into 0x1 and schedules executeBindings.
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
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Reports any variable id as accepted without storing it.
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Only clears the flags; no view is changed.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
