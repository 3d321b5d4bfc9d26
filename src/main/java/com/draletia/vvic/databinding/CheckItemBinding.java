/*
 * Builds an ItemMarketByIndustrialBinding from an inflated layout. The public constructor maps the
 * view tree into three slots. The private one casts those slots, passes the text and image views
 * up, and tags the root. With nothing to bind, only mDirtyFlags tracks pending work.
 */
package com.draletia.vvic.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.draletia.vvic.R;

public class CheckItemBinding extends ItemMarketByIndustrialBinding {
    
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The private constructor casts slot 1 to TextView and slot 2 to ImageView, so these ids,
        // those indexes and the size 3 passed to mapBindings must agree.
        sViewsWithIds.put(R.id.tv_item, 1);
        sViewsWithIds.put(R.id.iv_check, 2);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    
    /**
     * All bits set keeps the binding pending until executeBindings first zeroes it.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public CheckItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private CheckItemBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Accepts any variableId and stores nothing.
            return variableSet;
    }
    @Override
    protected void executeBindings() {
        // the layout binds no expressions, so only the dirty flags are cleared
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero local fields go to super, so no field change requests a rebind.
        return false;
    }

}
