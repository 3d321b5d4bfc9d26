/*
 * Wraps an inflated fragment_focus_new view tree. The public constructor gathers 22 slots with
 * mapBindings; the private one passes slots 1 to 21 to the superclass in parameter order and keeps
 * slot 0, the root LinearLayout, in mboundView0. invalidateAll marks the binding dirty and
 * requests a rebind, and executeBindings only clears mDirtyFlags. setVariable forwards id 14 to
 * setFragment, which stores the fragment, notifies listeners and requests a rebind without setting
 * any dirty bit.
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
 * Binding of fragment_focus_new: 22 slots, the root at 0 and the views found by id after them.
 * Its one variable, fragment, is used by no expression, so a rebind only clears the dirty flag.
 */
public class FocusOldShopBinding extends FragmentFocusNewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_bar, 1);
        sViewsWithIds.put(R.id.view_pager_container, 2);
        sViewsWithIds.put(R.id.first_image, 3);
        sViewsWithIds.put(R.id.second_image, 4);
        sViewsWithIds.put(R.id.third_image, 5);
        sViewsWithIds.put(R.id.divider, 6);
        // Several types repeat here: ImageViews at 3 to 5, LinearLayouts at 7 to 13 and TextViews
        // at 19 to 21. Only these numbers tie each id to its superclass parameter. For example,
        // fourth_layout at 10 becomes bindings[10], the fourth of the seven LinearLayout
        // arguments.
        sViewsWithIds.put(R.id.first_layout, 7);
        sViewsWithIds.put(R.id.second_layout, 8);
        sViewsWithIds.put(R.id.third_layout, 9);
        sViewsWithIds.put(R.id.fourth_layout, 10);
        sViewsWithIds.put(R.id.fifth_layout, 11);
        sViewsWithIds.put(R.id.sixth_layout, 12);
        sViewsWithIds.put(R.id.seventh_layout, 13);
        sViewsWithIds.put(R.id.filter_view, 14);
        sViewsWithIds.put(R.id.refresh_recycler, 15);
        sViewsWithIds.put(R.id.horizon_recycler, 16);
        sViewsWithIds.put(R.id.state_view, 17);
        sViewsWithIds.put(R.id.collapsing_toolbar, 18);
        sViewsWithIds.put(R.id.first_text, 19);
        sViewsWithIds.put(R.id.second_text, 20);
        sViewsWithIds.put(R.id.third_text, 21);
    }

    /**
     * The superclass has no field for the root, so the root LinearLayout from slot 0 is kept here.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // bit 0 is a full rebind
    private long mDirtyFlags = -1L;

    public FocusOldShopBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 22 is the root plus the 21 mapped ids; an id absent from the tree leaves
        // its slot null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }

    private FocusOldShopBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (com.lorlavik.lib.ui.view.CustomConstraintLayoutInVP2) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.view.View) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[13]
            , (com.lorlavik.lib.ui.popupFilter.PopupFilterView) bindings[14]
            , (com.lorlavik.lib.ui.pull2refresh.PullToRefreshRecyclerView) bindings[15]
            , (com.lorlavik.lib.ui.view.HorizonRecyclerView) bindings[16]
            , (com.lorlavik.lib.ui.layout.VVICStateView) bindings[17]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the root's tag removes the layout tag that data binding wrote there; setRootTag
        // then stores this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves mDirtyFlags at 1, so hasPendingBindings returns true until the first
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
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
    public void setFragment(@Nullable com.draletia.vvic.fragment.FocusNewFragment Fragment) {
        // mFragment is declared in the superclass, and executeBindings never reads it. No bit of
        // mDirtyFlags is set here, so once the first rebind has run, hasPendingBindings stays
        // false after this call.
        this.mFragment = Fragment;
        // 14 is the variable id for fragment, and setVariable must check the same number.
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // The cast throws ClassCastException for any object that is not a FocusNewFragment, while
        // null passes the cast and clears mFragment.
        if (14 == variableId) {
            setFragment((com.draletia.vvic.fragment.FocusNewFragment) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole rebind, because no view property depends on the
            // fragment variable.
            mDirtyFlags = 0;
        }
    }
}
