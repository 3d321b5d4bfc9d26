/*
 * Binds a layout whose ConstraintLayout root holds a HorizontalScrollView and a LinearLayout tab
 * container. It has no variables, so it only tracks a single dirty bit that the first pass clears.
 */
package com.draletia.vvic.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.draletia.vvic.R;

public class TabContainerBinding extends ViewShopCenterAnchorTabBarBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots: hsv goes to slot 1 and tab_container to slot 2, while the root takes
     * slot 0.
     */
    @Nullable
    private static final SparseIntArray dirtyFlagsViews = new SparseIntArray();

    static {
        dirtyFlagsViews.put(R.id.hsv, 1);
        dirtyFlagsViews.put(R.id.tab_container, 2);
    }

    // pending-change bits; every bit is set until the first binding
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    public TabContainerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root and the two id-mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, dirtyFlagsViews));
    }

    private TabContainerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass receives the scroll view from slot 1 and the LinearLayout from slot 2;
        // both casts must match the layout.
        super(bindingComponent, root, 0
                , (HorizontalScrollView) bindings[1]
                , (LinearLayout) bindings[2]
        );
        // The root stays in this class, and its tag is cleared once mapping is done.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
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
            // Sets the only bit used and schedules a pass that clears it again.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables exist, so any id is reported as set and nothing is stored.
        return true;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clears the flags under the lock; there are no bound views to refresh.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

}
