/*
 * Wraps an inflated view tree whose root is a LinearLayout: mapBindings collects it and seventeen
 * views found by id into an 18-slot array, and the private constructor casts slots 1 to 17 into
 * the superclass and keeps slot 0 as mboundView0. Construction closes with invalidateAll, which
 * sets the dirty flag and requests a rebind that executeBindings answers by clearing the flag
 * alone. The flag is guarded by the object's lock, and no variable or observable field is ever
 * accepted.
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
 * Binding of new_choose_payment_type_dialog_layout: 18 slots, the root at 0 and the views found by
 * id after them. There are no variables or expressions, so a rebind only clears the dirty flag.
 */
public class NewChoosePaymentTypeDialogLayoutBindingImpl extends NewChoosePaymentTypeDialogLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.countdown_view, 1);
        sViewsWithIds.put(R.id.frame_layout, 2);
        sViewsWithIds.put(R.id.first_image_view, 3);
        sViewsWithIds.put(R.id.second_image_view, 4);
        sViewsWithIds.put(R.id.relative_layout, 5);
        sViewsWithIds.put(R.id.recycler_view, 6);
        sViewsWithIds.put(R.id.switch_view, 7);
        sViewsWithIds.put(R.id.text_view1, 8);
        sViewsWithIds.put(R.id.text_view2, 9);
        sViewsWithIds.put(R.id.text_view3, 10);
        sViewsWithIds.put(R.id.text_view4, 11);
        sViewsWithIds.put(R.id.text_view5, 12);
        sViewsWithIds.put(R.id.text_view6, 13);
        sViewsWithIds.put(R.id.text_view7, 14);
        sViewsWithIds.put(R.id.text_view8, 15);
        sViewsWithIds.put(R.id.text_view9, 16);
        // The last id takes slot 17, so mapBindings is asked for 18 slots to leave room for the
        // root.
        sViewsWithIds.put(R.id.state_view, 17);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // bit 0 is a full rebind
    private long mDirtyFlags = -1L;

    public NewChoosePaymentTypeDialogLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    private NewChoosePaymentTypeDialogLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 7 is cast to android.widget.Switch and slot 6 to RecyclerView; the views at those
        // ids must be of these types or the cast throws.
        super(bindingComponent, root, 0
            , (com.lorlavik.lib.ui.countdownview.CountdownView) bindings[1]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.RelativeLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.Switch) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (com.lorlavik.lib.ui.layout.VVICStateView) bindings[17]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Placed last, once mboundView0 and the root tag are set; it replaces the -1 from the
        // field's initializer with 1.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        // requestRebind only schedules executePendingBindings, so the flag stays set until that
        // runs.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reached only once executeBindings has reset the flag to 0.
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
        // Always false: with an observable-field count of 0, nothing was registered to call it.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // A rebind ends here, and the views keep whatever the layout or other code gave them.
            mDirtyFlags = 0;
        }
    }
}
