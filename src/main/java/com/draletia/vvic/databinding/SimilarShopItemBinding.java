/*
 * Shows two values of a SimilarShopEntity in two text views of an item layout. setEntity stores
 * the entity, marks bit 0x1 and requests a rebind; it is called directly or through setVariable
 * with id 17. executeBindings then reads the address and the name and writes them to the two
 * views. If the entity is null, it writes null to both.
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
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.draletia.vvic.entity.SimilarShopEntity;

public class SimilarShopItemBinding extends SimilarShopAdItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * There is no id map, so all three views are found only by binding tags. Slot 0 is the root,
     * and slots 1 and 2 are the bound text views.
     */
    @Nullable
    private static final SparseIntArray mViewsWithIds = null;
    // bit 0: entity changed, bit 1: full rebind; every bit is set until the first binding
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final LinearLayout rootLayout;

    public SimilarShopItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root and the two text views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, mViewsWithIds));
    }
    private SimilarShopItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes slot 2 and then slot 1; the superclass constructor's parameter order decides
        // which field each one fills.
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            );
        // The root stays in this class, since the superclass receives only the two text views.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        setRootTag(root);
        invalidateAll();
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
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the full rebind. Together with bit 0x1 it forms the 0x3 mask that
                // executeBindings checks.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable  Object variable)  {
        boolean variableSet = true;
        // 17 is the entity variable id; any other id returns false.
        if (17 == variableId) {
            setEntity((SimilarShopEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEntity(@Nullable SimilarShopEntity Entity) {
        // Stores the reference in the superclass field entity. Its getters run only at the next
        // pass, and later changes to the object are not seen until another rebind.
        this.entity = Entity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of property 17 are told about the new entity before the views update.
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // similarShopEntity
        SimilarShopEntity EntityJavaLangObjectNull = null;
        // similarShopEntity.address
        String EntityAddress = null;
        // similarShopEntity.name
        String EntityName = null;

        // Copied to a local so one pass reads a single entity even if setEntity runs meanwhile.
        EntityJavaLangObjectNull = entity;
        if ((dirtyFlags & 0x3L) != 0) {
            // A null entity leaves both strings null, which clears both texts.
            if (EntityJavaLangObjectNull != null) {
                // read similarShopEntity.address
                EntityAddress = EntityJavaLangObjectNull.getAddress();
                // read similarShopEntity.name
                EntityName = EntityJavaLangObjectNull.getName();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The title view gets getAddress() and the subtitle view gets getName(), in that
            // pairing.
            TextViewBindingAdapter.setText(this.titleView, EntityAddress);
            TextViewBindingAdapter.setText(this.subtitleView, EntityName);
        }
    }

}
