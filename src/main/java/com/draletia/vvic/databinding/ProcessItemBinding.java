/*
 * Binds one step of a progress bar: tv_name, tv_process and a view on each side, view_l and
 * view_r, inside a constraint layout root. mapBindings returns five slots, the root at 0 and the
 * four ids at 1 to 4. The private constructor reorders them into name, process, left, right order
 * for the superclass. No data is bound, so the dirty flags only record whether invalidateAll has
 * run without a later executeBindings.
 */
package com.draletia.vvic.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.draletia.vvic.R;

/**
 * 流程进度条item
 */
public class ProcessItemBinding extends ItemApplyForAfterProgressBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIdMap;

    static {
        // The slot numbers here must match the array indexes cast in the private constructor; the
        // 5 passed to mapBindings is the root plus these four.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.view_l, 1);
        viewIdMap.put(R.id.tv_process, 2);
        viewIdMap.put(R.id.view_r, 3);
        viewIdMap.put(R.id.tv_name, 4);
    }

    private long dirtyFlags;
    @NonNull
    private final ConstraintLayout rootLayout;

    public ProcessItemBinding(@Nullable DataBindingComponent component, @NonNull View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 5, includedLayouts, viewIdMap));
    }

    private ProcessItemBinding(DataBindingComponent component, View view, Object[] objects) {
        super(component, view, 0, (TextView) objects[4], (TextView) objects[2], (View) objects[1], (View) objects[3]);
        this.dirtyFlags = -1L;
        this.rootLayout = (ConstraintLayout) objects[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Marks the whole binding dirty; requestRebind then schedules executeBindings, which
            // only resets this to 0.
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variableObj) {
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    /**
     * No observable fields are registered, so this always returns false and never triggers a
     * rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
