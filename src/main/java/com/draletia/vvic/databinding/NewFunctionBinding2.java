/*
 * Holds a list screen's views, its title bar, pull-to-refresh list and state view, all found by
 * resource id, and passes them to the parent together with the activity variable. No expression
 * reads any variable, so a bind pass only clears the dirty bits, and setting the activity
 * schedules nothing.
 */
package com.draletia.vvic.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;

import com.lorlavik.lib.ui.layout.VVICStateView;
import com.lorlavik.lib.ui.pull2refresh.PullToRefreshRecyclerView;
import com.lorlavik.lib.ui.view.TitleBar;
import com.draletia.vvic.activity.NewFunctionActivity;

/**
 * 最新功能
 */

public class NewFunctionBinding2 extends NewFunctionBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // These ids fill slots 1 to 3 of the four-slot bindings array; slot 0 is the root layout.
        sViewsWithIds.put(com.draletia.vvic.R.id.title_bar, 1);
        sViewsWithIds.put(com.draletia.vvic.R.id.prv, 2);
        sViewsWithIds.put(com.draletia.vvic.R.id.state_view, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mRoot;

    public NewFunctionBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private NewFunctionBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observed fields are passed up, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (PullToRefreshRecyclerView) bindings[2]
            , (VVICStateView) bindings[3]
            , (TitleBar) bindings[1]
            );
        this.mRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks a full rebind and is the only bit this binding ever sets.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 goes to setActivity and other ids return false; a value of another type throws on
        // the cast.
        if (1 == variableId) {
            setActivity((NewFunctionActivity) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Only stores the reference. No dirty bit is raised and no rebind is requested, so
     * hasPendingBindings is unaffected.
     */
    @Override
    public void setActivity(@Nullable NewFunctionActivity Activity) {
        this.mActivity = Activity;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the bits is all a pass does, since no view here depends on data.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 1 (0x2L): null
    flag mapping end*/
}
