/*
 * Binds a dialog layout in which one image view shows a picture loaded from a text value, next to
 * a close icon found by id. The constructor maps the view tree into three slots, hands both image
 * views to the superclass and marks everything dirty. setText or setVariable stores the text and
 * sets a dirty bit. executeBindings then clears the bits under the object lock and passes the text
 * to ViewBindingAdapter.loadImage.
 */
package com.draletia.vvic.databinding;

import com.draletia.vvic.R;

public class CloseImageBinding extends DialogHomeGuideBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the close icon is found by resource id. Slot 1, the second image, and slot 0, the
        // root, are located by their layout tags instead.
        sViewsWithIds.put(R.id.iv_close, 2);
    }

    private long mDirtyFlags;
    @androidx.annotation.NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public CloseImageBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull android.view.View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private CloseImageBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, java.lang.Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[2]
                , (android.widget.ImageView) bindings[1]
        );
        this.mDirtyFlags = -1L;
        this.secondImage.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        // Replaces the -1 set above with the lone invalidation bit 0x2. Because 0x2 & 0x3 is
        // nonzero, the first pass still reaches loadImage.
        invalidateAll();
    }

    @Override
    public void setText(@androidx.annotation.Nullable String text) {
        this.text = text;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();

    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @androidx.annotation.Nullable java.lang.Object variable) {
        boolean variableSet = true;
        if (29 == variableId) {
            // A non-null value that is not a String makes this cast throw ClassCastException.
            setText((java.lang.String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, java.lang.Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and zeroing inside the lock means a concurrent setText sets a fresh bit for
            // the next pass, so the bit is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String text = this.text;
        if ((dirtyFlags & 0x3L) != 0) {
            com.draletia.vvic.ui.widget.ViewBindingAdapter.loadImage(this.secondImage, text);
        }
    }
    /* flag mapping
        flag 0 (0x1L): text
        flag 1 (0x2L): null
    flag mapping end*/
}
