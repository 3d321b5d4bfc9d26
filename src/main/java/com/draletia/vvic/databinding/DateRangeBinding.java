/*
 * Binds dialog_product_take_down_date and holds two variables, a ProductTakeDownActivity and a
 * TakeDownDateDialog. setVariable routes id 2 and id 11 to their typed setters. Each setter stores
 * the value, sets its own dirty bit, notifies listeners of that id and asks for a rebind.
 * executeBindings clears every bit without touching the views.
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
 * Binding of dialog_product_take_down_date: 8 slots, the root at 0 and the views found by id after
 * them. The variables are only stored; no expression reads them.
 */
public class DateRangeBinding extends TakeDownDateBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_text, 1);
        sViewsWithIds.put(R.id.confirm_text, 2);
        sViewsWithIds.put(R.id.cancel_text, 3);
        sViewsWithIds.put(R.id.date_text, 4);
        sViewsWithIds.put(R.id.week_text, 5);
        sViewsWithIds.put(R.id.hint_text, 6);
        sViewsWithIds.put(R.id.value_text, 7);
        sViewsWithIds.put(R.id.ll_custom_date, 8);
    }

    // bit 2 is a full rebind, bits 0 and 1 mark the variables
    private long mDirtyFlags = -1L;

    public DateRangeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 9 entries, slots 0 to 8. Slot 0, filled from the tagged root, is the first
        // view handed to the base.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private DateRangeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            );
        // Clears rootLayout's tag before setRootTag stores this binding on the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets bit 2 alone, and the variable bits are ORed onto it. For example, a full rebind
            // plus setActivity gives 0x4 | 0x1 = 0x5, which stays pending until executeBindings
            // writes 0.
            mDirtyFlags = 0x4L;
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
        if (2 == variableId) {
            // A variable that is not a ProductTakeDownActivity throws ClassCastException here.
            // Null passes the cast and clears the stored value.
            setActivity((com.draletia.vvic.activity.ProductTakeDownActivity) variable);
        }
        else if (11 == variableId) {
            setDialog((com.draletia.vvic.dialog.TakeDownDateDialog) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setActivity(@Nullable com.draletia.vvic.activity.ProductTakeDownActivity activity) {
        this.activity = activity;
        synchronized(this) {
            // Sets bit 0 under the same lock that the other methods here use whenever they read or
            // write the flag word.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setDialog(@Nullable com.draletia.vvic.dialog.TakeDownDateDialog dialog) {
        this.dialog = dialog;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // 11 is the same id that setVariable maps to this setter, so listeners hear the dialog
        // change under that id.
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Both variable bits are dropped along with the rebind bit, since no expression reads
            // the stored values.
            mDirtyFlags = 0;
        }
    }
}
