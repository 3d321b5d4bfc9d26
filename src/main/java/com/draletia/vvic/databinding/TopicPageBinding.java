/*
 * Binds an activity layout under a linear-layout root. The layout holds an app bar, a toolbar and
 * a collapsing toolbar, three popup filter views, a pull-to-refresh staggered grid, a title bar, a
 * state view, and several images, text views and layouts. The public constructor has mapBindings
 * fill 19 slots. The private one keeps slot 0 in mboundView0, casts slots 1 to 18 in slot order
 * for the superclass and marks a full rebind. With no variables, bit 0 is the only flag, and
 * executeBindings clears it without touching a view.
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
 * Binding of activity_search_topic_direct: 19 slots, the root at 0 and the views found by id after
 * them. There are no variables or expressions, so a rebind only clears the dirty flag.
 */
public class TopicPageBinding extends SearchTopicDirectBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers here decide which superclass argument each view becomes; 18 ids plus the
        // root give 19.
        sViewsWithIds.put(R.id.app_bar_layout, 1);
        sViewsWithIds.put(R.id.iv_back, 2);
        sViewsWithIds.put(R.id.image_view_second, 3);
        sViewsWithIds.put(R.id.image_view_third, 4);
        sViewsWithIds.put(R.id.linear_layout_first, 5);
        sViewsWithIds.put(R.id.relative_layout, 6);
        sViewsWithIds.put(R.id.linear_layout_second, 7);
        // The three popup filter views take consecutive slots 8, 9 and 10, and their casts below
        // must stay in the same order.
        sViewsWithIds.put(R.id.pfv_category, 8);
        sViewsWithIds.put(R.id.pfv_credit, 9);
        sViewsWithIds.put(R.id.pfv_market, 10);
        sViewsWithIds.put(R.id.pull_to_refresh_grid_view, 11);
        sViewsWithIds.put(R.id.title_bar, 12);
        sViewsWithIds.put(R.id.toolbar, 13);
        sViewsWithIds.put(R.id.collapsing_toolbar_layout, 14);
        sViewsWithIds.put(R.id.tv_goods_in_stock, 15);
        sViewsWithIds.put(R.id.text_view_second, 16);
        sViewsWithIds.put(R.id.text_view_third, 17);
        sViewsWithIds.put(R.id.state_view, 18);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // bit 0 is a full rebind
    private long mDirtyFlags = -1L;

    public TopicPageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 must equal the highest slot, 18, plus one for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    private TopicPageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 13 is cast to the appcompat Toolbar and slot 14 to CollapsingToolbarLayout. A view
        // of any other type in a slot throws ClassCastException, while a slot left unfilled passes
        // null.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (com.lorlavik.lib.ui.popupFilter.PopupFilterView) bindings[8]
            , (com.lorlavik.lib.ui.popupFilter.PopupFilterView) bindings[9]
            , (com.lorlavik.lib.ui.popupFilter.PopupFilterView) bindings[10]
            , (com.lorlavik.lib.ui.pull2refresh.PullToRefreshStaggeredGridView) bindings[11]
            , (com.lorlavik.lib.ui.view.TitleBar) bindings[12]
            , (androidx.appcompat.widget.Toolbar) bindings[13]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (com.lorlavik.lib.ui.layout.VVICStateView) bindings[18]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Links the binding to the inflated root after the plain tag is cleared.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This is the only bit, so assigning it and ORing it give the same result.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // No variable of this layout is in the id table, so every id is refused.
        variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observed field was registered.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
