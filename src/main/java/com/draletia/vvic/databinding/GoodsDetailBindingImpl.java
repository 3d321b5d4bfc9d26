/*
 * Binds the product-detail screen's view tree to typed fields, including seven nested layout
 * bindings, and fills four text views with strings read from the bound Context. The constructor
 * maps the views using the two static tables, registers each nested binding with this one and
 * schedules a full rebind. setContext (or setVariable with ID 18) and change callbacks from the
 * nested bindings only set bits in mDirtyFlags and request a rebind. executeBindings later takes
 * and clears those bits under the lock, resets the texts when the Context or full-rebind bit is
 * set, and always runs the nested bindings afterwards.
 */
package com.draletia.vvic.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class GoodsDetailBindingImpl extends ActivityProductDetailCommonBinding  {

    /**
     * Describes which binding slots hold nested layouts, grouped by the slot of the parent view
     * that contains them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view resource IDs to their slot in the bindings array, so mapBindings can place each
     * view with an ID.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The capacity 77 matches the slot count given to mapBindings, covering slots 0 to 76.
        sIncludes = new ViewDataBinding.IncludedLayouts(77);
        // Slot 0, the root, holds the login tips layout, whose binding goes into slot 12.
        sIncludes.setIncludes(0, 
            new String[] {"login_tips_layout"},
            new int[] {12},
            new int[] {com.draletia.vvic.R.layout.login_tips_layout});
        // Slot 1 holds six nested layouts in order, stored in slots 6 to 11; the three arrays must
        // stay the same length and in the same order.
        sIncludes.setIncludes(1, 
            new String[] {"standard_detail_goods_info_layout", "standard_detail_other_info_layout", "standard_detail_pcc_enter_info_layout", "standard_detail_pickup_guide_layout", "standard_detail_evaluate_layout", "standard_detail_shop_info_layout"},
            new int[] {6, 7, 8, 9, 10, 11},
            new int[] {com.draletia.vvic.R.layout.standard_detail_goods_info_layout, com.draletia.vvic.R.layout.standard_detail_other_info_layout, com.draletia.vvic.R.layout.standard_detail_pcc_enter_info_layout, com.draletia.vvic.R.layout.standard_detail_pickup_guide_layout, com.draletia.vvic.R.layout.standard_detail_evaluate_layout, com.draletia.vvic.R.layout.standard_detail_shop_info_layout});
        // ID-mapped views take slots 13 to 76. Slots 0 to 12 are not in this table; they are
        // filled from the root, the include table above and views located by tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.draletia.vvic.R.id.nsv_details_content, 13);
        sViewsWithIds.put(com.draletia.vvic.R.id.rl_price_info, 14);
        sViewsWithIds.put(com.draletia.vvic.R.id.goods_price_view, 15);
        sViewsWithIds.put(com.draletia.vvic.R.id.rv_ladder_price, 16);
        sViewsWithIds.put(com.draletia.vvic.R.id.ll_origin_price, 17);
        sViewsWithIds.put(com.draletia.vvic.R.id.tv_origin_price, 18);
        sViewsWithIds.put(com.draletia.vvic.R.id.tv_shop_vip_tag, 19);
        sViewsWithIds.put(com.draletia.vvic.R.id.tv_special_offer_tips, 20);
        sViewsWithIds.put(com.draletia.vvic.R.id.tv_shop_new_custom, 21);
        sViewsWithIds.put(com.draletia.vvic.R.id.tv_order_minimum, 22);
        sViewsWithIds.put(com.draletia.vvic.R.id.tv_title, 23);
        sViewsWithIds.put(com.draletia.vvic.R.id.ll_tags, 24);
        sViewsWithIds.put(com.draletia.vvic.R.id.ll_number_new, 25);
        sViewsWithIds.put(com.draletia.vvic.R.id.tv_number, 26);
        sViewsWithIds.put(com.draletia.vvic.R.id.tv_new, 27);
        sViewsWithIds.put(com.draletia.vvic.R.id.foce_coupon_entrance, 28);
        sViewsWithIds.put(com.draletia.vvic.R.id.iv_curated_supply, 29);
        sViewsWithIds.put(com.draletia.vvic.R.id.iv_debut_style, 30);
        sViewsWithIds.put(com.draletia.vvic.R.id.ll_ranking_title, 31);
        sViewsWithIds.put(com.draletia.vvic.R.id.tv_ranking_content, 32);
        sViewsWithIds.put(com.draletia.vvic.R.id.sp_risk_warn_view, 33);
        sViewsWithIds.put(com.draletia.vvic.R.id.cl_one_key_upload, 34);
        sViewsWithIds.put(com.draletia.vvic.R.id.tv_oi_lay_free, 35);
        sViewsWithIds.put(com.draletia.vvic.R.id.ll_oi_lay_goods_channel, 36);
        sViewsWithIds.put(com.draletia.vvic.R.id.iv_oi_lay_goods_arrow, 37);
        sViewsWithIds.put(com.draletia.vvic.R.id.ll_recommend, 38);
        sViewsWithIds.put(com.draletia.vvic.R.id.tv_recommend_title, 39);
        sViewsWithIds.put(com.draletia.vvic.R.id.rv_recommend, 40);
        sViewsWithIds.put(com.draletia.vvic.R.id.ll_looking_same_recommend, 41);
        sViewsWithIds.put(com.draletia.vvic.R.id.rv_look_same_recommend, 42);
        sViewsWithIds.put(com.draletia.vvic.R.id.wv_detail, 43);
        sViewsWithIds.put(com.draletia.vvic.R.id.sp_filling, 44);
        sViewsWithIds.put(com.draletia.vvic.R.id.ll_recommend_bottom, 45);
        sViewsWithIds.put(com.draletia.vvic.R.id.tv_recommend_title_bottom, 46);
        sViewsWithIds.put(com.draletia.vvic.R.id.rv_recommend_bottom, 47);
        sViewsWithIds.put(com.draletia.vvic.R.id.tv_out_date, 48);
        sViewsWithIds.put(com.draletia.vvic.R.id.ll_collect_shop_tips, 49);
        sViewsWithIds.put(com.draletia.vvic.R.id.tv_collect_shop_text, 50);
        sViewsWithIds.put(com.draletia.vvic.R.id.v_collect_shop_dive, 51);
        sViewsWithIds.put(com.draletia.vvic.R.id.tv_connect_tips_close, 52);
        sViewsWithIds.put(com.draletia.vvic.R.id.tv_to_stall, 53);
        sViewsWithIds.put(com.draletia.vvic.R.id.iv_contact_im, 54);
        sViewsWithIds.put(com.draletia.vvic.R.id.fl_floating_menu, 55);
        sViewsWithIds.put(com.draletia.vvic.R.id.ll_floating_window, 56);
        sViewsWithIds.put(com.draletia.vvic.R.id.iv_to_shop_cart, 57);
        sViewsWithIds.put(com.draletia.vvic.R.id.tv_scroll_to_top, 58);
        sViewsWithIds.put(com.draletia.vvic.R.id.tv_shop_cart_num, 59);
        sViewsWithIds.put(com.draletia.vvic.R.id.ll_bottom_look_same_list, 60);
        sViewsWithIds.put(com.draletia.vvic.R.id.tv_bottom_look_same_title, 61);
        sViewsWithIds.put(com.draletia.vvic.R.id.iv_bottom_look_same_close, 62);
        sViewsWithIds.put(com.draletia.vvic.R.id.rv_bottom_look_same, 63);
        sViewsWithIds.put(com.draletia.vvic.R.id.tv_forbid_refund_tips, 64);
        sViewsWithIds.put(com.draletia.vvic.R.id.ll_bottom, 65);
        sViewsWithIds.put(com.draletia.vvic.R.id.btv_conn_stall, 66);
        sViewsWithIds.put(com.draletia.vvic.R.id.btv_collect, 67);
        sViewsWithIds.put(com.draletia.vvic.R.id.btv_find_same, 68);
        sViewsWithIds.put(com.draletia.vvic.R.id.btv_contact_shop, 69);
        sViewsWithIds.put(com.draletia.vvic.R.id.cl_order_menu, 70);
        sViewsWithIds.put(com.draletia.vvic.R.id.tv_upload, 71);
        sViewsWithIds.put(com.draletia.vvic.R.id.tv_add_shop_cart, 72);
        sViewsWithIds.put(com.draletia.vvic.R.id.ll_custom_product, 73);
        sViewsWithIds.put(com.draletia.vvic.R.id.tv_custom_limit_num, 74);
        sViewsWithIds.put(com.draletia.vvic.R.id.fl_find_same_guide, 75);
        sViewsWithIds.put(com.draletia.vvic.R.id.vvic_state_view, 76);
    }

    /**
     * Builds the 77-slot array first, then hands it to the private constructor, which casts each
     * slot to its field type.
     */
    public GoodsDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 77, sIncludes, sViewsWithIds));
    }
    /**
     * The 7 passed to the superclass is the count of local fields, matching the local field IDs 0
     * to 6 handled in onFieldChange. Each cast must match the view type in the layout, or
     * construction fails with a ClassCastException.
     */
    private GoodsDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 7
            , (com.lorlavik.lib.ui.badgeTextView.BadgeTextView) bindings[67]
            , (com.lorlavik.lib.ui.badgeTextView.BadgeTextView) bindings[66]
            , (com.lorlavik.lib.ui.badgeTextView.BadgeTextView) bindings[69]
            , (com.lorlavik.lib.ui.badgeTextView.BadgeTextView) bindings[68]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[34]
            , (com.lorlavik.lib.ui.card.CardConstraintLayout) bindings[70]
            , (com.draletia.vvic.databinding.StandardDetailEvaluateLayoutBinding) bindings[10]
            , (android.widget.FrameLayout) bindings[75]
            , (android.widget.FrameLayout) bindings[55]
            , (com.draletia.vvic.ui.view.FirstOrderCouponEntranceView) bindings[28]
            , (com.lorlavik.lib.ui.view.GoodsPriceView) bindings[15]
            , (android.widget.ImageView) bindings[62]
            , (android.widget.ImageView) bindings[54]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.ImageView) bindings[37]
            , (android.widget.ImageView) bindings[57]
            , (android.widget.LinearLayout) bindings[65]
            , (android.widget.LinearLayout) bindings[60]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[49]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[73]
            , (android.widget.LinearLayout) bindings[56]
            , (android.widget.LinearLayout) bindings[41]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[36]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.LinearLayout) bindings[38]
            , (android.widget.LinearLayout) bindings[45]
            , (android.widget.LinearLayout) bindings[24]
            , (com.draletia.vvic.databinding.LoginTipsLayoutBinding) bindings[12]
            , (com.lorlavik.lib.ui.widget.VVICNestedScrollView) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[63]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (androidx.recyclerview.widget.RecyclerView) bindings[42]
            , (androidx.recyclerview.widget.RecyclerView) bindings[40]
            , (androidx.recyclerview.widget.RecyclerView) bindings[47]
            , (com.draletia.vvic.databinding.StandardDetailShopInfoLayoutBinding) bindings[11]
            , (android.view.View) bindings[44]
            , (com.draletia.vvic.ui.widget.SPRiskWarnView) bindings[33]
            , (android.widget.TextView) bindings[72]
            , (android.widget.TextView) bindings[61]
            , (android.widget.TextView) bindings[50]
            , (android.widget.ImageView) bindings[52]
            , (android.widget.TextView) bindings[74]
            , (android.widget.TextView) bindings[64]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[58]
            , (android.widget.TextView) bindings[59]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[53]
            , (android.widget.TextView) bindings[71]
            , (android.view.View) bindings[51]
            , (com.draletia.vvic.databinding.StandardDetailGoodsInfoBinding) bindings[6]
            , (com.draletia.vvic.databinding.StandardDetailOtherInfoLayoutBinding) bindings[7]
            , (com.draletia.vvic.databinding.StandardDetailPccEnterInfoBinding) bindings[8]
            , (com.draletia.vvic.databinding.StandardDetailPickupGuideLayoutBinding) bindings[9]
            , (com.lorlavik.lib.ui.layout.VVICStateView) bindings[76]
            , (com.draletia.vvic.ui.view.MonitorDrawWebView) bindings[43]
            );
        // Registering a nested binding with this one routes its rebind requests through this
        // binding.
        setContainedBinding(this.includedPriceBar);
        // Clears the tag that was used to find this view during mapping, leaving the view's tag
        // free.
        this.linearLayout3.setTag(null);
        setContainedBinding(this.includedBottomBar);
        this.constraintLayout4.setTag(null);
        setContainedBinding(this.includedHeader);
        this.textView6.setTag(null);
        this.textView10.setTag(null);
        this.textView11.setTag(null);
        this.textView15.setTag(null);
        setContainedBinding(this.includedCoupon);
        setContainedBinding(this.includedSku);
        setContainedBinding(this.includedFooter);
        setContainedBinding(this.includedService);
        // Tags the root with this binding, so the binding can later be looked up from the root
        // view.
        setRootTag(root);
        // Runs last, after every field and nested binding is set, because invalidateAll touches
        // all seven nested bindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs: the full-rebind bit 0x100 is enough on its own to pass the
        // 0x180 test in executeBindings and reload all four strings.
        synchronized(this) {
                mDirtyFlags = 0x100L;
        }
        // Each nested binding is marked dirty as well, so a full rebind also refreshes their
        // content.
        includedCoupon.invalidateAll();
        includedSku.invalidateAll();
        includedFooter.invalidateAll();
        includedService.invalidateAll();
        includedPriceBar.invalidateAll();
        includedHeader.invalidateAll();
        includedBottomBar.invalidateAll();
        // Schedules executeBindings rather than running it at once, so several invalidations
        // before the next pass merge into one.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Own flags are checked first under the lock; the nested bindings are then asked one by
        // one, stopping at the first that has work pending.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includedCoupon.hasPendingBindings()) {
            return true;
        }
        if (includedSku.hasPendingBindings()) {
            return true;
        }
        if (includedFooter.hasPendingBindings()) {
            return true;
        }
        if (includedService.hasPendingBindings()) {
            return true;
        }
        if (includedPriceBar.hasPendingBindings()) {
            return true;
        }
        if (includedHeader.hasPendingBindings()) {
            return true;
        }
        if (includedBottomBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only variable ID 18, the Context, is known here; any other ID returns false so the
        // caller can tell the variable was not taken.
        boolean variableSet = true;
        if (18 == variableId) {
            setContext((android.content.Context) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
    @Override
    public void setContext(@Nullable android.content.Context Context) {
        // The field is set outside the lock; executeBindings reads it once into a local, so a
        // single pass uses one consistent Context.
        this.context = Context;
        synchronized(this) {
            // Bit 0x80 is one of the two bits tested with 0x180 in executeBindings, so this alone
            // makes the four texts reload.
            mDirtyFlags |= 0x80L;
        }
        // Notifies listeners of property 18, the same ID that setVariable accepts.
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the same owner to all seven nested bindings, so they observe under the same
        // lifecycle as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        includedCoupon.setLifecycleOwner(lifecycleOwner);
        includedSku.setLifecycleOwner(lifecycleOwner);
        includedFooter.setLifecycleOwner(lifecycleOwner);
        includedService.setLifecycleOwner(lifecycleOwner);
        includedPriceBar.setLifecycleOwner(lifecycleOwner);
        includedHeader.setLifecycleOwner(lifecycleOwner);
        includedBottomBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each local field ID n from 0 to 6 sets bit 1 << n; for example, ID 3 routes to
        // updatePccEnterInfoLayout, which sets 0x8. Unknown IDs return false, and no rebind
        // follows.
        switch (localFieldId) {
            case 0 :
                return updateShopInfoLayout((com.draletia.vvic.databinding.StandardDetailShopInfoLayoutBinding) object, fieldId);
            case 1 :
                return updateLoginTipsLayout((com.draletia.vvic.databinding.LoginTipsLayoutBinding) object, fieldId);
            case 2 :
                return updateGoodsInfoLayout((com.draletia.vvic.databinding.StandardDetailGoodsInfoBinding) object, fieldId);
            case 3 :
                return updatePccEnterInfoLayout((com.draletia.vvic.databinding.StandardDetailPccEnterInfoBinding) object, fieldId);
            case 4 :
                return updateEvaluateLayout((com.draletia.vvic.databinding.StandardDetailEvaluateLayoutBinding) object, fieldId);
            case 5 :
                return updatePickupGuideLayout((com.draletia.vvic.databinding.StandardDetailPickupGuideLayoutBinding) object, fieldId);
            case 6 :
                return updateOtherInfoLayout((com.draletia.vvic.databinding.StandardDetailOtherInfoLayoutBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 marks the field dirty and returns true; any other property ID returns false
     * and is ignored.
     */
    private boolean updateShopInfoLayout(com.draletia.vvic.databinding.StandardDetailShopInfoLayoutBinding ShopInfoLayout, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Same rule as the other update methods, setting bit 0x2.
     */
    private boolean updateLoginTipsLayout(com.draletia.vvic.databinding.LoginTipsLayoutBinding LoginTipsLayout, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Same rule, setting bit 0x4.
     */
    private boolean updateGoodsInfoLayout(com.draletia.vvic.databinding.StandardDetailGoodsInfoBinding GoodsInfoLayout, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Same rule, setting bit 0x8.
     */
    private boolean updatePccEnterInfoLayout(com.draletia.vvic.databinding.StandardDetailPccEnterInfoBinding PccEnterInfoLayout, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Same rule, setting bit 0x10.
     */
    private boolean updateEvaluateLayout(com.draletia.vvic.databinding.StandardDetailEvaluateLayoutBinding EvaluateLayout, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Same rule, setting bit 0x20.
     */
    private boolean updatePickupGuideLayout(com.draletia.vvic.databinding.StandardDetailPickupGuideLayoutBinding PickupGuideLayout, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Same rule, setting bit 0x40.
     */
    private boolean updateOtherInfoLayout(com.draletia.vvic.databinding.StandardDetailOtherInfoLayoutBinding OtherInfoLayout, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes a copy of the flags and clears them in one locked step; a change that arrives
        // during this pass sets bits again and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String contextGetResourcesGetStringResourceStrSlOneKeyUpload = null;
        java.lang.String contextGetResourcesGetStringResourceStrSlLoginViewPrices = null;
        java.lang.String contextGetResourcesGetStringResourceStrSlLayGoodsAllChannel = null;
        // Read once, so the null check and the four getString calls all see the same Context.
        android.content.Context context = this.context;
        java.lang.String contextGetResourcesGetStringResourceStrSlProductDetail = null;

        // Only bits 7 and 8 matter for the texts. For example, after setContext the flags are
        // 0x80, and 0x80 & 0x180 = 0x80, so the strings reload; after a shop info change the flags
        // are 0x1, and 0x1 & 0x180 = 0, so the texts are left alone.
        if ((dirtyFlags & 0x180L) != 0) {


                // With no Context the four strings stay null, and null is what the text views
                // receive below.
                if (context != null) {
                    // read context.getString(R.string.str_sl_one_key_upload)
                    contextGetResourcesGetStringResourceStrSlOneKeyUpload = context.getString(com.draletia.vvic.R.string.str_sl_one_key_upload);
                    // read context.getString(R.string.str_sl_login_view_prices)
                    contextGetResourcesGetStringResourceStrSlLoginViewPrices = context.getString(com.draletia.vvic.R.string.str_sl_login_view_prices);
                    // read context.getString(R.string.str_sl_lay_goods_all_channel)
                    contextGetResourcesGetStringResourceStrSlLayGoodsAllChannel = context.getString(com.draletia.vvic.R.string.str_sl_lay_goods_all_channel);
                    // read context.getString(R.string.str_sl_product_detail)
                    contextGetResourcesGetStringResourceStrSlProductDetail = context.getString(com.draletia.vvic.R.string.str_sl_product_detail);
                }
        }
        // Same test as above: the strings are read in one step and applied in the next, and both
        // steps run only when bit 7 or 8 was set.
        if ((dirtyFlags & 0x180L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView6, contextGetResourcesGetStringResourceStrSlLoginViewPrices);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView10, contextGetResourcesGetStringResourceStrSlLayGoodsAllChannel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView11, contextGetResourcesGetStringResourceStrSlOneKeyUpload);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView15, contextGetResourcesGetStringResourceStrSlProductDetail);
        }
        // Runs on every pass, whatever bits were set, so the nested bindings apply their own
        // pending changes after this binding's texts.
        executeBindingsOn(includedCoupon);
        executeBindingsOn(includedSku);
        executeBindingsOn(includedFooter);
        executeBindingsOn(includedService);
        executeBindingsOn(includedPriceBar);
        executeBindingsOn(includedHeader);
        executeBindingsOn(includedBottomBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): stubShopInfoLayout
        flag 1 (0x2L): loginTipsLayout
        flag 2 (0x4L): goodsInfoLayout
        flag 3 (0x8L): pccEnterInfoLayout
        flag 4 (0x10L): evaluateLayout
        flag 5 (0x20L): pickupGuideLayout
        flag 6 (0x40L): otherInfoLayout
        flag 7 (0x80L): context
        flag 8 (0x100L): null
    flag mapping end*/
}
