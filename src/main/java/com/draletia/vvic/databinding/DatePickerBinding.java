/*
 * Binds a date-range picker layout and routes taps on its two constraint layouts to a
 * DateRangeDialog variable. The constructor gets fifteen view slots from mapBindings and passes
 * them to the superclass. It then builds two IndexedClickListener instances with indexes 1 and 2
 * and calls invalidateAll, so the first executeBindings sees bit 0x2 and attaches those listeners.
 * setDialog, reached directly or through setVariable, stores the dialog and raises bit 0x1.
 * onIndexedClick reads the dialog field at click time and switches on sourceId to choose the value
 * passed to setCurrentType.
 */
package com.draletia.vvic.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.lorlavik.lib.ui.wheelview.WheelView;
import com.draletia.vvic.dialog.DateRangeDialog;
import com.draletia.vvic.generated.callback.IndexedClickListener;

public class DatePickerBinding extends DialogSelectorDateBinding implements IndexedClickListener.ClickCallback {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 3 to 14 come from ids. Slots 1 and 2 have no id entry, yet the superclass call
        // reads them as the two ConstraintLayouts, so mapBindings must fill them without this
        // table.
        sViewsWithIds.put(com.draletia.vvic.R.id.tv_start, 3);
        sViewsWithIds.put(com.draletia.vvic.R.id.tv_start_date, 4);
        sViewsWithIds.put(com.draletia.vvic.R.id.view_start, 5);
        sViewsWithIds.put(com.draletia.vvic.R.id.tv_ended, 6);
        sViewsWithIds.put(com.draletia.vvic.R.id.tv_ended_date, 7);
        sViewsWithIds.put(com.draletia.vvic.R.id.view_ended, 8);
        sViewsWithIds.put(com.draletia.vvic.R.id.ll_options, 9);
        sViewsWithIds.put(com.draletia.vvic.R.id.options1, 10);
        sViewsWithIds.put(com.draletia.vvic.R.id.options2, 11);
        sViewsWithIds.put(com.draletia.vvic.R.id.options3, 12);
        sViewsWithIds.put(com.draletia.vvic.R.id.tv_clear, 13);
        sViewsWithIds.put(com.draletia.vvic.R.id.tv_confirm, 14);
    }

    @NonNull
    private final ConstraintLayout mRootLayout;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback2;
    @Nullable
    private final View.OnClickListener mCallback1;
    private long mDirtyFlags;

    public DatePickerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private DatePickerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[2]
                , (ConstraintLayout) bindings[1]
                , (LinearLayout) bindings[9]
                , (WheelView) bindings[10]
                , (WheelView) bindings[11]
                , (WheelView) bindings[12]
                , (TextView) bindings[13]
                , (TextView) bindings[14]
                , (TextView) bindings[6]
                , (TextView) bindings[7]
                , (TextView) bindings[3]
                , (TextView) bindings[4]
                , (View) bindings[8]
                , (View) bindings[5]
        );
        // The tags on the two clickable layouts are cleared once they have been found, just as the
        // root's tag is cleared below.
        this.constraintFirst.setTag(null);
        this.constraintSecond.setTag(null);
        this.mRootLayout = (ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);


        this.mDirtyFlags = -1L;

        setRootTag(root);
        // listeners
        mCallback2 = new IndexedClickListener(this, 2);
        mCallback1 = new IndexedClickListener(this, 1);
        // This call must come after both listeners are assigned, because the rebind it requests
        // reads mCallback1 and mCallback2 when it attaches them.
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
            // Only bit 0x2 makes executeBindings attach the listeners; bit 0x1 belongs to the
            // dialog variable.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and reset under the lock, so a bit that setDialog raises while
            // a pass is running is kept for the next pass and not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // click listeners are only attached on a full rebind
        if ((dirtyFlags & 0x2L) != 0) {
            this.constraintFirst.setOnClickListener(mCallback2);
            this.constraintSecond.setOnClickListener(mCallback1);
        }
    }

    @Override
    public void setDialog(@Nullable DateRangeDialog Dialog) {
        this.dialog = Dialog;
        synchronized (this) {
            // Bit 0x1 does not make executeBindings reattach the listeners. The listeners need no
            // rebind for a new dialog, because onIndexedClick reads this.dialog when the tap
            // happens.
            mDirtyFlags |= 0x1L;
        }
        // This uses the same id, 11, that setVariable accepts for the dialog.
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any other id returns false, telling the caller that the variable does not belong to this
        // layout.
        if (11 == variableId) {
            setDialog((DateRangeDialog) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void onIndexedClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // dialog != null
        boolean dialogJavaLangObjectNull = false;
        // dialog
        DateRangeDialog dialog = this.dialog;


        // When the dialog is null, both cases do nothing, so taps that arrive before setDialog are
        // ignored.
        dialogJavaLangObjectNull = (dialog) != (null);
        switch (sourceId) {
            case 1: {

                if (dialogJavaLangObjectNull) {


                    // Case 1 matches the index of mCallback1, which executeBindings attaches to
                    // constraintSecond.
                    dialog.setCurrentType(0);
                }
                break;
            }
            case 2: {

                if (dialogJavaLangObjectNull) {


                    dialog.setCurrentType(1);
                }
                break;
            }
        }
    }
}
