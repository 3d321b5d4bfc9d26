/*
 * Binds a layout whose only view is the root SquareImageView, stored in the inherited squareImage
 * field of ItemCommentDetailsImagesBinding. With VIEWS_BY_ID null and a one-slot array,
 * mapBindings returns just the root in slot 0. setVariable accepts every id without storing
 * anything, onFieldChange observes nothing, and executeBindings only clears the dirty flags that
 * invalidateAll sets.
 */
package com.draletia.vvic.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ImageItemBinding extends ItemCommentDetailsImagesBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDES = null;

    @Nullable
    private static final SparseIntArray VIEWS_BY_ID = null;

    /**
     * Starts with all bits set, so hasPendingBindings is true from construction until the first
     * executeBindings sets it to 0.
     */
    private long mDirtyFlags = -1L;

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(
            int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return false;
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {

        synchronized (this) {
            mDirtyFlags = 0;
        }

    }

    private ImageItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (com.lorlavik.lib.ui.imageview.SquareImageView) bindings[0]
        );
        // The root's tag is cleared before setRootTag links the binding to root, then
        // invalidateAll schedules a rebind.
        this.squareImage.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public ImageItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 1, INCLUDES, VIEWS_BY_ID));
    }
}
