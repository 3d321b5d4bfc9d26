/*
 * Wraps an inflated activity_after_sales_order_manage view tree for its superclass. The public
 * constructor collects views into a 6-slot array with mapBindings, and the private one casts each
 * slot and passes it to the superclass in parameter order. The constructor ends with
 * invalidateAll, which sets mDirtyFlags to 1 and requests a rebind. executeBindings only resets
 * the flags to 0, so hasPendingBindings is true only between those two calls.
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
 * Binding of activity_after_sales_order_manage: 6 slots, the root at 0 and the views found by id
 * after them. There are no variables or expressions, so a rebind only clears the dirty flag.
 */
public class FilterBinding extends ActivityAfterSalesOrderManageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The number given to each id must equal the bindings index the private constructor reads
        // for it. filter_status (1) and filter_type (2) are both cast to PopupFilterView, so only
        // these numbers tell them apart.
        sViewsWithIds.put(R.id.filter_status, 1);
        sViewsWithIds.put(R.id.filter_type, 2);
        sViewsWithIds.put(R.id.recycler_view, 3);
        sViewsWithIds.put(R.id.state_view, 4);
        sViewsWithIds.put(R.id.title_bar, 5);
    }

    // bit 0 is a full rebind
    private long mDirtyFlags = -1L;

    public FilterBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 6 is the root plus the five mapped ids; a slot whose id is not found in the
        // tree stays null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private FilterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (com.lorlavik.lib.ui.popupFilter.PopupFilterView) bindings[1]
            , (com.lorlavik.lib.ui.popupFilter.PopupFilterView) bindings[2]
            , (com.lorlavik.lib.ui.pull2refresh.PullToRefreshRecyclerView) bindings[3]
            , (com.lorlavik.lib.ui.layout.VVICStateView) bindings[4]
            , (com.lorlavik.lib.ui.view.TitleBar) bindings[5]
            );
        // The root goes to the superclass as rootLayout instead of a private field. Clearing its
        // tag removes the layout tag that data binding wrote there, and setRootTag then records
        // this binding on root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // A local field count of 0 is passed to the superclass, so no observable is registered and
        // no field change can ask for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
