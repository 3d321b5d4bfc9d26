/*
 * Binds a split-order product row to one SKU entity set through setSku. setSku sets bit 1 and
 * invalidateAll sets bit 2. When either bit is set, executeBindings reads the SKU's title, price,
 * stock flag, amount, pick flag, article number, colour, size and promotion type. From these it
 * derives two strings and three visibilities and writes them to eight views. No observable field
 * is registered, so edits to the entity show only after setSku or invalidateAll.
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
import com.draletia.vvic.entity.OrderSkuEntity;
import com.draletia.vvic.entity.ShopCartEntity;
import com.draletia.vvic.ui.view.TagView;

public class OrderSkuItemBinding extends IncludeSplitOrderProductBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mRootLayout;
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the image, stock-state and return-tips views are found by id, in slots 9 to 11.
        // Slots 1 to 8 are the bound views found by tag and cleared in the constructor.
        sViewsWithIds.put(com.draletia.vvic.R.id.iv_image, 9);
        sViewsWithIds.put(com.draletia.vvic.R.id.tv_stock_state, 10);
        sViewsWithIds.put(com.draletia.vvic.R.id.tv_goods_return_tips, 11);
    }

    public OrderSkuItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View contentView) {
        // Twelve slots cover indices 0 to 11.
        this(bindingComponent, contentView, mapBindings(bindingComponent, contentView, 12, sIncludes, sViewsWithIds));
    }

    @Override
    public void setSku(@Nullable com.draletia.vvic.entity.OrderSkuEntity Sku) {
        // The SKU is stored before the flag is set so the pending pass reads it. Property id 17 is
        // the id that setVariable accepts.
        this.sku = Sku;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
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
            // Bit 2 lies in the 0x3 mask, so a full invalidation reruns every expression.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ShopCartEntity.Product skuPositionEntity = this.sku;
        long skuDirtyFlags = dirtyFlags & 0x3L;
        // These two start at null and are not set in the null-SKU branch, so a null SKU leaves
        // both null.
        String skuPositionEntityColor = null;
        String skuArt_no = null;
        String skuPositionEntityDiscount_price;
        String skuPositionEntityTitle;
        String amountString;
        int pickItemVisibility;
        String colorSizeString;
        int promotionVisibility;
        int stockVisibility;

        if (skuDirtyFlags != 0) {
            int skuPositionEntityGoodsInStock;
            int skuPositionEntityAmount;
            int skuPositionEntityPickItem;
            String skuPositionEntitySize;
            int skuPromotionType;
            // On a null SKU the numeric fields become 0, so all three flags below are false and
            // all three optional views are hidden.
            if (skuPositionEntity != null) {
                // read sku.title
                skuPositionEntityTitle = skuPositionEntity.title;
                // read sku.discount_price
                skuPositionEntityDiscount_price = skuPositionEntity.discount_price;
                // read sku.goodsInStock
                skuPositionEntityGoodsInStock = skuPositionEntity.goodsInStock;
                // read sku.amount
                skuPositionEntityAmount = skuPositionEntity.amount;
                // read sku.pickItem
                skuPositionEntityPickItem = skuPositionEntity.pickItem;
                // read sku.art_no
                skuArt_no = skuPositionEntity.art_no;
                // read sku.size
                skuPositionEntitySize = skuPositionEntity.size;
                // read sku.color
                skuPositionEntityColor = skuPositionEntity.color;
                // read sku.promotionType
                skuPromotionType = skuPositionEntity.promotionType;
            } else {
                skuPositionEntityTitle = null;
                skuPositionEntitySize = null;
                skuPositionEntityDiscount_price = null;
                skuPromotionType = 0;
                skuPositionEntityGoodsInStock = 0;
                skuPositionEntityAmount = 0;
                skuPositionEntityPickItem = 0;
            }
            // Only the exact value 1 counts; goodsInStock 2 is treated like 0.
            boolean skuPositionEntityIsStock = skuPositionEntityGoodsInStock == 1;
            // An amount of 3 gives "x3"; a null SKU gives "x0".
            amountString = "x" + skuPositionEntityAmount;
            boolean skuPositionEntityIsPickItem = skuPositionEntityPickItem == 1;
            // A full-width semicolon joins colour and size; colour "Red" and size "M" become
            // "Red；M".
            String skuPositionEntityColorcolor_ = skuPositionEntityColor + "；";
            // read sku.promotionType==6
            boolean skuPositionEntityPromotionTypeMaterial_full_order = skuPromotionType == 6;
            if (skuDirtyFlags != 0) {
                dirtyFlags |= skuPositionEntityIsStock ? 32L : 16L;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= skuPositionEntityIsPickItem ? 8L : 4L;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= skuPositionEntityPromotionTypeMaterial_full_order ? 128L : 64L;
            }
            // The stock flag drives originalPriceText, the pick flag drives salesText and the
            // promotion check drives stockText.
            stockVisibility = skuPositionEntityIsStock ? View.VISIBLE : View.GONE;
            pickItemVisibility = skuPositionEntityIsPickItem ? View.VISIBLE : View.GONE;
            colorSizeString = skuPositionEntityColorcolor_ + skuPositionEntitySize;
            promotionVisibility = skuPositionEntityPromotionTypeMaterial_full_order ? View.VISIBLE : View.GONE;
        } else {
            colorSizeString = null;
            skuPositionEntityTitle = null;
            amountString = null;
            skuPositionEntityDiscount_price = null;
            promotionVisibility = 0;
            pickItemVisibility = 0;
            stockVisibility = 0;
        }
        // The article number goes to titleText, colour and size to priceText, the amount string to
        // attributeText, the title to countText and the discount price to subtotalText.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, skuArt_no);
            TextViewBindingAdapter.setText(this.priceText, colorSizeString);
            this.originalPriceText.setVisibility(stockVisibility);
            this.salesText.setVisibility(pickItemVisibility);
            this.stockText.setVisibility(promotionVisibility);
            TextViewBindingAdapter.setText(this.attributeText, amountString);
            TextViewBindingAdapter.setText(this.countText, skuPositionEntityTitle);
            TextViewBindingAdapter.setText(this.subtotalText, skuPositionEntityDiscount_price);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every field, since the superclass is given a local field count of 0.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 17 is accepted; any other id returns false.
        if (17 == variableId) {
            setSku((com.draletia.vvic.entity.OrderSkuEntity) variable);

        } else {
            variableSet = false;
        }
        return variableSet;
    }

    private OrderSkuItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass parameter order, so slot indices and parameter positions
        // must change together if the layout changes.
        super(bindingComponent, root, 0, (ShapeableImageView) bindings[9], (TextView) bindings[5],
                (TextView) bindings[3], (TextView) bindings[7], (TagView) bindings[11], (TextView) bindings[6],
                (TextView) bindings[8], (TextView) bindings[4], (TextView) bindings[1], (TextView) bindings[2],
                (TextView) bindings[10]);
        this.mRootLayout = (ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.titleText.setTag(null);
        this.priceText.setTag(null);
        this.originalPriceText.setTag(null);
        this.salesText.setTag(null);
        this.stockText.setTag(null);
        this.attributeText.setTag(null);
        this.countText.setTag(null);
        this.subtotalText.setTag(null);
        setRootTag(root);
        // The first pass runs with whatever SKU is set; with none, the three optional views start
        // hidden.
        invalidateAll();
    }
}
