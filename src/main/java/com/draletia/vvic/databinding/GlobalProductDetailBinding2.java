/*
 * Binds product detail data and a close action to a product detail screen that embeds three
 * included layouts. setProductDetail raises 0x8, and executeBindings then fills four text views
 * from the item and the shop. A full rebind (0x20) also attaches a click callback to the back icon
 * that finishes the stored activity. Each invalidate, pending check, lifecycle-owner change and
 * bind pass is forwarded to the included bindings, and a whole-object change reported by any of
 * them raises its own bit through onFieldChange. Dirty bits are swapped and cleared only inside
 * synchronized(this).
 */
package com.draletia.vvic.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.ui.badgeTextView.BadgeTextView;
import com.lorlavik.lib.ui.layout.VVICStateView;
import com.lorlavik.lib.ui.view.TitleBar;
import com.draletia.vvic.entity.ProductDetailEntity;
import com.draletia.vvic.globalSite.activity.GlobalProductDetailActivity;

/**
 * 商品详情
 */

public class GlobalProductDetailBinding2 extends GlobalProductDetailBinding implements com.draletia.vvic.generated.callback.IndexedClickListener.ClickCallback {
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The include table has one entry per view slot (37). Entry 0, the root, includes the
        // message layout into slot 9. Entry 1, the LinearLayout in slot 1, includes the info and
        // size layouts into slots 7 and 8.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(37);
        sIncludes.setIncludes(0, new String[] {"include_im_msg"}, new int[] {9}, new int[] {com.draletia.vvic.R.layout.include_im_msg});
        sIncludes.setIncludes(1, new String[] {"global_include_detail_info", "global_include_detail_size"}, new int[] {7, 8},
                new int[] { com.draletia.vvic.R.layout.global_include_detail_info,com.draletia.vvic.R.layout.global_include_detail_size});
        // Views found by resource id rather than by binding tag fill slots 10 to 36.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.draletia.vvic.R.id.nsv_details_content, 10);
        sViewsWithIds.put(com.draletia.vvic.R.id.rl_price_info, 11);
        sViewsWithIds.put(com.draletia.vvic.R.id.goods_price_view, 12);
        sViewsWithIds.put(com.draletia.vvic.R.id.rv_ladder_price, 13);
        sViewsWithIds.put(com.draletia.vvic.R.id.tv_origin_price, 14);
        sViewsWithIds.put(com.draletia.vvic.R.id.tv_order_minimum, 15);
        sViewsWithIds.put(com.draletia.vvic.R.id.sl_tags, 16);
        sViewsWithIds.put(com.draletia.vvic.R.id.ll_tags, 17);
        sViewsWithIds.put(com.draletia.vvic.R.id.ll_number_new, 18);
        sViewsWithIds.put(com.draletia.vvic.R.id.iv_curated_supply, 19);
        sViewsWithIds.put(com.draletia.vvic.R.id.iv_debut_style, 20);
        sViewsWithIds.put(com.draletia.vvic.R.id.ll_ranking_title, 21);
        sViewsWithIds.put(com.draletia.vvic.R.id.tv_ranking_content, 22);
        sViewsWithIds.put(com.draletia.vvic.R.id.sp_risk_warn_view, 23);
        sViewsWithIds.put(com.draletia.vvic.R.id.tv_product_detail_flag, 24);
        sViewsWithIds.put(com.draletia.vvic.R.id.wv_detail, 25);
        sViewsWithIds.put(com.draletia.vvic.R.id.ll_title_bar_transparent, 26);
        sViewsWithIds.put(com.draletia.vvic.R.id.iv_contact_gray_bg, 27);
        sViewsWithIds.put(com.draletia.vvic.R.id.ll_title, 28);
        sViewsWithIds.put(com.draletia.vvic.R.id.title_bar, 29);
        sViewsWithIds.put(com.draletia.vvic.R.id.ll_bottom, 30);
        sViewsWithIds.put(com.draletia.vvic.R.id.btv_conn_stall, 31);
        sViewsWithIds.put(com.draletia.vvic.R.id.iv_favorite, 32);
        sViewsWithIds.put(com.draletia.vvic.R.id.iv_cart, 33);
        sViewsWithIds.put(com.draletia.vvic.R.id.tv_order_inquiry, 34);
        sViewsWithIds.put(com.draletia.vvic.R.id.tv_add_to_cart, 35);
        sViewsWithIds.put(com.draletia.vvic.R.id.vvic_state_view, 36);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mRoot;
    /**
     * A single listener serves every pass; it is attached to the back icon only on a full rebind.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback;

    /**
     * Resolves all 37 slots, including the bindings of the layouts listed in sIncludes, before the
     * private constructor runs.
     */
    public GlobalProductDetailBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 37, sIncludes, sViewsWithIds));
    }
    private GlobalProductDetailBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 passed up is the number of observed local fields: the size, message and info
        // bindings, numbered 0, 1 and 2 in onFieldChange.
        super(bindingComponent, root, 3
            , (BadgeTextView) bindings[31]
            , (com.lorlavik.lib.ui.view.GoodsPriceView) bindings[12]
            , (IncludeImMsgBinding) bindings[9]
            , (GlobalIncludeDetailInfoBinding) bindings[7]
            , (android.widget.ImageView) bindings[33]
            , (ImageView) bindings[27]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.LinearLayout) bindings[26]
            , (com.lorlavik.lib.ui.widget.VVICNestedScrollView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (GlobalIncludeDetailSizeBinding) bindings[8]
            , (android.widget.HorizontalScrollView) bindings[16]
            , (com.draletia.vvic.ui.widget.SPRiskWarnView) bindings[23]
            , (TitleBar) bindings[29]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (VVICStateView) bindings[36]
            , (com.draletia.vvic.ui.view.MonitorDrawWebView) bindings[25]
            );
        // Registers each included binding as contained by this one, so a rebind the child requests
        // is handed to this binding.
        setContainedBinding(this.headerBar);
        setContainedBinding(this.footerBar);
        // setTag(null) clears the binding tags that mapBindings used to locate these views.
        this.backIcon.setTag(null);
        this.priceLayout.setTag(null);
        this.mRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        setContainedBinding(this.skuBinding);
        this.sellerText.setTag(null);
        this.brandText.setTag(null);
        this.timeText.setTag(null);
        this.noteText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback = new com.draletia.vvic.generated.callback.IndexedClickListener(this, 1);
        // Sets the full-rebind bit, so the first pass attaches the click listener and fills the
        // text.
        invalidateAll();
    }

    /**
     * Unlike a setter, this resets the bits to 0x20 alone and also invalidates each included
     * binding, so all four bindings rebind on the next pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        footerBar.invalidateAll();
        skuBinding.invalidateAll();
        headerBar.invalidateAll();
        requestRebind();
    }

    /**
     * Returns true if this binding or any included binding still has work. Its own bits are
     * checked first under the lock, and the children are asked afterwards, outside the lock.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (footerBar.hasPendingBindings()) {
            return true;
        }
        if (skuBinding.hasPendingBindings()) {
            return true;
        }
        if (headerBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Id 8 routes to setProductDetail and id 1 to setActivity, while any other id returns false. A
     * value of the wrong type throws ClassCastException on the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (8 == variableId) {
            setProductDetail((ProductDetailEntity) variable);
        }
        else if (1 == variableId) {
            setActivity((GlobalProductDetailActivity) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * The entity is stored and 0x8 is raised before the rebind is scheduled, so the next pass
     * reads the new value.
     */
    @Override
    public void setProductDetail(@Nullable ProductDetailEntity ProductDetail) {
        this.mProductDetail = ProductDetail;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    /**
     * Raises 0x10, but executeBindings does not test that bit. The click handler reads mActivity
     * at click time, so a new activity takes effect without a rebind.
     */
    @Override
    public void setActivity(@Nullable GlobalProductDetailActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    /**
     * Forwards the owner to all three included bindings so they observe under the same lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        footerBar.setLifecycleOwner(lifecycleOwner);
        this.skuBinding.setLifecycleOwner(lifecycleOwner);
        this.headerBar.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Local field ids follow the included bindings' order: 0 size, 1 message, 2 info. Any other id
     * is ignored.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSkuBinding((GlobalIncludeDetailSizeBinding) object, fieldId);
            case 1 :
                return onChangeHeaderBar((IncludeImMsgBinding) object, fieldId);
            case 2 :
                return onChangeFooterBar((GlobalIncludeDetailInfoBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0, the id data binding uses for a change of the whole object, raises a bit and
     * returns true; any other field returns false.
     */
    private boolean onChangeHeaderBar(IncludeImMsgBinding headerBar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule for the info binding, which raises 0x4.
     */
    private boolean onChangeFooterBar(GlobalIncludeDetailInfoBinding footerBar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule for the size binding, which raises 0x1.
     */
    private boolean onChangeSkuBinding(GlobalIncludeDetailSizeBinding skuBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Swaps the dirty bits out under the lock, so a change made during this pass marks the next
     * pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.draletia.vvic.entity.ProductDetailEntity.Shop productDetailShop = null;
        java.lang.String productDetailItemTitle = null;
        com.draletia.vvic.entity.ProductDetailEntity productDetail = this.mProductDetail;
        java.lang.String productDetailShopShopName = null;
        com.draletia.vvic.entity.ProductDetailEntity.Item productDetailItem = null;
        java.lang.String productDetailItemUpTime2 = null;
        java.lang.String stringFormatTvArtNoGetStringStrProductDetailArtNoProductDetailItemArtNo = null;
        java.lang.String productDetailItemArtNo = null;

        // Mask 0x28 covers a new product detail (0x8) or a full rebind (0x20). Bits 0x1, 0x2 and
        // 0x4 gate no work here, because the included bindings are run below on every pass.
        if ((dirtyFlags & 0x28L) != 0) {

                // A null entity, shop or item leaves the matching strings null, and those views
                // receive null text.
                if (productDetail != null) {
                    // read productDetail.shop
                    productDetailShop = productDetail.shop;
                    // read productDetail.item
                    productDetailItem = productDetail.item;
                }

                if (productDetailShop != null) {
                    // read productDetail.shop.shop_name
                    productDetailShopShopName = productDetailShop.shop_name;
                }

                // Title, article number and second upload time come from the item. The article
                // number is then placed into the str_g_f_art_no format string, read through
                // brandText's resources, even when it is null.
                if (productDetailItem != null) {
                    // read productDetail.item.title
                productDetailItemTitle = productDetailItem.title;
                    // read productDetail.item.art_no
                productDetailItemArtNo = productDetailItem.art_no;
                    // read productDetail.item.up_time2
                productDetailItemUpTime2 = productDetailItem.up_time2;
                }
                // read @string/str_g_f_art_no
                stringFormatTvArtNoGetStringStrProductDetailArtNoProductDetailItemArtNo = java.lang.String.format(brandText.getResources().getString(com.draletia.vvic.R.string.str_g_f_art_no), productDetailItemArtNo);
        }
        // The listener is attached only on a full rebind, because mCallback never changes.
        if ((dirtyFlags & 0x20L) != 0) {
            this.backIcon.setOnClickListener(mCallback);
        }
        // sellerText shows up_time2, brandText the formatted article number, timeText the shop
        // name and noteText the item title.
        if ((dirtyFlags & 0x28L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sellerText, productDetailItemUpTime2);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.brandText, stringFormatTvArtNoGetStringStrProductDetailArtNoProductDetailItemArtNo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeText, productDetailShopShopName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.noteText, productDetailItemTitle);
        }
        // The included bindings run after this binding's own views, on every pass.
        executeBindingsOn(footerBar);
        executeBindingsOn(this.skuBinding);
        executeBindingsOn(this.headerBar);
    }
    // Listener Stub Implementations
    @Override
    public final void onIndexedClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        BaseActivity activity = mActivity;
        // activity != null
        boolean activityJavaLangObjectNull = false;

        // The activity was read once into a local, so a concurrent setActivity cannot null it
        // between this check and the call. With no activity set, the click does nothing.
        activityJavaLangObjectNull = (activity) != (null);
        if (activityJavaLangObjectNull) {
            activity.finish();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): skuBinding
        flag 1 (0x2L): headerBar
        flag 2 (0x4L): footerBar
        flag 3 (0x8L): productDetail
        flag 4 (0x10L): activity
        flag 5 (0x20L): null
    flag mapping end*/
}
