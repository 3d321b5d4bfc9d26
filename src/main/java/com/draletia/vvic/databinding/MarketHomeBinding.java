/*
 * Binds a layout rooted at a ConstraintLayout, locating nineteen child views by id and passing
 * them, cast to their widget types, to the superclass constructor. The layout declares no
 * variables, so the binding holds no data of its own. A single dirty bit is raised by
 * invalidateAll and cleared by executeBindings, which sets nothing on the views.
 */
package com.draletia.vvic.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.lorlavik.lib.ui.layout.VVICStateView;
import com.lorlavik.lib.ui.popupFilter.PopupFilterView;
import com.lorlavik.lib.ui.pull2refresh.PullToRefreshStaggeredGridView;
import com.lorlavik.lib.ui.view.TitleBar;
import com.draletia.vvic.R;

public class MarketHomeBinding extends ActivityChildClothesBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout mboundView0;
    private long mDirtyFlags = -1L;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is kept for the root, which
        // is why the numbering starts at 1 and mapBindings is asked for 20 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appbar_Layout, 1);
        sViewsWithIds.put(R.id.toolbar_layout, 2);
        sViewsWithIds.put(R.id.view_status_bar_placeholder, 3);
        sViewsWithIds.put(R.id.rv_banner_img, 4);
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.ll_top_tab, 6);
        sViewsWithIds.put(R.id.title_bar, 7);
        sViewsWithIds.put(R.id.tv_default, 8);
        sViewsWithIds.put(R.id.tv_new, 9);
        sViewsWithIds.put(R.id.tv_collect, 10);
        sViewsWithIds.put(R.id.tv_upload, 11);
        sViewsWithIds.put(R.id.view_divider, 12);
        sViewsWithIds.put(R.id.ll_popup, 13);
        sViewsWithIds.put(R.id.pfv_market, 14);
        sViewsWithIds.put(R.id.pfv_category, 15);
        sViewsWithIds.put(R.id.pfv_sex, 16);
        sViewsWithIds.put(R.id.pfv_age, 17);
        sViewsWithIds.put(R.id.rv_pull_refresh, 18);
        sViewsWithIds.put(R.id.vvic_state_view, 19);
    }

    public MarketHomeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private MarketHomeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass constructor's parameter order, not slot order; for
        // example slot 17 (pfv_age) is passed before slot 15 (pfv_category). Reordering this list
        // or the map entries changes which view each parameter receives.
        super(bindingComponent, root, 0
            , (AppBarLayout) bindings[1]
            , (LinearLayout) bindings[13]
            , (RelativeLayout) bindings[6]
            , (PopupFilterView) bindings[17]
            , (PopupFilterView) bindings[15]
            , (PopupFilterView) bindings[14]
            , (PopupFilterView) bindings[16]
            , (RecyclerView) bindings[4]
            , (PullToRefreshStaggeredGridView) bindings[18]
            , (TitleBar) bindings[7]
            , (Toolbar) bindings[5]
            , (CollapsingToolbarLayout) bindings[2]
            , (TextView) bindings[10]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            , (TextView) bindings[11]
            , (View) bindings[12]
            , (View) bindings[3]
            , (VVICStateView) bindings[19]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the root's tag once the bindings array has been built from it.
        this.mboundView0.setTag(null);

        setRootTag(root);
        // Marks the binding dirty and requests a first pass; with no variables, that pass has
        // nothing to apply.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x1 is the only bit this binding uses, and any nonzero value counts as pending.
            this.mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change is ever reported as needing a rebind.
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            // Clearing under the lock means a concurrent invalidateAll either lands before the
            // read and is consumed, or lands after it and leaves the binding pending again.
            if (dirtyFlags != 0) {
                this.mDirtyFlags = 0x0L; // reset
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true whatever the id, without storing anything.
        return true;
    }

}
