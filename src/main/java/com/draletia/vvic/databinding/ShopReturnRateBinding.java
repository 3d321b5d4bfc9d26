/*
 * Binds a LinearLayout-rooted layout holding a shop name, a phone number, a return-rate
 * LinearLayout and two more texts, and passes all six views to HeadReturnGoodsDetailBinding. No
 * private root field is kept; the root reaches the parent as slot 0. No variables are bound, so
 * the dirty flag only records whether the rebind requested by invalidateAll is still pending.
 */
package com.draletia.vvic.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.draletia.vvic.R;

public class ShopReturnRateBinding extends HeadReturnGoodsDetailBinding {

    @Nullable
    private static final IncludedLayouts INCLUDES = null;

    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS;

    static {
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.tv_shop_name, 1);
        VIEWS_WITH_IDS.put(R.id.tv_phone_num, 2);
        VIEWS_WITH_IDS.put(R.id.ll_return_rate, 3);
        VIEWS_WITH_IDS.put(R.id.tv_return, 4);
        VIEWS_WITH_IDS.put(R.id.tv_formula, 5);
    }

    private long _internalCallbackOnScrolls;

    public ShopReturnRateBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root at 0 and the ids at 1 to 5.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, INCLUDES, VIEWS_WITH_IDS));
    }

    private ShopReturnRateBinding(DataBindingComponent bindingComponent, View root, Object[] child) {
        // Slot 3 (ll_return_rate) and slot 0 (the root) are both LinearLayouts, so swapping them
        // here would bind the wrong view without any cast error.
        super(bindingComponent, root, 0, (LinearLayout) child[3], (LinearLayout) child[0], (TextView) child[5], (TextView) child[2], (TextView) child[4], (TextView) child[1]);
        this._internalCallbackOnScrolls = -1L;
        // Clears the tag on the parent's linearLayout2 view once mapBindings has placed the views.
        this.linearLayout2.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            _internalCallbackOnScrolls = 0L;
        }
    }

    @Override
    protected boolean onFieldChange(int index, Object currentBinderLocal, int orientation) {
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (_internalCallbackOnScrolls == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            _internalCallbackOnScrolls = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int localFieldId, @Nullable Object data) {
        return true;
    }
}
