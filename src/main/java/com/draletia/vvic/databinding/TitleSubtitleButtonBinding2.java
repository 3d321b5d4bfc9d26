/*
 * Connects an operation-line layout to its title, subtitle and button texts without binding data.
 * The public constructor maps the root and three text views by id into a four-slot array. The
 * private constructor hands the three views to the superclass and keeps the root ConstraintLayout.
 * invalidateAll then schedules a rebind, and that rebind only resets dirtyFlags.
 */
package com.draletia.vvic.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.draletia.vvic.R;

public class TitleSubtitleButtonBinding2 extends OperationLineBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;

    @Nullable
    private static final SparseIntArray indexByIdMap = new SparseIntArray();

    static {
        // The three ids fill slots 1 to 3, and slot 0 is the root.
        indexByIdMap.put(R.id.tv_title, 1);
        indexByIdMap.put(R.id.tv_subtitle, 2);
        indexByIdMap.put(R.id.tv_button, 3);
    }

    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * -1 marks a rebind as pending from construction until executeBindings clears it.
     */
    private long dirtyFlags = -1;

    public TitleSubtitleButtonBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root plus the three id-mapped text views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, indexByIdMap));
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

    private TitleSubtitleButtonBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are passed in reverse, 3 (button), 2 (subtitle), 1 (title), to match the
        // superclass's parameter order. A change to either side must be mirrored on the other.
        super(bindingComponent, root, 0
                , (TextView) bindings[3]
                , (TextView) bindings[2]
                , (TextView) bindings[1]);

        // Slot 0 is cast to ConstraintLayout because it is the root of the inflated layout.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }
}
