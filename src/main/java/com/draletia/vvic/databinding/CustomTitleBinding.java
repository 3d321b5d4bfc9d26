/*
 * Binds a layout whose root is a FrameLayout holding a title TextView and an ImageView, handing
 * both views to the inherited ItemImCustomOrderMessageBinding fields. The public constructor walks
 * the view tree with mapBindings into a three-slot array, and the private constructor casts the
 * slots into the superclass. Dirty flags start with every bit set, and executeBindings only clears
 * them because no variable or observed field feeds any view.
 */
package com.draletia.vvic.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.draletia.vvic.R;

public class CustomTitleBinding extends ItemImCustomOrderMessageBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDES = null;

    @Nullable
    private static final SparseIntArray VIEWS_BY_ID;

    static {
        VIEWS_BY_ID = new SparseIntArray();
        // The values are slots in the array that mapBindings returns; slot 0 is kept for the root
        // FrameLayout.
        VIEWS_BY_ID.put(R.id.tv_custom_title, 1);
        VIEWS_BY_ID.put(R.id.iv_icon, 2);
    }

    @NonNull
    private final FrameLayout mRoot;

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

    private CustomTitleBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the superclass's parameter order, not in index order: the image
        // (slot 2) comes first, then the title (slot 1).
        super(bindingComponent, root, 0, (android.widget.ImageView) bindings[2],
                (android.widget.TextView) bindings[1]
        );
        this.mRoot = (android.widget.FrameLayout) bindings[0];
        // The root's tag is cleared, then setRootTag ties this binding to root and invalidateAll
        // queues the first pass.
        this.mRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public CustomTitleBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 3, INCLUDES, VIEWS_BY_ID));
    }
}
