/*
 * Concrete binding for the shop-cart product item: it holds one variable, a
 * ShopCartEntity.Product, and writes three views from it. setProduct, or setVariable with id 17,
 * stores the product, sets dirty bit 1, notifies observers and requests a rebind; invalidateAll
 * sets bit 2 instead. When executeBindings later runs, it takes and clears the flags under the
 * object's lock. If either bit is set, it writes art_no to nameText, color and size joined by a
 * semicolon to priceText, and sets discountText's visibility from the promotion type.
 */
package com.draletia.vvic.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lorlavik.lib.ui.imageview.SquareImageView;
import com.draletia.vvic.entity.ShopCartEntity;
import com.draletia.vvic.ui.view.TagTextView;
import com.draletia.vvic.ui.view.TagView;

public class ShopCartProductBinding extends ItemShopCartProductBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Bit 1 marks a new product and bit 2 a full invalidation, and executeBindings tests both with
     * mask 3.
     */
    private long mDirtyFlags;
    @NonNull
    private final LinearLayout mboundView0;

    static {
        // Views with ids take slots 4 to 21. Slots 0 to 3 are left to the root and the three
        // TextViews the bindings write.
        sViewsWithIds.put(com.draletia.vvic.R.id.slide_item_view, 4);
        sViewsWithIds.put(com.draletia.vvic.R.id.cl_product_root, 5);
        sViewsWithIds.put(com.draletia.vvic.R.id.iv_check, 6);
        sViewsWithIds.put(com.draletia.vvic.R.id.iv_img, 7);
        sViewsWithIds.put(com.draletia.vvic.R.id.iv_lack, 8);
        sViewsWithIds.put(com.draletia.vvic.R.id.ttv_name, 9);
        sViewsWithIds.put(com.draletia.vvic.R.id.ll_color_size, 10);
        sViewsWithIds.put(com.draletia.vvic.R.id.tv_count, 11);
        sViewsWithIds.put(com.draletia.vvic.R.id.tv_price, 12);
        sViewsWithIds.put(com.draletia.vvic.R.id.tv_origin_price, 13);
        sViewsWithIds.put(com.draletia.vvic.R.id.tv_send_time, 14);
        sViewsWithIds.put(com.draletia.vvic.R.id.tv_order_minimum, 15);
        sViewsWithIds.put(com.draletia.vvic.R.id.ll_refund_flag, 16);
        sViewsWithIds.put(com.draletia.vvic.R.id.tv_refund_flag, 17);
        sViewsWithIds.put(com.draletia.vvic.R.id.ll_side, 18);
        sViewsWithIds.put(com.draletia.vvic.R.id.tv_side_fss, 19);
        sViewsWithIds.put(com.draletia.vvic.R.id.tv_side_fav, 20);
        sViewsWithIds.put(com.draletia.vvic.R.id.tv_side_del, 21);
    }

    public ShopCartProductBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // 22 is the total slot count, one past the highest index used.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 22, sIncludes, sViewsWithIds));
    }

    @Override
    public void setProduct(@Nullable ShopCartEntity.Product product) {
        this.product = product;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // 17 is the same id that setVariable accepts, so observers and setVariable refer to this
        // one variable.
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 alone is enough, because executeBindings treats it like a product change and
            // rereads the current product.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        String colorSize;
        String size;
        long dirtyFlags;
        String artNo;
        String color;
        int promotionType;
        synchronized (this) {
            // Copying and clearing the flags in one locked step means a setProduct arriving during
            // the writes sets a bit again and schedules another pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ShopCartEntity.Product product = this.product;
        int visibility = 0;
        if ((dirtyFlags & 3) != 0) {
            if (product != null) {
                artNo = product.art_no;
                size = product.size;
                color = product.color;
                promotionType = product.promotionType;
            } else {
                color = null;
                artNo = null;
                promotionType = 0;
                size = null;
            }
            // String concatenation turns null into the text null, so a missing product gives
            // null;null, while color Red and size M give Red;M.
            colorSize = color + ";";
            boolean isPromotion = promotionType == 6;
            if ((dirtyFlags & 3) != 0) {
                dirtyFlags |= isPromotion ? 8 : 4;
            }
            // discountText is shown only for promotion type 6
            if (!isPromotion) {
                // Any value other than 6, including the 0 used for a null product, hides the view
                // with 8, View.GONE; otherwise visibility stays 0, View.VISIBLE.
                visibility = 8;
            }
            colorSize = colorSize + size;
        } else {
            artNo = null;
            colorSize = null;
        }
        if ((dirtyFlags & 3) != 0) {
            // nameText receives art_no and priceText the color and size string, whatever the field
            // names suggest.
            TextViewBindingAdapter.setText(this.nameText, artNo);
            TextViewBindingAdapter.setText(this.priceText, colorSize);
            this.discountText.setVisibility(visibility);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        // Any other id returns false, so the caller knows this binding has no such variable. A
        // value of the wrong type fails the cast with ClassCastException.
        if (17 != variableId) {
            return false;
        }
        setProduct((ShopCartEntity.Product) value);
        return true;
    }

    private ShopCartProductBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (ConstraintLayout) bindings[5], (ImageView) bindings[6], (SquareImageView) bindings[7], (ImageView) bindings[8], (LinearLayout) bindings[10], (LinearLayout) bindings[16], (LinearLayout) bindings[18], (RelativeLayout) bindings[4], (TagTextView) bindings[9], (TextView) bindings[2], (TextView) bindings[1], (TextView) bindings[11], (TextView) bindings[15], (TextView) bindings[13], (TextView) bindings[12], (TagView) bindings[17], (TextView) bindings[14], (TextView) bindings[3], (TextView) bindings[21], (TextView) bindings[20], (TextView) bindings[19]);
        this.mDirtyFlags = -1;
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tags that mapBindings used to find these views, leaving them with no tag
        // afterwards.
        this.mboundView0.setTag(null);
        this.nameText.setTag(null);
        this.priceText.setTag(null);
        this.discountText.setTag(null);
        setRootTag(view);
        // The flags start at -1, but invalidateAll overwrites them with 2 and schedules the first
        // pass.
        invalidateAll();
    }
}
