/*
 * Binds a ConstraintLayout root and its single tv_name TextView for GlobalLanguageBinding.
 * Construction maps the two views, clears the root's tag, tags the root with this binding and
 * calls invalidateAll. Later executeBindings calls only clear the dirty flag, because nothing is
 * bound to a variable.
 */
package com.draletia.vvic.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.draletia.vvic.R;

public class NameTextBinding extends GlobalLanguageBinding {

    @Nullable
    private static final IncludedLayouts INCLUDES = null;

    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS;

    static {
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.tv_name, 1);
    }

    @NonNull
    private final ConstraintLayout _internalCallbackOnClick;
    private long _internalCallbackOnScrolls;

    public NameTextBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a two-element array: slot 0 is the root and slot 1 is tv_name, per
        // VIEWS_WITH_IDS.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, INCLUDES, VIEWS_WITH_IDS));
    }

    private NameTextBinding(DataBindingComponent bindingComponent, View root, Object[] child) {
        super(bindingComponent, root, 0, (TextView) child[1]);
        this._internalCallbackOnScrolls = -1L;
        this._internalCallbackOnClick = (ConstraintLayout) child[0];
        // mapBindings has already read the root's tag to place it, so the tag is cleared here.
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
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (_internalCallbackOnScrolls == 0L) {
                // A zero flag means executeBindings has run since the last invalidateAll.
                return false;
            }
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value marks pending work; 1 is the only bit this class uses.
            _internalCallbackOnScrolls = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int localFieldId, @Nullable Object data) {
        return true;
    }
}
