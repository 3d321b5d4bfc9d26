/*
 * Exposes the views of the layout_looking_same_new_tab layout as final fields of one binding
 * object: a frame layout, an image view, three linear layouts, two PopupFilterViews, eleven text
 * views and a divider. A caller gets the object in one of two ways: by inflating the layout
 * through the static inflate overloads, or by wrapping an existing view with bind. Both routes use
 * the same layout id and fall back to DataBindingUtil's default component when none is given. No
 * bindable variable is declared, so callers set text, filters and listeners directly on the
 * fields.
 */
package com.draletia.vvic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorlavik.lib.ui.popupFilter.PopupFilterView;
import com.draletia.vvic.R;

public abstract class LookingSameNewTabBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout linearLayout1;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final PopupFilterView popupFilterView1;

  @NonNull
  public final PopupFilterView popupFilterView2;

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

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView textView9;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final View divider;

  /**
   * Each argument is stored in the field of the same name, in declaration order. Many parameters
   * share a type, such as the eleven TextViews. Swapping two of them would still compile but point
   * a field at the wrong view, so the caller's argument order must match this list exactly.
   */
  protected LookingSameNewTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frameLayout, ImageView imageView, LinearLayout linearLayout1,
      LinearLayout linearLayout2, LinearLayout linearLayout3, PopupFilterView popupFilterView1,
      PopupFilterView popupFilterView2, TextView textView1, TextView textView2, TextView textView3,
      TextView textView4, TextView textView5, TextView textView6, TextView textView7,
      TextView textView8, TextView textView9, TextView textView10, TextView textView11, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameLayout = frameLayout;
    this.imageView = imageView;
    this.linearLayout1 = linearLayout1;
    this.linearLayout2 = linearLayout2;
    this.linearLayout3 = linearLayout3;
    this.popupFilterView1 = popupFilterView1;
    this.popupFilterView2 = popupFilterView2;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.textView7 = textView7;
    this.textView8 = textView8;
    this.textView9 = textView9;
    this.textView10 = textView10;
    this.textView11 = textView11;
    this.divider = divider;
  }

  @NonNull
  public static LookingSameNewTabBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the component-taking overload with the default component. That overload
    // inflates with a null parent and attachToParent false, so the root comes back detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LookingSameNewTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent lets the inflater build the root's layout params. Passing attachToParent
    // true also adds the root to the parent; keep it false when a RecyclerView or other adapter
    // host adds the view itself.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LookingSameNewTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<LookingSameNewTabBinding>inflateInternal(inflater, R.layout.layout_looking_same_new_tab, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static LookingSameNewTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attachment, the returned root is detached and its XML layout
    // params are not applied.
    return ViewDataBinding.<LookingSameNewTabBinding>inflateInternal(inflater, R.layout.layout_looking_same_new_tab, null, false, component);
  }

  public static LookingSameNewTabBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LookingSameNewTabBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from layout_looking_same_new_tab.
    return (LookingSameNewTabBinding)bind(component, view, R.layout.layout_looking_same_new_tab);
  }
}
