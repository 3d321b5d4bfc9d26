/*
 * Concrete binding for a card layout whose root is a CardView holding a single name TextView. The
 * layout declares no variables, so the only state is a dirty flag. The constructor maps the two
 * views, hands them to the superclass and calls invalidateAll, after which executeBindings only
 * clears the flag.
 */
package com.draletia.vvic.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.draletia.vvic.R;

public class CardNameItemBinding extends ItemQgIndustrialBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags;

    public CardNameItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // Two binding slots: slot 0 is the root view, and slot 1 is the tv_name view registered in
        // the static block.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Value 1 is the only dirty bit this binding uses, and executeBindings resets it to 0.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        return true;
    }

    static {
        sViewsWithIds.put(R.id.tv_name, 1);
    }

    private CardNameItemBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (CardView) bindings[0], (TextView) bindings[1]);
        // The -1 is overwritten with 1 by the invalidateAll call below, which also schedules the
        // first pass.
        this.mDirtyFlags = -1;
        this.cardRoot.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
