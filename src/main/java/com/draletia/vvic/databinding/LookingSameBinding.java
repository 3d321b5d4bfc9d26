/*
 * Binds a layout whose RelativeLayout root contains an included tab layout binding, a
 * staggered-grid pull-to-refresh view, a card with hot-search and ask-price texts, and a state
 * view. The included binding, headerBinding, is registered as a contained binding. invalidateAll,
 * hasPendingBindings, executeBindings and setLifecycleOwner each pass the call on to it after
 * handling this binding's own part. Changes from the included binding arrive through onFieldChange
 * as local field 0 and raise bit 0x1. This binding declares no variables of its own.
 */
package com.draletia.vvic.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import com.lorlavik.lib.ui.layout.VVICStateView;
import com.lorlavik.lib.ui.pull2refresh.PullToRefreshStaggeredGridPassivationView;
import com.draletia.vvic.R;

public class LookingSameBinding extends FragmentLookingSameNewContentBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The size 8 equals the length of the bindings array. setIncludes(0, ...) places the
        // include under the view in slot 0, the root, and puts its binding in slot 1.
        sIncludes = new IncludedLayouts(8);
        sIncludes.setIncludes(0
                , new String[]{"layout_looking_same_new_tab"}
                , new int[]{1}
                , new int[]{R.layout.layout_looking_same_new_tab});
        sViewsWithIds = new SparseIntArray();
        // Slots 2 to 7 come from ids; slot 1 is left for the included layout's binding.
        sViewsWithIds.put(R.id.prv, 2);
        sViewsWithIds.put(R.id.cv_hot_and_ask_price, 3);
        sViewsWithIds.put(R.id.tv_search_hot, 4);
        sViewsWithIds.put(R.id.tv_ask_price, 5);
        sViewsWithIds.put(R.id.tv_ask_price_tips, 6);
        sViewsWithIds.put(R.id.vvic_state_view, 7);
    }

    @NonNull
    private final RelativeLayout mRootLayout;
    private long mDirtyFlags;

    public LookingSameBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private LookingSameBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The third argument, 1, matches the single local field that onFieldChange handles, the
        // header binding.
        super(bindingComponent, root, 1
                , (CardView) bindings[3]
                , (PullToRefreshStaggeredGridPassivationView) bindings[2]
                , (LookingSameNewTabBinding) bindings[1]
                , (TextView) bindings[5]
                , (TextView) bindings[6]
                , (TextView) bindings[4]
                , (VVICStateView) bindings[7]
        );
        this.mRootLayout = (RelativeLayout) bindings[0];
        this.mRootLayout.setTag(null);
        // Registering the contained binding links headerBinding to this one, so its changes can
        // reach onFieldChange as local field 0.
        setContainedBinding(this.headerBinding);


        this.mDirtyFlags = -1L;

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending rebind in the header counts as pending here too, so anything waiting on this
        // binding also waits for the included layout.
        if (headerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 marks a full rebind, and bit 0x1 is left for changes reported by the header.
            mDirtyFlags = 2L;
        }
        headerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // The header's own pending bindings run as part of this pass, after this binding's flags
        // are cleared.
        executeBindingsOn(headerBinding);
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passing the same owner on means the included layout uses the same lifecycle as this one.
        headerBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // local field 0 is the included tab layout
        switch (localFieldId) {
            case 0:
                return onChangeIncludedModel((LookingSameNewTabBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeIncludedModel(LookingSameNewTabBinding HeaderBinding, int fieldId) {
        switch (fieldId) {
            // Only field id 0 from the header raises bit 0x1 and returns true. Any other id
            // returns false and leaves the flags unchanged.
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

}
