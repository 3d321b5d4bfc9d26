/*
 * Binds an input dialog layout inside a LinearLayout root: a title, an explanation text, an
 * EditText and two action texts. The constructor looks up each view once by id and passes them to
 * the superclass in that constructor's parameter order. No variables, listeners or observed fields
 * are bound, so executeBindings only clears the dirty flag that invalidateAll set.
 */
package com.draletia.vvic.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.draletia.vvic.R;

public class InputDialogBinding extends PriceComparisonFeedbackBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The five ids fill slots 1 to 5 after the root in slot 0, which gives the size of 6
        // passed to mapBindings.
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.tv_explanation, 2);
        sViewsWithIds.put(R.id.et_input, 3);
        sViewsWithIds.put(R.id.tv_clear, 4);
        sViewsWithIds.put(R.id.tv_confirm, 5);
    }

    @NonNull
    private final LinearLayout mRootLayout;
    private long mDirtyFlags;

    public InputDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private InputDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order is et_input (slot 3) first, then tv_clear, tv_confirm, tv_explanation and
        // tv_title. Because the four TextViews share a type, swapping two of them would still
        // compile but would mix up the views.
        super(bindingComponent, root, 0
                , (EditText) bindings[3]
                , (TextView) bindings[4]
                , (TextView) bindings[5]
                , (TextView) bindings[2]
                , (TextView) bindings[1]
        );
        this.mRootLayout = (LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);


        // This interim nonzero value is replaced with 1 by invalidateAll in the constructor.
        this.mDirtyFlags = -1L;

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
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The flag is cleared under the same lock that invalidateAll uses to set it, so
            // hasPendingBindings never sees a half-finished write.
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

}
