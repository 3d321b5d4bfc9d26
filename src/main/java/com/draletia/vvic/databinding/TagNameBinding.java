/*
 * Binds a ConstraintLayout root holding two TextViews, a flag View and two divider ImageViews to
 * the inherited ItemNewUserBibleLayoutBinding fields. mapBindings fills a six-slot array with the
 * root in slot 0. The private constructor keeps the root in its own mRoot field and passes the
 * other five slots to the superclass. There are no variables or observed fields, so
 * executeBindings only clears the dirty flags.
 */
package com.draletia.vvic.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.draletia.vvic.R;

public class TagNameBinding extends ItemNewUserBibleLayoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDES = null;

    @Nullable
    private static final SparseIntArray VIEWS_BY_ID;

    static {
        VIEWS_BY_ID = new SparseIntArray();
        VIEWS_BY_ID.put(R.id.tv_tag, 1);
        VIEWS_BY_ID.put(R.id.tv_name, 2);
        VIEWS_BY_ID.put(R.id.view_flag, 3);
        VIEWS_BY_ID.put(R.id.iv_divider_l, 4);
        VIEWS_BY_ID.put(R.id.iv_divider_r, 5);
    }

    /**
     * Held here rather than in the superclass, whose constructor receives only slots 1 to 5.
     */
    @NonNull
    private final ConstraintLayout mRoot;

    private long mDirtyFlags = -1L;

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(
            int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return false;
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {

        synchronized (this) {
            mDirtyFlags = 0;
        }

    }

    private TagNameBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Superclass order puts the dividers (slots 4 and 5) first, then the name (2), the tag (1)
        // and the flag view (3).
        super(bindingComponent, root, 0, (android.widget.ImageView) bindings[4],
                (android.widget.ImageView) bindings[5],
                (android.widget.TextView) bindings[2],
                (android.widget.TextView) bindings[1],
                (android.view.View) bindings[3]
        );
        this.mRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // mRoot must be assigned before its tag is cleared; setRootTag then links this binding to
        // root and invalidateAll queues the first pass.
        this.mRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public TagNameBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 6, INCLUDES, VIEWS_BY_ID));
    }
}
