/*
 * Binds the invalid shopping-cart product row, a ConstraintLayout root with ten mapped views,
 * without data variables. mapBindings fills an 11-slot array. The constructor passes slots 1 to 10
 * to the superclass in that class's own parameter order and keeps slot 0 as rootLayout.
 * Pending-rebind state lives in mDirtyFlags alone.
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

import com.lorlavik.lib.ui.imageview.SquareImageView;
import com.draletia.vvic.R;
import com.draletia.vvic.ui.view.TagTextView;

public class GoodsInvalidBinding extends InvalidShopCartProductBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_invalid, 1);
        sViewsWithIds.put(R.id.iv_img, 2);
        sViewsWithIds.put(R.id.iv_lack, 3);
        sViewsWithIds.put(R.id.ttv_name, 4);
        sViewsWithIds.put(R.id.ll_color_size, 5);
        sViewsWithIds.put(R.id.tv_color_size, 6);
        sViewsWithIds.put(R.id.tv_count, 7);
        sViewsWithIds.put(R.id.tv_atr_no, 8);
        sViewsWithIds.put(R.id.tv_price, 9);
        sViewsWithIds.put(R.id.btn_looking_same, 10);
    }
    @NonNull
    private final ConstraintLayout rootLayout;
    private long mDirtyFlags = -1;
    public GoodsInvalidBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private GoodsInvalidBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The first argument is bindings[10], btn_looking_same, typed as a TextView, and iv_img in
        // bindings[2] must be a SquareImageView for its cast to succeed.
        super(bindingComponent, root, 0, (TextView) bindings[10], (SquareImageView) bindings[2], (ImageView) bindings[3], (LinearLayout) bindings[5], (TagTextView) bindings[4], (TextView) bindings[8], (TextView) bindings[6], (TextView) bindings[7], (TextView) bindings[1], (TextView) bindings[9]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Called last, so the flag moves from -1 to 1 and the first rebind is requested only after
        // every field is assigned.
        invalidateAll();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every field ID, so no observed change triggers a rebind.
        return false;
    }
    @Override
    public boolean setVariable(int variableId , @Nullable Object variable)  {
        return true;
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts, so both the initial -1 and the 1 set by invalidateAll
            // report pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }
    
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
