/*
 * Connects a shop-cart header layout to its banner, empty-state block and go-shopping text without
 * binding data. The public constructor maps the root and three views by id into a four-slot array.
 * The private constructor passes those views to the superclass and keeps the root LinearLayout.
 * Then invalidateAll schedules a rebind, and that rebind only resets the dirty flag.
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

import com.lorlavik.lib.ui.xbanner.XBanner;
import com.draletia.vvic.R;

public class OperationBannerBinding extends ShopCartHeaderViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;

    @Nullable
    private static final SparseIntArray indexByIdMap = new SparseIntArray();

    static {
        // Slots 1 to 3 are filled by id, and slot 0 is the root container.
        indexByIdMap.put(R.id.operation_banner, 1);
        indexByIdMap.put(R.id.ll_empty, 2);
        indexByIdMap.put(R.id.tv_to_go_shopping, 3);
    }

    @NonNull
    private final LinearLayout container11;

    /**
     * Initially -1, so hasPendingBindings stays true until the first executeBindings clears it.
     */
    private long dirtyFlags = -1;

    public OperationBannerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root plus the three id-mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, indexByIdMap));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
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
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(
            int localFieldId,
            Object object,
            int fieldId) {

        return false;
    }

    private OperationBannerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass parameter order, not the slot order. Slot 2 (ll_empty)
        // comes first, then slot 1 (the XBanner), then slot 3. Reordering the map entries
        // therefore needs a matching change here.
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[2]
                , (XBanner) bindings[1]
                , (TextView) bindings[3]);

        this.container11 = (LinearLayout) bindings[0];
        this.container11.setTag(null);

        setRootTag(root);
        invalidateAll();
    }
}
