/*
 * Binds a remark dialog layout with an edit field and cancel and confirm texts. No data variables
 * are involved. mapBindings fills 4 slots, the root and three ids, and the three views are passed
 * to the superclass in slot order. mDirtyFlags is the only state: invalidateAll sets it to 1 and
 * requests a rebind, executeBindings sets it back to 0, and hasPendingBindings checks it.
 */
package com.draletia.vvic.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.draletia.vvic.R;

public class RemarkDialogBinding extends DialogClientManageRemarkBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The edit field takes slot 1, and the root takes slot 0.
        sViewsWithIds.put(R.id.et_remark, 1);
        sViewsWithIds.put(R.id.tv_cancel, 2);
        sViewsWithIds.put(R.id.tv_confirm, 3);
    }
    /**
     * -1 keeps hasPendingBindings true until executeBindings first runs.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final LinearLayout root;

    public RemarkDialogBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots, one for the root and three for the mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private RemarkDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View root
            , Object[] bindings) {
        // Slot 1 must be an EditText, or the cast fails during construction.
        super(bindingComponent, root, 0
                , (EditText) bindings[1]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
                );
        this.root = (LinearLayout) bindings[0];
        // Removes the root's plain tag, after which setRootTag attaches this binding.
        this.root.setTag(null);
        setRootTag(root);
        // Schedules the first pass, which only clears the flag.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because there are no observed fields.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns true for any id and ignores the value.
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to run, so clearing the flag is the whole pass.
            mDirtyFlags = 0;
        }
    }
}
