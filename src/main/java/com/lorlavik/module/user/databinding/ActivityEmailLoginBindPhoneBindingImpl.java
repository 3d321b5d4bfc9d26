/*
 * Concrete binding for the email-login bind-phone layout. It finds its views by id once and has no
 * binding variables. A static table maps each view id to a slot in the array that mapBindings
 * fills, and the private constructor reads those slots back into the typed fields. The layout
 * declares no variables or observed fields, so the rebinding methods only manage one dirty flag:
 * invalidateAll sets it and requests a rebind, and executeBindings clears it without touching any
 * view.
 */
package com.lorlavik.module.user.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorlavik.module.user.R;

public class ActivityEmailLoginBindPhoneBindingImpl extends ActivityEmailLoginBindPhoneBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 14 must match the indices read in the private constructor. Slot 0 holds the
        // root, which has no entry here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.iv_vvic_logo, 2);
        sViewsWithIds.put(R.id.tv_red_tips, 3);
        sViewsWithIds.put(R.id.tv_gray_tips, 4);
        sViewsWithIds.put(R.id.tv_gray_account, 5);
        sViewsWithIds.put(R.id.rl_input_phone, 6);
        sViewsWithIds.put(R.id.iv_clear, 7);
        sViewsWithIds.put(R.id.et_phone, 8);
        sViewsWithIds.put(R.id.btn_login, 9);
        sViewsWithIds.put(R.id.tv_please_input_auth_code, 10);
        sViewsWithIds.put(R.id.tv_auth_code_send_to, 11);
        sViewsWithIds.put(R.id.view_sms_code, 12);
        sViewsWithIds.put(R.id.btn_send_sms_again, 13);
        sViewsWithIds.put(R.id.key_board, 14);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    public ActivityEmailLoginBindPhoneBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the array size: the root plus the fourteen views mapped by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityEmailLoginBindPhoneBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields because nothing in this layout is observed, which is also why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[9]
            , (android.widget.Button) bindings[13]
            , (android.widget.EditText) bindings[8]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[2]
            , (com.lorlavik.lib.ui.keyboard.SmsCodeKeyBoard) bindings[14]
            , (android.widget.RelativeLayout) bindings[6]
            , (com.lorlavik.lib.ui.view.TitleBar) bindings[1]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[3]
            , (com.lorlavik.lib.ui.view.SmsCodeView) bindings[12]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's own tag is cleared, and setRootTag attaches this binding to root so that
        // later lookups on that view find it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so that the first executeBindings runs once.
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
        boolean variableSet = true;
            // There are no variables, so any id is reported as accepted and the value is ignored.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is all that is needed, because with no variables there are no view
            // values to write.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
