/*
 * Binds the favorites feed item, whose root FrameLayout is passed to the superclass instead of
 * being kept in a field here. Three mapped ids and the root fill a four-slot array, which is
 * handed to the superclass with the root in third place. The dirty flag is the only state.
 * invalidateAll sets it and requests a rebind, and executeBindings resets it because no variables
 * exist to bind.
 */
package com.draletia.vvic.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.draletia.vvic.R;

public class MyFavoriteBindingImpl extends FeedMyFavoriteBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.fl_favorite_into, 1);
        sViewsWithIds.put(R.id.iv_my_favorite, 2);
        sViewsWithIds.put(R.id.tv_my_favorite_add_a, 3);
    }
    /**
     * Starts with every bit set so that the first hasPendingBindings check reports pending work.
     */
    private long dirtyFlags = -1L;

    public MyFavoriteBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private MyFavoriteBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root FrameLayout from slot 0 is the third argument, between the ImageView and the
        // TextView. The two FrameLayout slots must not be swapped, because both casts would still
        // succeed.
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[1]
            , (ImageView) bindings[2]
            , (FrameLayout) bindings[0]
            , (TextView) bindings[3]
            );
        // frameLayout2, the root, is not declared here. Its tag is cleared before setRootTag attaches this
        // binding.
        this.clFavorite.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first executeBindings pass.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
                // Any id is accepted and ignored.
                return true;

    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only clears the flag, since there is nothing to write to the views.
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
