/*
 * Connects the home screen layout to its base binding and keeps nine included child bindings in
 * step with it: six tab bars, a message bar, a favourites feed and a login tips bar. mapBindings
 * fills a 74-slot array from the include table and the id table, and the constructor hands those
 * views to the base class and registers each include as contained. A dirty mask records which
 * child changed (bits 0 to 8) or a full invalidation (bit 9, 0x200). invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings each fan out to all nine children.
 * Only a full invalidation writes view state here, by setting the six tab-bar labels before every
 * child runs its own bindings.
 */
package com.draletia.vvic.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class HomeFragmentBindingImpl extends FragmentHomeProBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts;

    @Nullable
    private static final android.util.SparseIntArray viewsWithIds;

    static {
        // The table is sized to the full 74 slots. Each setIncludes call gives the slot of the
        // parent view, the include layout names, the slots their bindings go to, and their layout
        // resources.
        includedLayouts = new androidx.databinding.ViewDataBinding.IncludedLayouts(74);
        // The root in slot 0 holds the login tips include, whose binding lands in slot 12.
        includedLayouts.setIncludes(0, 
            new String[] {"login_tips_layout"},
            new int[] {12},
            new int[] {com.draletia.vvic.R.layout.login_tips_layout});
        // The view in slot 1 holds three tab-bar includes placed in slots 4, 5 and 6; the view in
        // slot 2 holds three more, in slots 7, 8 and 9.
        includedLayouts.setIncludes(1, 
            new String[] {"include_home_tab_bar", "include_home_tab_bar", "include_home_tab_bar"},
            new int[] {4, 5, 6},
            new int[] {com.draletia.vvic.R.layout.include_home_tab_bar, com.draletia.vvic.R.layout.include_home_tab_bar, com.draletia.vvic.R.layout.include_home_tab_bar});
        includedLayouts.setIncludes(2, 
            new String[] {"include_home_tab_bar", "include_home_tab_bar", "include_home_tab_bar"},
            new int[] {7, 8, 9},
            new int[] {com.draletia.vvic.R.layout.include_home_tab_bar, com.draletia.vvic.R.layout.include_home_tab_bar, com.draletia.vvic.R.layout.include_home_tab_bar});
        // The view in slot 3 holds the message include (slot 10) and the favourites feed include
        // (slot 11), so slots 0 to 12 are all taken before the id table starts at 13.
        includedLayouts.setIncludes(3, 
            new String[] {"include_im_msg", "feed_my_favorite_layout"},
            new int[] {10, 11},
            new int[] {com.draletia.vvic.R.layout.include_im_msg, com.draletia.vvic.R.layout.feed_my_favorite_layout});
        // Views found by id fill slots 13 to 73, one each, which is why mapBindings is asked for
        // 74 slots. Adding a view here means raising that count and the table size together.
        viewsWithIds = new android.util.SparseIntArray();
        viewsWithIds.put(com.draletia.vvic.R.id.view_top_background, 13);
        viewsWithIds.put(com.draletia.vvic.R.id.view_title_bar, 14);
        viewsWithIds.put(com.draletia.vvic.R.id.ll_city, 15);
        viewsWithIds.put(com.draletia.vvic.R.id.tv_city, 16);
        viewsWithIds.put(com.draletia.vvic.R.id.view_city_dot, 17);
        viewsWithIds.put(com.draletia.vvic.R.id.iv_city_arrow, 18);
        viewsWithIds.put(com.draletia.vvic.R.id.rl_search, 19);
        viewsWithIds.put(com.draletia.vvic.R.id.iv1, 20);
        viewsWithIds.put(com.draletia.vvic.R.id.tv_text_banner, 21);
        viewsWithIds.put(com.draletia.vvic.R.id.cl_tb_search, 22);
        viewsWithIds.put(com.draletia.vvic.R.id.iv_tb_search, 23);
        viewsWithIds.put(com.draletia.vvic.R.id.tv_tb_search, 24);
        viewsWithIds.put(com.draletia.vvic.R.id.cl_img_search, 25);
        viewsWithIds.put(com.draletia.vvic.R.id.iv_img_search, 26);
        viewsWithIds.put(com.draletia.vvic.R.id.tv_img_search, 27);
        viewsWithIds.put(com.draletia.vvic.R.id.rl_message, 28);
        viewsWithIds.put(com.draletia.vvic.R.id.iv_message, 29);
        viewsWithIds.put(com.draletia.vvic.R.id.tv_message, 30);
        viewsWithIds.put(com.draletia.vvic.R.id.view_red_dot, 31);
        viewsWithIds.put(com.draletia.vvic.R.id.rl_service, 32);
        viewsWithIds.put(com.draletia.vvic.R.id.iv_service, 33);
        viewsWithIds.put(com.draletia.vvic.R.id.tv_service, 34);
        viewsWithIds.put(com.draletia.vvic.R.id.prcv, 35);
        viewsWithIds.put(com.draletia.vvic.R.id.appbar_Layout, 36);
        viewsWithIds.put(com.draletia.vvic.R.id.toolbar_layout, 37);
        viewsWithIds.put(com.draletia.vvic.R.id.cl_banner_layout, 38);
        viewsWithIds.put(com.draletia.vvic.R.id.vp_banner, 39);
        viewsWithIds.put(com.draletia.vvic.R.id.iv_qg_gif, 40);
        viewsWithIds.put(com.draletia.vvic.R.id.ll_recommend_view, 41);
        viewsWithIds.put(com.draletia.vvic.R.id.rv_entrance, 42);
        viewsWithIds.put(com.draletia.vvic.R.id.ll_indicator, 43);
        viewsWithIds.put(com.draletia.vvic.R.id.view_indicator, 44);
        viewsWithIds.put(com.draletia.vvic.R.id.rv_broadcast, 45);
        viewsWithIds.put(com.draletia.vvic.R.id.ll_selected_view, 46);
        viewsWithIds.put(com.draletia.vvic.R.id.iv_introduce, 47);
        viewsWithIds.put(com.draletia.vvic.R.id.ll_certificate_tips, 48);
        viewsWithIds.put(com.draletia.vvic.R.id.tv_certificate_tips, 49);
        viewsWithIds.put(com.draletia.vvic.R.id.tv_certificate_handle, 50);
        viewsWithIds.put(com.draletia.vvic.R.id.rv_category, 51);
        viewsWithIds.put(com.draletia.vvic.R.id.iv_more_category, 52);
        viewsWithIds.put(com.draletia.vvic.R.id.cl_qghy, 53);
        viewsWithIds.put(com.draletia.vvic.R.id.rv_industrials, 54);
        viewsWithIds.put(com.draletia.vvic.R.id.toolbar, 55);
        viewsWithIds.put(com.draletia.vvic.R.id.ll_top_tab, 56);
        viewsWithIds.put(com.draletia.vvic.R.id.title_bar, 57);
        viewsWithIds.put(com.draletia.vvic.R.id.view_page, 58);
        viewsWithIds.put(com.draletia.vvic.R.id.ll_filter_layout, 59);
        viewsWithIds.put(com.draletia.vvic.R.id.fl_category, 60);
        viewsWithIds.put(com.draletia.vvic.R.id.rv_category_small, 61);
        viewsWithIds.put(com.draletia.vvic.R.id.iv_category_small, 62);
        viewsWithIds.put(com.draletia.vvic.R.id.fl_industrial, 63);
        viewsWithIds.put(com.draletia.vvic.R.id.rv_industrial_small, 64);
        viewsWithIds.put(com.draletia.vvic.R.id.ll_ss_filter, 65);
        viewsWithIds.put(com.draletia.vvic.R.id.tv_default, 66);
        viewsWithIds.put(com.draletia.vvic.R.id.tv_new, 67);
        viewsWithIds.put(com.draletia.vvic.R.id.tv_price, 68);
        viewsWithIds.put(com.draletia.vvic.R.id.pfv_jxhy_date, 69);
        viewsWithIds.put(com.draletia.vvic.R.id.tv_ss_filter, 70);
        viewsWithIds.put(com.draletia.vvic.R.id.vvic_state_view, 71);
        viewsWithIds.put(com.draletia.vvic.R.id.fl_representative_ts, 72);
        viewsWithIds.put(com.draletia.vvic.R.id.tv_representative_ts, 73);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public HomeFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 74, includedLayouts, viewsWithIds));
    }
    private HomeFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 9 is the number of local field ids this binding can observe, matching cases 0 to 8
        // in onFieldChange. Each cast must match the view at that slot, or construction throws
        // ClassCastException.
        super(bindingComponent, root, 9
            , (com.google.android.material.appbar.AppBarLayout) bindings[36]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[38]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
            , (androidx.cardview.widget.CardView) bindings[53]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (com.draletia.vvic.databinding.FeedMyFavoriteBinding) bindings[11]
            , (android.widget.FrameLayout) bindings[60]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.FrameLayout) bindings[63]
            , (android.widget.FrameLayout) bindings[72]
            , (com.draletia.vvic.databinding.IncludeImMsgBinding) bindings[10]
            , (com.draletia.vvic.databinding.LoginTipsLayoutBinding) bindings[12]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[62]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[47]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.ImageView) bindings[52]
            , (android.widget.ImageView) bindings[40]
            , (android.widget.ImageView) bindings[33]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.LinearLayout) bindings[48]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[59]
            , (android.widget.LinearLayout) bindings[43]
            , (android.widget.LinearLayout) bindings[41]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[46]
            , (android.widget.LinearLayout) bindings[65]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[56]
            , (com.lorlavik.lib.ui.popupFilter.PopupFilterView) bindings[69]
            , (com.lorlavik.lib.ui.pull2refresh.PullToRefreshCoordinatorLayout) bindings[35]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[28]
            , (android.widget.RelativeLayout) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[32]
            , (androidx.recyclerview.widget.RecyclerView) bindings[45]
            , (androidx.recyclerview.widget.RecyclerView) bindings[51]
            , (androidx.recyclerview.widget.RecyclerView) bindings[61]
            , (androidx.recyclerview.widget.RecyclerView) bindings[42]
            , (androidx.recyclerview.widget.RecyclerView) bindings[64]
            , (androidx.recyclerview.widget.RecyclerView) bindings[54]
            , (com.draletia.vvic.databinding.IncludeHomeTabBarBinding) bindings[8]
            , (com.draletia.vvic.databinding.IncludeHomeTabBarBinding) bindings[9]
            , (com.draletia.vvic.databinding.IncludeHomeTabBarBinding) bindings[7]
            , (com.draletia.vvic.databinding.IncludeHomeTabBarBinding) bindings[5]
            , (com.draletia.vvic.databinding.IncludeHomeTabBarBinding) bindings[6]
            , (com.draletia.vvic.databinding.IncludeHomeTabBarBinding) bindings[4]
            , (com.lorlavik.lib.ui.view.TitleBar) bindings[57]
            , (androidx.appcompat.widget.Toolbar) bindings[55]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[37]
            , (android.widget.TextView) bindings[50]
            , (com.lorlavik.lib.ui.textBanner.TextBanner) bindings[49]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[66]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[67]
            , (android.widget.TextView) bindings[68]
            , (android.widget.TextView) bindings[73]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[70]
            , (android.widget.TextView) bindings[24]
            , (com.lorlavik.lib.ui.textBanner.TextBanner) bindings[21]
            , (android.view.View) bindings[17]
            , (android.view.View) bindings[44]
            , (androidx.viewpager2.widget.ViewPager2) bindings[58]
            , (com.lorlavik.lib.ui.view.RedDotView) bindings[31]
            , (android.widget.LinearLayout) bindings[14]
            , (android.view.View) bindings[13]
            , (com.lorlavik.lib.ui.banner.AutoBannerVP) bindings[39]
            , (com.lorlavik.lib.ui.layout.VVICStateView) bindings[71]
            );
        // Clears the tags mapBindings used on the tagged containers and the root, so only the
        // binding's own root tag remains.
        this.frameTwo.setTag(null);
        // Registers each included binding as contained, so a rebind requested by the child is
        // routed through this binding. All nine children are handled the same way in every fan-out
        // method below.
        setContainedBinding(this.includeHeader);
        setContainedBinding(this.includeSearch);
        setContainedBinding(this.includeLoading);
        this.containerOne.setTag(null);
        this.layoutSeven.setTag(null);
        // Slot 0 is not among the base class arguments, so the root is kept in this private field.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setContainedBinding(this.itemOne);
        setContainedBinding(this.itemTwo);
        setContainedBinding(this.itemThree);
        setContainedBinding(this.itemFour);
        setContainedBinding(this.itemFive);
        setContainedBinding(this.itemSix);
        // Attaches this binding to the root view so it can be looked up from that view later.
        setRootTag(root);
        // Overwrites the all-ones starting mask with bit 9, so the first executeBindings writes
        // the tab labels.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than ORing drops any pending per-child bits 0 to 8; each child
                // is invalidated directly below instead.
                mDirtyFlags = 0x200L;
        }
        // Every child is invalidated before requestRebind, so the next pass of this binding finds
        // all nine children pending as well.
        itemSix.invalidateAll();
        itemFour.invalidateAll();
        itemFive.invalidateAll();
        itemThree.invalidateAll();
        itemOne.invalidateAll();
        itemTwo.invalidateAll();
        includeSearch.invalidateAll();
        includeHeader.invalidateAll();
        includeLoading.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true as soon as this binding or any one child has work. The children are checked
        // in the same order in which they are invalidated.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (itemSix.hasPendingBindings()) {
            return true;
        }
        if (itemFour.hasPendingBindings()) {
            return true;
        }
        if (itemFive.hasPendingBindings()) {
            return true;
        }
        if (itemThree.hasPendingBindings()) {
            return true;
        }
        if (itemOne.hasPendingBindings()) {
            return true;
        }
        if (itemTwo.hasPendingBindings()) {
            return true;
        }
        if (includeSearch.hasPendingBindings()) {
            return true;
        }
        if (includeHeader.hasPendingBindings()) {
            return true;
        }
        if (includeLoading.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and returns true for every variableId.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwards the same owner, including null, to every child so that all nine use the
        // lifecycle this binding uses.
        super.setLifecycleOwner(lifecycleOwner);
        itemSix.setLifecycleOwner(lifecycleOwner);
        itemFour.setLifecycleOwner(lifecycleOwner);
        itemFive.setLifecycleOwner(lifecycleOwner);
        itemThree.setLifecycleOwner(lifecycleOwner);
        itemOne.setLifecycleOwner(lifecycleOwner);
        itemTwo.setLifecycleOwner(lifecycleOwner);
        includeSearch.setLifecycleOwner(lifecycleOwner);
        includeHeader.setLifecycleOwner(lifecycleOwner);
        includeLoading.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Each onChange method below ORs its own bit into the mask only when fieldId is 0, the
     * library's id for a change to the whole child, and returns true so a rebind is requested. Any
     * other fieldId is ignored and returns false.
     */
    private boolean onChangeFeedMyFavoriteLayout(com.draletia.vvic.databinding.FeedMyFavoriteBinding FeedMyFavoriteLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0 (0x1) marks the favourites feed. executeBindings tests only bit 9, so
                    // this bit and the other per-child bits are cleared there without rewriting
                    // the tab labels.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludeImMsg(com.draletia.vvic.databinding.IncludeImMsgBinding includeImMsg, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoginTipsLayout(com.draletia.vvic.databinding.LoginTipsLayoutBinding loginTipsLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * The tab-bar handlers use bits 1 (0x2), 2 (0x4), 3 (0x8), 5 (0x20), 6 (0x40) and 7 (0x80).
     * Bit 4 belongs to the message include and bit 8 to the login tips include.
     */
    private boolean onChangeFirstTabBar(com.draletia.vvic.databinding.IncludeHomeTabBarBinding FirstTabBar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeThirdTabBar(com.draletia.vvic.databinding.IncludeHomeTabBarBinding tabBarThreeB, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFifthTabBar(com.draletia.vvic.databinding.IncludeHomeTabBarBinding tabBarFiveB, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFourthTabBar(com.draletia.vvic.databinding.IncludeHomeTabBarBinding tabBarFourB, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSecondTabBar(com.draletia.vvic.databinding.IncludeHomeTabBarBinding TwoTabBar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSixthTabBar(com.draletia.vvic.databinding.IncludeHomeTabBarBinding tabBarSixB, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId picks the handler: 0 is the feed, 1 to 3 are three tab bars, 4 is the
        // message include, 5 to 7 are the other tab bars, and 8 is login tips. The cast assumes
        // the object matches that id's type, and an id outside 0 to 8 falls through to false.
        switch (localFieldId) {
            case 0 :
                return onChangeFeedMyFavoriteLayout((com.draletia.vvic.databinding.FeedMyFavoriteBinding) object, fieldId);
            case 1 :
                return onChangeFirstTabBar((com.draletia.vvic.databinding.IncludeHomeTabBarBinding) object, fieldId);
            case 2 :
                return onChangeSecondTabBar((com.draletia.vvic.databinding.IncludeHomeTabBarBinding) object, fieldId);
            case 3 :
                return onChangeThirdTabBar((com.draletia.vvic.databinding.IncludeHomeTabBarBinding) object, fieldId);
            case 4 :
                return onChangeIncludeImMsg((com.draletia.vvic.databinding.IncludeImMsgBinding) object, fieldId);
            case 5 :
                return onChangeFourthTabBar((com.draletia.vvic.databinding.IncludeHomeTabBarBinding) object, fieldId);
            case 6 :
                return onChangeFifthTabBar((com.draletia.vvic.databinding.IncludeHomeTabBarBinding) object, fieldId);
            case 7 :
                return onChangeSixthTabBar((com.draletia.vvic.databinding.IncludeHomeTabBarBinding) object, fieldId);
            case 8 :
                return onChangeLoginTipsLayout((com.draletia.vvic.databinding.LoginTipsLayoutBinding) object, fieldId);
        }
        return false;
    }



    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is copied and cleared under the lock, so bits set by a change that arrives
            // during this pass survive for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only a full invalidation sets the labels. After invalidateAll the mask is 0x200 and all
        // six labels are written; after a change in one tab bar alone the mask is, for example,
        // 0x2, 0x2 & 0x200 is 0, and the labels are left alone.
        if ((dirtyFlags & 0x200L) != 0) {
            // The first three tab bars and the last three receive the same three labels in the
            // same order.
            this.itemOne.setName("精选货源");
            this.itemTwo.setName("全国货源");
            this.itemThree.setName("推荐");
            this.itemFour.setName("精选货源");
            this.itemFive.setName("全国货源");
            this.itemSix.setName("推荐");
        }
        // Every child runs its pending bindings in this pass whatever the mask held, so labels set
        // just above are applied to the child views in the same pass.
        executeBindingsOn(itemSix);
        executeBindingsOn(itemFour);
        executeBindingsOn(itemFive);
        executeBindingsOn(itemThree);
        executeBindingsOn(itemOne);
        executeBindingsOn(itemTwo);
        executeBindingsOn(includeSearch);
        executeBindingsOn(includeHeader);
        executeBindingsOn(includeLoading);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): feedMyFavoriteLayout
        flag 1 (0x2L): firstTabBar
        flag 2 (0x4L): secondTabBar
        flag 3 (0x8L): thirdTabBar
        flag 4 (0x10L): includeImMsg
        flag 5 (0x20L): fourthTabBar
        flag 6 (0x40L): fifthTabBar
        flag 7 (0x80L): sixthTabBar
        flag 8 (0x100L): loginTipsLayout
        flag 9 (0x200L): invalidate all
    flag mapping end*/
}
