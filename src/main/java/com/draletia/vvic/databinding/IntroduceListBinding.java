/*
 * Binds a layout whose ConstraintLayout root holds one RecyclerView, which is passed to
 * DebutIntroduceBinding from slot 1. No variables are bound. invalidateAll sets the dirty flag to
 * 1 and asks for a rebind, and executeBindings just resets it to 0, so hasPendingBindings is true
 * only between those two calls.
 */
package com.draletia.vvic.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.draletia.vvic.R;

public class IntroduceListBinding extends DebutIntroduceBinding {

    @Nullable
    private static final IncludedLayouts INCLUDES = null;

    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS;

    static {
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.rv_introduce, 1);
    }

    @NonNull
    private final ConstraintLayout _internalCallbackOnClick;
    private long _internalCallbackOnScrolls;

    public IntroduceListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: 0 for the root and 1 for rv_introduce from the id table.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, INCLUDES, VIEWS_WITH_IDS));
    }

    private IntroduceListBinding(DataBindingComponent bindingComponent, View root, Object[] child) {
        super(bindingComponent, root, 0, (RecyclerView) child[1]);
        // The value -1 is replaced by 1 a few lines down in invalidateAll.
        this._internalCallbackOnScrolls = -1L;
        this._internalCallbackOnClick = (ConstraintLayout) child[0];
        this._internalCallbackOnClick.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            _internalCallbackOnScrolls = 0L;
        }
    }

    @Override
    protected boolean onFieldChange(int index, Object currentBinderLocal, int orientation) {
        // No observed fields are registered (the local field count is 0), so there is no change to
        // report.
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (_internalCallbackOnScrolls == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            _internalCallbackOnScrolls = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int localFieldId, @Nullable Object data) {
        // Returns true for every id without storing the data.
        return true;
    }
}
