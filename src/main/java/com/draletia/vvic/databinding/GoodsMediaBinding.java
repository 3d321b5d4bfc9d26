/*
 * Binds a goods-detail media block made of two RecyclerViews, a progress bar, several image views,
 * indicator texts, a Space and a buy text. setVariable stores nothing, so this binding only
 * locates the sixteen views and hands them to the superclass. It also keeps the dirty flag that
 * invalidateAll sets and executeBindings clears. No view receives a value here.
 */
package com.draletia.vvic.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.legacy.widget.Space;
import androidx.recyclerview.widget.RecyclerView;

import com.draletia.vvic.R;

public class GoodsMediaBinding extends GlobalIncludeDetailInfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    /**
     * Bit 0x1 is the only flag in use after the constructor: invalidateAll sets it and
     * executeBindings clears it, so hasPendingBindings is true only between those calls.
     */
    private long mDirtyFlags = -1L;
    static {
        sViewsWithIds = new SparseIntArray();
        // Ids fill slots 1 to 15; slot 0 is the root.
        sViewsWithIds.put(R.id.cl_sd_media_layout, 1);
        sViewsWithIds.put(R.id.rv_sd_goods_media, 2);
        sViewsWithIds.put(R.id.pb_sd_download_img, 3);
        sViewsWithIds.put(R.id.iv_sd_download_img, 4);
        sViewsWithIds.put(R.id.ll_sd_type_indicator, 5);
        sViewsWithIds.put(R.id.tv_sd_video_indicator, 6);
        sViewsWithIds.put(R.id.tv_sd_image_indicator, 7);
        sViewsWithIds.put(R.id.tv_sd_model_indicator, 8);
        sViewsWithIds.put(R.id.ll_sd_image_indicator, 9);
        sViewsWithIds.put(R.id.iv_sd_goods_lack, 10);
        sViewsWithIds.put(R.id.iv_banner, 11);
        sViewsWithIds.put(R.id.rv_sd_thumbnail, 12);
        sViewsWithIds.put(R.id.iv_sd_right_arrow, 13);
        sViewsWithIds.put(R.id.space_sd_bottom, 14);
        sViewsWithIds.put(R.id.tv_buy, 15);
    }

    public GoodsMediaBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 slots: the root plus fifteen mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, includes, sViewsWithIds));
    }

    private GoodsMediaBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (ConstraintLayout) bindings[1]
            , (ImageView) bindings[11]
            , (ImageView) bindings[4]
            , (ImageView) bindings[10]
            , (ImageView) bindings[13]
            , (LinearLayout) bindings[9]
            , (LinearLayout) bindings[5]
            , (ProgressBar) bindings[3]
            , (RecyclerView) bindings[2]
            , (RecyclerView) bindings[12]
            , (Space) bindings[14]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            , (TextView) bindings[6]
            , (TextView) bindings[15]
            );
        // rootLayout is not declared in this class, so it belongs to the superclass, which
        // received bindings[0] as a ConstraintLayout above.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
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
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id, including ids this layout has no variable for, and stores
        // nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags is all a bind pass does here, and it leaves hasPendingBindings false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
