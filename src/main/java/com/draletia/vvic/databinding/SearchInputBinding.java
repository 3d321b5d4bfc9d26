/*
 * Binds the global search input screen and wires one view to close it. setActivity, or setVariable
 * with id 1, stores the activity and sets dirty bit 0; invalidateAll sets bit 1. The constructor
 * builds an IndexedClickListener with this binding as its callback, and executeBindings attaches
 * it to secondImage on a full rebind. onIndexedClick, the callback given to that listener,
 * finishes whichever activity is stored at that moment.
 */
package com.draletia.vvic.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorlavik.lib.base.base.BaseActivity;
import com.draletia.vvic.R;
import com.draletia.vvic.generated.callback.IndexedClickListener;
import com.draletia.vvic.globalSite.activity.GlobalSearchInputActivity;

public class SearchInputBinding extends ActivityGlobalSearchInputBinding implements IndexedClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    /**
     * Final and built once in the constructor, so the same listener instance is reattached on
     * every full rebind.
     */
    @Nullable
    private final View.OnClickListener clickListener;

    @NonNull
    private final ConstraintLayout rootLayout;

    private long mDirtyFlags = -1L;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.title_bar, 2);
        sViewsWithIds.put(R.id.et_search, 3);
        sViewsWithIds.put(R.id.iv_search_icon, 4);
        sViewsWithIds.put(R.id.iv_clear, 5);
        sViewsWithIds.put(R.id.ll_history, 6);
        sViewsWithIds.put(R.id.tv_search_history_title, 7);
        sViewsWithIds.put(R.id.tv_history_del, 8);
        sViewsWithIds.put(R.id.history, 9);
    }

    public SearchInputBinding(@Nullable DataBindingComponent component, @NonNull View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 10, sIncludes, sViewsWithIds));
    }

    @Override
    public void setActivity(@Nullable GlobalSearchInputActivity activity) {
        this.activity = activity;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        // 1 is the id that setVariable matches for the activity.
        notifyPropertyChanged(1);
        // A rebind caused only by this call carries bit 0, which executeBindings ignores: flags 1,
        // and 1 & 2 = 0. The listener reads the activity at click time, so it does not need
        // reattaching.
        super.requestRebind();
    }

    @Override
    public final void onIndexedClick(int port, View v) {
        // Reading the field once into a local keeps the null check and finish on the same
        // reference if setActivity replaces it in between. The port and view arguments are
        // ignored, and with no activity set the callback does nothing.
        BaseActivity currentActivity = this.activity;
        if (currentActivity != null) {
            currentActivity.finish();
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // the click listener is only bound on a full rebind
        if (((dirtyFlags & 2L) != 0)) {
            this.secondImage.setOnClickListener(this.clickListener);
        }
    }

    @Override
    protected boolean onFieldChange(int n, @Nullable Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object obj) {
        boolean z = true;
        // Any other id returns false and leaves the activity untouched.
        if (1 == variableId) {
            setActivity((GlobalSearchInputActivity) obj);
        } else {
            z = false;
        }
        return z;
    }

    private SearchInputBinding(@Nullable DataBindingComponent component, @NonNull View view, @NonNull Object [] bindings) {
        super(
                component,
                view,
                0,
                (android.widget.EditText) bindings[ 3], (com.lorlavik.lib.ui.widget.vvicFoldLayout.VVICFoldLayout) bindings[ 9], (android.widget.ImageView) bindings[ 5], (android.widget.ImageView) bindings[ 1], (android.widget.ImageView) bindings[ 4], (android.widget.LinearLayout) bindings[ 6], (com.lorlavik.lib.ui.view.TitleBar) bindings[ 2], (android.widget.TextView) bindings[ 8], (android.widget.TextView) bindings[ 7]
        );
        // secondImage is the superclass field that the click listener is later attached to; its
        // binding tag is cleared like the root's.
        this.secondImage.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[ 0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        // Created after setRootTag and before invalidateAll, so the field is already set when the
        // first executeBindings attaches it. Index 1 goes to the listener along with this
        // callback.
        this.clickListener = new IndexedClickListener(this, 1);
        invalidateAll();
    }
}
