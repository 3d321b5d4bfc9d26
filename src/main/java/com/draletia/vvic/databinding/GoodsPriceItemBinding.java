/*
 * Binds an item layout holding a square icon and a price view inside a ConstraintLayout root; it
 * reads no variables, so after construction each bind pass only clears the dirty flag.
 */
package com.draletia.vvic.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorlavik.lib.ui.imageview.SquareImageView;
import com.lorlavik.lib.ui.view.GoodsPriceView;
import com.draletia.vvic.R;

public class GoodsPriceItemBinding extends ItemCollectionSameAdBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * -1L until the constructor's invalidateAll sets bit 0x1, the single flag this class uses.
     */
    private long mDirtyFlags = -1L;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_icon, 1);
        sViewsWithIds.put(R.id.goods_price_view, 2);
    }

    public GoodsPriceItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root at 0, the icon at 1 and the price view at 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, sViewsWithIds));
    }

    private GoodsPriceItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass constructor's parameter order, so slot 2 comes before
        // slot 1.
        super(bindingComponent, root, 0
            , (GoodsPriceView) bindings[2]
            , (SquareImageView) bindings[1]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Drops the tag that mapBindings matched on the root; setRootTag then ties the root view
        // to this binding.
        this.rootLayout.setTag(null);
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
            // Any id yields true, and no value is stored or bound.
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        // There is nothing to bind, so a pass just resets the flag and leaves hasPendingBindings
        // false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
