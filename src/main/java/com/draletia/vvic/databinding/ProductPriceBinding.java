/*
 * Binds the special offer dialog layout, made of price views, text labels and a divider, to its
 * superclass view fields, and holds one variable, a product detail entity. The constructor maps
 * eleven slots and invalidates everything. setVariable routes id 10 to setProduct, which only
 * stores the reference in the inherited field. No view reads that field during executeBindings, so
 * a binding pass just clears the dirty word.
 */
package com.draletia.vvic.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.draletia.vvic.R;
import com.draletia.vvic.entity.ProductDetailEntity;

public class ProductPriceBinding extends SpecialOfferDialogBinding{

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Slot 0 is the tagged root and the ids take slots 1 to 10, which matches the eleven slots
        // passed to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.cv_price, 2);
        sViewsWithIds.put(R.id.price, 3);
        sViewsWithIds.put(R.id.tv_order_price, 4);
        sViewsWithIds.put(R.id.original, 5);
        sViewsWithIds.put(R.id.view_divider, 6);
        sViewsWithIds.put(R.id.discount, 7);
        sViewsWithIds.put(R.id.tv_original_price, 8);
        sViewsWithIds.put(R.id.tv_merchant, 9);
        sViewsWithIds.put(R.id.tv_i_known, 10);
    }
    // views
    @NonNull
    private final ConstraintLayout mRootLayout;

    public ProductPriceBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ProductPriceBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots follow the superclass parameter list: the card in slot 2 comes first, then the
        // three price views in slots 7, 5 and 3.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[2]
            , (com.lorlavik.lib.ui.view.GoodsPriceView) bindings[7]
            , (com.lorlavik.lib.ui.view.GoodsPriceView) bindings[5]
            , (com.lorlavik.lib.ui.view.GoodsPriceView) bindings[3]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[6]
            );
        this.mRootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 stands for a full refresh. Nothing in this class ever sets bit 0x1.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 10 is the product, and other ids return false. A value that is not a
        // ProductDetailEntity throws ClassCastException.
        if (10 == variableId) {
            setProduct((ProductDetailEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setProduct(@Nullable ProductDetailEntity Product) {
        // No dirty bit is raised and no rebind is requested here, so assigning a product does not
        // schedule a binding pass by itself.
        this.product = Product;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so no change is reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No view here depends on the product, so the pass only resets the flags.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
