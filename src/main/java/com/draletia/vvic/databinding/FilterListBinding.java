/*
 * Binds a filter list screen whose root is a CustomRelativeLayoutInVP2. The constructor hands
 * thirteen child views to the superclass: the filter tab row, the category, market and filter
 * entries with their icons and labels, a pull-to-refresh list, a state view and a filter menu. The
 * layout declares no variables and no observed fields. invalidateAll sets bit 0x1 and requests a
 * rebind, and executeBindings only clears the flags, so hasPendingBindings turns false after the
 * first pass.
 */
package com.draletia.vvic.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.lorlavik.lib.ui.layout.VVICStateView;
import com.lorlavik.lib.ui.pull2refresh.PullToRefreshRecyclerView;
import com.lorlavik.lib.ui.view.CustomRelativeLayoutInVP2;
import com.lorlavik.lib.ui.widget.FilterMenuLayout;

public class FilterListBinding extends FragmentFocusShopBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // These slot numbers must match the bindings[] indexes used in the superclass call. The 14
        // passed to mapBindings is the highest slot, 13, plus one.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.draletia.vvic.R.id.ll_filter_tab, 1);
        sViewsWithIds.put(com.draletia.vvic.R.id.ll_category, 2);
        sViewsWithIds.put(com.draletia.vvic.R.id.tv_category, 3);
        sViewsWithIds.put(com.draletia.vvic.R.id.iv_category, 4);
        sViewsWithIds.put(com.draletia.vvic.R.id.ll_property, 5);
        sViewsWithIds.put(com.draletia.vvic.R.id.tv_market, 6);
        sViewsWithIds.put(com.draletia.vvic.R.id.iv_market, 7);
        sViewsWithIds.put(com.draletia.vvic.R.id.ll_filter, 8);
        sViewsWithIds.put(com.draletia.vvic.R.id.iv_filter, 9);
        sViewsWithIds.put(com.draletia.vvic.R.id.tv_filter, 10);
        sViewsWithIds.put(com.draletia.vvic.R.id.rv_pull_refresh, 11);
        sViewsWithIds.put(com.draletia.vvic.R.id.vvic_state_view, 12);
        sViewsWithIds.put(com.draletia.vvic.R.id.layout_filter_menu, 13);
    }

    @NonNull
    private final CustomRelativeLayoutInVP2 mRootLayout;
    private long mDirtyFlags;

    public FilterListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private FilterListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass constructor's order, not slot order: slot 4
        // (iv_category) comes first and slot 13 (layout_filter_menu) comes fourth. Swapping two
        // entries of the same type would still compile but would bind the wrong views.
        super(bindingComponent, root, 0
                , (ImageView) bindings[4]
                , (ImageView) bindings[9]
                , (ImageView) bindings[7]
                , (FilterMenuLayout) bindings[13]
                , (LinearLayout) bindings[2]
                , (LinearLayout) bindings[8]
                , (LinearLayout) bindings[1]
                , (LinearLayout) bindings[5]
                , (PullToRefreshRecyclerView) bindings[11]
                , (TextView) bindings[3]
                , (TextView) bindings[10]
                , (TextView) bindings[6]
                , (VVICStateView) bindings[12]
        );
        this.mRootLayout = (CustomRelativeLayoutInVP2) bindings[0];
        // The root's tag is cleared once mapBindings has found it, before setRootTag links this
        // binding to root.
        this.mRootLayout.setTag(null);


        // This nonzero value only lasts until invalidateAll overwrites it with 1.
        this.mDirtyFlags = -1L;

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
            mDirtyFlags = 1L;
        }
        // No expressions are bound, so the rebind this requests only resets mDirtyFlags in
        // executeBindings.
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

}
