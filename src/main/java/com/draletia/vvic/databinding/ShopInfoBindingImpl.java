/*
 * Gives typed access to the 36 id-mapped views of a detail layout, which include images, nested
 * containers, a title bar, a marquee text and a divider. mapBindings walks the inflated tree into
 * a 37-entry array. The private constructor casts slots 1 to 36 in order into the superclass and
 * keeps slot 0 as the root. The root is tagged for lookup, and mDirtyFlags, guarded by the lock on
 * this, records whether a pass is pending.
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
 * Binding of activity_stall_info: 37 slots, the root at 0 and the views found by id after them.
 * There are no variables or expressions, so a rebind only clears the dirty flag.
 */
public class ShopInfoBindingImpl extends StallInfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Slots are not grouped by view type, so the super call has to list its casts in the same slot
     * order as this table.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image_view1, 1);
        sViewsWithIds.put(R.id.image_view2, 2);
        sViewsWithIds.put(R.id.image_view3, 3);
        sViewsWithIds.put(R.id.image_view4, 4);
        sViewsWithIds.put(R.id.container1, 5);
        sViewsWithIds.put(R.id.container2, 6);
        sViewsWithIds.put(R.id.container3, 7);
        sViewsWithIds.put(R.id.container4, 8);
        sViewsWithIds.put(R.id.container5, 9);
        sViewsWithIds.put(R.id.container6, 10);
        sViewsWithIds.put(R.id.container7, 11);
        sViewsWithIds.put(R.id.container8, 12);
        // Slot 13 holds the only ConstraintLayout and slot 15 the only RelativeLayout, so those
        // ids must stay on views of those kinds or their subclasses.
        sViewsWithIds.put(R.id.constraint_container, 13);
        sViewsWithIds.put(R.id.container9, 14);
        sViewsWithIds.put(R.id.relative_container, 15);
        sViewsWithIds.put(R.id.title_bar, 16);
        sViewsWithIds.put(R.id.label1, 17);
        sViewsWithIds.put(R.id.label2, 18);
        sViewsWithIds.put(R.id.label3, 19);
        sViewsWithIds.put(R.id.label4, 20);
        // marquee_text at 21 breaks the run of labels, so label5 starts at 22 rather than 21.
        sViewsWithIds.put(R.id.marquee_text, 21);
        sViewsWithIds.put(R.id.label5, 22);
        sViewsWithIds.put(R.id.label6, 23);
        sViewsWithIds.put(R.id.label7, 24);
        sViewsWithIds.put(R.id.label8, 25);
        sViewsWithIds.put(R.id.label9, 26);
        sViewsWithIds.put(R.id.label10, 27);
        sViewsWithIds.put(R.id.label11, 28);
        sViewsWithIds.put(R.id.label12, 29);
        sViewsWithIds.put(R.id.label13, 30);
        sViewsWithIds.put(R.id.label14, 31);
        sViewsWithIds.put(R.id.label15, 32);
        sViewsWithIds.put(R.id.label16, 33);
        sViewsWithIds.put(R.id.label17, 34);
        sViewsWithIds.put(R.id.label18, 35);
        // 36 is the highest slot, which fixes the array size of 37 passed to mapBindings.
        sViewsWithIds.put(R.id.divider, 36);
    }

    /**
     * The root view is held here because the super call only gets slots 1 to 36.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // bit 0 is a full rebind
    private long mDirtyFlags = -1L;

    public ShopInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 37 counts the 36 ids plus the root; a new id needs the next slot and this count raised
        // with it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 37, sIncludes, sViewsWithIds));
    }

    private ShopInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable local fields. The casts run from slot 1 to 36, and a ClassCastException
        // here means the view under that id has a different type.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[15]
            , (com.lorlavik.lib.ui.view.TitleBar) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (com.lorlavik.lib.ui.view.MarqueeTextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[35]
            , (android.view.View) bindings[36]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Drops the plain tag mapBindings used to find the root; setRootTag keeps the binding
        // under its own key.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Moves the flag from all ones to 1 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock makes the 64-bit write atomic and visible to the thread that runs
        // executeBindings.
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag counts as pending, including the -1 held before the constructor's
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
        // Nothing is observed, so this never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Once zeroed under the same lock, hasPendingBindings stays false until the next
        // invalidateAll.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
