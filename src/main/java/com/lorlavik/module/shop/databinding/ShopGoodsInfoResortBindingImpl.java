package com.lorlavik.module.shop.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lorlavik.lib.ui.layout.VVICStateView;
import com.lorlavik.lib.ui.view.TitleBar;
import com.lorlavik.module.shop.BR;
import com.lorlavik.module.shop.R;

import app.shop.viewmodel.ShopViewModel;

/**
 * Concrete binding for the resort layout. A static table maps seven view ids to slots 1 to 7;
 * mapBindings fills an eight-entry array with the ConstraintLayout root in slot 0; and the private
 * constructor casts each slot into the inherited field it belongs to. The model is only stored,
 * and executeBindings only clears the dirty flags, because no view reads a bound value. The dirty
 * flags are guarded by the instance lock.
 */
public class ShopGoodsInfoResortBindingImpl extends ShopGoodsInfoResortBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers are not in field order. For example, R.id.ll_bottom_layout maps to slot 5,
        // which the constructor casts into its first field, bottomLayout, and R.id.tv_save maps to
        // slot 7, which becomes saveText. Changing a number here without changing the matching
        // cast mixes up the views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.tv_function_tips, 2);
        sViewsWithIds.put(R.id.rv_pull_refresh, 3);
        sViewsWithIds.put(R.id.vvic_state_view, 4);
        sViewsWithIds.put(R.id.ll_bottom_layout, 5);
        sViewsWithIds.put(R.id.tv_cancel, 6);
        sViewsWithIds.put(R.id.tv_save, 7);
    }
    @NonNull
    private final ConstraintLayout rootLayout;

    public ShopGoodsInfoResortBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 8 covers the root in slot 0 plus the highest id slot, 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ShopGoodsInfoResortBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[5]
            , (RecyclerView) bindings[3]
            , (TitleBar) bindings[1]
            , (TextView) bindings[6]
            , (TextView) bindings[2]
            , (TextView) bindings[7]
            , (VVICStateView) bindings[4]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // setRootTag attaches this binding to the root view, and invalidateAll then schedules the
        // first binding pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A nonzero value makes hasPendingBindings return true until executeBindings
                // resets it to 0. This assignment also overwrites the all-ones starting value
                // during construction.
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
        // Accepts only the model variable id and returns false for any other id. A value that is
        // not a ShopViewModel fails the cast.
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
        // Nothing is marked dirty, because executeBindings reads no model values.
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
