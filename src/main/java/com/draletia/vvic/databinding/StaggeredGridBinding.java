/*
 * Binds a ConstraintLayout fragment root holding a staggered-grid pull-to-refresh view and a state
 * view, and hands both to the superclass without binding data. mapBindings fills a three-slot
 * array. The private constructor casts slots 1 and 2 into the superclass, keeps slot 0 as
 * mRootLayout, clears its tag and registers the binding on it. The only mutable state is
 * mDirtyFlags, guarded by the instance lock and moved between 1 and 0 by invalidateAll and
 * executeBindings.
 */
package com.draletia.vvic.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorlavik.lib.ui.layout.VVICStateView;
import com.lorlavik.lib.ui.pull2refresh.PullToRefreshStaggeredGridPassivationView;
import com.draletia.vvic.R;

public class StaggeredGridBinding extends FragmentHomeGoodsSsListBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout mRootLayout;
    private long mDirtyFlags = -1;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.prv, 1);
        // The state view takes slot 2 and the grid slot 1, which is the same order the superclass
        // constructor expects.
        sViewsWithIds.put(R.id.vvic_state_view, 2);
    }

    public StaggeredGridBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every id is accepted and nothing is kept, so setting a variable raises no dirty bit.
        return true;
    }

    private StaggeredGridBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (PullToRefreshStaggeredGridPassivationView) bindings[1], (VVICStateView) bindings[2]);
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.mRootLayout = constraintLayout;
        constraintLayout.setTag(null);
        setRootTag(view);
        // Runs last, after mRootLayout is set. It leaves mDirtyFlags at 1, so hasPendingBindings reports work
        // until executeBindings clears it.
        invalidateAll();
    }
}
