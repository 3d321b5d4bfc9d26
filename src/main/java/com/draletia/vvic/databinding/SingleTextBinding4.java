/*
 * Binds a filter layout whose root is itself the only TextView, without data variables.
 * sViewsWithIds is null because no view besides the root is mapped, so mapBindings returns a
 * one-slot array.
 */
package com.draletia.vvic.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class SingleTextBinding4 extends StandardFilterSelectBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    private long mDirtyFlags = -1;
    public SingleTextBinding4(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 1 covers slot 0 alone, which matches the null ID map.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private SingleTextBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[0] is the root. The superclass stores it as filterTitle, which the next line then
        // uses.
        super(bindingComponent, root, 0, (TextView) bindings[0]);
        this.filterTitle.setTag(null);
        setRootTag(root);
        // Runs after setRootTag, so the flag goes from -1 to 1 and the first rebind is requested
        // on a fully set-up binding.
        invalidateAll();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    public boolean setVariable(int variableId , @Nullable Object variable)  {
        return true;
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
            mDirtyFlags = 1L;
        }
        requestRebind();
    }
    
    @Override
    protected void executeBindings() {
        // Clears the flag and writes nothing to filterTitle, so its text stays whatever was last
        // set on that view.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
