/*
 * Binds a two-view dialog layout (an info text and an acknowledge text) with no data variables.
 * mapBindings fills a 3-slot array from the id map: the root at slot 0 and the two views at slots
 * 1 and 2. The superclass gets the views, and this class keeps the root. Rebinding only moves
 * mDirtyFlags from 1, set by invalidateAll, back to 0 in executeBindings.
 */
package com.draletia.vvic.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.draletia.vvic.R;

public class InfoDialogBinding extends DialogReturnRuleAssureBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots start at 1 because mapBindings puts the root at slot 0.
        sViewsWithIds.put(R.id.tv_info, 1);
        sViewsWithIds.put(R.id.tv_i_know, 2);
    }
    /**
     * -1 makes hasPendingBindings true from construction until the first executeBindings pass.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final LinearLayout root;

    public InfoDialogBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count 3 equals the root plus the two ids in the map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private InfoDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View root
            , Object[] bindings) {
        // Slot 2 is passed before slot 1 because the arguments follow the superclass constructor's
        // parameter order.
        super(bindingComponent, root, 0
                , (TextView) bindings[2]
                , (TextView) bindings[1]
                );
        this.root = (LinearLayout) bindings[0];
        // Clears the root's plain tag before setRootTag attaches this binding to it.
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The flag is read under the same lock that invalidateAll and executeBindings use when
            // they write it.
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
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any variable id and keeps nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole pass, because no view depends on data.
            mDirtyFlags = 0;
        }
    }
}
