/*
 * Binds a sign-in form layout with three input groups. Each group is a container, an
 * EditTextAnimView and a clear image, and the password and validation groups also have a
 * visibility CheckBox; a sign-in text completes the layout. No data variables are involved.
 * mapBindings fills 13 slots, and the private constructor passes twelve views to the superclass
 * grouped by type, not by slot. The flag cycle is the same as in the other static bindings: 1
 * after invalidateAll and 0 after executeBindings.
 */
package com.draletia.vvic.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.lorlavik.lib.ui.view.EditTextAnimView;
import com.draletia.vvic.R;

public class SignInBinding extends FragmentGlobalSignUpBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Each group takes consecutive slots: email uses 1 to 3, password 4 to 7 and validation 8
        // to 11, with the sign-in text at 12.
        sViewsWithIds.put(R.id.cl_email, 1);
        sViewsWithIds.put(R.id.av_email, 2);
        sViewsWithIds.put(R.id.iv_email_clear, 3);
        sViewsWithIds.put(R.id.cl_password, 4);
        sViewsWithIds.put(R.id.av_pwd, 5);
        sViewsWithIds.put(R.id.iv_pwd_clear, 6);
        sViewsWithIds.put(R.id.cb_see_pwd, 7);
        sViewsWithIds.put(R.id.cl_validate, 8);
        sViewsWithIds.put(R.id.av_validate, 9);
        sViewsWithIds.put(R.id.iv_validate_clear, 10);
        sViewsWithIds.put(R.id.cb_see_validate, 11);
        sViewsWithIds.put(R.id.tv_sign_in, 12);
    }
    /**
     * -1 reports pending until the first executeBindings pass.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final ConstraintLayout root;

    public SignInBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots, the root plus twelve ids, so slot 12 fits.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private SignInBinding(androidx.databinding.DataBindingComponent bindingComponent, View root
            , Object[] bindings) {
        // Views are passed grouped by type: the three inputs (2, 5, 9), then the checkboxes (7,
        // 11), containers (1, 4, 8), clear images (3, 6, 10) and finally the text (12).
        super(bindingComponent, root, 0
                , (EditTextAnimView) bindings[2]
                , (EditTextAnimView) bindings[5]
                , (EditTextAnimView) bindings[9]
                , (CheckBox) bindings[7]
                , (CheckBox) bindings[11]
                , (ConstraintLayout) bindings[1]
                , (ConstraintLayout) bindings[4]
                , (ConstraintLayout) bindings[8]
                , (ImageView) bindings[3]
                , (ImageView) bindings[6]
                , (ImageView) bindings[10]
                , (TextView) bindings[12]
                );
        this.root = (ConstraintLayout) bindings[0];
        // Clears the root's plain tag before setRootTag attaches this binding.
        this.root.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules its first pass.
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
                mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so this never triggers a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns true for any id without storing the value.
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only resets the flag, because no view here depends on data.
            mDirtyFlags = 0;
        }
    }
}
