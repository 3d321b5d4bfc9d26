/*
 * Wraps an inflated view tree whose root is a LinearLayout: the public constructor lets
 * mapBindings gather the root and nineteen views found by id into a 20-slot array, and the private
 * constructor casts slots 1 to 19 into the superclass, keeping slot 0. A rebind is requested once
 * at construction through invalidateAll, and when it runs, executeBindings resets the dirty flag
 * and sets nothing on the views. The flag is touched only inside synchronized(this), and the
 * binding accepts no variables and watches no fields.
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
 * Binding of layout_looking_same_new_tab: 20 slots, the root at 0 and the views found by id after
 * them. There are no variables or expressions, so a rebind only clears the dirty flag.
 */
public class LayoutLookingSameNewTabBinding extends LookingSameNewTabBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Null because the layout pulls in no other layouts through include, so mapBindings has no
        // nested bindings to create.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.frame_layout, 1);
        sViewsWithIds.put(R.id.image_view, 2);
        sViewsWithIds.put(R.id.linear_layout1, 3);
        sViewsWithIds.put(R.id.linear_layout2, 4);
        sViewsWithIds.put(R.id.linear_layout3, 5);
        sViewsWithIds.put(R.id.popup_filter_view1, 6);
        sViewsWithIds.put(R.id.popup_filter_view2, 7);
        sViewsWithIds.put(R.id.text_view1, 8);
        sViewsWithIds.put(R.id.text_view2, 9);
        sViewsWithIds.put(R.id.text_view3, 10);
        sViewsWithIds.put(R.id.text_view4, 11);
        sViewsWithIds.put(R.id.text_view5, 12);
        sViewsWithIds.put(R.id.text_view6, 13);
        sViewsWithIds.put(R.id.text_view7, 14);
        sViewsWithIds.put(R.id.text_view8, 15);
        sViewsWithIds.put(R.id.text_view9, 16);
        sViewsWithIds.put(R.id.text_view10, 17);
        sViewsWithIds.put(R.id.text_view11, 18);
        // Nineteen ids take slots 1 to 19; the array size 20 passed to mapBindings adds the root's
        // slot 0.
        sViewsWithIds.put(R.id.divider, 19);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // bit 0 is a full rebind
    private long mDirtyFlags = -1L;

    public LayoutLookingSameNewTabBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }

    private LayoutLookingSameNewTabBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 6 and 7 are cast to PopupFilterView and slot 19 to a plain View; if the views at
        // those ids are of another type, this fails with a ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (com.lorlavik.lib.ui.popupFilter.PopupFilterView) bindings[6]
            , (com.lorlavik.lib.ui.popupFilter.PopupFilterView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.view.View) bindings[19]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after setRootTag, so the binding is already attached to the root when the first
        // rebind is requested.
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
                // True from construction until executeBindings has run once, and again after each
                // invalidateAll.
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
        // The 0 given to the superclass means no observable fields are registered, so there is no
        // change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
