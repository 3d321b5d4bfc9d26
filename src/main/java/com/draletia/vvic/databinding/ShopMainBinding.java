/*
 * Binds the shop center fragment layout: a swipe-refresh root around a constraint layout, a
 * content column holding three included panels, and many plain views handed to the superclass. The
 * constructor maps forty-nine slots and keeps the constraint layout, the content column and two of
 * the includes in its own fields. It registers those two includes and the inherited searchBar as
 * contained bindings. setLifecycleOwner, invalidateAll, hasPendingBindings and executeBindings all
 * forward to the same three children in the same order, so an added include must be wired into all
 * four. This binding's own dirty word only records that an invalidation, or a change to observed
 * field 0, is waiting.
 */
package com.draletia.vvic.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.draletia.vvic.R;

public class ShopMainBinding extends FragmentShopCenterBinding{

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Slot 2 (the content column) holds three includes placed in slots 4, 5 and 6 in the
        // listed order. The names, slots and layout ids must line up position by position.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(49);
        sIncludes.setIncludes(2, new String[] {"shop_main_business_data_view", "shop_main_cate_distribute_view", "shop_main_upload_channel_view"}, new int[] {4, 5, 6}, new int[] {R.layout.shop_main_business_data_view, R.layout.shop_main_cate_distribute_view, R.layout.shop_main_upload_channel_view});
        sViewsWithIds = new android.util.SparseIntArray();
        // The root, the constraint layout, the content column and the include slots are found by
        // tag, and this id table fills the rest up to slot 48, which makes 49 slots in total.
        sViewsWithIds.put(R.id.list_to_top, 3);
        sViewsWithIds.put(R.id.fl_top_notice, 7);
        sViewsWithIds.put(R.id.iv_top_notice, 8);
        sViewsWithIds.put(R.id.iv_top_notice_close, 9);
        sViewsWithIds.put(R.id.sv_content, 10);
        sViewsWithIds.put(R.id.ll_product_and_customer_info, 11);
        sViewsWithIds.put(R.id.ll_product_in_stock, 12);
        sViewsWithIds.put(R.id.tv_product_in_stock_num, 13);
        sViewsWithIds.put(R.id.ll_product_out_of_stock, 14);
        sViewsWithIds.put(R.id.tv_product_out_of_stock_num, 15);
        sViewsWithIds.put(R.id.ll_product_pic_thief, 16);
        sViewsWithIds.put(R.id.tv_product_pic_thief, 17);
        sViewsWithIds.put(R.id.ll_follow_customer, 18);
        sViewsWithIds.put(R.id.tv_follow_customer_num, 19);
        sViewsWithIds.put(R.id.ll_annual_net_income, 20);
        sViewsWithIds.put(R.id.tv_annual_net_income, 21);
        sViewsWithIds.put(R.id.ll_daily_report, 22);
        sViewsWithIds.put(R.id.vf_daily_report, 23);
        sViewsWithIds.put(R.id.daily_banner, 24);
        sViewsWithIds.put(R.id.ll_sc_promote_content_view, 25);
        sViewsWithIds.put(R.id.ll_out_ranking, 26);
        sViewsWithIds.put(R.id.title_view_ranking, 27);
        sViewsWithIds.put(R.id.ll_ranking, 28);
        sViewsWithIds.put(R.id.rl_roll_new, 29);
        sViewsWithIds.put(R.id.iv_new_up, 30);
        sViewsWithIds.put(R.id.vf_new_up, 31);
        sViewsWithIds.put(R.id.tv_roll_new_empty, 32);
        sViewsWithIds.put(R.id.ll_out_new_item, 33);
        sViewsWithIds.put(R.id.title_view_new_item, 34);
        sViewsWithIds.put(R.id.ll_new_item_content, 35);
        sViewsWithIds.put(R.id.ll_new_item, 36);
        sViewsWithIds.put(R.id.ll_new_item_less, 37);
        sViewsWithIds.put(R.id.ll_new_item_empty, 38);
        sViewsWithIds.put(R.id.rl_title_bar, 39);
        sViewsWithIds.put(R.id.tv_center, 40);
        sViewsWithIds.put(R.id.iv_share, 41);
        sViewsWithIds.put(R.id.iv_to_stall, 42);
        sViewsWithIds.put(R.id.rl_tab, 43);
        sViewsWithIds.put(R.id.hsv_tab, 44);
        sViewsWithIds.put(R.id.ll_tab_container, 45);
        sViewsWithIds.put(R.id.shop_center_title_bar, 46);
        sViewsWithIds.put(R.id.iv_shop_fission, 47);
        sViewsWithIds.put(R.id.vvic_state_view, 48);
    }
    // views
    @NonNull
    private final ConstraintLayout mRootLayout;
    @NonNull
    private final LinearLayout mContentLayout;
    @Nullable
    private final ShopMainBusinessDataBinding mBusinessDataView;
    @Nullable
    private final ShopMainUploadChannelViewBinding mUploadChannelView;

    public ShopMainBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 49, sIncludes, sViewsWithIds));
    }
    private ShopMainBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field. The first argument is the include in slot 5, of the type that
        // onFieldChange expects for field 0. The plain views after it follow the superclass
        // parameter order, not slot order.
        super(bindingComponent, root, 1
            , (com.draletia.vvic.databinding.ShopMainCateDistributeBinding) bindings[5]
            , (com.lorlavik.lib.ui.xbanner.XBanner) bindings[24]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.HorizontalScrollView) bindings[44]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.ImageView) bindings[41]
            , (android.widget.ImageView) bindings[47]
            , (android.widget.ImageView) bindings[42]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.view.View) bindings[3]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[36]
            , (android.widget.LinearLayout) bindings[35]
            , (android.widget.LinearLayout) bindings[38]
            , (android.widget.LinearLayout) bindings[37]
            , (android.widget.LinearLayout) bindings[33]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[45]
            , (android.widget.RelativeLayout) bindings[29]
            , (android.widget.RelativeLayout) bindings[43]
            , (android.widget.RelativeLayout) bindings[39]
            , (com.draletia.vvic.ui.widget.ShopCenterTabBar) bindings[46]
            , (com.lorlavik.lib.ui.widget.VVICNestedScrollView) bindings[10]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0]
            , (com.draletia.vvic.ui.view.ShopMainTitleView) bindings[34]
            , (com.draletia.vvic.ui.view.ShopMainTitleView) bindings[27]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[32]
            , (android.widget.ViewFlipper) bindings[23]
            , (android.widget.ViewFlipper) bindings[31]
            , (com.lorlavik.lib.ui.layout.VVICStateView) bindings[48]
            );
        // searchBar is an inherited field. Registering it, like the two includes below, makes this
        // binding its container, so its rebinds run through this binding's passes.
        setContainedBinding(this.searchBar);
        // Slot 1 is the constraint layout and slot 2 is the column that holds the includes. Their
        // tags are cleared once they have been mapped.
        this.mRootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mRootLayout.setTag(null);
        this.mContentLayout = (android.widget.LinearLayout) bindings[2];
        this.mContentLayout.setTag(null);
        // The includes in slots 4 and 6 are kept in this class's own fields rather than passed to
        // the superclass, and each is registered as contained.
        this.mBusinessDataView = (com.draletia.vvic.databinding.ShopMainBusinessDataBinding) bindings[4];
        setContainedBinding(mBusinessDataView);
        this.mUploadChannelView = (com.draletia.vvic.databinding.ShopMainUploadChannelViewBinding) bindings[6];
        setContainedBinding(mUploadChannelView);
        // swipeRefresh's tag is cleared once it has been mapped, like the other tagged views.
        this.swipeRefresh.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Each of the three contained bindings gets the same owner as this binding.
        this.mBusinessDataView.setLifecycleOwner(lifecycleOwner);
        this.searchBar.setLifecycleOwner(lifecycleOwner);
        this.mUploadChannelView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full refresh, and bit 0x1 is kept for changes to observed field
                // 0.
                mDirtyFlags = 0x2L;
        }
        // The children are invalidated before this binding requests a rebind, so the pass that
        // follows finds all of them dirty.
        mBusinessDataView.invalidateAll();
        searchBar.invalidateAll();
        mUploadChannelView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The binding's own flags are checked first, then each child in turn; the first one
            // with work returns true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mBusinessDataView.hasPendingBindings()) {
            return true;
        }
        if (searchBar.hasPendingBindings()) {
            return true;
        }
        if (mUploadChannelView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable is stored, and any id reports success.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        // Field 0 is cast to ShopMainCateDistributeBinding; any other id reports no change.
        case 0 :
            return onChangeBusinessDataView((com.draletia.vvic.databinding.ShopMainCateDistributeBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBusinessDataView(ShopMainCateDistributeBinding BusinessDataView, int fieldId) {
        switch (fieldId) {
        // Field id 0 covers any change to that binding. It raises bit 0x1 and returns true, so a
        // rebind is requested. Example: flags of 0 become 0x1, and the next executeBindings clears
        // them.
        case 0 :
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flags are cleared unread because no view of this layout is bound here. The three
            // children then run their pending bindings in the same order in which they were
            // invalidated.
            mDirtyFlags = 0;
        }
        androidx.databinding.ViewDataBinding.executeBindingsOn(mBusinessDataView);
        androidx.databinding.ViewDataBinding.executeBindingsOn(searchBar);
        androidx.databinding.ViewDataBinding.executeBindingsOn(mUploadChannelView);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
