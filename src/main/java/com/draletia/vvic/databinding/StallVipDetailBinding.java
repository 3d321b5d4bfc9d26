/*
 * Gives typed, non-null references to the views of the activity_stall_vip_detail layout: a card
 * layout, a SlideClashScrollView, three images, two relative layouts, eighteen text views and a
 * WebView. It declares no bindable data, so it only serves as a view holder. Every inflate
 * overload reaches ViewDataBinding.inflateInternal and every bind overload reaches
 * ViewDataBinding.bind with the activity_stall_vip_detail id. Overloads lacking a component
 * argument fill in DataBindingUtil.getDefaultComponent().
 */
package com.draletia.vvic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorlavik.lib.ui.card.CardConstraintLayout;
import com.draletia.vvic.R;
import com.draletia.vvic.ui.widget.SlideClashScrollView;

public abstract class StallVipDetailBinding extends ViewDataBinding {
  /**
   * Every view field is final and assigned once in the constructor, so the references never change
   * after construction.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final CardConstraintLayout cardLayout;

  @NonNull
  public final SlideClashScrollView scrollView;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final RelativeLayout relativeLayout1;

  @NonNull
  public final RelativeLayout relativeLayout2;

  @NonNull
  public final TextView textLabel1;

  @NonNull
  public final TextView textLabel2;

  @NonNull
  public final TextView textLabel3;

  @NonNull
  public final TextView textLabel4;

  /**
   * tvRecord takes the fifth position in the run of text views, between textLabel4 and textLabel6,
   * both in the field list and in the constructor parameters.
   */
  @NonNull
  public final TextView tvRecord;

  @NonNull
  public final TextView textLabel6;

  @NonNull
  public final TextView textLabel7;

  @NonNull
  public final TextView textLabel8;

  @NonNull
  public final TextView textLabel9;

  @NonNull
  public final TextView textLabel10;

  @NonNull
  public final TextView textLabel11;

  @NonNull
  public final TextView textLabel12;

  @NonNull
  public final TextView textLabel13;

  @NonNull
  public final TextView textLabel14;

  @NonNull
  public final TextView textLabel15;

  @NonNull
  public final TextView textLabel16;

  @NonNull
  public final TextView textLabel17;

  @NonNull
  public final TextView textLabel18;

  /**
   * Held like any other view here; nothing in this class loads content into the WebView or
   * releases it, so whoever owns the screen manages that.
   */
  @NonNull
  public final WebView webView;

  /**
   * Arguments must arrive in declaration order; eighteen of them are TextViews, so any reordering
   * among them compiles but binds text to the wrong field.
   */
  protected StallVipDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, CardConstraintLayout cardLayout, SlideClashScrollView scrollView,
      ImageView imageView1, ImageView imageView2, ImageView imageView3,
      RelativeLayout relativeLayout1, RelativeLayout relativeLayout2, TextView textLabel1,
      TextView textLabel2, TextView textLabel3, TextView textLabel4, TextView tvRecord,
      TextView textLabel6, TextView textLabel7, TextView textLabel8, TextView textLabel9,
      TextView textLabel10, TextView textLabel11, TextView textLabel12, TextView textLabel13,
      TextView textLabel14, TextView textLabel15, TextView textLabel16, TextView textLabel17,
      TextView textLabel18, WebView webView) {
    // Java requires the superclass constructor first; ViewDataBinding keeps the component, the
    // root and the observable local field count.
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.cardLayout = cardLayout;
    this.scrollView = scrollView;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.relativeLayout1 = relativeLayout1;
    this.relativeLayout2 = relativeLayout2;
    this.textLabel1 = textLabel1;
    this.textLabel2 = textLabel2;
    this.textLabel3 = textLabel3;
    this.textLabel4 = textLabel4;
    this.tvRecord = tvRecord;
    this.textLabel6 = textLabel6;
    this.textLabel7 = textLabel7;
    this.textLabel8 = textLabel8;
    this.textLabel9 = textLabel9;
    this.textLabel10 = textLabel10;
    this.textLabel11 = textLabel11;
    this.textLabel12 = textLabel12;
    this.textLabel13 = textLabel13;
    this.textLabel14 = textLabel14;
    this.textLabel15 = textLabel15;
    this.textLabel16 = textLabel16;
    this.textLabel17 = textLabel17;
    this.textLabel18 = textLabel18;
    this.webView = webView;
  }

  /**
   * Inflates without a parent, so the root lacks container layout params until the caller attaches
   * it.
   */
  @NonNull
  public static StallVipDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * root, if given, supplies layout params, and attachToRoot true adds the view to it; with root
   * null, LayoutInflater ignores attachToRoot.
   */
  @NonNull
  public static StallVipDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root,  boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StallVipDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Marked deprecated; the component may be null, and the layout id is fixed so the result is
    // always typed as this class.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_stall_vip_detail, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static StallVipDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Equivalent to the four-argument form with root null and attachToRoot false.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_stall_vip_detail, null, false, component);
  }

  /**
   * Wraps a view tree inflated elsewhere, which must be rooted at activity_stall_vip_detail, using
   * the default component.
   */
  public static StallVipDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StallVipDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind returns the base binding type, so the result is cast; the layout id
    // decides which class is returned.
    return (StallVipDetailBinding)bind(component, view, R.layout.activity_stall_vip_detail);
  }
}
