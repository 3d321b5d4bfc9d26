/*
 * Shows a goods item's image, discount price and title from a GoodsItemEntity. setData, or
 * setVariable with id 8, stores the entity, sets dirty bit 0 and schedules a rebind; invalidateAll
 * sets bit 1 instead. executeBindings takes and clears the flags under the lock, reads three
 * strings from the entity and writes them to an image view and two text views. The views mapped by
 * id in slots 4 to 6 are held by the superclass but never written here.
 */
package com.draletia.vvic.databinding;

import android.util.SparseIntArray;
import android.view.View;

import app.im.customcard.GoodsItemEntity;

import com.lorlavik.lib.ui.card.CardConstraintLayout;
import com.draletia.vvic.R;
import com.draletia.vvic.ui.widget.ViewBindingAdapter;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class GoodsItemInfoBinding extends TencentImPreProductPopBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final CardConstraintLayout rootLayout;

    private long mDirtyFlags = -1L;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Only slots 4 to 6 are id-mapped; slots 0 to 3 are reached through binding tags.
        sparseIntArray.put(R.id.tv_tips, 4);
        sViewsWithIds.put(R.id.iv_close, 5);
        sViewsWithIds.put(R.id.tv_send, 6);
    }

    public GoodsItemInfoBinding(@Nullable DataBindingComponent component, @NonNull View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 7, sIncludes, sViewsWithIds));
    }

    @Override
    public void setData(@Nullable GoodsItemEntity data) {
        // The field is assigned before the dirty bit is set, so the rebind that follows reads the
        // new entity.
        this.data = data;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        // 8 is the same id that setVariable accepts for this variable.
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing under one lock means a setData that arrives during binding sets
            // a fresh bit and leads to another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        GoodsItemEntity item = data;
        String itemTitle = null;
        String indexImageUrl = null;
        String discountPrice = null;
        // bit 0: data changed, bit 1: full rebind
        if ((dirtyFlags & 3L) != 0) {
            // With a null entity, all three strings stay null and are still handed to the views
            // below. For example, after invalidateAll with no data the flags are 2, 2 & 3 is
            // nonzero, and each view receives null.
            if (item != null) {
                itemTitle = item.getItemTitle();
                indexImageUrl = item.getIndexImageUrl();
                discountPrice = item.getDiscountPrice();
            }
        }

        // Uses the same mask as above, so the views are written exactly when the strings were
        // recomputed. For example, setData on a clean binding gives flags 1, and 1 & 3 = 1, so
        // both blocks run.
        if ((dirtyFlags & 3L) != 0) {
            ViewBindingAdapter.loadImage(this.shapeImageView, indexImageUrl);
            TextViewBindingAdapter.setText(this.firstText, discountPrice);
            TextViewBindingAdapter.setText(this.fourthText, itemTitle);
        }
    }

    @Override
    protected boolean onFieldChange(int n, @Nullable Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object obj) {
        boolean z = true;
        if (8 == variableId) {
            setData((GoodsItemEntity) obj);
        } else {
            z = false;
        }
        return z;
    }

    private GoodsItemInfoBinding(@Nullable DataBindingComponent component, @NonNull View view, @NonNull Object [] bindings) {
        super(
                component,
                view,
                0,
                (android.widget.ImageView) bindings[ 5], (com.google.android.material.imageview.ShapeableImageView) bindings[ 1], (android.widget.TextView) bindings[ 3], (android.widget.TextView) bindings[ 6], (android.widget.TextView) bindings[ 4], (android.widget.TextView) bindings[ 2]
        );
        // The three views written by executeBindings, and the root, have their binding tags
        // cleared here before setRootTag links this binding to the root.
        this.shapeImageView.setTag(null);
        this.rootLayout = (com.lorlavik.lib.ui.card.CardConstraintLayout) bindings[ 0];
        this.rootLayout.setTag(null);
        this.firstText.setTag(null);
        this.fourthText.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
