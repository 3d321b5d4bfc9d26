/*
 * Binds a layout whose root holds one included shop layout and two id-tagged views, and carries
 * the included binding adView along with its own work. The constructor registers adView as
 * contained. invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each act on
 * this binding and then on adView. Changes reported by adView arrive through onFieldChange as
 * local field 0 and set bit 0x1 of mDirtyFlags.
 */
package com.draletia.vvic.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.draletia.vvic.R;

public class MarketSameShopBinding extends MarketShopSimilarAdBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Four slots: 0 is the root, 1 the included item_market_shop_layout placed under the root,
        // and 2 and 3 the id-tagged views.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"item_market_shop_layout"},
            new int[] {1},
            new int[] { com.draletia.vvic.R.layout.item_market_shop_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_same_shop, 2);
        sViewsWithIds.put(R.id.rv_data, 3);
    }
    @NonNull
    private final android.widget.LinearLayout mRootLayout;

    public MarketSameShopBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private MarketSameShopBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count, giving the included binding from slot 1 the local field
        // id 0.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.draletia.vvic.databinding.ItemMarketShopBinding) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mRootLayout = (android.widget.LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        // Registers adView as contained in this binding before invalidateAll, which also
        // invalidates adView.
        setContainedBinding(this.adView);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Uses bit 0x2 for a full rebind, leaving 0x1 for changes from adView, and invalidates adView
     * as well so both rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        adView.invalidateAll();
        requestRebind();
    }

    /**
     * Pending if this binding has any dirty bit or the included binding still has work of its own.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (adView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * Passes the owner on so the included layout observes with the same lifecycle as this one.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        adView.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Local field 0, the included binding, is the only observed field; any other id returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeShopLayout((com.draletia.vvic.databinding.ItemMarketShopBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 marks this binding dirty with bit 0x1 and returns true; any other field id is
     * reported as unhandled.
     */
    private boolean onChangeShopLayout(com.draletia.vvic.databinding.ItemMarketShopBinding ShopLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Clears this binding's flags first, then runs any pending bindings of adView.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(adView);
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
