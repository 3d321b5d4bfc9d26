/*
 * Binds the order delivery progress row. It maps the date, time and text TextViews, the icon, and
 * the top and bottom divider Views into slots 1 to 6, with the root ConstraintLayout at slot 0,
 * and passes the children to the parent binding. Nothing is bound from data, so the dirty flag is
 * the only state, and executeBindings just clears it.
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

import com.draletia.vvic.R;

public class TimeLineBinding extends ItemOrderDeliveryProgressLayoutBinding {

    private static  final ViewDataBinding.IncludedLayouts sIncludes;

    private static  final SparseIntArray sViewsWithIds;

    static {

        sIncludes = null;

        sViewsWithIds = new SparseIntArray();

        sViewsWithIds.put(R.id.tv_date, 1 );
        sViewsWithIds.put(R.id.tv_time, 2 );
        sViewsWithIds.put(R.id.view_divider_top, 3 );
        sViewsWithIds.put(R.id.iv_icon, 4 );
        sViewsWithIds.put(R.id.view_divider_bottom, 5 );
        sViewsWithIds.put(R.id.tv_text, 6 );
    }

    @NonNull
    private final ConstraintLayout root;

    private long mDirtyFlags = -1;

    public TimeLineBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root plus the six ids registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private TimeLineBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parent's parameter order, not slot order: icon (4), date (1),
        // text (6), time (2), bottom divider (5), top divider (3).
        super(bindingComponent, root, 0
                , (ImageView) bindings[4]
                , (TextView) bindings[1]
                , (TextView) bindings[6]
                , (TextView) bindings[2]
                , (View) bindings[5]
                , (View) bindings[3]
        );
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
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

        return false;
    }

    @Override
    public void invalidateAll() {

        synchronized (this) {

            // Any nonzero value counts as pending; 0x1 is the only bit used.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {

        // No variables are declared, so every id is reported as set and then ignored.
        return true;
    }

    @Override
    protected void executeBindings() {

        synchronized (this) {

            mDirtyFlags = 0x0L;
        }
    }

}
