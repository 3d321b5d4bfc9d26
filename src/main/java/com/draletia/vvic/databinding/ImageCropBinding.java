/*
 * Binds a layout of 22 identified views with no includes and no variables. The static map gives
 * each view id a slot, and mapBindings fills a 23-element array from the inflated tree. The
 * private constructor passes those slots to the superclass in its parameter order. The dirty-flag
 * methods only track whether a bind pass is pending, since executeBindings has nothing to
 * evaluate.
 */
package com.draletia.vvic.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lorlavik.lib.ui.imageCropView.VVICImageCropView;
import com.draletia.vvic.R;

public class ImageCropBinding extends ActivityImageCropBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * Starts at -1 so every bit reads dirty until the constructor's invalidateAll narrows it to
     * one bit.
     */
    private long mDirtyFlags = -1L;

    public ImageCropBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // 23 slots: the root at 0 and ids 1 through 22.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 23, sIncludes, sViewsWithIds));
    }

    static {
        sViewsWithIds.put(R.id.iv_back_btn, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.image_crop_view, 3);
        sViewsWithIds.put(R.id.cl_operate_area, 4);
        sViewsWithIds.put(R.id.tv_crop_title, 5);
        sViewsWithIds.put(R.id.tv_expand_view, 6);
        sViewsWithIds.put(R.id.cl_crop_menu, 7);
        sViewsWithIds.put(R.id.tv_crop_ratio, 8);
        sViewsWithIds.put(R.id.tv_crop_area, 9);
        sViewsWithIds.put(R.id.ll_crop_ratio, 10);
        sViewsWithIds.put(R.id.rg_crop_ratio, 11);
        sViewsWithIds.put(R.id.rb_ratio_11, 12);
        sViewsWithIds.put(R.id.ll_crop_area, 13);
        sViewsWithIds.put(R.id.rg_crop_area, 14);
        sViewsWithIds.put(R.id.rb_crop_top, 15);
        sViewsWithIds.put(R.id.rb_crop_mid, 16);
        sViewsWithIds.put(R.id.rb_crop_bottom, 17);
        sViewsWithIds.put(R.id.rb_crop_all, 18);
        sViewsWithIds.put(R.id.cl_function, 19);
        sViewsWithIds.put(R.id.rv_crop_images, 20);
        sViewsWithIds.put(R.id.tv_submit, 21);
        sViewsWithIds.put(R.id.tv_crop, 22);
    }

    private ImageCropBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The 0 is the count of observed local fields, since this binding watches nothing.
        // Arguments follow the superclass parameter order, not slot order, so slot 7 comes first
        // and slot 2 last.
        super(bindingComponent, view, 0
                , (ConstraintLayout) bindings[7]
                , (ConstraintLayout) bindings[19]
                , (ConstraintLayout) bindings[4]
                , (VVICImageCropView) bindings[3]
                , (ImageView) bindings[1]
                , (LinearLayout) bindings[13]
                , (LinearLayout) bindings[10]
                , (RadioButton) bindings[18]
                , (RadioButton) bindings[17]
                , (RadioButton) bindings[16]
                , (RadioButton) bindings[15]
                , (RadioButton) bindings[12]
                , (RadioGroup) bindings[14]
                , (RadioGroup) bindings[11]
                , (RecyclerView) bindings[20]
                , (TextView) bindings[22]
                , (TextView) bindings[9]
                , (TextView) bindings[8]
                , (TextView) bindings[5]
                , (TextView) bindings[6]
                , (TextView) bindings[21]
                , (TextView) bindings[2]
        );
        // The root is held here rather than in the superclass, and its tag is cleared once mapping
        // is done.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A single bit is enough because no variable or field can mark part of the layout
            // dirty.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Stores nothing and reports the variable as accepted for any id.
        return true;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flag is the whole bind step; afterwards hasPendingBindings reports false.
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }
}
