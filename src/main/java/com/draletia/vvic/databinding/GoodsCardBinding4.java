/*
 * Binds a goods card layout with no variables and no binding expressions. The public constructor
 * asks mapBindings for a 21-slot array, with slots 1 to 20 located by the view ids in
 * sViewsWithIds. The private constructor passes every slot, slot 0 included, to the superclass in
 * a fixed order that differs from slot order, so both sides must change together. Unlike the other
 * bindings, it keeps no root field of its own and clears the tag on the inherited cardLayout.
 * Dirty tracking is one bit, set by invalidateAll and cleared by executeBindings.
 */
package com.draletia.vvic.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class GoodsCardBinding4
extends ItemSrFirstAdLineBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    /**
     * Every bit is set until the constructor's invalidateAll narrows it to 1.
     */
    private long mDirtyFlags = -1L;

    static {
        // Each entry pairs a view id with its array slot. A new id-mapped view needs a new slot
        // here and a matching argument in the super call.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(com.draletia.vvic.R.id.view_ad_bg, 1);
        sViewsWithIds.put(com.draletia.vvic.R.id.iv_image, 2);
        sViewsWithIds.put(com.draletia.vvic.R.id.iv_ad_tag, 3);
        sViewsWithIds.put(com.draletia.vvic.R.id.iv_video, 4);
        sViewsWithIds.put(com.draletia.vvic.R.id.iv_theft, 5);
        sViewsWithIds.put(com.draletia.vvic.R.id.iv_lack, 6);
        sViewsWithIds.put(com.draletia.vvic.R.id.tv_title, 7);
        sViewsWithIds.put(com.draletia.vvic.R.id.ll_tags, 8);
        sViewsWithIds.put(com.draletia.vvic.R.id.rv_showcase, 9);
        sViewsWithIds.put(com.draletia.vvic.R.id.tv_shop_name, 10);
        sViewsWithIds.put(com.draletia.vvic.R.id.tv_blacklist_shop_name, 11);
        sViewsWithIds.put(com.draletia.vvic.R.id.tv_number, 12);
        sViewsWithIds.put(com.draletia.vvic.R.id.ll_price, 13);
        sViewsWithIds.put(com.draletia.vvic.R.id.goods_price_view, 14);
        sViewsWithIds.put(com.draletia.vvic.R.id.tv_sale, 15);
        sViewsWithIds.put(com.draletia.vvic.R.id.iv_feed_favorite, 16);
        sViewsWithIds.put(com.draletia.vvic.R.id.fl_credit_level, 17);
        sViewsWithIds.put(com.draletia.vvic.R.id.tv_credit_level_name, 18);
        sViewsWithIds.put(com.draletia.vvic.R.id.tv_credit_level_desc, 19);
        sViewsWithIds.put(com.draletia.vvic.R.id.quick_shade_view, 20);
    }

    public GoodsCardBinding4(@Nullable DataBindingComponent component, @NonNull View view) {
        // 21 is one past slot 20, which belongs to quick_shade_view. Mapping a view to a higher
        // slot means raising this count too, or the array would be too small for it.
        this(
                component, view,
                ViewDataBinding.mapBindings(
                        component,
                        view,
                        21,
                        sIncludes,
                        sViewsWithIds
                )
        );
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until executeBindings runs, and again after every
            // invalidateAll.
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No view has an expression, so clearing the flag is the whole pass.
            mDirtyFlags = 0L;
        }
    }

    @Override
    protected boolean onFieldChange(int n, @Nullable Object object, int fieldId) {
        // No observable fields are registered. Returning false means no field change ever marks
        // this binding dirty.
        return false;
    }

    @Override
    public boolean setVariable(int n, @Nullable Object obj) {
        // Accepts every id and stores nothing, so setting any variable on this binding has no
        // visible effect.
        return true;
    }

    private GoodsCardBinding4(
            @Nullable DataBindingComponent component,
            @NonNull View view,
            @NonNull Object [] bindings) {
        // The casts fix each slot's widget class. The view found for a slot must be that class, or
        // the cast throws ClassCastException during construction.
        super(
                component,
                view,
                0,
                (com.lorlavik.lib.ui.card.CardConstraintLayout) bindings[ 0],
                (android.widget.FrameLayout) bindings[ 17],
                (com.lorlavik.lib.ui.view.GoodsPriceView) bindings[ 14],
                (android.widget.ImageView) bindings[ 3],
                (android.widget.ImageView) bindings[ 16],
                (android.widget.ImageView) bindings[ 2],
                (android.widget.ImageView) bindings[ 6],
                (android.widget.ImageView) bindings[ 5],
                (android.widget.ImageView) bindings[ 4],
                (android.widget.LinearLayout) bindings[ 13],
                (android.widget.LinearLayout) bindings[ 8],
                (com.draletia.vvic.ui.view.CardQuickShadeView) bindings[ 20],
                (androidx.recyclerview.widget.RecyclerView) bindings[ 9],
                (com.lorlavik.lib.ui.view.AutoTextView) bindings[ 11],
                (android.widget.TextView) bindings[ 19],
                (android.widget.TextView) bindings[ 18],
                (android.widget.TextView) bindings[ 12],
                (android.widget.TextView) bindings[ 15],
                (android.widget.TextView) bindings[ 10],
                (com.draletia.vvic.ui.view.TagTextView) bindings[ 7],
                (android.view.View) bindings[ 1]
        );
        // cardLayout is a superclass field filled by the super call. Its binding tag is cleared
        // before setRootTag attaches this binding to the root view.
        this.cardLayout.setTag(null);
        setRootTag(view);
        // Schedules the first pass after all views are in place.
        invalidateAll();
    }
}
