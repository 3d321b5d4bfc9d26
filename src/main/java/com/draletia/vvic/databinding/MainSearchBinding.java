/*
 * Binds an image search result layout to the superclass fields. The layout has a sliding panel
 * holding a crop area and a search button, a collapsing app bar with tabs, a pager, a state view,
 * a login prompt and a filter menu. Slot numbers from the static table decide where mapBindings
 * puts each view, and the private constructor casts them and passes them in the superclass's
 * order. No variables or observed fields exist, so the dirty flag only shows whether the empty
 * executeBindings pass scheduled by invalidateAll has run.
 */
package com.draletia.vvic.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.lorlavik.lib.ui.imgcrop.CropFrameLayout;
import com.lorlavik.lib.ui.imgcrop.CropImageView3;
import com.lorlavik.lib.ui.imgcrop.CropWapperRelativeLayout;
import com.lorlavik.lib.ui.layout.VVICStateView;
import com.lorlavik.lib.ui.slidinguppanel.SlidingUpPanelLayout;
import com.lorlavik.lib.ui.view.SlideCoordinatorLayout;
import com.lorlavik.lib.ui.view.TitleBar;
import com.lorlavik.lib.ui.widget.FilterMenuLayout;
import com.draletia.vvic.R;
import com.draletia.vvic.ui.widget.LoginPromptView;

public class MainSearchBinding extends ActivityImgSearchResultNewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final RelativeLayout rootView;

    static {
        sIncludes = null;
        // Slots 1 to 25 are given out here and slot 0 is the root RelativeLayout, which is why 26
        // is passed to mapBindings. Adding an id means raising that size as well.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.sliding_layout, 1);
        sViewsWithIds.put(R.id.fl_container, 2);
        sViewsWithIds.put(R.id.rl_cropwapper, 3);
        sViewsWithIds.put(R.id.cropImg, 4);
        sViewsWithIds.put(R.id.iv_reset, 5);
        sViewsWithIds.put(R.id.tv_search_btn, 6);
        sViewsWithIds.put(R.id.dragView, 7);
        sViewsWithIds.put(R.id.appbar_Layout, 8);
        sViewsWithIds.put(R.id.toolbar_layout, 9);
        sViewsWithIds.put(R.id.ll_tab_same, 10);
        sViewsWithIds.put(R.id.tab_same_style, 11);
        sViewsWithIds.put(R.id.tab_same_model, 12);
        sViewsWithIds.put(R.id.iv_more, 13);
        sViewsWithIds.put(R.id.toolbar, 14);
        sViewsWithIds.put(R.id.rl_top_layout, 15);
        sViewsWithIds.put(R.id.view_transparent, 16);
        sViewsWithIds.put(R.id.iv_close, 17);
        sViewsWithIds.put(R.id.rv_extend_img, 18);
        sViewsWithIds.put(R.id.title_bar, 19);
        sViewsWithIds.put(R.id.hsv_tab, 20);
        sViewsWithIds.put(R.id.ll_tab_container, 21);
        sViewsWithIds.put(R.id.no_scroll_view_pager, 22);
        sViewsWithIds.put(R.id.vvic_state_view, 23);
        sViewsWithIds.put(R.id.view_login_prompt, 24);
        sViewsWithIds.put(R.id.layout_filter_menu, 25);
    }

    public MainSearchBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Views without an entry in sViewsWithIds are not captured. A listed id that is missing
        // from the inflated layout leaves its slot null, and the superclass then receives null for
        // that field.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private MainSearchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order is the superclass's parameter order: bindings[8], the app bar, comes
        // first and bindings[23], the state view, comes last. bindings[16] is passed as a plain
        // View, so any view type is accepted there. Every other cast throws ClassCastException if
        // the layout's view type changes.
        super(bindingComponent, root, 0
            , (AppBarLayout) bindings[8]
            , (CropImageView3) bindings[4]
            , (SlideCoordinatorLayout) bindings[7]
            , (CropFrameLayout) bindings[2]
            , (HorizontalScrollView) bindings[20]
            , (ImageView) bindings[17]
            , (ImageView) bindings[13]
            , (ImageView) bindings[5]
            , (FilterMenuLayout) bindings[25]
            , (LinearLayout) bindings[21]
            , (LinearLayout) bindings[10]
            , (ViewPager2) bindings[22]
            , (CropWapperRelativeLayout) bindings[3]
            , (RelativeLayout) bindings[15]
            , (RecyclerView) bindings[18]
            , (SlidingUpPanelLayout) bindings[1]
            , (TextView) bindings[12]
            , (TextView) bindings[11]
            , (TitleBar) bindings[19]
            , (Toolbar) bindings[14]
            , (CollapsingToolbarLayout) bindings[9]
            , (TextView) bindings[6]
            , (LoginPromptView) bindings[24]
            , (View) bindings[16]
            , (VVICStateView) bindings[23]
            );
        // The root is kept in this class's own field rather than passed to the superclass. Its tag
        // is cleared before setRootTag links this binding to it.
        this.rootView = (RelativeLayout) bindings[0];
        this.rootView.setTag(null);
        setRootTag(root);
        // Overrides the all-ones value given by the field initializer with 0x1 and schedules the
        // first pass.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until executeBindings clears the flags.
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
        // Nothing is observed, so changes are never reported.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts every variable id without storing a value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No view is updated; the pass only clears the flags.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
