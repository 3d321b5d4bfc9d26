/*
 * Binds the include_shop_center_tab layout, holding its two text views plus a title and subtitle
 * value. Static factories either inflate the layout or attach to a view that is already inflated.
 * Each factory that takes no component passes DataBindingUtil's default component to the overload
 * that does the work. So every path ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with the same layout id. The setters are abstract, and the getters only
 * read the bindable fields back.
 */
package com.draletia.vvic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.draletia.vvic.R;

public abstract class IncludeShopCenterTabBinding extends ViewDataBinding {
  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  @Bindable
  protected String subtitle;

  @Bindable
  protected String title;

  protected IncludeShopCenterTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView subtitleText, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  /**
   * Abstract, so a concrete subclass implements it; getSubtitle reads only the protected field,
   * which stays null until an implementation stores a value.
   */
  public abstract void setSubtitle(@Nullable String subtitle);

  @Nullable
  public String getSubtitle() {
    return subtitle;
  }

  /**
   * Like setSubtitle, this is implemented by a concrete subclass; getTitle returns null until a
   * title has been stored in the field.
   */
  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return title;
  }

  @NonNull
  public static IncludeShopCenterTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static IncludeShopCenterTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a parent and attachToRoot false, the inflater takes layout parameters from the parent
    // but leaves the view unattached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IncludeShopCenterTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (IncludeShopCenterTabBinding)ViewDataBinding.inflateInternal(inflater, R.layout.include_shop_center_tab, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static IncludeShopCenterTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned root view is detached and the caller must add it to
    // a container.
    return (IncludeShopCenterTabBinding)ViewDataBinding.inflateInternal(inflater, R.layout.include_shop_center_tab, null, false, component);
  }

  public static IncludeShopCenterTabBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeShopCenterTabBinding bind(@NonNull View view, @Nullable Object component) {
    return (IncludeShopCenterTabBinding)ViewDataBinding.bind(component, view, R.layout.include_shop_center_tab);
  }
}
