/*
 * Binds a LinearLayout root that includes an item_product_take_down_n layout plus three TextViews,
 * and forwards an item variable to the included binding. setItem stores the item, sets dirty bit 2
 * and schedules a rebind. executeBindings clears the flags, passes the item to header when bit 2
 * or 4 is set, then always runs header's own pending bindings. invalidateAll, hasPendingBindings
 * and setLifecycleOwner each extend to header, so the pair behaves as one binding.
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
import androidx.lifecycle.LifecycleOwner;

import com.draletia.vvic.R;
import com.draletia.vvic.entity.ProductTakeDownEntity;

public class TakeDownListBinding extends ProductTakeDownBinding2 {

    @Nullable
    private static final IncludedLayouts INCLUDES;

    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS;

    static {
        // Five slots; the include sits inside the root (slot 0), and its binding, built from
        // item_product_take_down_n, fills slot 1.
        INCLUDES = new IncludedLayouts(5);
        INCLUDES.setIncludes(0, new String[]{"item_product_take_down_n"}, new int[]{1}, new int[]{R.layout.item_product_take_down_n});

        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.tv_top_tips, 2);
        VIEWS_WITH_IDS.put(R.id.tv_date, 3);
        VIEWS_WITH_IDS.put(R.id.tv_count, 4);
    }

    @NonNull
    private final LinearLayout _internalCallbackOnClick;
    private long _internalCallbackOnScrolls;

    public TakeDownListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, INCLUDES, VIEWS_WITH_IDS));
    }

    private TakeDownListBinding(DataBindingComponent bindingComponent, View root, Object[] child) {
        // A local field count of 1 reserves index 0 for the included binding, which is the index
        // onFieldChange handles.
        super(bindingComponent, root, 1, (ProductTakeDownNBinding) child[1], (TextView) child[4], (TextView) child[3], (TextView) child[2]);
        this._internalCallbackOnScrolls = -1L;
        // Marks header as contained in this binding, so its rebind requests go through this one.
        setContainedBinding(this.header);
        this._internalCallbackOnClick = (LinearLayout) child[0];
        this._internalCallbackOnClick.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = _internalCallbackOnScrolls;
            _internalCallbackOnScrolls = 0L;
        }
        ProductTakeDownEntity.Item itemValue = this.mItem2;
        // Flag 2: item changed, flag 4: everything invalidated
        if ((dirtyFlags & 6L) != 0L) {
            this.header.setItem(itemValue);
        }
        // Runs even when no flag is set, so header's own pending changes are applied in the same
        // pass.
        ViewDataBinding.executeBindingsOn(this.header);
    }

    @Override
    protected boolean onFieldChange(int index, Object currentBinderLocal, int orientation) {
        switch (index) {
            case 0: {
                return onChildChanged((ProductTakeDownNBinding) currentBinderLocal, orientation);
            }
        }
        return false;
    }

    private boolean onChildChanged(ProductTakeDownNBinding currentBinderLocal, int orientation) {
        switch (orientation) {
            case 0: {
                synchronized (this) {
                    // Bit 1 records a change in header; it does not match the 6 mask, so it does
                    // not cause setItem to run again.
                    this._internalCallbackOnScrolls |= 1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void setItem(@Nullable ProductTakeDownEntity.Item value) {
        this.mItem2 = value;
        synchronized (this) {
            this._internalCallbackOnScrolls |=  (long) 2;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        header.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (_internalCallbackOnScrolls != 0L) {
                return true;
            }
        }
        // With no flags of its own, pending work still exists if header has any.
        return this.header.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            _internalCallbackOnScrolls = 4L;
        }
        // Header is invalidated as well, so a full rebind also covers the included views.
        this.header.invalidateAll();
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int localFieldId, @Nullable Object data) {
        boolean variableSet = true;
        if (17 == localFieldId) {
            setItem((ProductTakeDownEntity.Item) data);
        } else {
            // Only id 17, the one setItem notifies, is accepted.
            variableSet = false;
        }
        return variableSet;
    }
}
