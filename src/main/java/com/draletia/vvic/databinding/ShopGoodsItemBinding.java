/*
 * Holds references to the views of a goods card and binds no data: an image, a title, a row with
 * two texts and an arrow, a price view and one more image. mapBindings resolves nine slots. The
 * root card stays here, and the other eight views go to the superclass in its own parameter order.
 * The dirty flag only tracks whether the single empty pass has run.
 */
package com.draletia.vvic.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.lorlavik.lib.ui.card.CardConstraintLayout;
import com.draletia.vvic.R;

public class ShopGoodsItemBinding extends RecommendBottomItemBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots 1 to 8 each have an ID entry; slot 0 is the root, which is found by its tag.
        sViewsWithIds.put(R.id.iv_image, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.ll_shop, 3);
        sViewsWithIds.put(R.id.tv_credit_name, 4);
        sViewsWithIds.put(R.id.tv_shop_name, 5);
        sViewsWithIds.put(R.id.iv_arrow, 6);
        sViewsWithIds.put(R.id.goods_price_view, 7);
        sViewsWithIds.put(R.id.iv_fp_recommend_ad, 8);
    }
    // views
    @NonNull
    private final CardConstraintLayout mRootCard;

    public ShopGoodsItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: 0 is the root card and 1 to 8 are the IDs above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ShopGoodsItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order follows the superclass parameters: the price view in slot 7 comes
        // first and the title in slot 2 comes last.
        super(bindingComponent, root, 0
            , (com.lorlavik.lib.ui.view.GoodsPriceView) bindings[7]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[8]
            , (com.lorlavik.lib.ui.imageview.SquareImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            );
        this.mRootCard = (com.lorlavik.lib.ui.card.CardConstraintLayout) bindings[0];
        this.mRootCard.setTag(null);
        setRootTag(root);
        // Schedules the first pass, which only clears the flag set here.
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
            // 0x1 is the only flag this binding defines.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
            // Reports every variable as set without keeping it.
            return true;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No views are updated; resetting the flag is the whole pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
