/*
 * Binds the activity_focus_stall screen, which has no variables. The constructor fills a 12-slot
 * array with the root and eleven id-marked views, including two filter popups, a pull-to-refresh
 * list, a title bar, four texts and a state view, and passes slots 1 to 11 to the superclass. It
 * then schedules a rebind whose only effect is to clear the dirty flag.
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
 * Binding of activity_focus_stall: 12 slots, the root at 0 and the views found by id after them.
 * There are no variables or expressions, so a rebind only clears the dirty flag.
 */
public class StallListBinding extends ActivityFocusStallBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot indexes run 1 to 11 in the superclass argument order; with the root at 0,
        // mapBindings needs 12 entries.
        sViewsWithIds.put(R.id.container, 1);
        sViewsWithIds.put(R.id.pfv_stall_state, 2);
        sViewsWithIds.put(R.id.pfv_update_time, 3);
        sViewsWithIds.put(R.id.content_layout, 4);
        sViewsWithIds.put(R.id.refresh_list, 5);
        sViewsWithIds.put(R.id.title_bar, 6);
        sViewsWithIds.put(R.id.tv_cancel_focus, 7);
        sViewsWithIds.put(R.id.empty_text, 8);
        sViewsWithIds.put(R.id.sort_text, 9);
        sViewsWithIds.put(R.id.tip_text, 10);
        sViewsWithIds.put(R.id.state_view, 11);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // bit 0 is a full rebind
    private long mDirtyFlags = -1L;

    public StallListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private StallListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 2 and 3 are both PopupFilterView, so swapping their ids in sViewsWithIds would
        // still cast but would hand each view to the other superclass field.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (com.lorlavik.lib.ui.popupFilter.PopupFilterView) bindings[2]
            , (com.lorlavik.lib.ui.popupFilter.PopupFilterView) bindings[3]
            , (android.widget.RelativeLayout) bindings[4]
            , (com.lorlavik.lib.ui.pull2refresh.PullToRefreshRecyclerView) bindings[5]
            , (com.lorlavik.lib.ui.view.TitleBar) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (com.lorlavik.lib.ui.layout.VVICStateView) bindings[11]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root loses its plain tag, and setRootTag then ties this binding to the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Ends construction with a full rebind request, once every slot is assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns the single full-rebind bit, whatever the mask held before.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from construction until the first pass, since the mask goes from -1L to
            // 0x1 and only executeBindings zeroes it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // A value is never stored, whatever its type or null.
        boolean variableSet = true;
        // No variable of this layout is in the id table, so every id is refused.
        variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no local fields to watch, so every report is declined.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With nothing to bind, the pass only zeroes the mask, and hasPendingBindings then
            // returns false until invalidateAll.
            mDirtyFlags = 0;
        }
    }
}
