/*
 * Connects an inflated notice layout to its views and binds no data. The public constructor
 * gathers the root and a MarqueeTextView into a two-slot array. The private constructor passes the
 * marquee view to the superclass, keeps the root LinearLayout and calls invalidateAll. That rebind
 * only resets dirtyFlags, because setVariable and onFieldChange ignore their input.
 */
package com.draletia.vvic.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorlavik.lib.ui.view.MarqueeTextView;
import com.draletia.vvic.R;

public class NoticeBinding extends TencentImNoticeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;

    @Nullable
    private static final SparseIntArray indexByIdMap = new SparseIntArray();

    static {
        // tv_notice fills slot 1, and slot 0 is kept for the container cast in the private
        // constructor.
        indexByIdMap.put(R.id.tv_notice, 1);
    }

    @NonNull
    private final LinearLayout container;

    /**
     * -1 sets every bit, so a rebind counts as pending from construction until executeBindings
     * first runs.
     */
    private long dirtyFlags = -1;

    public NoticeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the container and the notice view. There are no included layouts.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includes, indexByIdMap));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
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
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(
            int localFieldId,
            Object object,
            int fieldId) {

        return false;
    }

    private NoticeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (MarqueeTextView) bindings[1]);

        // A ClassCastException here would mean the root of the inflated layout is not a
        // LinearLayout.
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);

        setRootTag(root);
        invalidateAll();
    }
}
