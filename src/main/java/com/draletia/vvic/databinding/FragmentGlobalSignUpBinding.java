/*
 * Gives typed access to the views of the fragment_global_sign_up layout: three EditTextAnimView
 * inputs, each with an ImageView icon and a ConstraintLayout container, plus two check boxes and a
 * submit text. Binding objects come from the static inflate and bind methods, which resolve the
 * layout resource and cast the binding the framework produces for it. The overloads without a
 * component supply DataBindingUtil.getDefaultComponent() and forward to the deprecated overloads
 * that accept an explicit component, so the layout id is named only in those three.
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

public abstract class FragmentGlobalSignUpBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox agreeCheckBox;

  @NonNull
  public final ImageView codeIcon;

  @NonNull
  public final EditTextAnimView codeInput;

  @NonNull
  public final ConstraintLayout codeContainer;

  @NonNull
  public final ImageView passwordIcon;

  @NonNull
  public final EditTextAnimView passwordInput;

  @NonNull
  public final ConstraintLayout passwordContainer;

  @NonNull
  public final ImageView phoneIcon;

  /**
   * Filled from the constructor parameter named phoneInput, while the matching container and icon
   * keep the phone prefix as phoneContainer and phoneIcon.
   */
  @NonNull
  public final EditTextAnimView accountInput;

  @NonNull
  public final ConstraintLayout phoneContainer;

  @NonNull
  public final CheckBox rememberCheckBox;

  @NonNull
  public final TextView submitText;

  /**
   * Assignment is by name rather than by position: the first EditTextAnimView argument,
   * phoneInput, lands in accountInput, and the remaining arguments each go to the field of the
   * same name.
   */
  protected FragmentGlobalSignUpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditTextAnimView phoneInput, EditTextAnimView passwordInput, EditTextAnimView codeInput,
      CheckBox agreeCheckBox, CheckBox rememberCheckBox, ConstraintLayout phoneContainer,
      ConstraintLayout passwordContainer, ConstraintLayout codeContainer, ImageView phoneIcon,
      ImageView passwordIcon, ImageView codeIcon, TextView submitText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountInput = phoneInput;
    this.passwordInput = passwordInput;
    this.codeInput = codeInput;
    this.agreeCheckBox = agreeCheckBox;
    this.rememberCheckBox = rememberCheckBox;
    this.phoneContainer = phoneContainer;
    this.passwordContainer = passwordContainer;
    this.codeContainer = codeContainer;
    this.phoneIcon = phoneIcon;
    this.passwordIcon = passwordIcon;
    this.codeIcon = codeIcon;
    this.submitText = submitText;
  }

  @NonNull
  public static FragmentGlobalSignUpBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the two-argument overload, so the result has no parent and is not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentGlobalSignUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false a non-null root only supplies layout parameters; with true the
    // inflated tree is added to root, following LayoutInflater's contract.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentGlobalSignUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast succeeds only if the framework maps fragment_global_sign_up to this class or a
    // subclass; otherwise it throws ClassCastException.
    return ((FragmentGlobalSignUpBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_global_sign_up, root, attachToRoot, component));
  }

  @Deprecated
  @NonNull
  public static FragmentGlobalSignUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with root null and attachToRoot false.
    return ((FragmentGlobalSignUpBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_global_sign_up, null, false, component));
  }

  public static FragmentGlobalSignUpBinding bind(@NonNull View view) {
    // Attaches to an existing view tree from this layout rather than inflating a new one, using
    // the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGlobalSignUpBinding bind(@NonNull View view, @Nullable Object component) {
    // Component comes first here, then the view and the layout id, unlike the argument order of
    // inflateInternal.
    return ((FragmentGlobalSignUpBinding)ViewDataBinding.bind(component, view, R.layout.fragment_global_sign_up));
  }
}
