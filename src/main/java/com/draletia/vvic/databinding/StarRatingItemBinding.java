/*
 * Binds a ConstraintLayout item root with a SquareImageView, a StarBarView and two TextViews, and
 * exposes them through the superclass while binding no data. The public constructor maps five
 * slots. The private constructor casts them, keeps slot 0 as mRootLayout, replaces the root's tag
 * with this binding and calls invalidateAll. mDirtyFlags is the only state that changes:
 * hasPendingBindings reads it, and invalidateAll and executeBindings write it, all under the
 * instance lock.
 */
package com.draletia.vvic.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorlavik.lib.ui.imageview.SquareImageView;
import com.draletia.vvic.R;
import com.draletia.vvic.ui.view.StarBarView;

public class StarRatingItemBinding extends ItemDetailEvaluateBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout mRootLayout;
    private long mDirtyFlags = -1;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.tv_name, 1);
        sViewsWithIds.put(R.id.star_bar, 2);
        sViewsWithIds.put(R.id.tv_data, 3);
        // Four ids fill slots 1 to 4 behind the root in slot 0, giving the size 5.
        sViewsWithIds.put(R.id.iv_icon, 4);
    }

    public StarRatingItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 5, sIncludes, sViewsWithIds));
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
            // Clearing the flag to 0 without touching any view is all a rebind does, since the
            // binding holds no data.
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    private StarRatingItemBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The image from slot 4 is the first superclass argument and the tv_name view from slot 1
        // is the last.
        super(bindingComponent, view, 0, (SquareImageView) bindings[4], (StarBarView) bindings[2], (TextView) bindings[3], (TextView) bindings[1]);
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.mRootLayout = constraintLayout;
        constraintLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
