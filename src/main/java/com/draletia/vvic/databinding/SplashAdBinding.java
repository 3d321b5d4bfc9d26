/*
 * Holds nine views of an advertising layout with a ConstraintLayout root and binds no data.
 * Constructing it maps the views by id, clears the root's tag and schedules one pass. That pass
 * only clears the dirty bit.
 */
package com.draletia.vvic.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.draletia.vvic.R;

public class SplashAdBinding extends ActivityLaunchAdvertiseBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Eight ids fill slots 1 to 8. Slot 0 is the root and is found by its binding tag, not listed
     * here.
     */
    @Nullable
    private static final SparseIntArray mViewsWithIds = new SparseIntArray();
    static {
        mViewsWithIds.put(R.id.iv_adver, 1);
        mViewsWithIds.put(R.id.iv_ad_logo, 2);
        mViewsWithIds.put(R.id.ll_skip, 3);
        mViewsWithIds.put(R.id.tv_second, 4);
        mViewsWithIds.put(R.id.fl_ad_click, 5);
        mViewsWithIds.put(R.id.iv_guide, 6);
        mViewsWithIds.put(R.id.tv_title, 7);
        mViewsWithIds.put(R.id.tv_subtitle, 8);
    }
    // pending-change bits; every bit is set until the first binding
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    public SplashAdBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root plus the eight id-mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, mViewsWithIds));
    }
    private SplashAdBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes slots 5, 2, 1, 6, 3, 4, 8 and 7 in the order the superclass constructor takes
        // them. The root in slot 0 stays in this class.
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[5]
            , (ImageView) bindings[2]
            , (ImageView) bindings[1]
            , (ImageView) bindings[6]
            , (LinearLayout) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[8]
            , (TextView) bindings[7]
            );
        // The root must be a ConstraintLayout in the layout, or this cast fails.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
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
                // 0x1 is the only bit used; hasPendingBindings stays true until the pass clears
                // it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable  Object variable)  {
            // There are no variables, so every id is reported as accepted and nothing is kept.
            return true;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Reading and resetting under the lock leaves the flags at zero; no view is updated.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

}
