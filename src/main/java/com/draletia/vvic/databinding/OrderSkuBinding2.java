/*
 * Binds a card layout with a tips text, an expand text and a measured recycler view to the
 * superclass fields, with no variables or observed fields. invalidateAll and executeBindings only
 * set and clear a dirty flag.
 */
package com.draletia.vvic.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorlavik.lib.ui.widget.MeasureRecyclerView;
import com.draletia.vvic.R;

public class OrderSkuBinding2 extends ItemSubmitOrderShopExpressInvalidBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final CardView rootView;

    static {
        sIncludes = null;
        // Three child slots after the root at slot 0 give the array size of 4 passed to
        // mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_unuse_tips, 1);
        sViewsWithIds.put(R.id.tv_expand, 2);
        sViewsWithIds.put(R.id.rv_order_sku, 3);
    }

    public OrderSkuBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private OrderSkuBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views are passed in the superclass's order, which is the reverse of slot order: the
        // recycler view at slot 3 comes first and the tips text at slot 1 comes last.
        super(bindingComponent, root, 0
            , (MeasureRecyclerView) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            );
        // The root CardView is kept in this class's own field. Its tag is cleared so that
        // setRootTag can tag it with this binding.
        this.rootView = (CardView) bindings[0];
        this.rootView.setTag(null);
        setRootTag(root);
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
        // Returns true for any variable id and stores nothing.
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flag is all this pass does, so hasPendingBindings stays false
            // afterwards until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
