/*
 * Gives typed access to the views of the fragment_global_mine layout: an avatar, five LinearLayout
 * rows and five text views. It also exposes one layout variable, a MineFragment. Callers create
 * the binding through inflate or bind, as with the other bindings in this package, then supply the
 * fragment through setFragment. getFragment reads back whatever mFragment holds. The view fields
 * are final; only the fragment variable can change after construction.
 */
package com.draletia.vvic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.draletia.vvic.R;
import com.draletia.vvic.globalSite.fragment.MineFragment;

/**
 * Abstract, and it declares setFragment without a body. Instances come only from the static
 * factories.
 */
public abstract class FragmentGlobalMineBinding extends ViewDataBinding {
  @NonNull
  public final ShapeableImageView avatarImage;

  @NonNull
  public final LinearLayout orderLayout;

  @NonNull
  public final LinearLayout payLayout;

  @NonNull
  public final LinearLayout couponLayout;

  @NonNull
  public final LinearLayout addressLayout;

  @NonNull
  public final LinearLayout serviceLayout;

  /**
   * pendingText, shippedText, receivedText, doneText and nameText are all TextViews, so choose
   * them by name.
   */
  @NonNull
  public final TextView pendingText;

  @NonNull
  public final TextView shippedText;

  @NonNull
  public final TextView receivedText;

  @NonNull
  public final TextView doneText;

  @NonNull
  public final TextView nameText;

  @Bindable
  protected MineFragment mFragment;

  /**
   * The ten view arguments after _localFieldCount are stored in declared order. The five
   * LinearLayouts and five TextViews must stay in that order.
   */
  protected FragmentGlobalMineBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ShapeableImageView avatarImage, LinearLayout orderLayout,
      LinearLayout payLayout, LinearLayout couponLayout, LinearLayout addressLayout,
      LinearLayout serviceLayout, TextView pendingText, TextView shippedText,
      TextView receivedText, TextView doneText, TextView nameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarImage = avatarImage;
    this.orderLayout = orderLayout;
    this.payLayout = payLayout;
    this.couponLayout = couponLayout;
    this.addressLayout = addressLayout;
    this.serviceLayout = serviceLayout;
    this.pendingText = pendingText;
    this.shippedText = shippedText;
    this.receivedText = receivedText;
    this.doneText = doneText;
    this.nameText = nameText;
  }

  /**
   * Inflates a detached layout with the default component. Call setFragment afterwards so the
   * layout variable is not left null.
   */
  @NonNull
  public static FragmentGlobalMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentGlobalMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a non-null root and attachToRoot true, the tree is added to root. In a fragment's
    // onCreateView, attachToRoot is normally false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGlobalMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // This is where fragment_global_mine is named for the three-argument route. A null component
    // is passed through unchanged.
    return ViewDataBinding.<FragmentGlobalMineBinding>inflateInternal(inflater, R.layout.fragment_global_mine, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentGlobalMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentGlobalMineBinding>inflateInternal(inflater, R.layout.fragment_global_mine, null, false, component);
  }

  /**
   * Wraps a view already inflated from fragment_global_mine. The fragment variable is not set by
   * this call.
   */
  public static FragmentGlobalMineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGlobalMineBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentGlobalMineBinding)bind(component, view, R.layout.fragment_global_mine);
  }

  /**
   * Returns the stored value of mFragment as is, which may be null.
   */
  @Nullable
  public MineFragment getFragment() {
    return mFragment;
  }

  /**
   * The setter callers use for the fragment variable. It accepts null.
   */
  public abstract void setFragment(@Nullable MineFragment fragment);
}
