/*
 * Binds the coupon-type action item: the root FrameLayout in slot 0, tv_name in slot 1 and the
 * select-flag ImageView in slot 2. The two children go to the parent binding, image first and then
 * text. There are no variables or observed fields, so a rebind only clears a dirty flag.
 */
package com.draletia.vvic.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.draletia.vvic.R;

public class SelectItemBinding extends ItemCouponTypeActionLayoutBinding {

    private static  final ViewDataBinding.IncludedLayouts sIncludes;

    private static  final SparseIntArray sViewsWithIds;

    static {

        sIncludes = null;

        sViewsWithIds = new SparseIntArray();

        sViewsWithIds.put(R.id.tv_name, 1 );
        sViewsWithIds.put(R.id.iv_select_flag, 2 );
    }

    private long mDirtyFlags = -1;

    @NonNull
    private final FrameLayout root;

    public SelectItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private SelectItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order follows the parent's parameters, so slot 2 comes before slot 1.
        super(bindingComponent, root, 0
                , (ImageView) bindings[2]
                , (TextView) bindings[1]
        );
        // Slot 0 of the 3-element array is the root. Its tag is cleared, and this binding is
        // recorded on it.
        this.root = (FrameLayout) bindings[0];
        this.root.setTag(null);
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

            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {

        // Returns true for any id and stores nothing, because no variable is declared.
        return true;
    }

    @Override
    protected void executeBindings() {

        synchronized (this) {

            // Clearing the flag makes hasPendingBindings return false; no view is written.
            mDirtyFlags = 0x0L;
        }
    }

}
