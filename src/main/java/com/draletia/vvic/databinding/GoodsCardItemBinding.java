/*
 * Holds the views of a goods card layout that has no binding expressions: a CardView root, a
 * square image and a price view. mapBindings fills three slots, with the root in slot 0 and the
 * other two found by id, and the private constructor passes slots 2 and 1 to the base class. The
 * dirty flags only mark a pending pass; executeBindings clears them and writes nothing to the
 * views.
 */
package com.draletia.vvic.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.draletia.vvic.R;

public class GoodsCardItemBinding extends ChildClothesBannerGoodsBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.siv_image, 1);
        viewsWithIds.put(R.id.goods_price_view, 2);
    }

    @NonNull
    private final CardView cardView;

    /**
     * -1 keeps hasPendingBindings true until the first pass; invalidateAll later sets just 0x1.
     */
    private long dirtyFlags = -1;

    public GoodsCardItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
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
        // Returns true for any id and stores nothing.
        return variableSet;
    }

    private GoodsCardItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.lorlavik.lib.ui.view.GoodsPriceView) bindings[2]
                , (com.lorlavik.lib.ui.imageview.SquareImageView) bindings[1]
        );
        this.cardView = (androidx.cardview.widget.CardView) bindings[0];
        // Clears the root's layout tag before setRootTag attaches this binding to it.
        this.cardView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
