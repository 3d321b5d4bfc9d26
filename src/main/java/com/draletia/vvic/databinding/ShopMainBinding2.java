/*
 * Binds a shop home screen whose root is a SwipeRefreshLayout holding many id-mapped views and
 * five included sub-layouts, each with its own binding. The constructor passes 35 mapped slots to
 * the superclass, registers the five includes as contained bindings and marks itself dirty.
 * Invalidation, pending checks, the lifecycle owner and binding passes are each forwarded to all
 * five includes, so the screen rebinds as one unit. When an include reports a change with field id
 * 0, onFieldChange sets that include's bit. executeBindings then clears every bit and runs each
 * include's pending bindings.
 */
package com.draletia.vvic.databinding;

import com.draletia.vvic.R;

public class ShopMainBinding2 extends ShopCustomFragmentBinding {

    /**
     * The size 35 is the total slot count. It matches the count given to mapBindings below and the
     * highest slot used plus one, since slot 34 is tv_st_user.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(35);

    static {
        // Slot 2, a LinearLayout, hosts four includes at slots 4 to 7. The three parallel arrays
        // of tags, slots and layout ids list them in the same order and must stay the same length.
        sIncludes.setIncludes(2, new java.lang.String[] {"shop_main_upload_new_up", "shop_main_upload_dynamics", "shop_main_upload_channel_view", "shop_main_cate_distribute_view"}, new int[] {4, 5, 6, 7}, new int[] {R.layout.shop_main_upload_new_up, R.layout.shop_main_upload_dynamics, R.layout.shop_main_upload_channel_view, R.layout.shop_main_cate_distribute_view});
        // Slot 1, the other LinearLayout, hosts only the business data include at slot 3.
        sIncludes.setIncludes(1, new java.lang.String[] {"shop_main_business_data_view"}, new int[] {3}, new int[] {R.layout.shop_main_business_data_view});
    }
    private static final android.util.SparseIntArray sViewsWithIds;
    private long mDirtyFlags;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Ids fill slots 8 to 34. Slots 0 to 7 are the root, the two include hosts and the five
        // includes, which the include table supplies instead.
        sViewsWithIds.put(R.id.fl_title, 8);
        sViewsWithIds.put(R.id.nsv, 9);
        sViewsWithIds.put(R.id.fl_todo, 10);
        sViewsWithIds.put(R.id.tv_todo_title, 11);
        sViewsWithIds.put(R.id.tv_todo_count, 12);
        sViewsWithIds.put(R.id.rv_todo, 13);
        sViewsWithIds.put(R.id.slide_tab, 14);
        sViewsWithIds.put(R.id.daily_banner, 15);
        sViewsWithIds.put(R.id.title_khgl, 16);
        sViewsWithIds.put(R.id.rv_custom_tools, 17);
        sViewsWithIds.put(R.id.title_view_sale_data, 18);
        sViewsWithIds.put(R.id.title_yxtg, 19);
        sViewsWithIds.put(R.id.ll_sc_promote_content_view, 20);
        sViewsWithIds.put(R.id.title_view_more, 21);
        sViewsWithIds.put(R.id.ll_more_activity, 22);
        sViewsWithIds.put(R.id.iv_premium_selection, 23);
        sViewsWithIds.put(R.id.title_view_upload, 24);
        sViewsWithIds.put(R.id.fixed_tab, 25);
        sViewsWithIds.put(R.id.tv_contact_service, 26);
        sViewsWithIds.put(R.id.tv_to_top, 27);
        sViewsWithIds.put(R.id.state_view, 28);
        sViewsWithIds.put(R.id.fl_st_content, 29);
        sViewsWithIds.put(R.id.iv_ts_close, 30);
        sViewsWithIds.put(R.id.iv_ts_icon, 31);
        sViewsWithIds.put(R.id.tv_ts_title, 32);
        sViewsWithIds.put(R.id.tv_ts_expired, 33);
        sViewsWithIds.put(R.id.tv_st_user, 34);
    }

    public ShopMainBinding2(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull android.view.View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }

    private ShopMainBinding2(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, java.lang.Object[] bindings) {
        // The 5 is the number of observed local fields, one per include, matching the five cases
        // in onFieldChange.
        super(bindingComponent, root, 5
                , (com.draletia.vvic.databinding.ShopMainBusinessDataBinding) bindings[3]
                , (com.draletia.vvic.databinding.ShopMainCateDistributeBinding) bindings[7]
                , (com.draletia.vvic.databinding.ShopMainUploadChannelViewBinding) bindings[6]
                , (com.lorlavik.lib.ui.xbanner.XBanner) bindings[15]
                , (com.draletia.vvic.databinding.ShopMainUploadDynamicsBinding) bindings[5]
                , (com.draletia.vvic.ui.widget.ShopCenterAnchorTabBar) bindings[25]
                , (android.widget.FrameLayout) bindings[29]
                , (android.widget.FrameLayout) bindings[8]
                , (android.widget.FrameLayout) bindings[10]
                , (android.widget.ImageView) bindings[23]
                , (android.widget.ImageView) bindings[30]
                , (android.widget.ImageView) bindings[31]
                , (android.widget.LinearLayout) bindings[22]
                , (android.widget.LinearLayout) bindings[20]
                , (android.widget.LinearLayout) bindings[2]
                , (com.draletia.vvic.databinding.ShopMainUploadNewUpBinding) bindings[4]
                , (com.lorlavik.lib.ui.widget.VVICNestedScrollView) bindings[9]
                , (android.widget.LinearLayout) bindings[1]
                , (androidx.recyclerview.widget.RecyclerView) bindings[17]
                , (androidx.recyclerview.widget.RecyclerView) bindings[13]
                , (com.draletia.vvic.ui.widget.ShopCenterAnchorTabBar) bindings[14]
                , (com.lorlavik.lib.ui.layout.VVICStateView) bindings[28]
                , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0]
                , (com.draletia.vvic.ui.view.ShopMainTitleView) bindings[16]
                , (com.draletia.vvic.ui.view.ShopMainTitleView) bindings[21]
                , (com.draletia.vvic.ui.view.ShopMainTitleView) bindings[18]
                , (com.draletia.vvic.ui.view.ShopMainTitleView) bindings[24]
                , (com.draletia.vvic.ui.view.ShopMainTitleView) bindings[19]
                , (android.widget.TextView) bindings[26]
                , (android.widget.TextView) bindings[34]
                , (android.widget.TextView) bindings[27]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[11]
                , (com.lorlavik.lib.ui.view.MarqueeTextView) bindings[33]
                , (com.lorlavik.lib.ui.view.MarqueeTextView) bindings[32]
        );
        this.mDirtyFlags = -1L;
        // Each of the five includes is attached as a contained binding; these are the same five
        // that every method below forwards to.
        setContainedBinding(this.includeOne);
        setContainedBinding(this.includeTwo);
        setContainedBinding(this.includeThree);
        setContainedBinding(this.includeFour);
        this.linearFour.setTag(null);
        setContainedBinding(this.includeFive);
        this.linearThree.setTag(null);
        this.refreshLayout.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setLifecycleOwner(@androidx.annotation.Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Each of the five includes receives the same owner as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        includeOne.setLifecycleOwner(lifecycleOwner);
        includeFive.setLifecycleOwner(lifecycleOwner);
        includeFour.setLifecycleOwner(lifecycleOwner);
        includeThree.setLifecycleOwner(lifecycleOwner);
        includeTwo.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                    // Sets only the invalidation bit 0x20, dropping any pending include bits. It
                    // is nonzero, so hasPendingBindings reports true until the next pass.
                    mDirtyFlags = 0x20L;
        }
        // Each include is invalidated too, so its own pending state is set before this binding
        // schedules a pass.
        includeOne.invalidateAll();
        includeFive.invalidateAll();
        includeFour.invalidateAll();
        includeThree.invalidateAll();
        includeTwo.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true at the first pending source found: this binding's flags first, then the
        // includes in the order One, Five, Four, Three, Two. Returns false only when all six are
        // clear.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeOne.hasPendingBindings()) {
            return true;
        }
        if (includeFive.hasPendingBindings()) {
            return true;
        }
        if (includeFour.hasPendingBindings()) {
            return true;
        }
        if (includeThree.hasPendingBindings()) {
            return true;
        }
        if (includeTwo.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable java.lang.Object variable) {
        boolean variableSet = true;
        // Any variable id is reported accepted; this class has no variable field to store it in.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, java.lang.Object object, int fieldId) {
        // Cases 0 to 4 each cast to a different include type, so an id paired with the wrong
        // object type throws ClassCastException. Any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeUploadNewUp((com.draletia.vvic.databinding.ShopMainUploadNewUpBinding) object, fieldId);
            case 1 :
                return onChangeCateDistribute((com.draletia.vvic.databinding.ShopMainCateDistributeBinding) object, fieldId);
            case 2 :
                return onChangeUploadDynamics((com.draletia.vvic.databinding.ShopMainUploadDynamicsBinding) object, fieldId);
            case 3 :
                return onChangeBusinessData((com.draletia.vvic.databinding.ShopMainBusinessDataBinding) object, fieldId);
            case 4 :
                return onChangeUploadChannel((com.draletia.vvic.databinding.ShopMainUploadChannelViewBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeUploadNewUp(com.draletia.vvic.databinding.ShopMainUploadNewUpBinding ShopMainUploadNewUp, int fieldId) {
        // Only fieldId 0 marks this binding dirty; any other field id returns false and sets no
        // bit. Example: a fieldId 0 change at local field 0 gives mDirtyFlags |= 0x1, and the true
        // result asks for a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;

        }
        return false;
    }
    private boolean onChangeCateDistribute(com.draletia.vvic.databinding.ShopMainCateDistributeBinding CateDistribute, int fieldId) {
        // Same fieldId 0 rule, recorded as bit 0x2.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUploadDynamics(com.draletia.vvic.databinding.ShopMainUploadDynamicsBinding UploadDynamics, int fieldId) {
        // Same rule with bit 0x4. Each include owns a distinct power of two, so several changes
        // can accumulate in one long.
        if (fieldId == 0) {
                    synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeBusinessData(com.draletia.vvic.databinding.ShopMainBusinessDataBinding BusinessData, int fieldId) {
            // Same rule with bit 0x8.
            if (fieldId == 0) {
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
            return false;
    }
    private boolean onChangeUploadChannel(com.draletia.vvic.databinding.ShopMainUploadChannelViewBinding UploadChannel, int fieldId) {
        // Same rule with bit 0x10, the last include bit below the invalidation bit 0x20.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The flags are cleared without being read, so every pass rebinds all five includes
            // whichever bit was set. The individual bits only affect hasPendingBindings.
            mDirtyFlags = 0;
        }
        // Includes run their pending bindings in the fixed order One, Five, Four, Three, Two, the
        // same order used for invalidation.
        androidx.databinding.ViewDataBinding.executeBindingsOn(includeOne);
        androidx.databinding.ViewDataBinding.executeBindingsOn(includeFive);
        androidx.databinding.ViewDataBinding.executeBindingsOn(includeFour);
        androidx.databinding.ViewDataBinding.executeBindingsOn(includeThree);
        androidx.databinding.ViewDataBinding.executeBindingsOn(includeTwo);
    }
    /* flag mapping
        flag 0 (0x1L): upload_new_up
        flag 1 (0x2L): cate_distribute
        flag 2 (0x4L): upload_dynamics
        flag 3 (0x8L): business_data
        flag 4 (0x10L): upload_channel
        flag 5 (0x20L): null
    flag mapping end*/
}
