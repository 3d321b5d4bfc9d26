/*
 * Gives typed access to the views of the fragment_auth_selete_type layout: a constraint layout, a
 * linear layout, one image and three text views. An instance comes either from inflating that
 * layout through an inflate overload or from binding a tree already inflated from it, and every
 * path ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with the same layout id.
 * The short overloads supply DataBindingUtil.getDefaultComponent(), so only the deprecated ones
 * let a caller pick the binding component.
 */
package com.draletia.vvic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.draletia.vvic.R;

public abstract class AuthSeleteTypeBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView textViewFirst;

  @NonNull
  public final TextView textViewSecond;

  @NonNull
  public final TextView textViewThird;

  /**
   * Each view argument is stored by position, not by parameter name, so superIssuerTip becomes
   * textViewFirst and superIssuerType becomes textViewThird; _localFieldCount is handed unchanged
   * to ViewDataBinding.
   */
  protected AuthSeleteTypeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout superIssuerLayout, ImageView superIssuerImage,
      LinearLayout superIssuerLinearLayout, TextView superIssuerTip, TextView superIssuerMsg,
      TextView superIssuerType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintLayout = superIssuerLayout;
    this.imageView = superIssuerImage;
    this.linearLayout = superIssuerLinearLayout;
    this.textViewFirst = superIssuerTip;
    this.textViewSecond = superIssuerMsg;
    this.textViewThird = superIssuerType;
  }

  @NonNull
  public static AuthSeleteTypeBinding inflateAuthSeleteType(@NonNull LayoutInflater inflater) {
    // Routes to the component overload, which inflates with a null parent and attachToRoot false,
    // so the result is not added to any view.
    return inflateAuthSeleteType(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AuthSeleteTypeBinding inflateAuthSeleteType(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateAuthSeleteType(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AuthSeleteTypeBinding inflateAuthSeleteType(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // The cast relies on inflateInternal returning the binding registered for this layout id; root
    // supplies layout parameters and, when attachToRoot is true, also receives the inflated tree.
    return (AuthSeleteTypeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_auth_selete_type, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static AuthSeleteTypeBinding inflateAuthSeleteType(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (AuthSeleteTypeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_auth_selete_type, null, false, bindingComponent);
  }

  public static AuthSeleteTypeBinding bindAuthSeleteType(@NonNull View view) {
    // The view must be the root of a tree inflated from fragment_auth_selete_type, because the
    // lookup is keyed by that layout id.
    return bindAuthSeleteType(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AuthSeleteTypeBinding bindAuthSeleteType(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (AuthSeleteTypeBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.fragment_auth_selete_type);
  }
}
