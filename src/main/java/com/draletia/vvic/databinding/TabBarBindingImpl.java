/*
 * Binds a tabbed screen layout whose views are all found by ID, with no variables, no nested
 * layouts and no bound expressions. The constructor maps 16 slots and keeps the root as its own
 * field, while the superclass receives the other fifteen views. The dirty flag only records
 * whether the first binding pass has run.
 */
package com.draletia.vvic.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class TabBarBindingImpl extends ActivityShopClientsManageBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No nested layouts, so mapBindings gets no include table.
        sIncludes = null;
        // Slots 1 to 15 come from view IDs; slot 0 is the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.draletia.vvic.R.id.ll_title_bar, 1);
        sViewsWithIds.put(com.draletia.vvic.R.id.iv_left, 2);
        sViewsWithIds.put(com.draletia.vvic.R.id.tab_all, 3);
        sViewsWithIds.put(com.draletia.vvic.R.id.tv_tab_all, 4);
        sViewsWithIds.put(com.draletia.vvic.R.id.iv_tab_all, 5);
        sViewsWithIds.put(com.draletia.vvic.R.id.view_tab_all, 6);
        sViewsWithIds.put(com.draletia.vvic.R.id.tab_focus, 7);
        sViewsWithIds.put(com.draletia.vvic.R.id.tv_tab_focus, 8);
        sViewsWithIds.put(com.draletia.vvic.R.id.iv_tab_focus, 9);
        sViewsWithIds.put(com.draletia.vvic.R.id.view_tab_focus, 10);
        sViewsWithIds.put(com.draletia.vvic.R.id.tab_member, 11);
        sViewsWithIds.put(com.draletia.vvic.R.id.tv_tab_member, 12);
        sViewsWithIds.put(com.draletia.vvic.R.id.iv_tab_member, 13);
        sViewsWithIds.put(com.draletia.vvic.R.id.view_tab_member, 14);
        sViewsWithIds.put(com.draletia.vvic.R.id.view_pager, 15);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * Maps 16 slots, 0 to 15, matching the highest index in the ID table plus the root.
     */
    public TabBarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private TabBarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, so onFieldChange is never given anything to watch.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[12]
            , (androidx.viewpager2.widget.ViewPager2) bindings[15]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[14]
            );
        // The root comes from slot 0 and is the only view kept in this class; its mapping tag is
        // cleared.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the single flag, so hasPendingBindings reports true until the first
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any ID and stores nothing, since this binding keeps no variables.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, no change ever leads to a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing is bound here; clearing the flag is the only effect, after which
        // hasPendingBindings returns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
