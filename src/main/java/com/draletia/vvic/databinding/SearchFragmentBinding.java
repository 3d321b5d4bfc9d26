/*
 * Binds a ConstraintLayout fragment root with an EditText inside a RelativeLayout, two ImageViews,
 * a PullToRefreshRecyclerView, a VVICStateView, two inner ConstraintLayouts and four TextViews,
 * exposes them through the superclass, and holds one ClientsManageAllFragment handler. setVariable
 * routes only id 13 to setHandler, which stores the handler in the superclass's mHandler field.
 * executeBindings only clears mDirtyFlags and does not push the handler to any view. Construction
 * maps thirteen slots, casts them, tags the root and calls invalidateAll, which here sets the
 * value 2.
 */
package com.draletia.vvic.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorlavik.lib.ui.layout.VVICStateView;
import com.lorlavik.lib.ui.pull2refresh.PullToRefreshRecyclerView;
import com.draletia.vvic.R;
import com.draletia.vvic.fragment.ClientsManageAllFragment;

public class SearchFragmentBinding extends FragmentClientsManageAllBinding {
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
        sparseIntArray.put(R.id.fl_search, 1);
        sViewsWithIds.put(R.id.et_input, 2);
        sViewsWithIds.put(R.id.iv_clear, 3);
        sViewsWithIds.put(R.id.prv, 4);
        sViewsWithIds.put(R.id.vvic_state_view, 5);
        sViewsWithIds.put(R.id.cv_bottom, 6);
        sViewsWithIds.put(R.id.cl_jyt_tips, 7);
        sViewsWithIds.put(R.id.iv_jyt_icon, 8);
        sViewsWithIds.put(R.id.tv_jyt_name, 9);
        sViewsWithIds.put(R.id.tv_get_now, 10);
        sViewsWithIds.put(R.id.tv_total, 11);
        // Twelve ids take slots 1 to 12 after the root, so mapBindings is sized 13. This count is
        // separate from the variable id 13 checked in setVariable.
        sViewsWithIds.put(R.id.tv_add_client, 12);
    }

    public SearchFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 13, sIncludes, sViewsWithIds));
    }

    /**
     * Stores the reference only. No dirty bit is set, so hasPendingBindings is unchanged by a new handler.
     */
    @Override
    public void setHandler(@Nullable ClientsManageAllFragment handler) {
        this.mHandler = handler;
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
            // Marks bit 1 (value 2) rather than bit 0 as the other bindings here do. hasPendingBindings only tests
            // for nonzero, so it still reports pending.
            this.mDirtyFlags = 2L;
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
        // 13 is the id of the handler variable
        if (13 != variableId) {
            // A caller setting any other variable id gets false and nothing changes.
            return false;
        }
        // The cast throws ClassCastException if the value is not a ClientsManageAllFragment, while
        // null passes and clears the handler.
        setHandler((ClientsManageAllFragment) variable);
        return true;
    }

    private SearchFragmentBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The two ConstraintLayouts in slots 7 and 6 come first, ahead of the EditText in slot 2,
        // following the superclass's parameter order.
        super(bindingComponent, view, 0, (ConstraintLayout) bindings[7], (ConstraintLayout) bindings[6], (EditText) bindings[2], (RelativeLayout) bindings[1], (ImageView) bindings[3], (ImageView) bindings[8], (PullToRefreshRecyclerView) bindings[4], (TextView) bindings[12], (TextView) bindings[10], (TextView) bindings[9], (TextView) bindings[11], (VVICStateView) bindings[5]);
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.mRootLayout = constraintLayout;
        constraintLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
