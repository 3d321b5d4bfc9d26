/*
 * Binds the return-rule detail dialog: a title, a close icon and a scroll view holding the rule
 * and definition texts. Five ids and the root ConstraintLayout fill a six-slot array, which the
 * private constructor splits between the superclass and its own root field. invalidateAll and
 * executeBindings set and clear the one dirty flag around each requested rebind. No variables
 * exist, so no values are written.
 */
package com.draletia.vvic.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.draletia.vvic.R;

public class RuleDetailBindingImpl extends ReturnRuleDetailDialogBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The scroll view takes slot 3 and the two texts inside it take slots 4 and 5, with slot 0
     * left for the root.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.iv_close, 2);
        sViewsWithIds.put(R.id.nsv, 3);
        sViewsWithIds.put(R.id.tv_rule_content, 4);
        sViewsWithIds.put(R.id.tv_definition, 5);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * Every bit starts set, so the binding reports pending work until its first executeBindings.
     */
    private long dirtyFlags = -1L;

    public RuleDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots: five mapped ids and the root.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private RuleDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast runs when the binding is built. If a view in the layout changes type,
        // construction fails with ClassCastException. The order here is close icon, scroll view,
        // definition, content and then title.
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (NestedScrollView) bindings[3]
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            , (TextView) bindings[1]
            );
        // The root ConstraintLayout from slot 0 is kept in this class's own field.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Comes after setRootTag, so the binding is attached to the root before the rebind is
        // requested.
        invalidateAll();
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
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
                // Accepts every variable id without storing it.
                return true;

    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so this never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Resets the flag taken by invalidateAll, which ends the pending state.
            dirtyFlags = 0;
        }
    }
}
