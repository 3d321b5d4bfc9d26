/*
 * Binds a layout whose linear-layout root holds a pull-to-refresh staggered grid, a title bar and
 * a state view. The public constructor has mapBindings gather 4 slots. The private one keeps the
 * root in mboundView0, passes slots 1 to 3 to the superclass in that order and requests a full
 * rebind. Bit 0 is the only dirty flag, and executeBindings just clears it.
 */
package com.draletia.vvic.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.draletia.vvic.R;

/**
 * Binding of activity_strength_newest: 4 slots, the root at 0 and the views found by id after them.
 * There are no variables or expressions, so a rebind only clears the dirty flag.
 */
public class StrengthNewestBindingImpl extends StrengthNewestBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers fix the order of the casts below, so moving an id means moving its cast
        // too.
        sViewsWithIds.put(R.id.pull_to_refresh_grid_view, 1);
        sViewsWithIds.put(R.id.title_bar, 2);
        sViewsWithIds.put(R.id.state_view, 3);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // bit 0 is a full rebind
    private long mDirtyFlags = -1L;

    public StrengthNewestBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size must cover the highest slot plus one: 3 + 1 = 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private StrengthNewestBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.lorlavik.lib.ui.pull2refresh.PullToRefreshStaggeredGridView) bindings[1]
            , (com.lorlavik.lib.ui.view.TitleBar) bindings[2]
            , (com.lorlavik.lib.ui.layout.VVICStateView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Attaches this binding to the inflated root once its plain tag is cleared.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // From here hasPendingBindings is true until executeBindings runs.
            mDirtyFlags = 0x1L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // No variable of this layout is in the id table, so every id is refused.
        variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so every field change is declined.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
