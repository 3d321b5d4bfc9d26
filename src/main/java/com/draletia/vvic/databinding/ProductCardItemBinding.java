/*
 * Binds a product card layout of 38 views, looked up by id, into the fields of the parent binding;
 * nothing is bound from data, so the binding only tracks whether a rebind is pending. The public
 * constructor has mapBindings fill a 38-slot array from the id table, and the private one casts
 * each slot into the parent's constructor. It then clears the root tag, attaches the binding and
 * requests the first rebind. Later invalidateAll calls set the dirty flag and call requestRebind,
 * and executeBindings just resets it.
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

import com.lorlavik.lib.ui.card.CardConstraintLayout;
import com.lorlavik.lib.ui.layout.CustomSizeRelativeLayout;
import com.lorlavik.lib.ui.view.AutoTextView;
import com.lorlavik.lib.ui.view.GoodsPriceView;
import com.draletia.vvic.R;
import com.draletia.vvic.ui.view.CardQuickShadeView;
import com.draletia.vvic.ui.view.ProductCardBottomTagView;
import com.draletia.vvic.ui.view.TagTextView;

public class ProductCardItemBinding extends BaseProductItemViewBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slot numbers must match the casts in the private constructor. For example, tv_name is
        // stored in slot 7, which is cast to TagTextView, and goods_price_view goes in slot 21,
        // which is cast to GoodsPriceView. Slot 0 is the root card and is not listed here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_img, 1);
        sViewsWithIds.put(R.id.iv_img, 2);
        sViewsWithIds.put(R.id.tv_sale_off_ratio, 3);
        sViewsWithIds.put(R.id.iv_video, 4);
        sViewsWithIds.put(R.id.iv_theft, 5);
        sViewsWithIds.put(R.id.iv_lack, 6);
        sViewsWithIds.put(R.id.tv_name, 7);
        sViewsWithIds.put(R.id.iv_fp_recommend_ad, 8);
        sViewsWithIds.put(R.id.ll_tags_container, 9);
        sViewsWithIds.put(R.id.ll_tags, 10);
        sViewsWithIds.put(R.id.ll_tags_sp_coo_rec, 11);
        sViewsWithIds.put(R.id.tv_recommend_reason, 12);
        sViewsWithIds.put(R.id.tv_spot_flag, 13);
        sViewsWithIds.put(R.id.tv_sp, 14);
        sViewsWithIds.put(R.id.tv_yzdf, 15);
        sViewsWithIds.put(R.id.rv_shop_info, 16);
        sViewsWithIds.put(R.id.tv_art_no, 17);
        sViewsWithIds.put(R.id.tv_shop_name, 18);
        sViewsWithIds.put(R.id.tv_blacklist_shop_name, 19);
        sViewsWithIds.put(R.id.ll_price_layout, 20);
        sViewsWithIds.put(R.id.goods_price_view, 21);
        sViewsWithIds.put(R.id.tv_sales_num, 22);
        sViewsWithIds.put(R.id.tv_sale_off_amount, 23);
        sViewsWithIds.put(R.id.iv_favorite, 24);
        sViewsWithIds.put(R.id.cl_bottom_info, 25);
        sViewsWithIds.put(R.id.ll_credit_level, 26);
        sViewsWithIds.put(R.id.tv_credit_level_name, 27);
        sViewsWithIds.put(R.id.tv_credit_level_desc, 28);
        sViewsWithIds.put(R.id.tv_shop_ranking, 29);
        sViewsWithIds.put(R.id.ll_more_same_model, 30);
        sViewsWithIds.put(R.id.tv_more_same_model, 31);
        sViewsWithIds.put(R.id.tv_check_model, 32);
        sViewsWithIds.put(R.id.ll_bottom_tags, 33);
        sViewsWithIds.put(R.id.card_quick_shade_view, 34);
        sViewsWithIds.put(R.id.shop_divider, 35);
        sViewsWithIds.put(R.id.tv_industrial_cluster, 36);
        sViewsWithIds.put(R.id.tv_shop_name_bottom, 37);
    }
    // 标记位,需要自己手动复位
    private long mDirtyFlags = -1;

    public ProductCardItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 38 covers the root in slot 0 plus the 37 ids in the table, so the highest
        // slot, 37 for tv_shop_name_bottom, is within range.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 38, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value, including the initial -1, means a rebind is still due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x1 is the only flag used; setting it keeps hasPendingBindings true until
            // executeBindings runs.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate, so a rebind only clears the pending state.
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    /**
     * The casts follow the parent constructor's parameter order, not slot order. If a layout
     * change moves a view's id or changes its type, the id table and this list must change
     * together, or the cast fails with a ClassCastException at inflation.
     */
    private ProductCardItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (CardQuickShadeView) bindings[34]
            , (CardConstraintLayout) bindings[0]
            , (ConstraintLayout) bindings[25]
            , (GoodsPriceView) bindings[21]
            , (ImageView) bindings[24]
            , (ImageView) bindings[8]
            , (ImageView) bindings[2]
            , (ImageView) bindings[6]
            , (ImageView) bindings[5]
            , (ImageView) bindings[4]
            , (ProductCardBottomTagView) bindings[33]
            , (LinearLayout) bindings[26]
            , (LinearLayout) bindings[30]
            , (ConstraintLayout) bindings[20]
            , (LinearLayout) bindings[10]
            , (LinearLayout) bindings[9]
            , (LinearLayout) bindings[11]
            , (CustomSizeRelativeLayout) bindings[1]
            , (RelativeLayout) bindings[16]
            , (TextView) bindings[17]
            , (AutoTextView) bindings[19]
            , (TextView) bindings[32]
            , (TextView) bindings[28]
            , (TextView) bindings[27]
            , (TextView) bindings[31]
            , (TagTextView) bindings[7]
            , (TextView) bindings[12]
            , (TextView) bindings[23]
            , (TextView) bindings[3]
            , (TextView) bindings[22]
            , (TextView) bindings[18]
            , (TextView) bindings[29]
            , (TextView) bindings[14]
            , (TextView) bindings[13]
            , (TextView) bindings[15]
            , (View) bindings[35]
            , (TextView) bindings[36]
            , (TextView) bindings[37]);
        // cardRootLayout is the parent's field for slot 0. Its layout tag is cleared before
        // setRootTag stores this binding on the root view.
        this.cardRootLayout.setTag(null);
        setRootTag(root);
        // Requests the first rebind so the pending flag is settled once that pass runs.
        invalidateAll();
    }

}
