/*
 * Binds a cart product layout of fourteen views, rooted at a LinearLayout, to the inherited
 * ItemGlobalCartProductBinding fields. mapBindings walks the root once into a fourteen-slot array,
 * with slot 0 the root and slots 1 to 13 from VIEWS_BY_ID, and the private constructor casts each
 * slot into the superclass. The class declares no variables and observes no fields. After
 * construction, only invalidateAll and executeBindings touch its state, by setting and clearing
 * the dirty flags.
 */
package com.draletia.vvic.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ProductItemBinding extends ItemGlobalCartProductBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDES = null;

    @Nullable
    private static final SparseIntArray VIEWS_BY_ID;

    static {
        VIEWS_BY_ID = new SparseIntArray();
        // Each value is a slot in the bindings array; slot 0 is not listed because it is kept for
        // the root.
        VIEWS_BY_ID.put(com.draletia.vvic.R.id.slide_item_view, 1);
        VIEWS_BY_ID.put(com.draletia.vvic.R.id.cl_product_root, 2);
        VIEWS_BY_ID.put(com.draletia.vvic.R.id.iv_check, 3);
        VIEWS_BY_ID.put(com.draletia.vvic.R.id.iv_img, 4);
        VIEWS_BY_ID.put(com.draletia.vvic.R.id.tv_title, 5);
        VIEWS_BY_ID.put(com.draletia.vvic.R.id.ll_color_size, 6);
        VIEWS_BY_ID.put(com.draletia.vvic.R.id.tv_color_size, 7);
        VIEWS_BY_ID.put(com.draletia.vvic.R.id.tv_count, 8);
        VIEWS_BY_ID.put(com.draletia.vvic.R.id.tv_art_no, 9);
        VIEWS_BY_ID.put(com.draletia.vvic.R.id.tv_price, 10);
        VIEWS_BY_ID.put(com.draletia.vvic.R.id.ll_side, 11);
        VIEWS_BY_ID.put(com.draletia.vvic.R.id.tv_side_fav, 12);
        VIEWS_BY_ID.put(com.draletia.vvic.R.id.tv_side_del, 13);
    }

    private long mDirtyFlags = -1L;

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every id is reported as set, and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(
            int localFieldId, Object object, int fieldId) {
        // Both branches return false; with no observed field, no change can request a rebind.
        switch (localFieldId) {
            case 0:
                return false;
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {

        synchronized (this) {
            mDirtyFlags = 0;
        }

    }

    private ProductItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order follows the superclass's parameters, not slot numbers: for example, the
        // RelativeLayout in slot 1 is the seventh argument and the root LinearLayout in slot 0 is
        // the fifth.
        super(bindingComponent, root, 0, (androidx.constraintlayout.widget.ConstraintLayout) bindings[2],
                (android.widget.ImageView) bindings[3],
                (com.lorlavik.lib.ui.imageview.SquareImageView) bindings[4],
                (android.widget.LinearLayout) bindings[6],
                (android.widget.LinearLayout) bindings[0],
                (android.widget.LinearLayout) bindings[11],
                (android.widget.RelativeLayout) bindings[1],
                (android.widget.TextView) bindings[9],
                (android.widget.TextView) bindings[7],
                (android.widget.TextView) bindings[8],
                (android.widget.TextView) bindings[10],
                (android.widget.TextView) bindings[13],
                (android.widget.TextView) bindings[12],
                (android.widget.TextView) bindings[5]
        );
        this.linearLayout2.setTag(null);
        setRootTag(root);
        // invalidateAll runs last, so the first pass is scheduled only once every view is
        // assigned.
        invalidateAll();
    }

    public ProductItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 14, INCLUDES, VIEWS_BY_ID));
    }
}
