/*
 * Binds a product card layout with an image, title, price spacer, price view, shop name and an ad
 * marker image. No data variables are involved. mapBindings fills 7 slots, the root and six ids,
 * and the superclass receives the six views in its own parameter order. Its root is a
 * CardConstraintLayout kept by this class. The binding cycle is only a flag that invalidateAll
 * sets to 1 and executeBindings clears.
 */
package com.draletia.vvic.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.legacy.widget.Space;

import com.lorlavik.lib.ui.card.CardConstraintLayout;
import com.lorlavik.lib.ui.imageview.SquareImageView;
import com.lorlavik.lib.ui.view.GoodsPriceView;
import com.draletia.vvic.R;

public class ProductItemBinding2 extends DetailRecommendItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Numbering starts at 1 because the card root occupies slot 0.
        sViewsWithIds.put(R.id.iv_product_img, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.space_price, 3);
        sViewsWithIds.put(R.id.goods_price_view, 4);
        sViewsWithIds.put(R.id.tv_shop_name, 5);
        sViewsWithIds.put(R.id.iv_fp_recommend_ad, 6);
    }
    /**
     * -1 means pending from the start. invalidateAll in the constructor replaces it with 1.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final CardConstraintLayout root;

    public ProductItemBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots: the root plus the six mapped ids. The highest slot, 6, must fit.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ProductItemBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root
            , Object[] bindings) {
        // The casts must agree with the views at those ids; slot 1 is expected to be a
        // SquareImageView and slot 4 a GoodsPriceView.
        super(bindingComponent, root, 0
                , (GoodsPriceView) bindings[4]
                , (ImageView) bindings[6]
                , (SquareImageView) bindings[1]
                , (Space) bindings[3]
                , (TextView) bindings[5]
                , (TextView) bindings[2]
                );
        // The root is cast to CardConstraintLayout, so the layout root must be that type or
        // construction fails.
        this.root = (CardConstraintLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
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
    public void invalidateAll() {
        synchronized(this) {
                // Sets the single flag bit used by this class and asks for a rebind.
                mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so this always reports no change.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns true for every id without keeping the value.
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The pass only clears the flag and leaves all views untouched.
            mDirtyFlags = 0;
        }
    }
}
