/*
 * Binds a dialog layout with a ConstraintLayout root to DialogUploadShareBulkBinding, passing on
 * two RecyclerViews, two TextViews and a plain View. No variables or expressions are bound. The
 * public constructor maps the tree into 6 slots, and the private one hands slots 1 to 5 to the
 * superclass in its parameter order, stores the root and marks the binding dirty. After that,
 * executeBindings only clears the flag.
 */
package com.draletia.vvic.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.draletia.vvic.R;

/**
 * 分享弹框上传上传渠道选择
 */

public class UploadChannelBinding extends DialogUploadShareBulkBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rv_upload_tips, 1);
        sViewsWithIds.put(R.id.rv_upload_channel, 2);
        sViewsWithIds.put(R.id.tv_more_tips, 3);
        sViewsWithIds.put(R.id.v_divider, 4);
        sViewsWithIds.put(R.id.tv_cancel, 5);
    }
    @NonNull
    private final ConstraintLayout mRoot;
    /**
     * All bits are set at first; the constructor's invalidateAll then sets the value to 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public UploadChannelBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id is reported as set, and nothing is stored.
        return variableSet;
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
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    private UploadChannelBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // rv_upload_channel (slot 2) comes before rv_upload_tips (slot 1) here. Both are
        // RecyclerViews, so swapping them would still run but bind the wrong list.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[4]
            );
        this.mRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's tag is cleared first, so after setRootTag it carries only this binding.
        this.mRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}
