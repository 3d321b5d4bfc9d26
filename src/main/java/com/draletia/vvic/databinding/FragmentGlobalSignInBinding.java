/*
 * Gives typed access to the eight views of fragment_global_sign_in: two EditTextAnimViews, a
 * CheckBox, two ConstraintLayouts, two ImageViews and a TextView. A fragment would normally call
 * the three-argument inflate overload with its container and attachToRoot false; the other inflate
 * overloads and bind reach ViewDataBinding the same way. When no binding component is passed,
 * DataBindingUtil's default one is filled in. Every field is final and is set once, in the
 * constructor.
 */
package com.draletia.vvic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorlavik.lib.ui.view.EditTextAnimView;
import com.draletia.vvic.R;

public abstract class FragmentGlobalSignInBinding extends ViewDataBinding {

    @NonNull
    public final EditTextAnimView accountInput;

    @NonNull
    public final EditTextAnimView passwordInput;

    @NonNull
    public final CheckBox rememberCheckBox;

    @NonNull
    public final ConstraintLayout accountContainer;

    @NonNull
    public final ConstraintLayout passwordContainer;

    @NonNull
    public final ImageView accountIcon;

    @NonNull
    public final ImageView passwordIcon;

    @NonNull
    public final TextView signInButton;

    /**
     * The two inputs come first, then the CheckBox, the two containers, the two icons and the
     * TextView. Each view is stored under the field of matching position.
     */
    protected FragmentGlobalSignInBinding(Object _bindingComponent, View _root, int _localFieldCount,
            EditTextAnimView accountInput, EditTextAnimView passwordInput, CheckBox rememberCheckBox,
            ConstraintLayout accountContainer, ConstraintLayout passwordContainer, ImageView accountIcon,
            ImageView passwordIcon, TextView signInButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.accountInput = accountInput;
        this.passwordInput = passwordInput;
        this.rememberCheckBox = rememberCheckBox;
        this.accountContainer = accountContainer;
        this.passwordContainer = passwordContainer;
        this.accountIcon = accountIcon;
        this.passwordIcon = passwordIcon;
        this.signInButton = signInButton;
    }

    @NonNull
    public static FragmentGlobalSignInBinding inflate(@NonNull LayoutInflater inflater) {
        // The default component is a DataBindingComponent, not a ViewGroup, so this call goes to
        // the Object overload and builds a tree with no parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentGlobalSignInBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // With a non-null container and attachToRoot false, the tree gets the container's layout
        // parameters but is not added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentGlobalSignInBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // attachToRoot true with a null root cannot work, because there is no parent to add the
        // tree to.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_global_sign_in, root, attachToRoot,
                component);
    }

    @Deprecated
    @NonNull
    public static FragmentGlobalSignInBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Same as the four-argument form called with a null root and attachToRoot false.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_global_sign_in, null, false, component);
    }

    public static FragmentGlobalSignInBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentGlobalSignInBinding bind(@NonNull View view, @Nullable Object component) {
        // The binding is looked up by fragment_global_sign_in, so view must be the root of a tree
        // inflated from that layout.
        return ViewDataBinding.bind(component, view, R.layout.fragment_global_sign_in);
    }
}
