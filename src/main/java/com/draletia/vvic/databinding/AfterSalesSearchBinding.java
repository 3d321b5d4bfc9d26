/*
 * Binds the after-sales order search screen layout. The constructor maps the inflated view tree
 * into a seven-slot array, hands the slots to the superclass view fields and creates one click
 * callback. A dirty-flag word, guarded by the instance lock, decides what a binding pass touches:
 * bit 0x1 marks a new activity and bit 0x2 marks a full refresh. Setters and invalidateAll raise
 * bits and request a rebind, and executeBindings later reads and clears them. The only bound
 * behaviour is on the cancel text, whose click finishes the attached activity when one is set.
 */
package com.draletia.vvic.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.draletia.vvic.R;

public class AfterSalesSearchBinding extends ActivityAfterSalesOrderSearchBinding implements com.draletia.vvic.generated.callback.IndexedClickListener.ClickCallback{

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Slot numbers here must match the casts in the private constructor. Slots 0 and 1 are
        // found by tag (the root and cancelText), so the id table starts at 2.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 2);
        sViewsWithIds.put(R.id.et_search, 3);
        sViewsWithIds.put(R.id.iv_clear, 4);
        sViewsWithIds.put(R.id.rv_pull_refresh, 5);
        sViewsWithIds.put(R.id.state_view, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mRootLayout;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public AfterSalesSearchBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns an array of seven entries, indexed by the slot numbers in the static
        // block.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private AfterSalesSearchBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (com.lorlavik.lib.ui.pull2refresh.PullToRefreshRecyclerView) bindings[5]
            , (com.lorlavik.lib.ui.layout.VVICStateView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mRootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's and the cancel text's tags are cleared once these views have been located.
        this.mRootLayout.setTag(null);
        this.cancelText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.draletia.vvic.generated.callback.IndexedClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment replaces the all-ones start value, and any pending 0x1, with 0x2
                // alone, which is the bit executeBindings tests before it installs the listener.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending work, whether it came from a new activity or from a
            // full invalidation.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 selects the activity, and any other id returns false. A value of another type
        // throws ClassCastException on the cast.
        if (1 == variableId) {
            setActivity((com.draletia.vvic.activity.AfterSalesOrderSearchActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActivity(@Nullable com.draletia.vvic.activity.AfterSalesOrderSearchActivity Activity) {
        this.activity = Activity;
        synchronized(this) {
            // Only bit 0x1 is raised, and executeBindings does not test it, so a new activity
            // changes no view. The click handler reads the field at click time and so sees the new
            // value.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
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
            // The flags are copied and cleared inside the lock, so a setter running at the same
            // time either lands before the copy or leaves bits set for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: after construction the flags are 0x2, so the listener is set. A later
        // setActivity leaves 0x1, 0x1 & 0x2 is 0, and the listener is not set again.
        if ((dirtyFlags & 0x2L) != 0) {
            this.cancelText.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    @Override
    public final void onIndexedClick(int sourceIndex, android.view.View callbackArg_0) {
        // activity != null
        boolean activityJavaLangObjectNull = false;
        // activity
        com.draletia.vvic.activity.AfterSalesOrderSearchActivity activity = this.activity;



        // The activity is read once into a local, so the null test and the finish call see the
        // same reference. With no activity, a click does nothing.
        activityJavaLangObjectNull = (activity) != (null);
        if (activityJavaLangObjectNull) {




            activity.finish();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
