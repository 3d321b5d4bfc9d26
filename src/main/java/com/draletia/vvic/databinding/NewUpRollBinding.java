/*
 * Binds the upload roll layout: an icon, a ViewFlipper and an empty-state TextView under a
 * RelativeLayout root. mapBindings fills four slots, and the private constructor casts them for
 * the parent class. No variables are bound, so executeBindings only resets the dirty flag that
 * invalidateAll or the initial value set.
 */
package com.draletia.vvic.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.draletia.vvic.R;

public class NewUpRollBinding extends ShopMainUploadNewUpBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts at -1, with every bit set, so hasPendingBindings is true until the first
     * executeBindings.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.iv_new_up, 1);
        sViewsWithIds.put(R.id.vf_new_up, 2);
        sViewsWithIds.put(R.id.tv_roll_new_empty, 3);
    }

    public NewUpRollBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot 0 is the root, and R.id.iv_new_up, vf_new_up and tv_roll_new_empty take slots 1 to
        // 3 per sViewsWithIds, giving a size of 4.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    private NewUpRollBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The RelativeLayout root in bindings[0] is passed to the parent as its second view,
        // unlike layouts that keep the root in a field of their own.
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (RelativeLayout) bindings[0]
                , (TextView) bindings[3]
                , (ViewFlipper) bindings[2]
        );
        // Clears the root's tag through the parent's contentLayout field, which holds slot 0,
        // before setRootTag stores this binding on the root view.
        this.contentLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}
