/*
 * Binds a list-item layout with an icon, a title, a date text and one more view, and takes one
 * variable, a BroadcastInfoEntity item, through setVariable. The constructor gathers the views
 * into an indexed array and hands them to the superclass. It then clears the root's tag and marks
 * everything dirty. executeBindings only clears the dirty flags, because no view here takes a
 * value from the item.
 */
package com.draletia.vvic.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.draletia.vvic.R;
import com.draletia.vvic.entity.BroadcastInfoEntity;

public class BroadcastItemBinding extends ItemNewFunctionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * Starts with every bit set, so hasPendingBindings is true until the constructor's
     * invalidateAll narrows it to 0x2, the full-rebind bit.
     */
    private long mDirtyFlags = -1L;
    static {
        sViewsWithIds = new SparseIntArray();
        // Each id is mapped to its slot in the array that mapBindings builds; slot 0 is the root.
        sViewsWithIds.put(R.id.ic_icon, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.view_new, 3);
        sViewsWithIds.put(R.id.tv_date, 4);
    }

    public BroadcastItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array length of 5 covers the root plus the four ids mapped above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, sViewsWithIds));
    }

    private BroadcastItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ShapeableImageView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[4]
            , (View) bindings[3]
            );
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
            // Id 17 is the item variable, and any other id returns false so the caller knows it
            // was not taken. A value of another type throws ClassCastException at the cast.
            if (17 == variableId) {
                setItem((BroadcastInfoEntity.Item) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable BroadcastInfoEntity.Item Item) {
        // Only stores the item: no dirty bit is set, no rebind is requested, and executeBindings
        // never reads it.
        this.item = Item;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
