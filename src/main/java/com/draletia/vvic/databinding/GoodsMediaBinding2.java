/*
 * Binding for a goods media layout that has no bound expressions: the public constructor has
 * mapBindings collect the root and fifteen indexed views into one array, and the private
 * constructor casts each slot and passes the views to the superclass. dirtyFlags is the only
 * state, guarded by the instance lock; invalidateAll sets it and requests a rebind, and
 * executeBindings clears it without touching any view.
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

public class GoodsMediaBinding2 extends StandardDetailGoodsInfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    @Nullable
    private static final SparseIntArray VIEW_INDEXES = new SparseIntArray();

    static {
        // Each value is the slot in the array mapBindings returns, and the constructor casts that
        // slot to a fixed view type, so a slot number and its cast must change together; slot 0 is
        // the root.
        VIEW_INDEXES.put(R.id.cl_sd_media_layout, 1);
        VIEW_INDEXES.put(R.id.rv_sd_goods_media, 2);
        VIEW_INDEXES.put(R.id.pb_sd_download_img, 3);
        VIEW_INDEXES.put(R.id.iv_sd_download_img, 4);
        VIEW_INDEXES.put(R.id.ll_sd_type_indicator, 5);
        VIEW_INDEXES.put(R.id.tv_sd_video_indicator, 6);
        VIEW_INDEXES.put(R.id.tv_sd_image_indicator, 7);
        VIEW_INDEXES.put(R.id.tv_sd_model_indicator, 8);
        VIEW_INDEXES.put(R.id.tv_sd_captured_indicator, 9);
        VIEW_INDEXES.put(R.id.ll_sd_image_indicator, 10);
        VIEW_INDEXES.put(R.id.iv_sd_goods_lack, 11);
        VIEW_INDEXES.put(R.id.iv_banner, 12);
        VIEW_INDEXES.put(R.id.rv_sd_thumbnail, 13);
        VIEW_INDEXES.put(R.id.iv_sd_right_arrow, 14);
        VIEW_INDEXES.put(R.id.space_sd_bottom, 15);
    }

    /**
     * The initializer runs after the superclass constructor, so invalidateAll in this constructor
     * then narrows the flags from all bits to 1.
     */
    private long dirtyFlags = -1L;

    public GoodsMediaBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // 16 is the array length: slot 0 for the root plus slots 1 to 15 from VIEW_INDEXES; null
        // INCLUDES means no included layouts.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 16, INCLUDES, VIEW_INDEXES));
    }

    private GoodsMediaBinding2(DataBindingComponent bindingComponent, View view, Object[]
            bindings) {
        // The 0 is the count of observed local fields, and the casts follow the superclass
        // parameter order, not slot order; for example, slot 12 comes third and slot 4 fourth.
        super(bindingComponent, view, 0, (ConstraintLayout) bindings[0], (ConstraintLayout) bindings[1], (ImageView) bindings[12], (ImageView) bindings[4], (ImageView) bindings[11], (ImageView) bindings[14], (LinearLayout) bindings[10], (LinearLayout) bindings[5], (ProgressBar) bindings[3], (RecyclerView) bindings[2], (RecyclerView) bindings[13], (Space) bindings[15], (TextView) bindings[9], (TextView) bindings[7], (TextView) bindings[8], (TextView) bindings[6]);
        // Clears the root's layout tag, read while views were mapped; setRootTag then stores this
        // binding on the root view.
        this.guideRoot.setTag(null);

        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock that invalidateAll and executeBindings use to write the flags.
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
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so a field change never triggers a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports success for any variable id but stores nothing.
        return true;
    }

    @Override
    protected void executeBindings() {
        // No bound expressions; only the pending flags are cleared.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
