/*
 * Binds a shop header, a ConstraintLayout with five TextViews, to the inherited
 * IncludeShopCenterWorkbenchHeadBinding fields. The public constructor lets mapBindings fill a
 * six-slot array, with the root in slot 0 and the TextViews in slots 1 to 5, and the private
 * constructor hands them to the superclass. Nothing is bound: executeBindings clears the dirty
 * flags and setVariable stores nothing.
 */
package com.draletia.vvic.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.draletia.vvic.R;

public class ShopInfoBinding extends IncludeShopCenterWorkbenchHeadBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDES = null;

    @Nullable
    private static final SparseIntArray VIEWS_BY_ID;

    static {
        VIEWS_BY_ID = new SparseIntArray();
        VIEWS_BY_ID.put(R.id.tv_shop_name, 1);
        VIEWS_BY_ID.put(R.id.tv_strength_year, 2);
        VIEWS_BY_ID.put(R.id.tv_address, 3);
        VIEWS_BY_ID.put(R.id.tv_share, 4);
        VIEWS_BY_ID.put(R.id.tv_user_center, 5);
    }

    /**
     * Starts at -1 with all bits set, so a binding is pending from construction until
     * executeBindings first runs.
     */
    private long mDirtyFlags = -1L;

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(
            int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return false;
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {

        synchronized (this) {
            mDirtyFlags = 0;
        }

    }

    private ShopInfoBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are in superclass order, so the address view (slot 3) and share view (slot 4)
        // come before the shop name (slot 1).
        super(bindingComponent, root, 0, (androidx.constraintlayout.widget.ConstraintLayout) bindings[0],
                (android.widget.TextView) bindings[3],
                (android.widget.TextView) bindings[4],
                (android.widget.TextView) bindings[1],
                (android.widget.TextView) bindings[2],
                (android.widget.TextView) bindings[5]
        );
        // The root's tag is cleared, then setRootTag links this binding to root and invalidateAll
        // queues the first pass.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public ShopInfoBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 6, INCLUDES, VIEWS_BY_ID));
    }
}
