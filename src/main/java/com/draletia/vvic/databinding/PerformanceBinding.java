/*
 * Binds a layout of a title, a tab recycler view and a text under a ConstraintLayout root, and
 * accepts one variable, a Context, through setVariable. The context is only stored. invalidateAll
 * marks bit 0x2, and executeBindings clears the flags without reading the context or touching any
 * view.
 */
package com.draletia.vvic.databinding;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.draletia.vvic.R;

public class PerformanceBinding extends StandardDetailPerformanceLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slots 1 to 3, plus the root at slot 0, make the array size of 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_detail_performance_title, 1);
        sViewsWithIds.put(R.id.rv_detail_performance_tab, 2);
        sViewsWithIds.put(R.id.tv_detail_performance_text, 3);
    }

    public PerformanceBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private PerformanceBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root ConstraintLayout is the first superclass argument and becomes rootLayout; the
        // rest follow the superclass's order, not slot order.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (RecyclerView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[1]
            );
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setContext(@Nullable Context context) {
        // Only stores the value. No dirty bit is set and no rebind is requested, so setting a
        // context does not by itself cause executeBindings to run.
        this.context = context;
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
            // Bit 0x2 is used here and 0x1 is left unset; any nonzero value counts as pending.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // The value for variable id 18 is cast to Context, so passing another type under that
            // id throws ClassCastException; null is stored as is.
            if (18 == variableId) {
                setContext((android.content.Context) variable);
            }
            else {
                // Any other id is reported as not accepted.
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
