/*
 * Binds a goods card layout to its views for the data binding library. The public constructor has
 * mapBindings collect thirty-one id-tagged views plus the root, and the private constructor casts
 * each slot and passes it to the superclass, which holds the views. No variables or observable
 * fields are bound, so the only state is mDirtyFlags, guarded by this object's lock. invalidateAll
 * sets it, hasPendingBindings reads it and executeBindings clears it. The constructor ends with
 * invalidateAll, so a first rebind is always scheduled.
 */
package com.draletia.vvic.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.draletia.vvic.R;

public class AdGoodsCardBinding extends FirstAdLinearLayoutBinding  {

    /**
     * Null because the layout has no included layouts for mapBindings to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array; slot 0 is the root, so these ids take
     * slots 1 to 31.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.view_ad_bg, 1);
        sViewsWithIds.put(R.id.iv_image, 2);
        sViewsWithIds.put(R.id.iv_strength, 3);
        sViewsWithIds.put(R.id.iv_ad_tag, 4);
        sViewsWithIds.put(R.id.iv_st_spread_tag, 5);
        sViewsWithIds.put(R.id.iv_video, 6);
        sViewsWithIds.put(R.id.iv_theft, 7);
        sViewsWithIds.put(R.id.iv_lack, 8);
        sViewsWithIds.put(R.id.tv_title, 9);
        sViewsWithIds.put(R.id.ll_tags, 10);
        sViewsWithIds.put(R.id.rv_showcase, 11);
        sViewsWithIds.put(R.id.tv_shop_name, 12);
        sViewsWithIds.put(R.id.tv_blacklist_shop_name, 13);
        sViewsWithIds.put(R.id.tv_number, 14);
        sViewsWithIds.put(R.id.goods_price_view, 15);
        sViewsWithIds.put(R.id.tv_sale, 16);
        sViewsWithIds.put(R.id.fl_looking_or_feed, 17);
        sViewsWithIds.put(R.id.tv_looking_same, 18);
        sViewsWithIds.put(R.id.iv_feed_favorite, 19);
        sViewsWithIds.put(R.id.fl_credit_level, 20);
        sViewsWithIds.put(R.id.tv_credit_level_name, 21);
        sViewsWithIds.put(R.id.tv_credit_level_desc, 22);
        sViewsWithIds.put(R.id.rl_ad_layout, 23);
        sViewsWithIds.put(R.id.tv_title_ad, 24);
        sViewsWithIds.put(R.id.tv_description, 25);
        sViewsWithIds.put(R.id.tv_spread_coupon_ad, 26);
        sViewsWithIds.put(R.id.search_result_lyt_shade, 27);
        sViewsWithIds.put(R.id.search_result_shade_lyt_favorited, 28);
        sViewsWithIds.put(R.id.iv_favorited, 29);
        sViewsWithIds.put(R.id.tv_favorited, 30);
        sViewsWithIds.put(R.id.search_result_shade_lyt_same_more, 31);
    }

    /**
     * The size 32 is the 31 mapped slots plus the root slot; a new entry in sViewsWithIds with a
     * higher slot needs this size raised with it, or the array is too small for it.
     */
    public AdGoodsCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    /**
     * The casts follow the superclass constructor's parameter order, not slot order, so each slot
     * must hold a view of the cast type or a ClassCastException is thrown here. The 0 is the local
     * observable field count, which is why onFieldChange never has a field to handle.
     */
    private AdGoodsCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.lorlavik.lib.ui.card.CardConstraintLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[20]
            , (android.widget.FrameLayout) bindings[17]
            , (com.lorlavik.lib.ui.view.GoodsPriceView) bindings[15]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[23]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.LinearLayout) bindings[31]
            , (com.lorlavik.lib.ui.view.AutoTextView) bindings[13]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[30]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[12]
            , (android.widget.ImageView) bindings[26]
            , (com.draletia.vvic.ui.view.TagTextView) bindings[9]
            , (android.widget.TextView) bindings[24]
            , (android.view.View) bindings[1]
            );
        // Clears the root card's tag once mapBindings has read the views, then setRootTag stores
        // this binding on the root so it can be found from the view later.
        this.cardRoot.setTag(null);
        setRootTag(root);
        // Comes last so every view field is assigned before a rebind is requested.
        invalidateAll();
    }

    /**
     * True while any bit of mDirtyFlags is set; the read takes the same lock that invalidateAll
     * and executeBindings use.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Sets the single dirty bit 0x1 and asks the library to schedule executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Returns true for every id and value without storing anything, so setting a variable never
     * marks this binding dirty.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * Never reports a change, since no observable fields are registered.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * There are no expressions to evaluate, so a rebind only resets mDirtyFlags to 0;
     * hasPendingBindings then returns false until the next invalidateAll.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with every bit set; as a field initializer it runs after the superclass constructor
     * and before the constructor body, whose invalidateAll then narrows it to 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
