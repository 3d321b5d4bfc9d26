/*
 * Binds the product card layout, whose CardConstraintLayout root holds thirty views found by id.
 * The public constructor has mapBindings fill a 31-slot array. The private constructor casts each
 * slot to its widget type, including library views such as GoodsPriceView and CardQuickShadeView,
 * and passes them to the parent class. No variables or observable fields are bound, so the
 * dirty-flag methods only track whether a rebind is pending: invalidateAll sets the flag and
 * requests a rebind, and executeBindings clears it without touching any view.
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
import com.lorlavik.lib.ui.view.MarqueeTextView;
import com.draletia.vvic.R;
import com.draletia.vvic.ui.view.CardQuickShadeView;
import com.draletia.vvic.ui.view.ProductCardBottomTagView;
import com.draletia.vvic.ui.view.TagTextView;

public class ProductCardBinding4 extends LookingSameNewGoodsItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Each entry gives a view id its slot. For example, R.id.goods_price_view maps to 15, so
     * bindings[15] becomes the GoodsPriceView argument, and R.id.quick_shade_view maps to 30, the
     * highest slot.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Begins as -1, all bits set, so a new card reports pending bindings until it has been bound
     * once.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.iv_flow_package_ad, 1);
        sViewsWithIds.put(R.id.fl_product_image, 2);
        sViewsWithIds.put(R.id.iv_new_style, 3);
        sViewsWithIds.put(R.id.iv_video, 4);
        sViewsWithIds.put(R.id.tv_sale_off_ratio, 5);
        sViewsWithIds.put(R.id.tv_name, 6);
        sViewsWithIds.put(R.id.fl_product_info, 7);
        sViewsWithIds.put(R.id.ll_bottom_info, 8);
        sViewsWithIds.put(R.id.tv_fp_recommend_ad, 9);
        sViewsWithIds.put(R.id.tv_fp_recommend_ad_tag, 10);
        sViewsWithIds.put(R.id.ll_tags, 11);
        sViewsWithIds.put(R.id.tv_number, 12);
        sViewsWithIds.put(R.id.tv_shop_name, 13);
        sViewsWithIds.put(R.id.tv_blacklist_shop_name, 14);
        sViewsWithIds.put(R.id.goods_price_view, 15);
        sViewsWithIds.put(R.id.tv_sales_num, 16);
        sViewsWithIds.put(R.id.tv_sale_off_amount, 17);
        sViewsWithIds.put(R.id.iv_feed_favorite, 18);
        sViewsWithIds.put(R.id.iv_add_comparison, 19);
        sViewsWithIds.put(R.id.tv_description, 20);
        sViewsWithIds.put(R.id.cl_bottom_info, 21);
        sViewsWithIds.put(R.id.ll_credit_level, 22);
        sViewsWithIds.put(R.id.tv_credit_level_name, 23);
        sViewsWithIds.put(R.id.tv_credit_level_desc, 24);
        sViewsWithIds.put(R.id.tv_shop_ranking, 25);
        sViewsWithIds.put(R.id.ll_more_same_model, 26);
        sViewsWithIds.put(R.id.tv_more_same_model, 27);
        sViewsWithIds.put(R.id.tv_check_model, 28);
        sViewsWithIds.put(R.id.ll_bottom_tags, 29);
        sViewsWithIds.put(R.id.quick_shade_view, 30);
    }

    public ProductCardBinding4(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 31 is root slot 0 plus slots 1 to 30. Adding a view id above 30 would need this
        // count raised too.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flag under the same lock that invalidateAll and executeBindings use to write
        // it.
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because the constructor registers zero observable fields, so no field
        // change can require a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable ids are handled, and any id yields true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing is read or set on the views; only the pending flag is cleared.
            mDirtyFlags = 0;
        }
    }

    private ProductCardBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parent constructor's parameter order, not slot order. For
        // example, bindings[21], the ConstraintLayout for cl_bottom_info, comes first, and
        // bindings[0], the root, is fourteenth. Reordering a cast here would hand the parent the
        // wrong view or fail with ClassCastException.
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[21]
                , (FrameLayout) bindings[2]
                , (FrameLayout) bindings[7]
                , (GoodsPriceView) bindings[15]
                , (ImageView) bindings[19]
                , (ImageView) bindings[18]
                , (ImageView) bindings[1]
                , (CustomSizeImageView) bindings[3]
                , (ImageView) bindings[4]
                , (LinearLayout) bindings[8]
                , (ProductCardBottomTagView) bindings[29]
                , (LinearLayout) bindings[22]
                , (CardConstraintLayout) bindings[0]
                , (LinearLayout) bindings[26]
                , (LinearLayout) bindings[11]
                , (CardQuickShadeView) bindings[30]
                , (AutoTextView) bindings[14]
                , (TextView) bindings[28]
                , (TextView) bindings[24]
                , (TextView) bindings[23]
                , (TextView) bindings[20]
                , (MarqueeTextView) bindings[9]
                , (TextView) bindings[10]
                , (TextView) bindings[27]
                , (TagTextView) bindings[6]
                , (TextView) bindings[12]
                , (TextView) bindings[17]
                , (TextView) bindings[5]
                , (TextView) bindings[16]
                , (TextView) bindings[13]
                , (TextView) bindings[25]
        );
        // rootLayout is the parent's field holding bindings[0]. Its tag is cleared before
        // setRootTag stores this binding on the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the dirty flag and schedules a rebind.
        invalidateAll();
    }

}
