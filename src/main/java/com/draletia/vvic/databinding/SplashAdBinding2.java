/*
 * Binds a ConstraintLayout holding an ImageView, a CustomSizeImageView and a TextView for
 * ActivityAwakeScreenAdBinding. EDIT_DESCRIPTION and RESET are the include table and id table
 * handed to mapBindings, currentTime holds the root and typeDescription is the dirty flag. Nothing
 * is data-bound, so the flag just goes from 1 after invalidateAll to 0 after executeBindings.
 */
package com.draletia.vvic.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lorlavik.lib.ui.imageview.CustomSizeImageView;
import com.draletia.vvic.R;

public class SplashAdBinding2 extends ActivityAwakeScreenAdBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts EDIT_DESCRIPTION;

    @Nullable
    private static final SparseIntArray RESET;

    static {
        // Null, so mapBindings resolves no included layouts.
        EDIT_DESCRIPTION = null;
        RESET = new SparseIntArray();
        RESET.put(R.id.iv_ad_ver, 1);
        RESET.put(R.id.iv_logo, 2);
        RESET.put(R.id.tv_second, 3);
    }

    @NonNull
    private final ConstraintLayout currentTime;
    private long typeDescription;

    public SplashAdBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root at 0, then iv_ad_ver, iv_logo and tv_second at 1 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, EDIT_DESCRIPTION, RESET));
    }

    private SplashAdBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] child) {
        super(bindingComponent, root, 0, (ImageView) child[1], (CustomSizeImageView) child[2], (TextView) child[3]);
        // Overwritten to 1 by invalidateAll at the end of the constructor.
        typeDescription = -1L;
        currentTime = (ConstraintLayout) child[0];
        currentTime.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            typeDescription = 0L;
        }
    }

    @Override
    protected boolean onFieldChange(int index, Object currentBinderLocal, int orientation) {
        // Zero local fields are registered, so nothing reports changes here.
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (typeDescription == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            typeDescription = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int localFieldId, @Nullable Object data) {
        return true;
    }
}
