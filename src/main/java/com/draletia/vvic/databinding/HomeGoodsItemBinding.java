/*
 * Binds a home-feed goods card and shows the image view badgeImage only when the bound record's
 * promotionType is 6. setRecord, or setVariable with id 17, stores the record, sets dirty bit 0x1,
 * notifies observers and requests a rebind; invalidateAll sets 0x2. executeBindings copies and
 * clears the flags under the lock. When either bit is set, it recomputes badgeImage's visibility.
 * The other views are only located for the superclass.
 */
package com.draletia.vvic.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorlavik.lib.ui.card.CardConstraintLayout;
import com.lorlavik.lib.ui.imageview.CustomSizeImageView;
import com.lorlavik.lib.ui.view.GoodsPriceView;
import com.draletia.vvic.R;
import com.draletia.vvic.entity.HomeEntity;
import com.draletia.vvic.ui.view.CardQuickShadeView;
import com.draletia.vvic.ui.view.TagTextView;

public class HomeGoodsItemBinding extends ItemHomeNewStyleBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    /**
     * -1L marks all bits dirty until the constructor's invalidateAll narrows it to 0x2.
     */
    private long mDirtyFlags = -1L;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 2 to 13 come from ids. Slot 0, the card root, and slot 1, an ImageView, are found
        // by their binding tags.
        sViewsWithIds.put(R.id.fl_img, 2);
        sViewsWithIds.put(R.id.iv_new_style, 3);
        sViewsWithIds.put(R.id.tv_sale_off_ratio, 4);
        sViewsWithIds.put(R.id.iv_video, 5);
        sViewsWithIds.put(R.id.tv_name, 6);
        sViewsWithIds.put(R.id.ll_tags, 7);
        sViewsWithIds.put(R.id.goods_price_view, 8);
        sViewsWithIds.put(R.id.tv_sales_num, 9);
        sViewsWithIds.put(R.id.tv_sale_off_amount, 10);
        sViewsWithIds.put(R.id.iv_feed_favorite, 11);
        sViewsWithIds.put(R.id.tv_debut_style_tag, 12);
        sViewsWithIds.put(R.id.quick_shade_view, 13);
    }

    public HomeGoodsItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 slots, indices 0 to 13.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, includes, sViewsWithIds));
    }

    private HomeGoodsItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[2]
            , (GoodsPriceView) bindings[8]
            , (ImageView) bindings[11]
            , (CustomSizeImageView) bindings[3]
            , (ImageView) bindings[1]
            , (ImageView) bindings[5]
            , (CardConstraintLayout) bindings[0]
            , (LinearLayout) bindings[7]
            , (CardQuickShadeView) bindings[13]
            , (TextView) bindings[12]
            , (TagTextView) bindings[6]
            , (TextView) bindings[10]
            , (TextView) bindings[4]
            , (TextView) bindings[9]
            );
        // These two views carried the tags mapBindings matched; clearing them comes before
        // setRootTag ties the root to this binding.
        this.badgeImage.setTag(null);
        this.cardLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
            // Id 17 carries the record, and any other id returns false. A non-Record value fails
            // the cast with ClassCastException.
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
        this.record = Record;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        int recordPromotionType = 0;
        int badgeImageVisibility = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Because clearing happens inside the lock, a setRecord arriving mid-pass sets 0x1
            // again and brings another pass.
            mDirtyFlags = 0;
        }
        HomeEntity.Record record = this.record;

        // Mask 0x3 covers a new record (0x1) and a full rebind (0x2).
        if ((dirtyFlags & 0x3L) != 0) {


                // With no record, promotionType stays 0, so the badge is hidden.
                if (record != null) {
                    // read record.promotionType
                    recordPromotionType = record.promotionType;
                }


                // read record.promotionType == 6
                boolean boxPromotionTypeEq6 = (recordPromotionType) == (6);
            // 0x8 and 0x4 only note the branch taken; no later test reads them.
            if((dirtyFlags & 0x3L) != 0) {
                if(boxPromotionTypeEq6) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // shown only for promotion type 6, otherwise gone
                if (!boxPromotionTypeEq6) {
                    // Example: promotionType 6 keeps 0, which is View.VISIBLE, while promotionType
                    // 3 or a null record gives View.GONE.
                    badgeImageVisibility = View.GONE;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Visibility is written only when one of the two bits was set, so otherwise the badge
            // keeps its last state.
            this.badgeImage.setVisibility(badgeImageVisibility);
        }
    }
}
