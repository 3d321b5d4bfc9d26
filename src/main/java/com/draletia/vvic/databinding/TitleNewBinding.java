/*
 * Binds a small FrameLayout layout with two id-mapped TextViews and no variables. The constructor
 * sends the text views to the superclass, keeps the root, and schedules one binding pass that only
 * clears the dirty flag.
 */
package com.draletia.vvic.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.draletia.vvic.R;

public class TitleNewBinding extends ItemStallSiteSelectLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final FrameLayout rootLayout;

    /**
     * Every bit is set until the constructor's invalidateAll leaves 1; executeBindings then drops
     * it to 0.
     */
    private long mDirtyFlags = -1L;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.tv_new, 2);
    }

    public TitleNewBinding(@Nullable DataBindingComponent component, @NonNull View view) {
        // Three slots: the root at 0, tv_title at 1 and tv_new at 2. The super call receives slot
        // 2 before slot 1.
        this(component, view, ViewDataBinding.mapBindings(component, view, 3, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Read under the same lock that invalidateAll and executeBindings write with.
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
        // Accepts every id and stores nothing.
        return true;
    }

    private TitleNewBinding(@Nullable DataBindingComponent component, @NonNull View view, @NonNull Object [] bindings) {
        super(
                component,
                view,
                0,
                (android.widget.TextView) bindings[ 2], (android.widget.TextView) bindings[ 1]
        );
        this.rootLayout = (android.widget.FrameLayout) bindings[ 0];
        // Clears the root's binding tag before setRootTag links this binding to the view.
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
