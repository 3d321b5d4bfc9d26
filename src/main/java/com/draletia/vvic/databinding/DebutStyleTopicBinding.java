/*
 * Binds activity_debut_style_topic, mapping twenty-one view ids to slots 1 to 21 and keeping the
 * LinearLayout root from slot 0 in a private field. It holds one DebutStyleTopicActivity variable.
 * setVariable sends id 2 to setActivity, which stores the value, marks bit 0, notifies listeners
 * and asks for a rebind. invalidateAll marks bit 1 instead, and executeBindings clears both
 * without changing any view.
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
 * Binding of activity_debut_style_topic: 22 slots, the root at 0 and the views found by id after
 * them. The variable is only stored; no expression reads it.
 */
public class DebutStyleTopicBinding extends ActivityDebutStyleTopicBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id's slot must agree with the cast in the constructor. Slots 10 to 14 are the five
        // PopupFilterView entries, slot 15 is the PullToRefreshStaggeredGridView and slot 21 is
        // the VVICStateView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_bar, 1);
        sViewsWithIds.put(R.id.frame_layout, 2);
        sViewsWithIds.put(R.id.frame_layout2, 3);
        sViewsWithIds.put(R.id.horizontal_scroll, 4);
        sViewsWithIds.put(R.id.image_view1, 5);
        sViewsWithIds.put(R.id.image_view2, 6);
        sViewsWithIds.put(R.id.image_view3, 7);
        sViewsWithIds.put(R.id.linear_layout, 8);
        sViewsWithIds.put(R.id.relative_layout, 9);
        sViewsWithIds.put(R.id.popup_filter1, 10);
        sViewsWithIds.put(R.id.popup_filter2, 11);
        sViewsWithIds.put(R.id.popup_filter3, 12);
        sViewsWithIds.put(R.id.popup_filter4, 13);
        sViewsWithIds.put(R.id.popup_filter5, 14);
        sViewsWithIds.put(R.id.staggered_grid, 15);
        sViewsWithIds.put(R.id.title_bar, 16);
        sViewsWithIds.put(R.id.toolbar, 17);
        sViewsWithIds.put(R.id.collapsing_toolbar, 18);
        sViewsWithIds.put(R.id.title_text, 19);
        sViewsWithIds.put(R.id.divider, 20);
        sViewsWithIds.put(R.id.state_view, 21);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // bit 1 is a full rebind, bit 0 marks the variable
    private long mDirtyFlags = -1L;

    public DebutStyleTopicBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 covers the root at slot 0 and the highest id slot, 21.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }

    private DebutStyleTopicBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.HorizontalScrollView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[9]
            , (com.lorlavik.lib.ui.popupFilter.PopupFilterView) bindings[10]
            , (com.lorlavik.lib.ui.popupFilter.PopupFilterView) bindings[11]
            , (com.lorlavik.lib.ui.popupFilter.PopupFilterView) bindings[12]
            , (com.lorlavik.lib.ui.popupFilter.PopupFilterView) bindings[13]
            , (com.lorlavik.lib.ui.popupFilter.PopupFilterView) bindings[14]
            , (com.lorlavik.lib.ui.pull2refresh.PullToRefreshStaggeredGridView) bindings[15]
            , (com.lorlavik.lib.ui.view.TitleBar) bindings[16]
            , (androidx.appcompat.widget.Toolbar) bindings[17]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.view.View) bindings[20]
            , (com.lorlavik.lib.ui.layout.VVICStateView) bindings[21]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // mapBindings has already read the root's tag, so it is cleared here. setRootTag then
        // stores this binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The first rebind is scheduled only after every field is assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces the initial -1 with bit 1 alone; a later setActivity ORs in bit 0, giving
            // 0x3.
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
        // Id 5, for example, falls to the else branch and returns false, leaving the stored
        // activity as it was.
        if (2 == variableId) {
            // A non-null variable of another type throws ClassCastException; null is accepted and
            // clears the field.
            setActivity((com.draletia.vvic.activity.DebutStyleTopicActivity) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setActivity(@Nullable com.draletia.vvic.activity.DebutStyleTopicActivity activity) {
        this.activity = activity;
        synchronized(this) {
            // Bit 0 keeps this change pending in hasPendingBindings until the next
            // executeBindings.
            mDirtyFlags |= 0x1L;
        }
        // Uses the same id 2 that setVariable accepts, so setting the value by id or through this
        // setter notifies in the same way.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is registered, since localFieldCount is 0, so no field change can
        // ask for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Writes 0 even when bit 0 was set, because no expression uses the activity.
            mDirtyFlags = 0;
        }
    }
}
