/*
 * Gives typed access to the image, text and WebView of the dialog_product_detail_table_layout
 * layout. Instances come from the inflate overloads, which create the views, or from bind, which
 * wraps a view already inflated from that layout. Each overload without a component argument
 * supplies DataBindingUtil's default component and forwards to its deprecated twin.
 */
package com.draletia.vvic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.draletia.vvic.R;

public abstract class DialogProductDetailTableBinding extends ViewDataBinding {

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView textView;

  @NonNull
  public final WebView webView;

  /**
   * Takes the three resolved views and stores them after the super call; the fields are final, so
   * they cannot be reassigned later.
   */
  protected DialogProductDetailTableBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imageView, TextView textView, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView=imageView;
    this.textView=textView;
    this.webView=webView;
  }

  @NonNull
  public static DialogProductDetailTableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogProductDetailTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root is detached and carries no layout parameters from a
    // parent.
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_product_detail_table_layout, null, false, component);
  }

  @NonNull
  public static DialogProductDetailTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogProductDetailTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_product_detail_table_layout, root, attachToRoot, component);
  }

  public static DialogProductDetailTableBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogProductDetailTableBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view being the root of this layout's binding.
    return (DialogProductDetailTableBinding) ViewDataBinding.bind(component, view, R.layout.dialog_product_detail_table_layout);
  }
}
