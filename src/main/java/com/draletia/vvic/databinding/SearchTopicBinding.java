/*
 * Binds the search-topic grid layout, which has a title TextView and a RecyclerView inside a
 * LinearLayout root. mapBindings fills three slots. The root is kept here as mRoot, and slots 1
 * and 2 go to the parent class. With no variables, the binding only tracks a dirty flag that
 * executeBindings clears.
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
import androidx.recyclerview.widget.RecyclerView;

import com.draletia.vvic.R;

public class SearchTopicBinding extends ItemSrTopicGridBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * -1 sets every bit, so hasPendingBindings returns true until executeBindings first runs.
     */
    private long mDirtyFlags = -1L;
    /**
     * The root view from slot 0, which is kept here because the parent constructor takes only the
     * title and the list.
     */
    @NonNull
    private final LinearLayout mRoot;

    static {
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.rv_search_topic, 2);
    }

    public SearchTopicBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 3 covers the root plus tv_title in slot 1 and rv_search_topic in slot 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    private SearchTopicBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The RecyclerView from slot 2 is passed before the TextView from slot 1, following the
        // parent's parameter order.
        super(bindingComponent, root, 0
                , (RecyclerView) bindings[2]
                , (TextView) bindings[1]
        );
        this.mRoot = (LinearLayout) bindings[0];
        // Clears the root's tag before setRootTag stores this binding on the root view.
        this.mRoot.setTag(null);
        setRootTag(root);
        // Flags the binding dirty and requests the first rebind.
        invalidateAll();
    }

}
