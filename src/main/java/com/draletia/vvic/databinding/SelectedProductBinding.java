/*
 * Binds a layout of ten identified views under a ConstraintLayout root, with no includes,
 * variables or observed fields. mapBindings fills an 11-slot array using the static id map. The
 * private constructor passes slots 1 to 10 to the superclass in its parameter order and keeps the
 * root here. The dirty flag is set by invalidateAll, reported by hasPendingBindings and cleared by
 * executeBindings, which binds nothing else.
 */
package com.draletia.vvic.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.lorlavik.lib.ui.view.MarqueeTextView;
import com.draletia.vvic.R;

public class SelectedProductBinding extends SsoProductChooseBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    @NonNull
    private final ConstraintLayout rootLayout;

    private long mDirtyFlags = -1L;

    public SelectedProductBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // 11 slots: the root at 0 plus ids 1 through 10. Raise this count whenever a higher slot
        // is added to the map.
        this(bindingComponent, view,
                mapBindings(bindingComponent, view, 11, sIncludes, sViewsWithIds));
    }

    static {
        sViewsWithIds.put(R.id.cl_selected_product, 1);
        sViewsWithIds.put(R.id.rv_selected_product, 2);
        sViewsWithIds.put(R.id.iv_close_selected, 3);
        sViewsWithIds.put(R.id.tv_tab_fast, 4);
        sViewsWithIds.put(R.id.tv_tab_good, 5);
        sViewsWithIds.put(R.id.tv_tab_same, 6);
        // nsv_content takes slot 7, which the constructor casts to ViewPager2, so the view with
        // this id must be a ViewPager2.
        sViewsWithIds.put(R.id.nsv_content, 7);
        sViewsWithIds.put(R.id.tv_different_shop_tips, 8);
        sViewsWithIds.put(R.id.fl_bottom, 9);
        sViewsWithIds.put(R.id.tv_determine, 10);
    }

    private SelectedProductBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The 0 is the number of observed local fields. A cast that disagrees with the real view
        // type throws ClassCastException here, during construction.
        super(bindingComponent, view, 0
                , (ConstraintLayout) bindings[1]
                , (FrameLayout) bindings[9]
                , (ImageView) bindings[3]
                , (ViewPager2) bindings[7]
                , (RecyclerView) bindings[2]
                , (TextView) bindings[10]
                , (MarqueeTextView) bindings[8]
                , (TextView) bindings[4]
                , (TextView) bindings[5]
                , (TextView) bindings[6]
        );
        // The root is not passed to the superclass, so this class holds it and clears its tag
        // after mapping.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        // Accepts any id and ignores the value.
        return true;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the single bit is the whole bind pass; no view is updated from data.
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }
}
