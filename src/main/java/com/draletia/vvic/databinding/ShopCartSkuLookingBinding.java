/*
 * Gives typed access to a sku dialog layout, with the root LinearLayout in slot 0 and sixteen
 * views found by id in slots 1 to 16. Among these are two ShopCartSelectAttrsView instances, a
 * SkuNumEditLayout, and the tv_stock_reminder and tv_looking_same text views. With no variables or
 * expressions, invalidateAll only sets flag 0x1 and requests a rebind, and executeBindings only
 * clears it. View content is left to the code that uses these references.
 */
package com.draletia.vvic.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class ShopCartSkuLookingBinding extends DialogShopCartSelectAttrsBinding {
    @Nullable
    private static final IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        // Slot numbers here must match the indexes the private constructor casts:
        // tv_stock_reminder takes 13, so ll_shop_cart is 14 and tv_complete is 16.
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
        viewsWithIds.put(com.draletia.vvic.R.id.tv_stock_reminder, 13);
        viewsWithIds.put(com.draletia.vvic.R.id.ll_shop_cart, 14);
        viewsWithIds.put(com.draletia.vvic.R.id.tv_looking_same, 15);
        viewsWithIds.put(com.draletia.vvic.R.id.tv_complete, 16);
    }

    @NonNull
    private final LinearLayout rootLayout;
    private long dirtyFlags = -1;

    public ShopCartSkuLookingBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 slots: the root plus sixteen ids; adding an id means raising this count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, includes, viewsWithIds));
    }

    private ShopCartSkuLookingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order: bindings[15] (tv_looking_same) comes
        // right after the SkuNumEditLayout in slot 12, and bindings[13] (tv_stock_reminder) is
        // last.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[11]
                , (android.widget.ImageView) bindings[7]
                , (com.lorlavik.lib.ui.imageview.SquareImageView) bindings[1]
                , (android.widget.ImageView) bindings[10]
                , (android.widget.LinearLayout) bindings[5]
                , (android.widget.LinearLayout) bindings[14]
                , (com.draletia.vvic.ui.view.ShopCartSelectAttrsView) bindings[8]
                , (com.draletia.vvic.ui.view.ShopCartSelectAttrsView) bindings[9]
                , (android.widget.TextView) bindings[16]
                , (com.draletia.vvic.ui.widget.skunumedit.SkuNumEditLayout) bindings[12]
                , (android.widget.TextView) bindings[15]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[13]
        );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only dirty bit; setting it marks the binding pending until
            // executeBindings clears it.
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
        // Every variable id is accepted and nothing is stored, because the layout declares no
        // variables.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing is bound, so the pass only clears the flags, which lets hasPendingBindings
        // return false.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
