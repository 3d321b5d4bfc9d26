/*
 * Binds a list-item layout of 37 identified views with no includes, no variables and no observed
 * fields. Static ids map to slots in a 38-element array that mapBindings fills from the inflated
 * tree. The private constructor passes every slot to the superclass, including the root itself as
 * relativeFooter, so this class keeps no separate root field. Unlike the root views in the other
 * bindings, this root ends up with a string tag, "slide_flag", instead of a cleared one. The
 * single dirty bit only records whether the empty bind pass has run.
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

import com.lorlavik.lib.ui.imageview.SquareImageView;
import com.lorlavik.lib.ui.view.AutoLinearlayout;
import com.lorlavik.lib.ui.view.AutoTextView;
import com.draletia.vvic.R;
import com.draletia.vvic.ui.view.ProductCardBottomTagView;

public class ProductCardBinding3 extends CollectionItemSideBinding {

    /**
     * Null because nothing in this layout is included from another layout file.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    /**
     * Maps each view id to a slot. Slot 0 is reserved for the root, so numbering starts at 1 and
     * ends at 37.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    /**
     * -1 marks every bit dirty until invalidateAll narrows it to bit 0.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;

        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.screen_view, 1);
        sViewsWithIds.put(R.id.iv_check, 2);
        sViewsWithIds.put(R.id.rl_main, 3);
        sViewsWithIds.put(R.id.iv_img, 4);
        sViewsWithIds.put(R.id.rl_lack, 5);
        sViewsWithIds.put(R.id.tv_title, 6);
        sViewsWithIds.put(R.id.tv_number, 7);
        sViewsWithIds.put(R.id.ll_tags, 8);
        sViewsWithIds.put(R.id.ll_black, 9);
        sViewsWithIds.put(R.id.iv_slzz, 10);
        sViewsWithIds.put(R.id.tv_shop_name, 11);
        sViewsWithIds.put(R.id.tv_blacklist, 12);
        sViewsWithIds.put(R.id.tv_blacklist_shop_name, 13);
        sViewsWithIds.put(R.id.ll_city_market, 14);
        sViewsWithIds.put(R.id.tv_city, 15);
        sViewsWithIds.put(R.id.view_divider_city, 16);
        sViewsWithIds.put(R.id.tv_market, 17);
        sViewsWithIds.put(R.id.tv_collect_time, 18);
        sViewsWithIds.put(R.id.ll_price_info, 19);
        sViewsWithIds.put(R.id.ll_price, 20);
        sViewsWithIds.put(R.id.tv_p, 21);
        sViewsWithIds.put(R.id.tv_price, 22);
        sViewsWithIds.put(R.id.tv_price_error, 23);
        sViewsWithIds.put(R.id.tv_down, 24);
        sViewsWithIds.put(R.id.tv_order_minimum, 25);
        sViewsWithIds.put(R.id.ll_looking_same, 26);
        sViewsWithIds.put(R.id.cl_bottom_info, 27);
        sViewsWithIds.put(R.id.ll_credit_level, 28);
        sViewsWithIds.put(R.id.tv_credit_level_name, 29);
        sViewsWithIds.put(R.id.tv_credit_level_desc, 30);
        sViewsWithIds.put(R.id.tv_shop_ranking, 31);
        sViewsWithIds.put(R.id.ll_more_same_model, 32);
        sViewsWithIds.put(R.id.tv_more_same_model, 33);
        sViewsWithIds.put(R.id.tv_check_model, 34);
        sViewsWithIds.put(R.id.ll_bottom_tags, 35);
        sViewsWithIds.put(R.id.slide, 36);
        sViewsWithIds.put(R.id.tv_cancel_fav, 37);
    }

    public ProductCardBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // 38 slots: the root at 0 plus ids 1 through 37. This count must stay one above the
        // highest slot in the map.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 38, sIncludes, sViewsWithIds));
    }

    private ProductCardBinding3(final DataBindingComponent bindingComponent, final View root
            , final Object[] bindings) {
        // The 0 is the number of observed local fields. Arguments follow the superclass parameter
        // order, so adding or moving a view means changing the map, the array size and this list
        // together. Each cast must match the real type of the view in that slot.
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[27] /*clBottomInfo*/
                , (ImageView) bindings[2] /*ivCheck*/
                , (SquareImageView) bindings[4] /*ivImg*/
                , (ImageView) bindings[10] /*ivSlzz*/
                , (AutoLinearlayout) bindings[9] /*llBlack*/
                , (ProductCardBottomTagView) bindings[35] /*llBottomTags*/
                , (LinearLayout) bindings[14] /*llCityMarket*/
                , (LinearLayout) bindings[28] /*llCreditLevel*/
                , (TextView) bindings[26] /*llLookingSame*/
                , (LinearLayout) bindings[32] /*llMoreSameModel*/
                , (LinearLayout) bindings[20] /*llPrice*/
                , (ConstraintLayout) bindings[19] /*llPriceInfo*/
                , (LinearLayout) bindings[8] /*llTags*/
                , (RelativeLayout) bindings[5] /*rlLack*/
                , (RelativeLayout) bindings[3] /*rlMain*/
                , (LinearLayout) bindings[1] /*screenView*/
                , (LinearLayout) bindings[36] /*slide*/
                , (RelativeLayout) bindings[0] /*relativeFooter*/
                , (TextView) bindings[12] /*tvBlacklist*/
                , (AutoTextView) bindings[13] /*tvBlacklistShopName*/
                , (TextView) bindings[37] /*tvCancelFav*/
                , (TextView) bindings[34] /*tvCheckModel*/
                , (TextView) bindings[15] /*tvCity*/
                , (TextView) bindings[18] /*tvCollectTime*/
                , (TextView) bindings[30] /*tvCreditLevelDesc*/
                , (TextView) bindings[29] /*tvCreditLevelName*/
                , (TextView) bindings[24] /*tvDown*/
                , (TextView) bindings[17] /*tvMarket*/
                , (TextView) bindings[33] /*tvMoreSameModel*/
                , (TextView) bindings[7] /*tvNumber*/
                , (TextView) bindings[25] /*tvOrderMinimum*/
                , (TextView) bindings[21] /*tvP*/
                , (TextView) bindings[22] /*tvPrice*/
                , (TextView) bindings[23] /*tvPriceError*/
                , (TextView) bindings[11] /*tvShopName*/
                , (TextView) bindings[31] /*tvShopRanking*/
                , (TextView) bindings[6] /*tvTitle*/
                , (View) bindings[16] /*viewDividerCity*/
        );
        // The root's tag is set to "slide_flag" rather than cleared to null. setRootTag then
        // attaches this binding to the root view.
        this.relativeFooter.setTag("slide_flag");
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0 is the only flag and stands for a full bind.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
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
    public boolean setVariable(int localFieldId, @Nullable Object arg) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
