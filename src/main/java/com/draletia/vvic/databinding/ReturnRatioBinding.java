/*
 * Binds a layout of five identified views under a LinearLayout root, with no includes, variables
 * or observed fields. mapBindings fills a six-slot array from the static id map. The private
 * constructor hands slots 1 to 5 to the superclass and keeps the root here with its tag cleared.
 * invalidateAll, hasPendingBindings and executeBindings only set, test and clear one dirty bit.
 */
package com.draletia.vvic.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.draletia.vvic.R;

public class ReturnRatioBinding extends ReturnRatioDialogBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    @NonNull
    private final LinearLayout rootLayout;

    /**
     * -1 reads as dirty until the constructor's invalidateAll sets it to bit 0.
     */
    private long mDirtyFlags = -1L;

    public ReturnRatioBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // Six slots: the root at 0 and the five mapped ids.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 6, sIncludes, sViewsWithIds));
    }

    static {
        sViewsWithIds.put(R.id.tv_example, 1);
        sViewsWithIds.put(R.id.ll_set_return_ratio, 2);
        sViewsWithIds.put(R.id.tv_return_ratio, 3);
        sViewsWithIds.put(R.id.tv_cancel, 4);
        sViewsWithIds.put(R.id.tv_confirm, 5);
    }

    private ReturnRatioBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The 0 is the observed-field count. Arguments follow the superclass parameter order, so
        // slot 2 comes first.
        super(bindingComponent, view, 0
                , (LinearLayout) bindings[2]
                , (TextView) bindings[4]
                , (TextView) bindings[5]
                , (TextView) bindings[1]
                , (TextView) bindings[3]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Ignores the value and returns true for any id.
        return true;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }
}
