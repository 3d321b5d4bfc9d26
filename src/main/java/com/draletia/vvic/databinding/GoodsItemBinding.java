/*
 * Binds a 21-slot goods card layout to one HomeEntity.Record and uses it to set a single thing,
 * the visibility of one image, from the record's promotionType. setRecord, or setVariable with id
 * 17, stores the record, marks bit 0x1 and requests a rebind, while invalidateAll marks bit 0x2.
 * executeBindings takes a snapshot of the flags under the lock and, if either bit is set, reads
 * the record and applies VISIBLE or GONE.
 */
package com.draletia.vvic.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.draletia.vvic.R;
import com.draletia.vvic.entity.HomeEntity;

public class GoodsItemBinding extends HomeNewStyleItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes ;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;

        sViewsWithIds = new SparseIntArray();
        // Views with ids fill slots 2 to 20. Slots 0 and 1 have no entry here and are passed to
        // the parent constructor by position.
        sViewsWithIds.put(R.id.fl_img, 2);
        sViewsWithIds.put(R.id.iv_new_style, 3);
        sViewsWithIds.put(R.id.tv_sale_off_ratio, 4);
        sViewsWithIds.put(R.id.iv_video, 5);
        sViewsWithIds.put(R.id.tv_name, 6);
        sViewsWithIds.put(R.id.ll_bottom_info, 7);
        sViewsWithIds.put(R.id.ll_tags, 8);
        sViewsWithIds.put(R.id.tv_number, 9);
        sViewsWithIds.put(R.id.tv_shop_name, 10);
        sViewsWithIds.put(R.id.tv_blacklist_shop_name, 11);
        sViewsWithIds.put(R.id.goods_price_view, 12);
        sViewsWithIds.put(R.id.tv_sales_num, 13);
        sViewsWithIds.put(R.id.tv_sale_off_amount, 14);
        sViewsWithIds.put(R.id.iv_feed_favorite, 15);
        sViewsWithIds.put(R.id.fl_credit_level, 16);
        sViewsWithIds.put(R.id.tv_credit_level_name, 17);
        sViewsWithIds.put(R.id.tv_credit_level_desc, 18);
        sViewsWithIds.put(R.id.tv_debut_style_tag, 19);
        sViewsWithIds.put(R.id.quick_shade_view, 20);
    }
    /**
     * Every bit starts set, so hasPendingBindings is true before the first bind. The constructor
     * then narrows the flags to 0x2 through invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public GoodsItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 21, sIncludes, sViewsWithIds));
    }

    private GoodsItemBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0
            , (android.widget.FrameLayout) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (com.lorlavik.lib.ui.view.GoodsPriceView) bindings[12]
            , (android.widget.ImageView) bindings[15]
            , (com.lorlavik.lib.ui.imageview.CustomSizeImageView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[7]
            , (com.lorlavik.lib.ui.card.CardConstraintLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[8]
            , (com.draletia.vvic.ui.view.CardQuickShadeView) bindings[20]
            , (com.lorlavik.lib.ui.view.AutoTextView) bindings[11]
            , (TextView) bindings[18]
            , (TextView) bindings[17]
            , (TextView) bindings[19]
            , (com.draletia.vvic.ui.view.TagTextView) bindings[6]
            , (TextView) bindings[9]
            , (TextView) bindings[14]
            , (TextView) bindings[4]
            , (TextView) bindings[13]
            , (TextView) bindings[10]
            );
        // Resets the tags on these two views to null once the views have been mapped.
        this.mivNewBookmark.setTag(null);
        this.mllHomeGoodsAction.setTag(null);
        setRootTag(view);
        invalidateAll();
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
                // Bit 0x2 means a full rebind, and together with the record bit 0x1 it makes up
                // the 0x3 mask that executeBindings tests.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 17 is the only variable this binding accepts. Any other id leaves state untouched and
        // returns false.
        if (17 == variableId) {
            setRecord((HomeEntity.Record) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRecord(@Nullable HomeEntity.Record Record) {
        this.mRecord = Record;
        synchronized(this) {
            // The record bit is set under the same lock that executeBindings uses, so a record
            // that arrives during a bind keeps its bit for the next pass instead of losing it to
            // the reset.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags in one locked step, and the rest of the method works on
            // the local copy.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The field is read once so the record cannot change partway through this pass.
        HomeEntity.Record record = mRecord;
        boolean recordPromotionTypeIs6 = false;
        int recordPromotionType = 0;
        int recordPromotionTypeVisibility = 0;

        if ((dirtyFlags & 0x3L) != 0) {
                // A null record leaves promotionType at 0, which gives GONE. A record with
                // promotionType 3 also gives GONE, and only 6 gives VISIBLE.
                if (record != null) {
                    // read record.promotionType
                    recordPromotionType = record.promotionType;
                    if ((recordPromotionType) == (6)) {
                        recordPromotionTypeIs6 = true;
                    }
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(recordPromotionTypeIs6) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

                // the image is only shown for promotion type 6
                recordPromotionTypeVisibility = ((recordPromotionType) == (6)) ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // This runs both for a new record (0x1) and for a full rebind (0x2), so after
        // invalidateAll the visibility is applied again even when the record did not change.
        if ((dirtyFlags & 0x3L) != 0) {
            this.mivNewBookmark.setVisibility(recordPromotionTypeVisibility);
        }
    }
}
