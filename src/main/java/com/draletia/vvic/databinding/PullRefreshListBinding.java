/*
 * Binds a list screen layout that has no variables. mapBindings collects five views, four of them
 * by id. The private constructor hands those four to the superclass and keeps the root
 * ConstraintLayout. The binding cycle is a single dirty bit that invalidateAll sets and
 * executeBindings clears without touching any view.
 */
package com.draletia.vvic.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.draletia.vvic.R;

public class PullRefreshListBinding extends NewestBigCardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * -1 marks every bit pending until the constructor's invalidateAll sets it to 1.
     */
    private long mDirtyFlags = -1L;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.rv_pull_refresh, 1);
        sViewsWithIds.put(R.id.ll_title_bar, 2);
        sViewsWithIds.put(R.id.tv_back_title, 3);
        sViewsWithIds.put(R.id.vvic_state_view, 4);
    }

    public PullRefreshListBinding(@Nullable DataBindingComponent component, @NonNull View view) {
        // 5 slots: the root at 0, plus the four id-mapped views at 1 to 4.
        this(component, view, ViewDataBinding.mapBindings(component, view, 5, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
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
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    protected boolean onFieldChange(int n, @Nullable Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object obj) {
        // Returns true for any id but keeps nothing.
        return true;
    }

    private PullRefreshListBinding(@Nullable DataBindingComponent component, @NonNull View view, @NonNull Object [] bindings) {
        super(
                component,
                view,
                0,
                (android.widget.LinearLayout) bindings[ 2], (com.lorlavik.lib.ui.pull2refresh.PullToRefreshRecyclerView) bindings[ 1], (android.widget.TextView) bindings[ 3], (com.lorlavik.lib.ui.layout.VVICStateView) bindings[ 4]
        );
        // The root is held here rather than in the superclass; its tag is cleared once it has been
        // captured.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[ 0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        // Schedules the first pass. Until executeBindings runs, hasPendingBindings returns true.
        invalidateAll();
    }
}
