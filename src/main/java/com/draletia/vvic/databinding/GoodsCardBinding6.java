/*
 * Concrete binding for a goods card layout. A static table gives each of 27 view ids a slot,
 * mapBindings fills a 28-entry array from the inflated tree, and the private constructor casts
 * every slot and hands it to ItemMoreSameProductLayoutBinding. No variables or observable fields
 * are bound. The only state is a dirty flag that invalidateAll sets and executeBindings clears.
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
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorlavik.lib.ui.card.CardConstraintLayout;
import com.lorlavik.lib.ui.imageview.CustomSizeImageView;
import com.lorlavik.lib.ui.view.AutoTextView;
import com.lorlavik.lib.ui.view.GoodsPriceView;
import com.draletia.vvic.R;
import com.draletia.vvic.ui.view.TagTextView;

/**
 * 款式卡片
 */
public class GoodsCardBinding6 extends ItemMoreSameProductLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    /**
     * -1 means bindings are pending. After the first executeBindings it stays 0 until
     * invalidateAll sets it again.
     */
    private long dirtyFlags = -1L;

    static {
        sIncludes = null;
        // Slot numbers run from 1 to 27 with none repeated. Slot 0 is not listed because it holds
        // the root view, which is why mapBindings is asked for 28 entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_spot_flag, 1);
        sViewsWithIds.put(R.id.fl_img, 2);
        sViewsWithIds.put(R.id.iv_new_style, 3);
        sViewsWithIds.put(R.id.iv_ad_tag, 4);
        sViewsWithIds.put(R.id.tv_name, 5);
        sViewsWithIds.put(R.id.iv_fp_recommend_ad, 6);
        sViewsWithIds.put(R.id.fl_bottom_info, 7);
        sViewsWithIds.put(R.id.ll_bottom_info, 8);
        sViewsWithIds.put(R.id.ll_tags, 9);
        sViewsWithIds.put(R.id.tv_number, 10);
        sViewsWithIds.put(R.id.tv_shop_name, 11);
        sViewsWithIds.put(R.id.tv_blacklist_shop_name, 12);
        sViewsWithIds.put(R.id.goods_price_view, 13);
        sViewsWithIds.put(R.id.tv_sales_num, 14);
        sViewsWithIds.put(R.id.iv_feed_favorite, 15);
        sViewsWithIds.put(R.id.fl_credit_level, 16);
        sViewsWithIds.put(R.id.tv_credit_level_name, 17);
        sViewsWithIds.put(R.id.tv_credit_level_desc, 18);
        sViewsWithIds.put(R.id.tv_description, 19);
        sViewsWithIds.put(R.id.ll_more_same_model, 20);
        sViewsWithIds.put(R.id.tv_more_same_model, 21);
        sViewsWithIds.put(R.id.tv_check_model, 22);
        sViewsWithIds.put(R.id.search_result_lyt_shade, 23);
        sViewsWithIds.put(R.id.search_result_shade_lyt_favorited, 24);
        sViewsWithIds.put(R.id.iv_favorited, 25);
        sViewsWithIds.put(R.id.tv_favorited, 26);
        sViewsWithIds.put(R.id.search_result_shade_lyt_same_more, 27);
    }

    public GoodsCardBinding6(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        // Checked under the same lock the writers use. A call racing invalidateAll or
        // executeBindings therefore sees one of their values, never a torn long.
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }

            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }

        // Schedules executeBindings through the ViewDataBinding runtime instead of running it
        // inline.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
       return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    private GoodsCardBinding6(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order. For example, slot 7
        // (fl_bottom_info) comes first, and slot 0, the root, is the twelfth argument. A view
        // whose type differs from its cast throws ClassCastException here.
        super(bindingComponent, root, 0, (FrameLayout) bindings[7], (FrameLayout) bindings[16], (FrameLayout) bindings[2], (GoodsPriceView) bindings[13], (ImageView) bindings[4], (ImageView) bindings[25], (ImageView) bindings[15], (ImageView) bindings[6], (CustomSizeImageView) bindings[3], (ImageView) bindings[1], (LinearLayout) bindings[8], (CardConstraintLayout) bindings[0], (LinearLayout) bindings[20], (LinearLayout) bindings[9], (LinearLayout) bindings[23], (LinearLayout) bindings[24], (LinearLayout) bindings[27], (AutoTextView) bindings[12], (TextView) bindings[22], (TextView) bindings[18], (TextView) bindings[17], (TextView) bindings[19], (TextView) bindings[26], (TextView) bindings[21], (TagTextView) bindings[5], (TextView) bindings[10], (TextView) bindings[14], (TextView) bindings[11]);

        // Clears the tag on llItem, then setRootTag links this binding to root.
        this.llItem.setTag(null);
        setRootTag(root);
        this.invalidateAll();
    }
}
