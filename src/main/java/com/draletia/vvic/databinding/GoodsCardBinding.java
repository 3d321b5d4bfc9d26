/*
 * Binds the goods card layout: an image container with its image, a title, a price view and a
 * favorite icon inside a card root. mapBindings fills six slots, the root at 0 and the five ids at
 * 1 to 5, and the private constructor passes them to the superclass, which exposes the root as
 * cardContainer. Nothing is bound from data, so hasPendingBindings only reports the dirty state
 * that invalidateAll sets and executeBindings clears.
 */
package com.draletia.vvic.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorlavik.lib.ui.card.CardConstraintLayout;
import com.lorlavik.lib.ui.layout.CustomSizeRelativeLayout;
import com.lorlavik.lib.ui.view.GoodsPriceView;
import com.draletia.vvic.R;

/**
 * 商品卡片
 */
public class GoodsCardBinding extends ItemGlobalHomeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIdMap;

    static {
        // Each number is the array slot mapBindings fills for that id; the casts in the private
        // constructor rely on the same numbering.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.rl_img, 1);
        viewIdMap.put(R.id.iv_img, 2);
        viewIdMap.put(R.id.tv_title, 3);
        viewIdMap.put(R.id.goods_price_view, 4);
        viewIdMap.put(R.id.iv_favorite, 5);
    }

    private long dirtyFlags;

    public GoodsCardBinding(@Nullable DataBindingComponent component, @NonNull View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 6, includedLayouts, viewIdMap));
    }

    private GoodsCardBinding(DataBindingComponent component, View view, Object[] objects) {
        super(component, view, 0, (CardConstraintLayout) objects[0], (GoodsPriceView) objects[4], (ImageView) objects[5], (ImageView) objects[2], (CustomSizeRelativeLayout) objects[1], (TextView) objects[3]);
        // Any nonzero value counts as pending; invalidateAll below replaces it with 1 before the
        // first pass.
        this.dirtyFlags = -1L;
        this.cardContainer.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variableObj) {
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

}
