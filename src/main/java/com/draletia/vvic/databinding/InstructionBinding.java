/*
 * Binds a credit instructions row that holds one text view, tv_instruction, and declares no
 * variables or expressions. Pending state is a single bit: invalidateAll sets it, executeBindings
 * clears it, and nothing is written to the view.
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

public class InstructionBinding extends ItemCreditInstructionsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout mRootLayout;
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // tv_instruction goes to slot 1; slot 0 is the root LinearLayout, hence the count of 2
        // below.
        sViewsWithIds.put(R.id.tv_instruction, 1);
    }

    public InstructionBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View contentView) {
        this(bindingComponent, contentView, mapBindings(bindingComponent, contentView, 2, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        // True only between invalidateAll and the next pass.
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
        // With no expressions, clearing the bit is the whole pass.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts every id and stores nothing.
        boolean variableSet = true;
        return variableSet;
    }

    private InstructionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[1]);
        this.mRootLayout = (LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        setRootTag(root);
        // Schedules a pass whose only effect is to clear the flag.
        invalidateAll();
    }
}
