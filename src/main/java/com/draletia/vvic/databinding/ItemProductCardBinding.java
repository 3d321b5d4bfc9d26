/*
 * Attaches a product card layout of 38 view slots to ProductCommonItemBackupBinding and shows or
 * hides one view, arrowImage, based on the bound product. setProductEntity stores the entity, sets
 * dirty bit 0x1 and requests a rebind, and invalidateAll sets bit 0x2. executeBindings takes and
 * clears the bits under the instance lock. If either bit is set, it makes arrowImage VISIBLE when
 * promotionType is 6 and GONE otherwise. Slot 1 is absent from sViewsWithIds, and its tag, like
 * slot 0's, is reset in the constructor after mapping.
 */
package com.draletia.vvic.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.draletia.vvic.R;

public class ItemProductCardBinding extends ProductCommonItemBackupBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    static {
        sIncludes = null;
        // Numbering starts at 2, leaving slot 0 for the root and slot 1 for a view not looked up
        // by id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_img, 2); 
        sViewsWithIds.put(R.id.iv_img, 3); 
        sViewsWithIds.put(R.id.iv_video, 4); 
        sViewsWithIds.put(R.id.fl_sale_off_ratio, 5); 
        sViewsWithIds.put(R.id.tv_sale_off_ratio, 6); 
        sViewsWithIds.put(R.id.iv_theft, 7); 
        sViewsWithIds.put(R.id.iv_lack, 8); 
        sViewsWithIds.put(R.id.tv_name, 9); 
        sViewsWithIds.put(R.id.ll_tags, 10); 
        sViewsWithIds.put(R.id.tv_spot_flag, 11); 
        sViewsWithIds.put(R.id.tv_recommend_reason, 12); 
        sViewsWithIds.put(R.id.tv_sp, 13); 
        sViewsWithIds.put(R.id.tv_yzdf, 14); 
        sViewsWithIds.put(R.id.rv_shop_info, 15); 
        sViewsWithIds.put(R.id.tv_art_no, 16); 
        sViewsWithIds.put(R.id.tv_shop_name, 17); 
        sViewsWithIds.put(R.id.tv_blacklist_shop_name, 18); 
        sViewsWithIds.put(R.id.ll_price_layout, 19); 
        sViewsWithIds.put(R.id.goods_price_view, 20); 
        sViewsWithIds.put(R.id.tv_sales_num, 21); 
        sViewsWithIds.put(R.id.tv_sale_off_amount, 22); 
        sViewsWithIds.put(R.id.iv_favorite, 23); 
        sViewsWithIds.put(R.id.cl_bottom_info, 24); 
        sViewsWithIds.put(R.id.ll_credit_level, 25); 
        sViewsWithIds.put(R.id.tv_credit_level_name, 26); 
        sViewsWithIds.put(R.id.tv_credit_level_desc, 27); 
        sViewsWithIds.put(R.id.tv_shop_ranking, 28); 
        sViewsWithIds.put(R.id.ll_more_same_model, 29); 
        sViewsWithIds.put(R.id.tv_more_same_model, 30); 
        sViewsWithIds.put(R.id.tv_check_model, 31); 
        sViewsWithIds.put(R.id.ll_bottom_tags, 32); 
        sViewsWithIds.put(R.id.tv_debut_style_tag, 33); 
        sViewsWithIds.put(R.id.quick_shade_view, 34); 
        sViewsWithIds.put(R.id.tv_up_time, 35);
        sViewsWithIds.put(R.id.first_extra_view, 36);
        sViewsWithIds.put(R.id.second_extra_view, 37);
    }
    /**
     * -1 marks every bit dirty until the first pass; bit 0x1 means a new entity and 0x2 means
     * invalidateAll.
     */
    private long mDirtyFlags = -1L;
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies then clears the shared flags under the lock, so a setProductEntity arriving
            // during the view update sets a fresh bit and gets its own rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the field once into a local so the whole pass uses one entity even if the setter
        // runs meanwhile.
        com.draletia.vvic.entity.BaseProductEntity productEntity = this.productEntity;
        int productEntityPromotionTypeInt6ViewVisibleViewGone = 0;

        // Mask 0x3 covers both a new entity and invalidateAll, so either recomputes the
        // visibility. A null entity counts as promotionType 0: null or 3 gives GONE, and 6 gives
        // VISIBLE.
        if ((dirtyFlags & 0x3L) != 0) {

                    // read productEntity.promotionType == 6
                    boolean productEntityPromotionTypeInt6 = ((productEntity != null ? productEntity.promotionType : 0) == 6);

            if((dirtyFlags & 0x3L) != 0) {
                if(productEntityPromotionTypeInt6) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

                    // read productEntity.promotionType == 6 ? View.VISIBLE : View.GONE
                    productEntityPromotionTypeInt6ViewVisibleViewGone = ((productEntityPromotionTypeInt6) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Same mask as the computation, so the setter runs only after the value was recomputed.
        // With no dirty bit, the default 0, which equals View.VISIBLE, is never applied.
        if ((dirtyFlags & 0x3L) != 0) {

            this.arrowImage.setVisibility(productEntityPromotionTypeInt6ViewVisibleViewGone);
        }
    }
    public ItemProductCardBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 38 is the slot count, one more than the highest index, 37, in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 38, sIncludes, sViewsWithIds));
    }
    private ItemProductCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order: slot 0 is passed first and slot 24
        // second. A view of a different type at a slot throws ClassCastException.
        super(bindingComponent, root, 0
            , (com.lorlavik.lib.ui.card.CardConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
            , (android.widget.FrameLayout) bindings[5]
            , (com.lorlavik.lib.ui.view.GoodsPriceView) bindings[20]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[4]
            , (com.draletia.vvic.ui.view.ProductCardBottomTagView) bindings[32]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[29]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (com.lorlavik.lib.ui.view.AutoLinearlayout) bindings[10]
            , (com.draletia.vvic.ui.view.CardQuickShadeView) bindings[34]
            , (com.lorlavik.lib.ui.layout.CustomSizeRelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (com.lorlavik.lib.ui.view.AutoTextView) bindings[18]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[30]
            , (com.draletia.vvic.ui.view.TagTextView) bindings[9]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[35]
            , (android.view.View) bindings[36]
            , (android.view.View) bindings[37]
            );
        // Tags of these two views are reset once fields hold them; the root is then tagged with
        // this binding.
        this.cardLayout.setTag(null);
        this.arrowImage.setTag(null);
        setRootTag(root);
        // Schedules the first pass so arrowImage gets a visibility even before any entity is set.
        // With none set, promotionType reads as 0 and the view is GONE.
        invalidateAll();
    }

    @Override
    public void setProductEntity(@Nullable com.draletia.vvic.entity.BaseProductEntity entity) {
        // The field is written before the lock; the bit set under the lock is what makes the next
        // pass read it.
        this.productEntity = entity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // 17 is the same variable id that setVariable accepts for the entity, and property
        // listeners are told of the change before the rebind request.
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int p0, @Nullable Object arg) {

        // An argument that is not a BaseProductEntity throws ClassCastException; other ids return
        // false.
        if (17 == p0) {
            setProductEntity((com.draletia.vvic.entity.BaseProductEntity) arg);
            return true;
        }
        else {
            return false;
        }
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
    public void invalidateAll() {
        synchronized(this) {
            // Overwrites the flags with 0x2, dropping any pending 0x1. Both bits fall in mask 0x3,
            // so the next pass still recomputes from the current entity.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }


}
