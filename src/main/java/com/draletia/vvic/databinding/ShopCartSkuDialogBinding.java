/*
 * Gives typed access to a sku selection dialog layout, with the root LinearLayout in slot 0 and
 * fourteen views found by id in slots 1 to 14. Among these views are two ShopCartSelectAttrsView
 * instances and a SkuNumEditLayout. No variables or expressions are bound, so invalidateAll sets
 * flag 0x1 and requests a rebind, and executeBindings only clears that flag. Setting view content
 * is left to the code that holds these references.
 */
package com.draletia.vvic.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class ShopCartSkuDialogBinding extends DialogGlobalCartSelectAttrsBinding {
    @Nullable
    private static final IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        // Each id is paired with the slot index the private constructor reads; if the two tables
        // disagree, a cast receives the wrong view.
        viewsWithIds.put(com.draletia.vvic.R.id.iv_img, 1);
        viewsWithIds.put(com.draletia.vvic.R.id.tv_num, 2);
        viewsWithIds.put(com.draletia.vvic.R.id.tv_sku_color, 3);
        viewsWithIds.put(com.draletia.vvic.R.id.tv_sku_size, 4);
        viewsWithIds.put(com.draletia.vvic.R.id.ll_price, 5);
        viewsWithIds.put(com.draletia.vvic.R.id.tv_price, 6);
        viewsWithIds.put(com.draletia.vvic.R.id.iv_close, 7);
        viewsWithIds.put(com.draletia.vvic.R.id.sa_color, 8);
        viewsWithIds.put(com.draletia.vvic.R.id.sa_size, 9);
        viewsWithIds.put(com.draletia.vvic.R.id.iv_sub, 10);
        viewsWithIds.put(com.draletia.vvic.R.id.iv_add, 11);
        viewsWithIds.put(com.draletia.vvic.R.id.tv_edit_count, 12);
        viewsWithIds.put(com.draletia.vvic.R.id.ll_shop_cart, 13);
        viewsWithIds.put(com.draletia.vvic.R.id.tv_complete, 14);
    }

    @NonNull
    private final LinearLayout rootLayout;
    private long dirtyFlags = -1;

    public ShopCartSkuDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 slots: the root plus the fourteen mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, includes, viewsWithIds));
    }

    private ShopCartSkuDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass order, not slot order: bindings[11] (iv_add) comes
        // first, and bindings[12], registered as tv_edit_count, is cast to SkuNumEditLayout.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[11]
                , (android.widget.ImageView) bindings[7]
                , (com.lorlavik.lib.ui.imageview.SquareImageView) bindings[1]
                , (android.widget.ImageView) bindings[10]
                , (android.widget.LinearLayout) bindings[5]
                , (android.widget.LinearLayout) bindings[13]
                , (com.draletia.vvic.ui.view.ShopCartSelectAttrsView) bindings[8]
                , (com.draletia.vvic.ui.view.ShopCartSelectAttrsView) bindings[9]
                , (android.widget.TextView) bindings[14]
                , (com.draletia.vvic.ui.widget.skunumedit.SkuNumEditLayout) bindings[12]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[4]
        );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only dirty bit, and setting it is what makes hasPendingBindings return
            // true until the next pass.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every variable id is accepted and nothing is stored, because the layout has no
        // variables.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing is bound, so a pass only empties the flags.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
