/*
 * Concrete binding for a layout holding a shop card view, a text view and a list under a
 * LinearLayout root. The constructor maps 4 views: index 0 is the root, and indexes 1 to 3 are
 * found by id through viewIdMap and passed to SimilarStallBinding. There are no variables or
 * observable fields, so executeBindings only clears dirtyFlags, and view content is set by callers
 * through the superclass fields.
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
import androidx.recyclerview.widget.RecyclerView;

import com.draletia.vvic.R;
import com.draletia.vvic.ui.view.ShopCardGeneralView;

public class ShopCardListBinding extends SimilarStallBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewIdMap;
    /**
     * Non-zero until the next binding pass; invalidateAll sets 1 and executeBindings resets it to
     * 0.
     */
    private long dirtyFlags;
    @NonNull
    private final LinearLayout listContainer;

    public ShopCardListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: index 0 is the root and indexes 1 to 3 are the views registered in
        // viewIdMap.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewIdMap));
    }

    private ShopCardListBinding(DataBindingComponent bindingComponent, View root,
        Object[] bindings) {
        // The array order differs from the argument order: bindings[3] is the list, bindings[1]
        // the shop card and bindings[2] the text view.
        super(bindingComponent, root, 0, (RecyclerView)bindings[3], (ShopCardGeneralView)bindings[1], (TextView)bindings[2]);
        this.dirtyFlags = -1L;
        this.listContainer = (LinearLayout)bindings[0];
        // The tag was only needed to find the root while mapping bindings, so it is cleared
        // afterwards.
        this.listContainer.setTag(null);
        this.setRootTag(root);
        // Sets dirtyFlags to 1 and schedules a first pass, replacing the -1 set just above.
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 1L;
        }

        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected void executeBindings() {
        // There is nothing to write to views, so the pass only marks the binding clean, which
        // makes hasPendingBindings return false.
        synchronized(this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    static {
        includes = null;
        viewIdMap = new SparseIntArray();
        // The values 1 to 3 decide each view's slot in the bindings array used by the constructor.
        viewIdMap.put(R.id.shop_card, 1);
        viewIdMap.put(R.id.tv_same_shop, 2);
        viewIdMap.put(R.id.rv_data, 3);
    }
}
