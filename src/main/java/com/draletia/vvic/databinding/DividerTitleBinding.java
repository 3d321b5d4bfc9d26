/*
 * Connects an inflated divider-title layout to its views without binding any data. The public
 * constructor collects the root and one title view into a two-slot array. The private constructor
 * passes the title view to the superclass, keeps the root LinearLayout and calls invalidateAll.
 * The resulting rebind writes no view state, because setVariable ignores its arguments and
 * executeBindings only clears the dirty flag.
 */
package com.draletia.vvic.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.draletia.vvic.R;

public class DividerTitleBinding extends ItemSrAdDividerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;

    @Nullable
    private static final SparseIntArray indexByIdMap = new SparseIntArray();

    static {
        // The view with this id goes into slot 1 of the bindings array. Slot 0 holds the container
        // that the private constructor casts.
        indexByIdMap.put(R.id.tv_divider_title, 1);
    }

    @NonNull
    private final LinearLayout container;

    /**
     * Starts at -1, with every bit set, so hasPendingBindings reports true until the first
     * executeBindings. The constructor's invalidateAll then replaces it with 1.
     */
    private long dirtyFlags = -1;

    public DividerTitleBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 is the length of the bindings array. includes is null because this layout includes
        // no other layout.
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

    private DividerTitleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[1]);

        this.container = (LinearLayout) bindings[0];
        // Clearing the root's plain tag lets setRootTag then record this binding on the root view.
        this.container.setTag(null);

        setRootTag(root);
        invalidateAll();
    }
}
