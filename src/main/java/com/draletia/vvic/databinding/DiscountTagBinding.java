/*
 * Binds a discount tag card whose root is a CardConstraintLayout holding seven mapped child views,
 * with no includes, variables or observed fields. The static map gives each view id a slot,
 * mapBindings fills an 8-slot array from the view tree, and the private constructor casts slots 1
 * to 7 into the base class views. Dirty state is one bit: invalidateAll sets it and
 * executeBindings clears it, with no expressions to evaluate between.
 */
package com.draletia.vvic.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.draletia.vvic.R;

public class DiscountTagBinding extends DiscountTagBase {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray VIEW_ID_MAP;

    static {
        // No included layouts, so the array holds only the root plus the mapped ids.
        INCLUDES = null;

        // Ids take slots 1 through 7; slot 0 is reserved for the root, hence the 8 passed to
        // mapBindings.
        VIEW_ID_MAP = new SparseIntArray();
        VIEW_ID_MAP.put(R.id.iv_flag, 1);
        VIEW_ID_MAP.put(R.id.tv_zk, 2);
        VIEW_ID_MAP.put(R.id.iv_to_xx_zk, 3);
        VIEW_ID_MAP.put(R.id.tv_ph, 4);
        VIEW_ID_MAP.put(R.id.iv_to_xx_ph, 5);
        VIEW_ID_MAP.put(R.id.tv_nh, 6);
        VIEW_ID_MAP.put(R.id.iv_to_xx_nh, 7);
    }

    /**
     * All bits set, so a new binding reports pending work until its first executeBindings.
     */
    private long dirtyFlags = -1L;

    @NonNull
    private final com.lorlavik.lib.ui.card.CardConstraintLayout cardLayout;

    public DiscountTagBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, INCLUDES, VIEW_ID_MAP));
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
            // 1L is the only dirty bit this binding uses.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count passed to super is 0, so there is no observed field to report a
        // change.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variableValue) {
        boolean variableSet = true;
        return variableSet;
    }



    private DiscountTagBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base class parameter order, not slot order: for example bindings[7]
        // (iv_to_xx_nh) comes before bindings[5] (iv_to_xx_ph).
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        // Slot 0 is the root view, kept here so its marker tag can be cleared.
        this.cardLayout = (com.lorlavik.lib.ui.card.CardConstraintLayout) bindings[0];
        this.cardLayout.setTag(null);
        // Stores this binding on root, so a later bind call for the same view returns it.
        setRootTag(root);
        invalidateAll();
    }

}
