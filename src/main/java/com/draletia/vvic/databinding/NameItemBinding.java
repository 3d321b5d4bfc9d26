/*
 * Binds the global-currency item layout. Its only id-mapped view is the tv_name TextView in slot
 * 1, next to the root ConstraintLayout in slot 0, and that TextView is passed to the parent
 * binding. The layout has no variables or observed fields, so a rebind only clears a dirty flag.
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

public class NameItemBinding extends ItemGlobalCurrencyBinding {

    private static  final ViewDataBinding.IncludedLayouts sIncludes;

    private static  final SparseIntArray sViewsWithIds;

    static {

        sIncludes = null;

        sViewsWithIds = new SparseIntArray();

        // Slot 1 of the 2-slot array that mapBindings builds; slot 0 is the root.
        sViewsWithIds.put(R.id.tv_name, 1 );
    }

    @NonNull
    private final ConstraintLayout root;

    private long mDirtyFlags = -1;

    public NameItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private NameItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[1]
        );
        this.root = (ConstraintLayout) bindings[0];
        // Clears the root's tag once mapping has used it, and setRootTag records this binding on
        // the root view.
        this.root.setTag(null);
        setRootTag(root);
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

            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {

        // Accepts any variable id without storing it, because the layout declares none.
        return true;
    }

    @Override
    protected void executeBindings() {

        synchronized (this) {

            // No view reads bound data, so this pass only marks the binding clean.
            mDirtyFlags = 0x0L;
        }
    }

}
