/*
 * Binds a home quick-entrance item with an image, a Lottie animation view, a label, a red dot
 * view, a tip icon and a new-count text, and declares no variables or expressions. The six views
 * are looked up by id into slots 1 to 6, beside the root at slot 0, and handed to the superclass
 * in the order its constructor takes them. invalidateAll sets bit 1 and executeBindings only
 * clears it; this binding never writes to the views.
 */
package com.draletia.vvic.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.draletia.vvic.R;

public class LottieRedDotBinding extends HomeQuickEntranceItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout mRootLayout;
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_img, 1);
        sViewsWithIds.put(R.id.lottie_img, 2);
        sViewsWithIds.put(R.id.tv_text, 3);
        sViewsWithIds.put(R.id.view_red_dot, 4);
        sViewsWithIds.put(R.id.iv_tip_icon, 5);
        sViewsWithIds.put(R.id.tv_new_count, 6);
    }

    public LottieRedDotBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View contentView) {
        // Seven slots cover the root at 0 and the six views with ids at 1 to 6.
        this(bindingComponent, contentView, mapBindings(bindingComponent, contentView, 7, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * One bit is enough, since there is nothing to track beyond "a pass is due".
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every id, storing nothing.
        boolean variableSet = true;
        return variableSet;
    }

    private LottieRedDotBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass parameter order, not slot order; for example the tip
        // icon from slot 5 comes second. A reordered layout needs both sides changed together.
        super(bindingComponent, root, 0, (ImageView) bindings[1], (ImageView) bindings[5],
                (LottieAnimationView) bindings[2], (TextView) bindings[6], (TextView) bindings[3],
                (View) bindings[4]);
        this.mRootLayout = (ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
