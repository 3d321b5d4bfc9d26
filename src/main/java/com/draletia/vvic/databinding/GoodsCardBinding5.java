/*
 * Attaches the old-stall goods card layout to its 19 mapped views plus the root, with no data
 * variables. mapBindings walks the inflated tree into a 20-slot array using sViewsWithIds. The
 * private constructor then casts each slot to the type the superclass parameter expects, so a slot
 * whose view has another type fails there with a ClassCastException. invalidateAll and
 * executeBindings only raise and clear the pending flag.
 */
package com.draletia.vvic.databinding;

import android.util.SparseIntArray;
import android.view.View;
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
import com.draletia.vvic.ui.view.CardQuickShadeView;
import com.draletia.vvic.ui.view.TagTextView;

/**
 * Binding with no variables for the old-stall goods card. The root is a CardConstraintLayout, and
 * the superclass keeps it as cardRoot, so this class holds no root field of its own.
 */
public class GoodsCardBinding5 extends OldStallGridBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_goods, 1);
        sViewsWithIds.put(R.id.iv_old_stall_top_bg, 2);
        sViewsWithIds.put(R.id.iv_slzz, 3);
        sViewsWithIds.put(R.id.tv_old_stall_tips, 4);
        sViewsWithIds.put(R.id.iv_low_bg, 5);
        sViewsWithIds.put(R.id.ll_bottom_info, 6);
        sViewsWithIds.put(R.id.tv_name, 7);
        sViewsWithIds.put(R.id.tv_slogan, 8);
        sViewsWithIds.put(R.id.tv_number, 9);
        sViewsWithIds.put(R.id.tv_shop_name, 10);
        sViewsWithIds.put(R.id.tv_blacklist_shop_name, 11);
        sViewsWithIds.put(R.id.goods_price_view, 12);
        sViewsWithIds.put(R.id.tv_sales_num, 13);
        sViewsWithIds.put(R.id.iv_feed_favorite, 14);
        sViewsWithIds.put(R.id.cl_bottom_info, 15);
        sViewsWithIds.put(R.id.ll_credit_level, 16);
        sViewsWithIds.put(R.id.tv_credit_level_name, 17);
        sViewsWithIds.put(R.id.tv_credit_level_desc, 18);
        sViewsWithIds.put(R.id.quick_shade_view, 19);
    }
    /**
     * -1 marks the fresh binding as pending; invalidateAll in the constructor replaces it with 1.
     */
    private long mDirtyFlags = -1;
    public GoodsCardBinding5(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 is the slot count: the 19 views in sViewsWithIds plus slot 0 for the root.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private GoodsCardBinding5(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass order differs from slot order: cl_bottom_info in bindings[15] is passed
        // first, the root bindings[0] tenth as the CardConstraintLayout, and quick_shade_view in
        // bindings[19] eleventh.
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[15], (GoodsPriceView) bindings[12], (ImageView) bindings[14], (CustomSizeImageView) bindings[1], (ImageView) bindings[5], (ImageView) bindings[2], (ImageView) bindings[3], (LinearLayout) bindings[6], (LinearLayout) bindings[16], (CardConstraintLayout) bindings[0], (CardQuickShadeView) bindings[19], (AutoTextView) bindings[11], (TextView) bindings[18], (TextView) bindings[17], (TagTextView) bindings[7], (TextView) bindings[9], (TextView) bindings[4], (TextView) bindings[13], (TextView) bindings[10], (TextView) bindings[8]);
        // cardRoot is only usable here because super() has already assigned it. The tag is cleared
        // before setRootTag stores the binding.
        this.cardRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    public boolean setVariable(int variableId , @Nullable Object variable)  {
        // Returns true for every ID without storing the value, since the class declares no
        // variables to set.
        return true;
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }
    
    /**
     * Writes nothing to the views; clearing the flag under the same lock that hasPendingBindings
     * and invalidateAll use is its only effect.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
