/*
 * Binds one row of the hot-selling ranking to a RankingV2InfoEntity.Item: image, ranking, title,
 * price, article number, visitor line and a sale marker. setItem, or setVariable with id 17,
 * stores the item, sets dirty bit 1 and schedules a rebind. invalidateAll sets bit 2 instead.
 * executeBindings takes and clears both bits under the lock, reads the item's fields and pushes
 * the derived text and the sale flag into the views through the binding adapters. A null item
 * leaves the image url, title, ranking and article number null and the sale flag false.
 */
package com.draletia.vvic.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.imageview.ShapeableImageView;
import com.draletia.vvic.R;
import com.draletia.vvic.entity.RankingV2InfoEntity;
import com.draletia.vvic.ui.widget.ViewBindingAdapter;

/**
 * 热销榜
 */
public class RankingItemBinding extends ProductRankingItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        // Only the buy view is found by id at slot 8; the other slots up to 7 come from tagged
        // views in the layout, which is why the constructor clears their tags.
        viewIdMap.put(R.id.tv_buy, 8);
    }

    private long dirtyFlags;
    @NonNull
    private final TextView tvArtNo;

    public RankingItemBinding(@Nullable DataBindingComponent component, @NonNull View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 9, includedLayouts, viewIdMap));
    }

    private RankingItemBinding(DataBindingComponent component, View view, Object[] objects) {
        super(component, view, 0, (ConstraintLayout) objects[0], (ShapeableImageView) objects[1], (TextView) objects[8], (TextView) objects[5], (TextView) objects[4], (TextView) objects[7], (TextView) objects[2], (TextView) objects[3]);
        this.dirtyFlags = -1L;
        this.clRoot.setTag(null);
        this.ivImage.setTag(null);
        // tvArtNo is held in this class; executeBindings writes to it in the same pass as the
        // inherited views.
        this.tvArtNo = (TextView) objects[6];
        this.tvArtNo.setTag(null);
        this.tvSale.setTag(null);
        this.tvVisitor.setTag(null);
        this.tvPrice.setTag(null);
        this.tvRanking.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void setItem(@Nullable RankingV2InfoEntity.Item entity) {
        this.item = entity;
        synchronized (this) {
            // Bit 1 records a new item; executeBindings tests it together with bit 2 from
            // invalidateAll.
            this.dirtyFlags |= 1L;
        }
        // Tells property observers that property id 17 changed; setVariable accepts the same id.
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 forces a full pass; under the mask 3 in executeBindings, either this bit or a
            // new item causes the view writes.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variableObj) {
        boolean handled = true;
        // Id 17 is the only variable this layout takes, and any other id returns false. The cast
        // fails if the object is not a RankingV2InfoEntity.Item.
        if (17 == variableId) {
            setItem((RankingV2InfoEntity.Item) variableObj);
        } else {
            handled = false;
        }
        return handled;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlag;
        synchronized (this) {
            // Copying and then zeroing under the lock means a setItem during this pass sets a
            // fresh bit and schedules another pass instead of being lost.
            dirtyFlag = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        RankingV2InfoEntity.Item entity = this.item;
        boolean hasSale = false;
        Integer curTotalDfSale = null;
        String imgUrl = null;
        String ranking;
        String artNo;
        String title;
        String priceText;
        String visitorText;
        if ((dirtyFlag & 3L) != 0) {
            String visitor;
            String discountPriceStr;
            if (entity != null) {
                imgUrl = entity.getIndex_img_url();
                title = entity.getTitle();
                curTotalDfSale = entity.getCur_total_df_sale();
                ranking = entity.getRanking();
                visitor = entity.getVisitor();
                artNo = entity.getArt_no();
                discountPriceStr = entity.getDiscount_price_str();
            } else {
                imgUrl = null;
                discountPriceStr = null;
                title = null;
                ranking = null;
                visitor = null;
                artNo = null;
            }
            // safeUnbox turns a null count into 0, so hasSale is true only for a count above zero:
            // 3 gives true, while 0 or null gives false.
            int unboxCount = ViewDataBinding.safeUnbox(curTotalDfSale);
            String strChar = "“" + visitor;
            priceText = "¥" + discountPriceStr;
            if (unboxCount > 0) {
                hasSale = true;
            }
            // The visitor value is wrapped in quotation marks with a fixed suffix, and the price
            // gets a yuan sign prefix.
            visitorText = strChar + " 正在浏览”";
        } else {
            visitorText = null;
            priceText = null;
            title = null;
            ranking = null;
            artNo = null;
        }
        // Same mask as above: when neither bit is set the locals stay null and no view is touched.
        if ((3 & dirtyFlag) != 0) {
            ViewBindingAdapter.loadImage(this.ivImage, imgUrl);
            TextViewBindingAdapter.setText(this.tvArtNo, artNo);
            ViewBindingAdapter.setViewInvisible(this.tvSale, hasSale);
            TextViewBindingAdapter.setText(this.tvVisitor, visitorText);
            TextViewBindingAdapter.setText(this.tvPrice, priceText);
            TextViewBindingAdapter.setText(this.tvRanking, ranking);
            TextViewBindingAdapter.setText(this.tvTitle, title);
        }
    }
}
