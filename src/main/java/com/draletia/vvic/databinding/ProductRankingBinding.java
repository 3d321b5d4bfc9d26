/*
 * Maps the 13 id views of one layout into the fields of ActivityProductRankingV2Binding and holds
 * one activity variable. mapBindings fills a 14-slot array, and the private constructor casts it
 * slot by slot into the superclass, keeping the LinearLayout root at slot 0. setVariable accepts
 * only id 2 and routes it to setActivity, which stores the activity, sets bit 0, notifies
 * listeners and asks for a rebind. invalidateAll sets bit 1, and executeBindings clears both.
 */
package com.draletia.vvic.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.draletia.vvic.R;

/**
 * Binding of activity_product_ranking_v2: 14 slots, the root at 0 and the views found by id after
 * them. The variable is only stored; no expression reads it.
 */
public class ProductRankingBinding extends ActivityProductRankingV2Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings gets no included-layout table.
        sIncludes = null;
        // Each id maps to a slot that the private constructor casts to a fixed type; popup_filter1
        // and popup_filter2, in slots 4 and 5, both become PopupFilterView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_bar, 1);
        sViewsWithIds.put(R.id.linear_layout1, 2);
        sViewsWithIds.put(R.id.relative_layout, 3);
        sViewsWithIds.put(R.id.popup_filter1, 4);
        sViewsWithIds.put(R.id.popup_filter2, 5);
        sViewsWithIds.put(R.id.recycler_view, 6);
        sViewsWithIds.put(R.id.linear_layout2, 7);
        sViewsWithIds.put(R.id.state_view1, 8);
        sViewsWithIds.put(R.id.state_view2, 9);
        sViewsWithIds.put(R.id.title_bar, 10);
        sViewsWithIds.put(R.id.toolbar, 11);
        sViewsWithIds.put(R.id.collapsing_toolbar, 12);
        sViewsWithIds.put(R.id.title_text, 13);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // bit 1 is a full rebind, bit 0 marks the variable
    private long mDirtyFlags = -1L;

    public ProductRankingBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the root slot 0 plus the 13 id slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private ProductRankingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[3]
            , (com.lorlavik.lib.ui.popupFilter.PopupFilterView) bindings[4]
            , (com.lorlavik.lib.ui.popupFilter.PopupFilterView) bindings[5]
            , (com.lorlavik.lib.ui.pull2refresh.PullToRefreshRecyclerView) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (com.lorlavik.lib.ui.layout.VVICStateView) bindings[8]
            , (com.lorlavik.lib.ui.layout.VVICStateView) bindings[9]
            , (com.lorlavik.lib.ui.view.TitleBar) bindings[10]
            , (androidx.appcompat.widget.Toolbar) bindings[11]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[12]
            , (android.widget.TextView) bindings[13]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's layout tag after mapping; setRootTag then stores this binding on the
        // root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the full-rebind bit 0x2 in place of -1 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 2 is handled; it matches the id notified in setActivity.
        if (2 == variableId) {
            // A value that is not a ProductRankingV2Activity throws ClassCastException; null is
            // allowed and stored.
            setActivity((com.draletia.vvic.activity.ProductRankingV2Activity) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setActivity(@Nullable com.draletia.vvic.activity.ProductRankingV2Activity activity) {
        this.activity = activity;
        synchronized(this) {
            // Bit 0 is ORed in, so a pending full rebind is kept: set right after construction,
            // 0x2 becomes 0x3.
            mDirtyFlags |= 0x1L;
        }
        // Notifies property listeners of id 2 before requestRebind.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is registered, so nothing here changes a flag.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears bits 0 and 1 together; nothing is written to the views.
            mDirtyFlags = 0;
        }
    }
}
