/*
 * Binds a 26-slot screen in which two slots are included layouts with bindings of their own,
 * placed inside the LinearLayout at slot 1. Those two child bindings are registered as contained
 * bindings and as the two observed local fields, ids 0 and 1. Setting the lifecycle owner,
 * invalidation, the pending check and each bind pass are all forwarded to both children. This
 * binding has no variables of its own, so a pass clears its flags and then runs the child
 * bindings.
 */
package com.draletia.vvic.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.draletia.vvic.R;

public class ShopWorkbenchBinding extends FragmentShopWorkbenchBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes ;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The 26 entries match the slot count given to mapBindings. Only slot 1 has includes, and
        // the order of the name and id arrays puts the head layout in slot 2 and the credit status
        // layout in slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(26);
        sIncludes.setIncludes(1, 
            new String[]{"include_shop_center_workbench_head", "include_shop_workbench_credit_status"},
            new int[]{2, 3},
            new int[]{R.layout.include_shop_center_workbench_head,
                R.layout.include_shop_workbench_credit_status});

        sViewsWithIds = new SparseIntArray();
        // Views with ids fill slots 4 to 25. Slot 0 (the SwipeRefreshLayout) and slot 1 (the
        // LinearLayout that holds the includes) are not listed and are passed by position.
        sViewsWithIds.put(R.id.nsv, 4);
        sViewsWithIds.put(R.id.daily_banner, 5);
        sViewsWithIds.put(R.id.slide_tab, 6);
        sViewsWithIds.put(R.id.title_cygj, 7);
        sViewsWithIds.put(R.id.rv_order_tools, 8);
        sViewsWithIds.put(R.id.title_spgl, 9);
        sViewsWithIds.put(R.id.rv_goods_tools, 10);
        sViewsWithIds.put(R.id.title_jygj, 11);
        sViewsWithIds.put(R.id.rv_common_tools, 12);
        sViewsWithIds.put(R.id.fl_top_notice, 13);
        sViewsWithIds.put(R.id.iv_top_notice, 14);
        sViewsWithIds.put(R.id.title_dkxy, 15);
        sViewsWithIds.put(R.id.tv_more_shop_info_data, 16);
        sViewsWithIds.put(R.id.fl_title, 17);
        sViewsWithIds.put(R.id.rl_title_bar, 18);
        sViewsWithIds.put(R.id.tv_center, 19);
        sViewsWithIds.put(R.id.iv_share, 20);
        sViewsWithIds.put(R.id.iv_to_stall, 21);
        sViewsWithIds.put(R.id.fixed_tab, 22);
        sViewsWithIds.put(R.id.tv_contact_service, 23);
        sViewsWithIds.put(R.id.tv_to_top, 24);
        sViewsWithIds.put(R.id.state_view, 25);
    }
    private long mDirtyFlags = -1L;

    public ShopWorkbenchBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private ShopWorkbenchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observed local fields, the two included bindings that
        // onFieldChange handles as ids 0 and 1.
        super(bindingComponent, root, 2
            , (com.draletia.vvic.databinding.IncludeShopWorkbenchCreditStatusBinding) bindings[3]
            , (com.lorlavik.lib.ui.xbanner.XBanner) bindings[5]
            , (com.draletia.vvic.ui.widget.ShopCenterAnchorTabBar) bindings[22]
            , (android.widget.FrameLayout) bindings[17]
            , (com.lorlavik.lib.ui.layout.CustomSizeCardView) bindings[13]
            , (com.draletia.vvic.databinding.IncludeShopCenterWorkbenchHeadBinding) bindings[2]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[21]
            , (com.lorlavik.lib.ui.imageview.CustomSizeImageView) bindings[14]
            , (com.lorlavik.lib.ui.widget.VVICNestedScrollView) bindings[4]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (com.draletia.vvic.ui.widget.ShopCenterAnchorTabBar) bindings[6]
            , (com.lorlavik.lib.ui.layout.VVICStateView) bindings[25]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0]
            , (com.draletia.vvic.ui.view.ShopMainTitleView) bindings[7]
            , (com.draletia.vvic.ui.view.ShopMainTitleView) bindings[15]
            , (com.draletia.vvic.ui.view.ShopMainTitleView) bindings[11]
            , (com.draletia.vvic.ui.view.ShopMainTitleView) bindings[9]
            , (TextView) bindings[19]
            , (TextView) bindings[23]
            , (TextView) bindings[16]
            , (TextView) bindings[24]
            );
        // Registers each child binding as contained in this one, so a rebind request from a child
        // goes through this binding.
        setContainedBinding(this.includedHeader);
        setContainedBinding(this.includedFooter);
        this.linearContainer.setTag(null);
        this.refreshLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Each child binding gets the same owner as this binding, so all three follow one
        // lifecycle.
        this.includedFooter.setLifecycleOwner(lifecycleOwner);
        this.includedHeader.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A bind is pending if this binding or either child has unapplied changes. The children
        // are only checked once this binding's own flags are zero.
        if (includedFooter.hasPendingBindings()) {
            return true;
        }
        if (includedHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is the full-rebind bit and sits above the 0x1 and 0x2 bits that child
                // changes set. Both children are invalidated as well, so their own state is
                // rebound.
                mDirtyFlags = 4L;
        }
        includedFooter.invalidateAll();
        includedHeader.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is cast to the credit status binding and field 1 to the workbench
                // head binding. Any other local id returns false, and so does any fieldId other
                // than 0 inside either handler.
                return onChangeHeadViewModel((com.draletia.vvic.databinding.IncludeShopWorkbenchCreditStatusBinding) object, fieldId);
            case 1 :
                return onChangeCreditViewModel((com.draletia.vvic.databinding.IncludeShopCenterWorkbenchHeadBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHeadViewModel(IncludeShopWorkbenchCreditStatusBinding HeadViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Marks bit 0x1 and returns true so the library requests a rebind.
                    // executeBindings then clears all bits without reading them.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCreditViewModel(IncludeShopCenterWorkbenchHeadBinding CreditViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears this binding's flags first, then runs pending bindings on the footer and then
            // the header, so both children's views are updated in the same pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(includedFooter);
        executeBindingsOn(includedHeader);
    }
}
