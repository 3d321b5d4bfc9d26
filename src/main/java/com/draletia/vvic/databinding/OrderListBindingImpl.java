/*
 * Binds the order-list screen: a title bar, a row of eight tab labels, a filter row, a content
 * container and a filter menu. mapBindings fills a seventeen-slot array with the root
 * ConstraintLayout in slot 0. The private constructor then passes sixteen slots to the superclass
 * and keeps the root itself. The dirty flag is set to 0x1 by invalidateAll, which requests a
 * rebind, and is cleared by executeBindings. No variables or observed fields exist, so that cycle
 * writes nothing to the views.
 */
package com.draletia.vvic.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorlavik.lib.ui.view.TitleBar;
import com.lorlavik.lib.ui.widget.FilterMenuLayout;
import com.draletia.vvic.R;

public class OrderListBindingImpl extends MyOrderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.cl_tabs, 2);
        sViewsWithIds.put(R.id.horizon_recycler_view, 3);
        sViewsWithIds.put(R.id.tv_order_all, 4);
        sViewsWithIds.put(R.id.tv_order_payment, 5);
        sViewsWithIds.put(R.id.tv_order_get, 6);
        sViewsWithIds.put(R.id.tv_part_send, 7);
        sViewsWithIds.put(R.id.tv_order_delivery, 8);
        sViewsWithIds.put(R.id.tv_to_evaluate, 9);
        sViewsWithIds.put(R.id.tv_order_returning, 10);
        sViewsWithIds.put(R.id.tv_order_return, 11);
        sViewsWithIds.put(R.id.ll_filter, 12);
        sViewsWithIds.put(R.id.iv_filter, 13);
        sViewsWithIds.put(R.id.tv_filter, 14);
        sViewsWithIds.put(R.id.fl_container, 15);
        sViewsWithIds.put(R.id.layout_filter_menu, 16);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * -1L sets every bit, so a rebind counts as pending from the start.
     */
    private long dirtyFlags = -1L;

    public OrderListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the sixteen mapped ids plus the root.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private OrderListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Nine TextView arguments sit side by side in the superclass's order, not slot order. The
        // filter label from slot 14 comes first, then the tabs in slot order 4, 8, 6, 5, 11, 10, 7
        // and 9. Swapping two of them still compiles and casts without error but binds the wrong
        // label.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[2]
            , (FrameLayout) bindings[15]
            , (HorizontalScrollView) bindings[3]
            , (ImageView) bindings[13]
            , (FilterMenuLayout) bindings[16]
            , (LinearLayout) bindings[12]
            , (TitleBar) bindings[1]
            , (TextView) bindings[14]
            , (TextView) bindings[4]
            , (TextView) bindings[8]
            , (TextView) bindings[6]
            , (TextView) bindings[5]
            , (TextView) bindings[11]
            , (TextView) bindings[10]
            , (TextView) bindings[7]
            , (TextView) bindings[9]
            );
        // The root is the one slot not passed up, so it is kept here.
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the plain tag that mapBindings read; setRootTag then attaches this binding to the
        // root.
        this.rootLayout.setTag(null);
        setRootTag(root);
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
        // Any non-zero value counts as pending, so only this single bit needs to be set.
        synchronized (this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
                // No variables exist, so the value is dropped for every id.
                return true;

    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With 0 observed fields, no change can mark the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flag under the lock is the whole pass, and afterwards hasPendingBindings
        // returns false.
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
