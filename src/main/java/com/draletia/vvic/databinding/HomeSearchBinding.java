/*
 * Binds the global home fragment layout, whose root holds an included message header layout that
 * has its own child binding. The constructor maps ten slots, registers the header as a contained
 * binding and marks everything dirty. Lifecycle owner, invalidation, the pending check and
 * execution are each forwarded to the header, so the header refreshes whenever this binding does.
 * This binding sets no view property of its own; its dirty word only records that an invalidation
 * or a header change is waiting.
 */
package com.draletia.vvic.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.draletia.vvic.R;

public class HomeSearchBinding extends FragmentGlobalHomeBinding{

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Slot 0 (the root) holds one include, the header layout, in slot 1. The ten slots
        // declared here must agree with the count passed to mapBindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, new String[] {"include_im_msg"}, new int[] {1}, new int[] {R.layout.include_im_msg});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_title_bar, 2);
        sViewsWithIds.put(R.id.iv_contact_support, 3);
        sViewsWithIds.put(R.id.cv_search, 4);
        sViewsWithIds.put(R.id.et_search, 5);
        sViewsWithIds.put(R.id.iv_search_icon, 6);
        sViewsWithIds.put(R.id.iv_image_search, 7);
        sViewsWithIds.put(R.id.prv, 8);
        sViewsWithIds.put(R.id.vvic_state_view, 9);
    }
    // views
    @NonNull
    private final ConstraintLayout mRootLayout;

    public HomeSearchBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private HomeSearchBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 declares one observed local field, which onFieldChange treats as an
        // IncludeImMsgBinding under id 0.
        super(bindingComponent, root, 1
            , (androidx.cardview.widget.CardView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (IncludeImMsgBinding) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[2]
            , (com.lorlavik.lib.ui.pull2refresh.PullToRefreshStaggeredGridPassivationView) bindings[8]
            , (com.lorlavik.lib.ui.layout.VVICStateView) bindings[9]
            );
        // Registering the header as contained makes this binding its container, so the header's
        // rebinds run through this binding's passes.
        setContainedBinding(this.headerBar);
        this.mRootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The header gets the same lifecycle owner as this binding.
        this.headerBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The header is invalidated as well, so a full refresh reaches its views too.
        headerBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the header counts as pending here, even when this binding's own flags
        // are clear.
        if (headerBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable is stored here; every id is reported as set and the value is ignored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        // Local field 0 is the included header; any other id reports no change.
        case 0 :
            return onChangeIncludeImMsg((IncludeImMsgBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeImMsg(IncludeImMsgBinding IncludeImMsg, int fieldId) {
        switch (fieldId) {
        // Field id 0 means the whole header changed. It raises bit 0x1 and returns true, so a
        // rebind follows.
        case 0 :
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flags are cleared without being read because no view of this binding depends on
            // them. The header then runs its own pending bindings directly.
            mDirtyFlags = 0;
        }
        androidx.databinding.ViewDataBinding.executeBindingsOn(headerBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
