/*
 * Binds a row layout whose resource is item_sr_topic_cpc_line, even though the class name lacks
 * the item prefix, and exposes fifteen of its views as final fields. Those are three CardViews,
 * three SquareImageViews, one CustomSizeImageView, seven TextViews and a plain View called
 * container. Static bind and inflate methods attach to or create the layout, and every path ends
 * in ViewDataBinding with that resource id and, unless given, DataBindingUtil's default component.
 */
package com.draletia.vvic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorlavik.lib.ui.imageview.CustomSizeImageView;
import com.lorlavik.lib.ui.imageview.SquareImageView;
import com.draletia.vvic.R;

public abstract class SrTopicCpcLineBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView1;

  @NonNull
  public final CardView cardView2;

  @NonNull
  public final CardView cardView3;

  @NonNull
  public final SquareImageView squareImageView1;

  @NonNull
  public final SquareImageView squareImageView2;

  @NonNull
  public final SquareImageView squareImageView3;

  @NonNull
  public final CustomSizeImageView customSizeImageView;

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
   * Typed as a plain View, so only View methods are available on it without a cast, whatever
   * widget the layout places there.
   */
  @NonNull
  public final View container;

  /**
   * Fifteen view arguments follow the three base-class arguments. Several share a type (three
   * CardViews, three SquareImageViews, seven TextViews), so a swap compiles but binds the wrong
   * view to a field.
   */
  protected SrTopicCpcLineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView1, CardView cardView2, CardView cardView3, SquareImageView squareImageView1,
      SquareImageView squareImageView2, SquareImageView squareImageView3,
      CustomSizeImageView customSizeImageView, TextView textView1, TextView textView2,
      TextView textView3, TextView textView4, TextView textView5, TextView textView6,
      TextView textView7, View container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView1 = cardView1;
    this.cardView2 = cardView2;
    this.cardView3 = cardView3;
    this.squareImageView1 = squareImageView1;
    this.squareImageView2 = squareImageView2;
    this.squareImageView3 = squareImageView3;
    this.customSizeImageView = customSizeImageView;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.textView7 = textView7;
    this.container = container;
  }

  public static SrTopicCpcLineBinding bind(@NonNull View rootView) {
    return bind(rootView, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static SrTopicCpcLineBinding bind(@NonNull View rootView,
      @Nullable Object bindingComponent) {
    // The layout id here is item_sr_topic_cpc_line; a root inflated from any other layout does not
    // match what this binding describes.
    return ViewDataBinding.<SrTopicCpcLineBinding>bind(bindingComponent, rootView, R.layout.item_sr_topic_cpc_line);
  }

  @NonNull
  public static SrTopicCpcLineBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout_ attributes are not resolved. When a parent
    // is known, the three-argument overload keeps them.
    return inflateWithComponent(inflater,  androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SrTopicCpcLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is forwarded even when it is null; only the four-argument overload
    // lets the caller choose a different one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static SrTopicCpcLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<SrTopicCpcLineBinding>inflateInternal(inflater, R.layout.item_sr_topic_cpc_line, root, attachToRoot, bindingComponent);
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static SrTopicCpcLineBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Parent is fixed to null and attachToRoot to false, which matches the one-argument inflate
    // that delegates here.
    return ViewDataBinding.<SrTopicCpcLineBinding>inflateInternal(inflater, R.layout.item_sr_topic_cpc_line, null, false, bindingComponent);
  }
}
