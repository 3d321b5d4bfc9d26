/*
 * Holds the views of shop_main_cate_distribute_view: three linear layouts, a PieChartView, a
 * RecyclerView and two text views, plus a nested binding for an included layout. It declares no
 * bindable variable, so callers feed data to the chart, the list adapter and the texts through the
 * fields. Instances come from the static inflate overloads or from bind on an existing view, all
 * keyed to the same layout id.
 */
package com.draletia.vvic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lorlavik.lib.ui.view.PieChartView;
import com.draletia.vvic.R;

public abstract class ShopMainCateDistributeBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout linearLayout1;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final PieChartView pieChartView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * A binding object, not a view: it wraps an included layout. The views inside the include are
   * reached through its own fields, not through fields of this class.
   */
  @NonNull
  public final IncludeShopCenterTabBinding cateBinding;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  /**
   * Stores each argument in the field of the same name, including the nested include binding. That
   * nested binding must already exist when this constructor runs.
   */
  protected ShopMainCateDistributeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout linearLayout1, LinearLayout linearLayout2, LinearLayout linearLayout3,
      PieChartView pieChartView, RecyclerView recyclerView,
      IncludeShopCenterTabBinding cateBinding, TextView textView1, TextView textView2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.linearLayout1 = linearLayout1;
    this.linearLayout2 = linearLayout2;
    this.linearLayout3 = linearLayout3;
    this.pieChartView = pieChartView;
    this.recyclerView = recyclerView;
    this.cateBinding = cateBinding;
    this.textView1 = textView1;
    this.textView2 = textView2;
  }

  @NonNull
  public static ShopMainCateDistributeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ShopMainCateDistributeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params. Pass attachToParent false when the caller adds the root
    // to a container itself.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ShopMainCateDistributeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ShopMainCateDistributeBinding>inflateInternal(inflater, R.layout.shop_main_cate_distribute_view, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static ShopMainCateDistributeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, so the root comes back detached, without the layout params from
    // its XML.
    return ViewDataBinding.<ShopMainCateDistributeBinding>inflateInternal(inflater, R.layout.shop_main_cate_distribute_view, null, false, component);
  }

  public static ShopMainCateDistributeBinding bind(@NonNull View view) {
    // Uses DataBindingUtil's default component, which may be null.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ShopMainCateDistributeBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from shop_main_cate_distribute_view for the cast to hold.
    return (ShopMainCateDistributeBinding)bind(component, view, R.layout.shop_main_cate_distribute_view);
  }
}
