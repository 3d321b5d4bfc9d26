/*
 * Controls one product search row: of the 28 views it locates, only imageView5's visibility
 * depends on data. It is shown when the product's promotion type is 6 and hidden otherwise.
 * setProduct, which setVariable also reaches with id 17, stores the product and sets dirty bit 1,
 * and invalidateAll sets bit 2. executeBindings clears the flags under the lock before computing
 * the visibility. The other views are passed to ProductLineBinding as fields and are not written
 * here.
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

import com.lorlavik.lib.ui.view.AutoTextView;
import com.lorlavik.lib.ui.view.GoodsPriceView;
import com.draletia.vvic.R;
import com.draletia.vvic.entity.BaseProductEntity;
import com.draletia.vvic.entity.ProductSearchResult;
import com.draletia.vvic.ui.view.CardQuickShadeView;
import com.draletia.vvic.ui.view.TagTextView;

public class ItemProductSearchBinding extends ProductLineBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
        // These ids fill slots 2 to 27 of the mapped array. Slot 0, the root ConstraintLayout, and
        // slot 1, an ImageView, are not listed and are found by binding tags.
        VIEWS_WITH_IDS.put(R.id.fl_img, 2);
        VIEWS_WITH_IDS.put(R.id.iv_img, 3);
        VIEWS_WITH_IDS.put(R.id.iv_video, 4);
        VIEWS_WITH_IDS.put(R.id.tv_sale_off_ratio, 5);
        VIEWS_WITH_IDS.put(R.id.iv_theft, 6);
        VIEWS_WITH_IDS.put(R.id.iv_lack, 7);
        VIEWS_WITH_IDS.put(R.id.iv_flow_package_ad, 8);
        VIEWS_WITH_IDS.put(R.id.tv_title, 9);
        VIEWS_WITH_IDS.put(R.id.ll_tags, 10);
        VIEWS_WITH_IDS.put(R.id.tv_fg_recommend_ad, 11);
        VIEWS_WITH_IDS.put(R.id.tv_fp_recommend_ad_tag, 12);
        VIEWS_WITH_IDS.put(R.id.tv_shop_name, 13);
        VIEWS_WITH_IDS.put(R.id.tv_blacklist_shop_name, 14);
        VIEWS_WITH_IDS.put(R.id.tv_number, 15);
        VIEWS_WITH_IDS.put(R.id.goods_price_view, 16);
        VIEWS_WITH_IDS.put(R.id.tv_sale, 17);
        VIEWS_WITH_IDS.put(R.id.tv_sale_off_amount, 18);
        VIEWS_WITH_IDS.put(R.id.iv_feed_favorite, 19);
        VIEWS_WITH_IDS.put(R.id.fl_bottom_info, 20);
        VIEWS_WITH_IDS.put(R.id.fl_credit_level, 21);
        VIEWS_WITH_IDS.put(R.id.ll_credit_level, 22);
        VIEWS_WITH_IDS.put(R.id.tv_credit_level_name, 23);
        VIEWS_WITH_IDS.put(R.id.tv_credit_level_desc, 24);
        VIEWS_WITH_IDS.put(R.id.tv_debut_style_tag, 25);
        VIEWS_WITH_IDS.put(R.id.quick_shade_view, 26);
        VIEWS_WITH_IDS.put(R.id.cl_detail, 27);
    }

    private long mDirtyFlags = -1L;

    public ItemProductSearchBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 28 must be one more than the highest slot, 27, so that mapBindings has room for it.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 28, INCLUDES, VIEWS_WITH_IDS));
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
            // Bit 2 stands apart from the product's bit 1, yet both pass the mask 3 test in
            // executeBindings.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Starts at 0, which equals View.VISIBLE, but it is only read inside the mask 3 test,
        // after one branch has assigned it.
        int boxVisibleGone = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and reset happen in one locked step, so a setProduct during the pass sets a
            // new bit and triggers another pass.
            mDirtyFlags = 0;
        }
        // Read once into a local so both blocks of this pass use the same product, even if
        // setProduct runs meanwhile.
        BaseProductEntity product = mProduct;

        // A null product counts as type 0; for example, promotionType 6 gives VISIBLE and 3 gives
        // GONE.
        if ((dirtyFlags & 3) != 0) {
            // the view is shown only for promotion type 6
            final boolean boxBoolean = (product != null ? product.promotionType : 0) == 6;

            // Bits 8 and 4 mark the chosen branch on the local copy only; mDirtyFlags is not
            // touched, so hasPendingBindings does not see them.
            if(boxBoolean) {
                dirtyFlags |= 8L;
            }
            else {
                dirtyFlags |= 4L;
            }

            if (boxBoolean) {
                boxVisibleGone = View.VISIBLE;
            } else {
                boxVisibleGone = View.GONE;
            }
        }
        // Uses the same mask as the computing block, so setVisibility runs exactly in the passes
        // where bit 1 or 2 was set.
        if ((dirtyFlags & 3) != 0) {
            this.imageView5.setVisibility(boxVisibleGone);
        }
    }

    @Override
    public void setProduct(@Nullable ProductSearchResult.Product Product) {
        // Assigned outside the lock; only the dirty bit is guarded, as in executeBindings.
        ItemProductSearchBinding.this.mProduct = Product;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variableValue) {
        boolean variableSet = true;
        if (17 == variableId) {
            // Any value not of type ProductSearchResult.Product fails this cast with
            // ClassCastException; other ids return false.
            setProduct((ProductSearchResult.Product) variableValue);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    private ItemProductSearchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are cast in ProductLineBinding's parameter order, not in numeric order, so a view
        // type changed in the layout must also be changed in the matching cast here.
        super(bindingComponent, root, 0
              , (FrameLayout) bindings[20]
              , (FrameLayout) bindings[21]
              , (ConstraintLayout) bindings[2]
              , (GoodsPriceView) bindings[16]
              , (ImageView) bindings[19]
              , (ImageView) bindings[8]
              , (ImageView) bindings[3]
              , (ImageView) bindings[7]
              , (ImageView) bindings[1]
              , (ImageView) bindings[6]
              , (ImageView) bindings[4]
              , (LinearLayout) bindings[22]
              , (ConstraintLayout) bindings[0]
              , (LinearLayout) bindings[10]
              , (CardQuickShadeView) bindings[26]
              , (AutoTextView) bindings[14]
              , (TextView) bindings[24]
              , (TextView) bindings[23]
              , (TextView) bindings[25]
              , (TextView) bindings[11]
              , (TextView) bindings[12]
              , (TextView) bindings[15]
              , (TextView) bindings[17]
              , (TextView) bindings[18]
              , (TextView) bindings[5]
              , (TextView) bindings[13]
              , (TagTextView) bindings[9]
            , (ConstraintLayout) bindings[27]
        );
        // setTag(null) leaves these two views without a tag; setRootTag then links the root view
        // to this binding.
        this.imageView5.setTag(null);
        this.rightLayout.setTag(null);
        setRootTag(root);
        // The first pass runs with flags at 2, so before any product is set the view is computed
        // as GONE.
        invalidateAll();
    }

}
