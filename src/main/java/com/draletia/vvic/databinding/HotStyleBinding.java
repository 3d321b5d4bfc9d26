/*
 * Builds the view binding for a screen that nests two included layouts, a tab header and a
 * favorites panel, and has no bound variables of its own. A static table maps layout ids to slots
 * in a 37-element array, and mapBindings fills that array from the inflated tree. The private
 * constructor then hands the slots to the superclass and registers both includes as contained
 * bindings. Dirty bits in mDirtyFlags track a full rebind and changes reported by each include.
 * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each forward to the two
 * included bindings so they stay in step with this one.
 */
package com.draletia.vvic.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.lorlavik.lib.ui.layout.VVICStateView;
import com.lorlavik.lib.ui.pull2refresh.PullToRefreshStaggeredGridView;
import com.lorlavik.lib.ui.view.SlideCoordinatorLayout;
import com.lorlavik.lib.ui.view.TitleBar;
import com.lorlavik.lib.ui.widget.FilterMenuLayout;
import com.draletia.vvic.R;
import com.draletia.vvic.ui.view.DampHorizontalScrollView;
import com.draletia.vvic.ui.view.DampLinearLayout;
import com.draletia.vvic.ui.widget.LoginPromptView;

public class HotStyleBinding extends ActivityProductSearchResultBinding {

    /**
     * Records which views contain include tags: view slot 1 hosts the tab header binding in slot
     * 3, and view slot 2 hosts the favorites binding in slot 4.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    /**
     * Maps each identified view's resource id to its slot in the bindings array. Slot 0 is the
     * root and slots 1 to 4 are taken by the include entries, so ids here start at 5.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final ConstraintLayout secondaryLayout;

    // bit 0: included favorite layout changed, bit 1: included header changed, bit 2: full rebind
    private long mDirtyFlags = -1L;

    static {
        // Sized 37 to match the array length passed to mapBindings; both must cover the highest
        // slot, 36.
        sIncludes = new ViewDataBinding.IncludedLayouts(37);
        sIncludes.setIncludes(1, new String[] {"tab_product_search_result_layout"}, new int[] {3}
                , new int[] {R.layout.tab_product_search_result_layout});
        sIncludes.setIncludes(2, new String[] {"feed_my_favorite_layout"}, new int[] {4}
                , new int[] {R.layout.feed_my_favorite_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_status_bar, 5);
        sViewsWithIds.put(R.id.slide_cl, 6);
        sViewsWithIds.put(R.id.fl_hot_style, 7);
        sViewsWithIds.put(R.id.ll_hot_style_tab, 8);
        sViewsWithIds.put(R.id.tv_hot_style, 9);
        sViewsWithIds.put(R.id.tv_hot_pattern, 10);
        sViewsWithIds.put(R.id.ll_hot_style_scroll, 11);
        sViewsWithIds.put(R.id.ll_hot_style_content, 12);
        sViewsWithIds.put(R.id.ll_hot_style, 13);
        sViewsWithIds.put(R.id.rv_hot_style, 14);
        sViewsWithIds.put(R.id.tv_more_hot_style, 15);
        sViewsWithIds.put(R.id.view_mask, 16);
        sViewsWithIds.put(R.id.toolbar, 17);
        sViewsWithIds.put(R.id.ll_top_tab, 18);
        sViewsWithIds.put(R.id.title_bar, 19);
        sViewsWithIds.put(R.id.rl_top_tab, 20);
        sViewsWithIds.put(R.id.iv_back, 21);
        sViewsWithIds.put(R.id.iv_switch, 22);
        sViewsWithIds.put(R.id.iv_more, 23);
        sViewsWithIds.put(R.id.rl_search, 24);
        sViewsWithIds.put(R.id.iv_search, 25);
        sViewsWithIds.put(R.id.tv_search_text, 26);
        sViewsWithIds.put(R.id.tv_search_text_menu, 27);
        sViewsWithIds.put(R.id.tv_hot_style_menu, 28);
        sViewsWithIds.put(R.id.iv_camera, 29);
        sViewsWithIds.put(R.id.view_search_divider, 30);
        sViewsWithIds.put(R.id.rv_pull_refresh, 31);
        sViewsWithIds.put(R.id.iv_back_idea, 32);
        sViewsWithIds.put(R.id.tv_upload_record, 33);
        sViewsWithIds.put(R.id.vvic_state_view, 34);
        sViewsWithIds.put(R.id.view_login_prompt, 35);
        sViewsWithIds.put(R.id.layout_filter_menu, 36);
    }

    /**
     * Passes the owner on to both included bindings after setting it here, so anything they
     * observe follows the same lifecycle as this screen.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.includedHeader.setLifecycleOwner(lifecycleOwner);
        this.includedFilter.setLifecycleOwner(lifecycleOwner);
    }

    public HotStyleBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // 37 is the slot count: the root at 0 plus ids up to 36. A smaller count would leave the
        // later slots unmapped.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 37,
                sIncludes, sViewsWithIds));
    }

    private HotStyleBinding(final DataBindingComponent bindingComponent, final View root
            , final Object[] bindings) {
        // The 2 tells the base class how many local fields can be observed, matching ids 0 and 1
        // dispatched in onFieldChange. Each cast picks a slot fixed by the static tables, so
        // changing the tables or these arguments means changing both together.
        super(bindingComponent, root, 2
                , (ConstraintLayout) bindings[1] /*clSearchHeader*/
                , (FrameLayout) bindings[7] /*flHotStyle*/
                , (FeedMyFavoriteBinding) bindings[4] /*includedFilter*/
                , (TabProductSearchResultBinding) bindings[3] /*includedHeader*/
                , (ImageView) bindings[21] /*ivBack*/
                , (ImageView) bindings[32] /*ivBackIdea*/
                , (ImageView) bindings[29] /*ivCamera*/
                , (ImageView) bindings[23] /*ivMore*/
                , (ImageView) bindings[25] /*ivSearch*/
                , (ImageView) bindings[22] /*ivSwitch*/
                , (FilterMenuLayout) bindings[36] /*layoutFilterMenu*/
                , (LinearLayout) bindings[13] /*llHotStyle*/
                , (DampLinearLayout) bindings[12] /*llHotStyleContent*/
                , (DampHorizontalScrollView) bindings[11] /*llHotStyleScroll*/
                , (LinearLayout) bindings[8] /*llHotStyleTab*/
                , (RelativeLayout) bindings[18] /*llTopTab*/
                , (ConstraintLayout) bindings[24] /*rlSearch*/
                , (RelativeLayout) bindings[20] /*rlTopTab*/
                , (RecyclerView) bindings[14] /*rvHotStyle*/
                , (PullToRefreshStaggeredGridView) bindings[31] /*rvPullRefresh*/
                , (SlideCoordinatorLayout) bindings[6] /*slideCl*/
                , (TitleBar) bindings[19] /*titleBar*/
                , (Toolbar) bindings[17] /*toolbar*/
                , (TextView) bindings[10] /*tvHotPattern*/
                , (TextView) bindings[9] /*tvHotStyle*/
                , (TextView) bindings[28] /*tvHotStyleMenu*/
                , (TextView) bindings[15] /*tvMoreHotStyle*/
                , (TextView) bindings[26] /*tvSearchText*/
                , (TextView) bindings[27] /*tvSearchTextMenu*/
                , (TextView) bindings[33] /*tvUploadRecord*/
                , (LoginPromptView) bindings[35] /*viewLoginPrompt*/
                , (View) bindings[16] /*viewMask*/
                , (View) bindings[30] /*viewSearchDivider*/
                , (View) bindings[5] /*viewStatusBar*/
                , (VVICStateView) bindings[34] /*vvicStateView*/
        );
        // mapBindings locates bound views through their tags, and those tags are reset to null
        // once the views are mapped.
        this.clTopBar.setTag(null);
        // Marks both includes as contained in this binding, so a rebind they request is scheduled
        // through this one.
        this.setContainedBinding(includedFilter);
        this.setContainedBinding(includedHeader);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.secondaryLayout = (ConstraintLayout) bindings[2];
        this.secondaryLayout.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass runs even though no variable is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the initial -1 with only the full-rebind bit. The children are invalidated
            // before this binding requests its rebind, so the pass that runs executeBindings finds
            // them dirty too.
            mDirtyFlags = 0x4L;
        }
        includedHeader.invalidateAll();
        includedFilter.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if this binding or either include is dirty. Its own flags are checked
     * under the lock first, and the includes are checked outside it.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includedHeader.hasPendingBindings()) {
            return true;
        }
        if (includedFilter.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int localFieldId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 is the favorites include and 1 is the tab header. Any other id returns
        // false, so no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeSearchBinding((FeedMyFavoriteBinding) object, fieldId);
            case 1 :
                return onChangeTabBinding((TabProductSearchResultBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSearchBinding(FeedMyFavoriteBinding SearchBinding, int fieldId) {
        switch (fieldId) {
            // Only field id 0 of the include sets bit 0 and reports a change; every other field id
            // returns false.
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeTabBinding(TabProductSearchResultBinding TabBinding, int fieldId) {
        switch (fieldId) {
            // The tab header follows the same rule: field id 0 sets bit 1, and anything else
            // returns false.
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(includedHeader);
        executeBindingsOn(includedFilter);
    }
}
