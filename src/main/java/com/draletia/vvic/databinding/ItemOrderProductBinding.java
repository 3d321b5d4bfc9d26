/*
 * Writes six text views of an order product row from one bound item held in the parent's
 * mOrderSku. setOrderSku, which setVariable also reaches with id 17, stores the item, sets dirty
 * bit 1 and requests a rebind; invalidateAll sets bit 2. executeBindings then copies and clears
 * the flags under the lock, builds the strings from the item and writes them through
 * TextViewBindingAdapter. The image view is located but never written.
 */
package com.draletia.vvic.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.imageview.ShapeableImageView;
import com.draletia.vvic.R;
import com.draletia.vvic.entity.OrderSkuEntity;
import com.draletia.vvic.entity.ShopCartEntity;

public class ItemOrderProductBinding extends ShopExpressProductInvalidBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
        // Only the image is found by id, at slot 7. Slots 0 to 6, the root and the six text views,
        // are found through binding tags, which is why the constructor clears their tags.
        VIEWS_WITH_IDS.put(R.id.iv_product, 7);
    }

    // views
    @NonNull
    private final ConstraintLayout constraintLayout;

    /**
     * -1 marks everything pending until the constructor's invalidateAll sets it to 2.
     */
    private long mDirtyFlags = -1L;

    public ItemOrderProductBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, INCLUDES, VIEWS_WITH_IDS));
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
            // Bit 2 is separate from the item's bit 1, but executeBindings tests both with mask 3,
            // so either one rewrites all six texts.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing in one locked step means a setOrderSku that arrives mid-pass
            // sets a fresh bit and gets another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ShopCartEntity.Product orderSku = mOrderSku;
        String orderSkuArtNo = null;
        String colorAndSize = null;
        String orderSkuDiscountPrice = null;
        String orderSkuShopName = null;
        String amountText = null;
        String orderSkuTitle = null;

        // Example: right after construction dirtyFlags is 2, and 2 & 3 = 2, so the strings are
        // built even before any item is set.
        if ((dirtyFlags & 3) != 0) {
            String orderSkuColor = null;
            String orderSkuSize = null;
            int orderSkuAmount = 0;

                // When orderSku is null the reads are skipped and amount stays 0. The texts then
                // become "x0" and "null；null", since Java string concatenation prints null as
                // "null", and the other four texts receive null.
                if (orderSku != null) {
                    // read orderSku.shopName
                    orderSkuShopName = orderSku.shopName;
                    // read orderSku.amount
                    orderSkuAmount = orderSku.amount;
                    // read orderSku.title
                    orderSkuTitle = orderSku.title;
                    // read orderSku.art_no
                    orderSkuArtNo = orderSku.art_no;
                    // read orderSku.size
                    orderSkuSize = orderSku.size;
                    // read orderSku.color
                    orderSkuColor = orderSku.color;
                    // read orderSku.discount_price
                    orderSkuDiscountPrice = orderSku.discount_price;
                }


                // read ("x")
                amountText = ("x") + (orderSkuAmount);


                // read (color) + ("；") + (size)
                colorAndSize = ((orderSkuColor) + ("；")) + (orderSkuSize);
        }
        // Uses the same mask as the first block, so all six texts are written together in any pass
        // that built them.
        if ((dirtyFlags & 3) != 0) {
            TextViewBindingAdapter.setText(this.nameText, orderSkuArtNo);
            TextViewBindingAdapter.setText(this.priceText, colorAndSize);
            TextViewBindingAdapter.setText(this.countText, orderSkuDiscountPrice);
            TextViewBindingAdapter.setText(this.statusText, orderSkuShopName);
            TextViewBindingAdapter.setText(this.tipText, amountText);
            TextViewBindingAdapter.setText(this.detailText, orderSkuTitle);
        }
    }

    @Override
    public void setOrderSku(@Nullable OrderSkuEntity OrderSku) {
        this.mOrderSku = OrderSku;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        // Uses the same id that setVariable checks, telling property listeners of the change
        // before the rebind is queued.
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variableValue) {
        boolean variableSet = true;
        // Other ids return false; a value of another type fails the cast with ClassCastException.
        if (17 == variableId) {
            setOrderSku((OrderSkuEntity) variableValue);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    private ItemOrderProductBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
              , (ShapeableImageView) bindings[7]
              , (TextView) bindings[5]
              , (TextView) bindings[3]
              , (TextView) bindings[2]
              , (TextView) bindings[6]
              , (TextView) bindings[4]
              , (TextView) bindings[1]
        );
        this.constraintLayout = (ConstraintLayout) bindings[0];
        // Clearing the tags that mapBindings read leaves these views untagged; setRootTag then
        // links the root view to this binding.
        this.constraintLayout.setTag(null);
        this.nameText.setTag(null);
        this.priceText.setTag(null);
        this.countText.setTag(null);
        this.statusText.setTag(null);
        this.tipText.setTag(null);
        this.detailText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}
