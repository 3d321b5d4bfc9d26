/*
 * Binds one search-result product to a product card layout whose only data-driven change is the
 * visibility of newIcon. setProduct stores the product, marks it dirty and schedules a rebind.
 * executeBindings later takes the flags, clears them and applies the visibility derived from the
 * product's promotionType. The dirty flags are shared state guarded by synchronized(this), and
 * hasPendingBindings reports whether a pass is still owed. The other views are only located and
 * handed to SearchProductGridBinding through the private constructor.
 */
package com.draletia.vvic.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorlavik.lib.ui.card.CardConstraintLayout;
import com.lorlavik.lib.ui.imageview.CustomSizeImageView;
import com.lorlavik.lib.ui.view.AutoTextView;
import com.lorlavik.lib.ui.view.GoodsPriceView;
import com.draletia.vvic.R;
import com.draletia.vvic.entity.BaseProductEntity;
import com.draletia.vvic.entity.ProductSearchResult;
import com.draletia.vvic.ui.view.CardQuickShadeView;
import com.draletia.vvic.ui.view.TagTextView;

public class ProductCardBinding extends SearchProductGridBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Bit 1 means the product changed and bit 2 means invalidateAll ran. executeBindings tests
     * both at once with the mask 3.
     */
    private long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.iv_flow_package_ad, 2);
        sViewsWithIds.put(R.id.fl_product_image, 3);
        sViewsWithIds.put(R.id.iv_product_image, 4);
        sViewsWithIds.put(R.id.iv_video, 5);
        sViewsWithIds.put(R.id.tv_sale_off_ratio, 6);
        sViewsWithIds.put(R.id.iv_theft, 7);
        sViewsWithIds.put(R.id.iv_lack, 8);
        sViewsWithIds.put(R.id.tv_name, 9);
        sViewsWithIds.put(R.id.fl_product_info, 10);
        sViewsWithIds.put(R.id.ll_bottom_info, 11);
        sViewsWithIds.put(R.id.ll_tags, 12);
        sViewsWithIds.put(R.id.ll_fp_recommend_ad, 13);
        sViewsWithIds.put(R.id.tv_fp_recommend_ad, 14);
        sViewsWithIds.put(R.id.tv_fp_recommend_ad_tag, 15);
        sViewsWithIds.put(R.id.tv_number, 16);
        sViewsWithIds.put(R.id.tv_shop_name, 17);
        sViewsWithIds.put(R.id.tv_blacklist_shop_name, 18);
        sViewsWithIds.put(R.id.goods_price_view, 19);
        sViewsWithIds.put(R.id.tv_sales_num, 20);
        sViewsWithIds.put(R.id.tv_sale_off_amount, 21);
        sViewsWithIds.put(R.id.iv_feed_favorite, 22);
        sViewsWithIds.put(R.id.cl_bottom_info, 23);
        sViewsWithIds.put(R.id.ll_credit_level, 24);
        sViewsWithIds.put(R.id.tv_credit_level_name, 25);
        sViewsWithIds.put(R.id.tv_credit_level_desc, 26);
        sViewsWithIds.put(R.id.tv_debut_style_tag, 27);
        sViewsWithIds.put(R.id.quick_shade_view, 28);
    }

    public ProductCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // 29 is the slot count: the highest slot used, 28, plus one.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 29, sIncludes, sViewsWithIds));
    }

    @Override // com.draletia.vvic.databinding.SearchProductGridBinding
    public void setProduct(@Nullable ProductSearchResult.Product product) {
        this.product = product;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // 17 is the same variable id that setVariable accepts, so listeners on that property hear
        // of the change before the rebind runs.
        notifyPropertyChanged(17);
        // Schedules executeBindings rather than binding at once, so several changes in a row can
        // share one pass.
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags rather than ORing them, leaving only bit 2. That bit still falls
            // inside mask 3, so the next pass recomputes the visibility.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        long j;
        int i = 0;
        // Snapshot and clear the flags in one locked step, so a setProduct arriving during the
        // pass sets fresh bits and leads to another pass instead of being lost.
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Read once into a local so the whole pass works on one product even if the field changes
        // meanwhile.
        BaseProductEntity product = this.product;
        if ((j & 3) != 0) {
            // A null product counts as promotion type 0. Example: promotionType 6 keeps i at 0
            // (View.VISIBLE), while promotionType 3 or a null product sets i to 8 (View.GONE).
            int i2 = product != null ? product.promotionType : 0;
            if ((j & 3) != 0) {
                // the icon is only visible for promotion type 6
                if (i2 == 6) {
                    j |= 8;
                } else {
                    j |= 4;
                    i = 8;
                }
            }
        }
        // Visibility is written only when bit 1 or bit 2 was set; otherwise the view keeps its
        // last state.
        if ((j & 3) != 0) {
            this.newIcon.setVisibility(i);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int i, Object obj, int i2) {
        // No observable fields are registered (the super call passes 0), so there is never
        // anything to react to.
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int i, @Nullable Object obj) {
        // An unknown id returns false, telling the caller this binding has no such variable.
        if (17 != i) {
            return false;
        }
        // Null passes the cast; any other type that is not a ProductSearchResult.Product throws
        // ClassCastException here.
        setProduct((ProductSearchResult.Product) obj);
        return true;
    }

    private ProductCardBinding(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        super(bindingComponent, view, 0, (ConstraintLayout) objArr[23], (ConstraintLayout) objArr[3], (FrameLayout) objArr[10], (GoodsPriceView) objArr[19], (ImageView) objArr[22], (ImageView) objArr[2], (ImageView) objArr[8], (CustomSizeImageView) objArr[4], (ImageView) objArr[1], (ImageView) objArr[7], (ImageView) objArr[5], (LinearLayout) objArr[11], (LinearLayout) objArr[24], (LinearLayout) objArr[13], (CardConstraintLayout) objArr[0], (LinearLayout) objArr[12], (CardQuickShadeView) objArr[28], (AutoTextView) objArr[18], (TextView) objArr[26], (TextView) objArr[25], (TextView) objArr[27], (TextView) objArr[14], (TextView) objArr[15], (TagTextView) objArr[9], (TextView) objArr[16], (TextView) objArr[21], (TextView) objArr[6], (TextView) objArr[20], (TextView) objArr[17]);
        // All bits are set first; invalidateAll below narrows them to bit 2 and schedules the
        // first pass.
        this.mDirtyFlags = -1L;
        // Clear the binding tags used to find these two views so their tags are free for other
        // use.
        this.newIcon.setTag(null);
        this.cardLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
