/*
 * Binds the standard_detail_comment_layout. The constructor collects the root and five id-marked
 * views into a 6-slot array and passes all six, root included, to the superclass, so no separate
 * root field is kept here. setContext stores a context, sets bit 0 and schedules a rebind.
 * executeBindings only clears the flags. Every method that touches mDirtyFlags does so under the
 * binding's own lock.
 */
package com.draletia.vvic.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.draletia.vvic.R;

/**
 * Binding of standard_detail_comment_layout: 6 slots, the root at 0 and the views found by id after
 * them. The variable is only stored; no expression reads it.
 */
public class StandardDetailCommentLayoutBindingImpl extends StandardDetailCommentLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The highest slot is 5, so mapBindings fills 6 entries with the root at 0.
        sViewsWithIds.put(R.id.scroll_view, 1);
        sViewsWithIds.put(R.id.content_layout, 2);
        sViewsWithIds.put(R.id.first_text, 3);
        sViewsWithIds.put(R.id.second_text, 4);
        sViewsWithIds.put(R.id.divider, 5);
    }

    // bit 1 is a full rebind, bit 0 marks the variable
    private long mDirtyFlags = -1L;

    public StandardDetailCommentLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private StandardDetailCommentLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0, the root itself, goes to the superclass as a ConstraintLayout, followed by slots
        // 1 to 5. A root of another type throws ClassCastException.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.draletia.vvic.ui.widget.ClickableHorizontalScrollView) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[5]
            );
        // rootLayout is a superclass field. Its plain tag is cleared before setRootTag records
        // this binding on the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigning 0x2 drops a pending bit 0: 0x1 after setContext becomes 0x2.
            mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // No variable of this layout is in the id table, so every id is refused.
        variableSet = false;
        return variableSet;
    }

    @Override
    public void setContext(@Nullable android.content.Context context) {
        // The context can only be set by calling this method, since setVariable refuses every id.
        this.mContext = context;
        synchronized(this) {
            // ORs in bit 0 so a pending full rebind stays: 0x2 becomes 0x3.
            mDirtyFlags |= 0x1L;
        }
        // No property-change notification is sent here; only the rebind is scheduled.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields were registered, so nothing is handled.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The pass only clears both bits; hasPendingBindings then returns false until
            // setContext or invalidateAll.
            mDirtyFlags = 0;
        }
    }
}
