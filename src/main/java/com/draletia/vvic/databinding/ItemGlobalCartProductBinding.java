/*
 * Exposes the views of the global cart product item layout as fourteen public final fields and
 * provides static factories that create or attach the binding. The overloads without a component
 * fill in DataBindingUtil's default component and call the deprecated overloads. Those pass
 * R.layout.item_global_cart_product to inflateInternal or bind, which build the concrete binding.
 */
package com.draletia.vvic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorlavik.lib.ui.imageview.SquareImageView;
import com.draletia.vvic.R;

public abstract class ItemGlobalCartProductBinding extends ViewDataBinding {

  @NonNull
  public final ConstraintLayout clProductRoot;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final SquareImageView squareImageView;

  @NonNull
  public final LinearLayout linearLayout1;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final RelativeLayout slideItemView;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView textView7;

  /**
   * Subclasses pass in the views they have located. _localFieldCount goes to ViewDataBinding as
   * the number of observable fields it tracks. Each view is stored once, so the fields never
   * change afterwards.
   */
  protected ItemGlobalCartProductBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clProductRoot, ImageView imageView, SquareImageView squareImageView,
      LinearLayout linearLayout1, LinearLayout linearLayout2, LinearLayout linearLayout3,
      RelativeLayout slideItemView, TextView textView1,
      TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6,
      TextView textView7) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clProductRoot = clProductRoot;
    this.imageView = imageView;
    this.squareImageView = squareImageView;
    this.linearLayout1 = linearLayout1;
    this.linearLayout2 = linearLayout2;
    this.linearLayout3 = linearLayout3;
    this.slideItemView = slideItemView;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.textView7 = textView7;
  }

  @NonNull
  public static ItemGlobalCartProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the caller adds the view
    // itself; with true, the inflated view is attached to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemGlobalCartProductBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root view gets no layout parameters from a container and is
    // left unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ItemGlobalCartProductBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemGlobalCartProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The explicit type argument sets what inflateInternal returns, so no cast is needed here.
    return ViewDataBinding.<ItemGlobalCartProductBinding>inflateInternal(inflater, R.layout.item_global_cart_product, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemGlobalCartProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemGlobalCartProductBinding>inflateInternal(inflater, R.layout.item_global_cart_product, null, false, component);
  }

  @Deprecated
  public static ItemGlobalCartProductBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind returns the base type, hence the cast; the layout id selects which
    // binding it builds.
    return (ItemGlobalCartProductBinding)bind(component, view, R.layout.item_global_cart_product);
  }
}
