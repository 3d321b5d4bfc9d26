/*
 * Gives typed access to the views of a form layout: one EditText, six sections, a scroll view, a
 * list, a title bar and ten labels. The public constructor calls mapBindings to walk the inflated
 * tree into a 21-entry array. The private constructor casts each entry, in slot order, into the
 * superclass and keeps slot 0 as the root. mDirtyFlags is the only state: invalidateAll sets it,
 * hasPendingBindings reads it and executeBindings clears it, each under the lock on this.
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
 * Binding of activity_return_fail_reason_edit: 21 slots, the root at 0 and the views found by id
 * after them. There are no variables or expressions, so a rebind only clears the dirty flag.
 */
public class ReturnApplyBindingImpl extends ReturnFailReasonEditBinding {

    /**
     * No include tags are mapped, so mapBindings gets null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array; slots start at 1 because 0 holds the
     * root.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Example: the view with id reason_input lands in bindings[1], which the private
        // constructor casts to EditText.
        sViewsWithIds.put(R.id.reason_input, 1);
        sViewsWithIds.put(R.id.section1, 2);
        sViewsWithIds.put(R.id.section2, 3);
        sViewsWithIds.put(R.id.section3, 4);
        sViewsWithIds.put(R.id.section4, 5);
        sViewsWithIds.put(R.id.section5, 6);
        sViewsWithIds.put(R.id.section6, 7);
        sViewsWithIds.put(R.id.scroll_container, 8);
        sViewsWithIds.put(R.id.recycler_list, 9);
        sViewsWithIds.put(R.id.title_bar, 10);
        sViewsWithIds.put(R.id.label1, 11);
        sViewsWithIds.put(R.id.label2, 12);
        sViewsWithIds.put(R.id.label3, 13);
        sViewsWithIds.put(R.id.label4, 14);
        sViewsWithIds.put(R.id.label5, 15);
        sViewsWithIds.put(R.id.label6, 16);
        sViewsWithIds.put(R.id.label7, 17);
        sViewsWithIds.put(R.id.label8, 18);
        sViewsWithIds.put(R.id.label9, 19);
        sViewsWithIds.put(R.id.label10, 20);
    }

    /**
     * The root view is kept here because the super call receives only slots 1 to 20.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // bit 0 is a full rebind
    private long mDirtyFlags = -1L;

    public ReturnApplyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 is one more than the highest slot in sViewsWithIds; an id given slot 21 needs this
        // count raised, or its index falls outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }

    private ReturnApplyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The third argument is the count of observable local fields, zero here. Each cast throws
        // ClassCastException if the view under that id has another type.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.core.widget.NestedScrollView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (com.lorlavik.lib.ui.view.TitleBar) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the plain tag that mapBindings read from the root; the binding is kept through
        // setRootTag instead.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Moves the flag from its initial all-ones value to 1 and schedules the first binding
        // pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock makes this 64-bit write atomic and visible to whichever thread later runs
        // executeBindings.
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, including the -1 held before the constructor's
            // invalidateAll.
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observables registered, no change can ask for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Zeroing under the same lock means hasPendingBindings returns false until invalidateAll
        // runs again.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
