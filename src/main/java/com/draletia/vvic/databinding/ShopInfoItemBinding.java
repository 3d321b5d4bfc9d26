/*
 * Maps the views of a market shop item onto its base class; the layout has no binding expressions,
 * so no data is bound. mapBindings fills 17 slots: the ConstraintLayout root in slot 0, kept in a
 * private field, and the 16 listed ids in slots 1 to 16. The dirty flags only record a pending
 * pass. executeBindings clears them, and setVariable returns true for any id without storing it.
 */
package com.draletia.vvic.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.draletia.vvic.R;

public class ShopInfoItemBinding extends ItemMarketShopBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        // Each number is the view's slot in the mapped array. The numbers must be unique and below
        // the 17 passed in the constructor.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.al_shop_name, 1);
        viewsWithIds.put(R.id.tv_shop_name, 2);
        viewsWithIds.put(R.id.tv_blacklist, 3);
        viewsWithIds.put(R.id.iv_slzz, 4);
        viewsWithIds.put(R.id.iv_gold, 5);
        viewsWithIds.put(R.id.iv_cooperate_shop_tag, 6);
        viewsWithIds.put(R.id.iv_credit_shop_tag, 7);
        viewsWithIds.put(R.id.scl_real_order, 8);
        viewsWithIds.put(R.id.scl_send_goods, 9);
        viewsWithIds.put(R.id.tv_slogan, 10);
        viewsWithIds.put(R.id.iv_focus, 11);
        viewsWithIds.put(R.id.rv_goods, 12);
        viewsWithIds.put(R.id.tv_main_product, 13);
        viewsWithIds.put(R.id.tv_clothes_type, 14);
        viewsWithIds.put(R.id.view_divider, 15);
        viewsWithIds.put(R.id.tv_market, 16);
    }

    /**
     * Slot 0 is not among the views given to the base constructor, so the root is held here.
     */
    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * -1 keeps hasPendingBindings true until the first pass; invalidateAll later sets just 0x1.
     */
    private long dirtyFlags = -1;

    public ShopInfoItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the root slot plus the 16 ids listed above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, includes, viewsWithIds));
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
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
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

    private ShopInfoItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order: slot 1
        // (al_shop_name) comes first, then slots 6, 7, 11, 5 and 4. Swapping two ImageView
        // arguments compiles but puts views into the wrong fields.
        super(bindingComponent, root, 0
                , (com.lorlavik.lib.ui.view.AutoLinearlayout) bindings[1]
                , (android.widget.ImageView) bindings[6]
                , (android.widget.ImageView) bindings[7]
                , (android.widget.ImageView) bindings[11]
                , (android.widget.ImageView) bindings[5]
                , (android.widget.ImageView) bindings[4]
                , (androidx.recyclerview.widget.RecyclerView) bindings[12]
                , (com.draletia.vvic.ui.view.ShopCreditLevelView) bindings[8]
                , (com.draletia.vvic.ui.view.ShopCreditLevelView) bindings[9]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[14]
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[16]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[10]
                , (android.view.View) bindings[15]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets 0x1 and requests the first pass, which only clears it.
        invalidateAll();
    }
}
