/*
 * Maps the views of a goods list item into the fields of its base class; the layout has no binding
 * expressions, so no data is bound. The root card layout takes slot 0 and the 28 listed ids take
 * slots 1 to 28, 29 slots in all. The private constructor hands the slots to the base constructor
 * in that constructor's parameter order, not in slot order. The dirty flags only signal a pending
 * pass, and that pass clears them.
 */
package com.draletia.vvic.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.draletia.vvic.R;

public class GoodsListItemBinding extends GoodsListItemBindingBase {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        // Each number is the view's slot in the array mapBindings returns. The numbers must be
        // unique and below the 29 passed in the constructor.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.view_ad_bg, 1);
        viewsWithIds.put(R.id.iv_image, 2);
        viewsWithIds.put(R.id.iv_strength, 3);
        viewsWithIds.put(R.id.iv_ad_tag, 4);
        viewsWithIds.put(R.id.iv_st_spread_tag, 5);
        viewsWithIds.put(R.id.iv_video, 6);
        viewsWithIds.put(R.id.iv_theft, 7);
        viewsWithIds.put(R.id.iv_lack, 8);
        viewsWithIds.put(R.id.tv_name, 9);
        viewsWithIds.put(R.id.ll_bottom_info, 10);
        viewsWithIds.put(R.id.ll_tags, 11);
        viewsWithIds.put(R.id.rv_showcase, 12);
        viewsWithIds.put(R.id.tv_shop_name, 13);
        viewsWithIds.put(R.id.tv_blacklist_shop_name, 14);
        viewsWithIds.put(R.id.goods_price_view, 15);
        viewsWithIds.put(R.id.tv_up_time, 16);
        viewsWithIds.put(R.id.tv_looking_same, 17);
        viewsWithIds.put(R.id.iv_feed_favorite, 18);
        viewsWithIds.put(R.id.fl_credit_level, 19);
        viewsWithIds.put(R.id.tv_credit_level_name, 20);
        viewsWithIds.put(R.id.tv_credit_level_desc, 21);
        viewsWithIds.put(R.id.ll_spread_view, 22);
        viewsWithIds.put(R.id.tv_description, 23);
        viewsWithIds.put(R.id.search_result_lyt_shade, 24);
        viewsWithIds.put(R.id.search_result_shade_lyt_favorited, 25);
        viewsWithIds.put(R.id.iv_favorited, 26);
        viewsWithIds.put(R.id.tv_favorited, 27);
        viewsWithIds.put(R.id.search_result_shade_lyt_same_more, 28);
    }

    /**
     * -1 keeps hasPendingBindings true until the first executeBindings; invalidateAll later sets
     * just 0x1.
     */
    private long dirtyFlags = -1;

    public GoodsListItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 29 is the root slot plus the 28 ids above. A new id needs a larger count, an entry in
        // the map and a cast in the private constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 29, includes, viewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        // There are no expressions to evaluate, so the pass only clears the bits.
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Returns true for any id and stores nothing.
        return variableSet;
    }

    private GoodsListItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows the base constructor: the second argument is slot 19, the
        // fl_credit_level FrameLayout, and the last is slot 1, the view_ad_bg View. A slot in the
        // wrong position either fails its cast or lands in a field of the same type meant for
        // another view.
        super(bindingComponent, root, 0
                , (com.lorlavik.lib.ui.card.CardConstraintLayout) bindings[0]
                , (android.widget.FrameLayout) bindings[19]
                , (com.lorlavik.lib.ui.view.GoodsPriceView) bindings[15]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.ImageView) bindings[26]
                , (android.widget.ImageView) bindings[18]
                , (com.lorlavik.lib.ui.imageview.CustomSizeImageView) bindings[2]
                , (android.widget.ImageView) bindings[8]
                , (android.widget.ImageView) bindings[5]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.ImageView) bindings[7]
                , (android.widget.ImageView) bindings[6]
                , (android.widget.LinearLayout) bindings[10]
                , (android.widget.LinearLayout) bindings[22]
                , (android.widget.LinearLayout) bindings[11]
                , (androidx.recyclerview.widget.RecyclerView) bindings[12]
                , (android.widget.LinearLayout) bindings[24]
                , (android.widget.LinearLayout) bindings[25]
                , (android.widget.LinearLayout) bindings[28]
                , (com.lorlavik.lib.ui.view.AutoTextView) bindings[14]
                , (android.widget.TextView) bindings[21]
                , (android.widget.TextView) bindings[20]
                , (android.widget.TextView) bindings[23]
                , (android.widget.TextView) bindings[27]
                , (android.widget.ImageView) bindings[17]
                , (com.draletia.vvic.ui.view.TagTextView) bindings[9]
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[16]
                , (android.view.View) bindings[1]
        );
        // Only the root's tag is cleared, since the other views were found by id; setRootTag then
        // attaches this binding to the root.
        this.cardLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
