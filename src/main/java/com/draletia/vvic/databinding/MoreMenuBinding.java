/*
 * Gives typed access to a menu layout, with the root ConstraintLayout in slot 0 and seven views
 * found by id in slots 1 to 7. There are no variables or bound expressions. invalidateAll sets
 * flag 0x1 and requests a rebind, and executeBindings only clears that flag, so any change to view
 * content is left to code that uses these references.
 */
package com.draletia.vvic.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.draletia.vvic.R;

public class MoreMenuBinding extends DialogProductDetailMenuBinding {
    @Nullable
    private static final IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        // Each id is paired with the slot the private constructor casts; if the two disagree, a
        // cast receives the wrong view.
        viewsWithIds.put(R.id.iv_close, 1);
        viewsWithIds.put(R.id.tv_menu_sy, 2);
        viewsWithIds.put(R.id.tv_menu_xx, 3);
        viewsWithIds.put(R.id.tv_xx_count, 4);
        viewsWithIds.put(R.id.tv_menu_ts, 5);
        viewsWithIds.put(R.id.tv_menu_jb, 6);
        viewsWithIds.put(R.id.tv_menu_kf, 7);
    }

    @NonNull
    private final ConstraintLayout rootLayout;
    private long dirtyFlags = -1;

    public MoreMenuBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 8 counts the root plus the seven mapped ids; an id added to viewsWithIds needs
        // this count raised to match.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includes, viewsWithIds));
    }

    private MoreMenuBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order rather than slot order, so each index
        // must match its id above: bindings[6] is tv_menu_jb and bindings[4] is tv_xx_count.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[1]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[4]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any variable id is reported as accepted, and nothing is stored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flag is the whole pass, because no view text or visibility is bound.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
