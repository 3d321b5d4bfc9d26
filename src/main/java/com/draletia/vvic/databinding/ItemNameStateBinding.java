/*
 * Binds a ConstraintLayout holding a name TextView, a PullToRefreshStaggeredGridPassivationView
 * and a VVICStateView, and passes them to FragmentHomeGoodsQgBinding by slot. The root is kept in
 * a private field and has its tag cleared. With no data variables, the long field only tracks
 * whether the one rebind requested by invalidateAll has run. setRootTag comes before
 * invalidateAll, so the binding can be found from its root view before any rebind is scheduled.
 */
package com.draletia.vvic.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lorlavik.lib.ui.layout.VVICStateView;
import com.lorlavik.lib.ui.pull2refresh.PullToRefreshStaggeredGridPassivationView;
import com.draletia.vvic.R;

public class ItemNameStateBinding extends FragmentHomeGoodsQgBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDES = null;

    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS;

    static {
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.tv_name, 1);
        VIEWS_WITH_IDS.put(R.id.prv, 2);
        VIEWS_WITH_IDS.put(R.id.state_view, 3);
    }

    @NonNull
    private final ConstraintLayout _internalCallbackOnClick;
    private long _internalCallbackOnScrolls;

    public ItemNameStateBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root at 0, then tv_name at 1, prv at 2 and state_view at 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, INCLUDES, VIEWS_WITH_IDS));
    }

    private ItemNameStateBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] child) {
        // The parent takes the refresh view (slot 2) first, then the state view (slot 3), then the
        // name (slot 1).
        super(bindingComponent, root, 0, (PullToRefreshStaggeredGridPassivationView) child[2], (VVICStateView) child[3], (TextView) child[1]);
        _internalCallbackOnScrolls = -1L;
        _internalCallbackOnClick = (ConstraintLayout) child[0];
        _internalCallbackOnClick.setTag(null);
        setRootTag(root);
        invalidateAll();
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
        // Returns true for any id while ignoring the data.
        return true;
    }
}
