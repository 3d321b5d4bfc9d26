/*
 * Binds a card layout holding a title TextView and a RecyclerView, and exposes both through the
 * superclass fields without attaching any data. The public constructor maps the inflated hierarchy
 * into a three-slot array. The private constructor casts each slot into the superclass, tags the
 * root and calls invalidateAll. The dirty flag is the shared state: invalidateAll sets it to 1 and
 * requests a rebind, executeBindings resets it to 0, and hasPendingBindings reads it, each under
 * the instance lock.
 */
package com.draletia.vvic.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lorlavik.lib.ui.card.CardConstraintLayout;
import com.draletia.vvic.R;

public class ChannelListBinding extends ItemHomeChannelLayoutBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final CardConstraintLayout mRootLayout;
    private long mDirtyFlags = -1;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Slot 1 receives the title view and slot 2 the list, while slot 0 holds the root
        // CardConstraintLayout, so the array size passed to mapBindings is 3.
        sparseIntArray.put(R.id.tv_channel_title, 1);
        sViewsWithIds.put(R.id.rv_channel, 2);
    }

    public ChannelListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds));
    }

    /**
     * Reports pending from construction until executeBindings clears the flags. Only invalidateAll sets them again, since
     * onFieldChange never does.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    private ChannelListBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Arguments follow the superclass constructor's order, not slot order: slot 2 comes before
        // slot 1.
        super(bindingComponent, view, 0, (RecyclerView) bindings[2], (TextView) bindings[1]);
        CardConstraintLayout cardConstraintLayout = (CardConstraintLayout) bindings[0];
        this.mRootLayout = cardConstraintLayout;
        cardConstraintLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
