/*
 * Concrete binding for the goods info layout. A static table pairs each view id with a slot;
 * mapBindings fills an array of six views with the root in slot 0; and the private constructor
 * casts slots 1 to 5 into the inherited fields. No view reads a bound value, so executeBindings
 * only clears the dirty flags, and setModel just stores the model. The dirty flags are read and
 * written under the instance lock.
 */
package com.lorlavik.module.shop.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.lorlavik.lib.ui.view.TitleBar;
import com.lorlavik.module.shop.BR;
import com.lorlavik.module.shop.R;

import app.shop.viewmodel.ShopViewModel;

public class ShopGoodsInfoNewBindingImpl extends ShopGoodsInfoNewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers here must match the casts in the private constructor. For example,
        // R.id.tv_tab_2 maps to slot 3, which becomes tab2Text; a mismatch would give a field the
        // wrong view or fail the cast.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.tv_tab_1, 2);
        sViewsWithIds.put(R.id.tv_tab_2, 3);
        sViewsWithIds.put(R.id.tv_tab_3, 4);
        sViewsWithIds.put(R.id.view_pager, 5);
    }
    @NonNull
    private final LinearLayout rootLayout;

    public ShopGoodsInfoNewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 6 covers slot 0 for the root plus the highest id slot, 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ShopGoodsInfoNewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TitleBar) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (ViewPager2) bindings[5]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // setRootTag attaches this binding to the root view, and invalidateAll then schedules the
        // first binding pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value makes hasPendingBindings return true until executeBindings
                // resets it to 0. This assignment also replaces the all-ones starting value once
                // the constructor runs.
                mDirtyFlags = 0x2L;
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
        boolean variableSet = true;
        // Only the model variable id is accepted; any other id returns false and changes nothing.
        // A value that is not a ShopViewModel fails the cast.
        if (BR.model == variableId) {
            setModel((ShopViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable ShopViewModel Model) {
        // Nothing is marked dirty, since executeBindings reads no model values and so no view
        // changes.
        this.model = Model;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
