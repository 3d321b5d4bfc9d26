/*
 * Binds a card item with a square image and five TextViews, and hands all six views to the
 * superclass while binding no data. mapBindings fills a seven-slot array. The private constructor
 * casts each slot into the superclass, keeps slot 0 as the card root and calls invalidateAll.
 * After that the only changing state is mDirtyFlags, which invalidateAll sets to 1,
 * executeBindings clears and hasPendingBindings reads, all under the instance lock.
 */
package com.draletia.vvic.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorlavik.lib.ui.card.CardConstraintLayout;
import com.lorlavik.lib.ui.imageview.SquareImageView;
import com.draletia.vvic.R;

public class GoodsItemBinding3 extends ItemChangeOrderSsoLayoutBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final CardConstraintLayout mRootLayout;
    private long mDirtyFlags = -1;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.siv_image, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.tv_color_size, 3);
        sViewsWithIds.put(R.id.tv_price, 4);
        sViewsWithIds.put(R.id.tv_art_no, 5);
        // Six ids take slots 1 to 6 after the root in slot 0, which is why the array size is 7.
        sViewsWithIds.put(R.id.tv_count, 6);
    }

    public GoodsItemBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 7, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    private GoodsItemBinding3(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Superclass order differs from slot order: after the image in slot 1 it takes slots 5, 3,
        // 6, 4 and 2, so any reordering of ids in the static table must be matched here.
        super(bindingComponent, view, 0, (SquareImageView) bindings[1], (TextView) bindings[5], (TextView) bindings[3], (TextView) bindings[6], (TextView) bindings[4], (TextView) bindings[2]);
        CardConstraintLayout cardConstraintLayout = (CardConstraintLayout) bindings[0];
        this.mRootLayout = cardConstraintLayout;
        cardConstraintLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
