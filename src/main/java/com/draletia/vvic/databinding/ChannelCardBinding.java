/*
 * Binds a card item layout whose root is a CardConstraintLayout. It finds seven views by id,
 * passes them to the parent binding, and keeps the root in its own field. It declares no variables
 * and observes nothing, so its dirty flags only record that a pass is pending, and executeBindings
 * just clears them.
 */
package com.draletia.vvic.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorlavik.lib.ui.card.CardConstraintLayout;
import com.draletia.vvic.R;

public class ChannelCardBinding extends ItemClientsManageAllBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final CardConstraintLayout rootLayout;
    /**
     * Every bit is set at first, so hasPendingBindings is true until the first pass. invalidateAll
     * narrows the flags to 0x1.
     */
    private long mDirtyFlags = -1;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        {
            // Slots 1 to 7 are the views found by id; slot 0 is the root.
            sViewsWithIds.put(R.id.iv_right_arrow, 1);
            sViewsWithIds.put(R.id.tv_remark_name, 2);
            sViewsWithIds.put(R.id.ll_custom_data, 3);
            sViewsWithIds.put(R.id.tv_update, 4);
            sViewsWithIds.put(R.id.tv_send, 5);
            sViewsWithIds.put(R.id.iv_member_text, 6);
            sViewsWithIds.put(R.id.rv_channel, 7);
        }
    }

    public ChannelCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root plus the seven id-mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ChannelCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observed local fields, since nothing is bound by expression. Each cast
        // must match the view's type in the layout.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[6]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.LinearLayout) bindings[3]
                , (androidx.recyclerview.widget.RecyclerView) bindings[7]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[4]
                );
        this.rootLayout = (com.lorlavik.lib.ui.card.CardConstraintLayout) bindings[0];
        // Clears the tag used to find the root once mapping is done.
        this.rootLayout.setTag(null);
        setRootTag(root);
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
        // Reports true for any id and stores nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole pass, because there are no expressions to evaluate.
            // hasPendingBindings returns false afterwards.
            mDirtyFlags = 0;
        }
    }
}
