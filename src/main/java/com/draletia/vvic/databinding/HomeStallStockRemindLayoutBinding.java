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

import com.draletia.vvic.R;

/**
 * Binding for R.layout.home_stall_stock_remind_layout. It has three parallel rows, each with a row
 * layout, a title, a count and an included item binding.
 */
public abstract class HomeStallStockRemindLayoutBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout firstRow;

  @NonNull
  public final TextView firstCountText;

  /**
   * This is a nested binding for an included layout, not a view; its views are reached through its
   * own fields.
   */
  @NonNull
  public final IncludeItemStallStockRemindBinding firstItem;

  @NonNull
  public final TextView firstTitleText;

  @NonNull
  public final LinearLayout secondRow;

  @NonNull
  public final TextView secondCountText;

  @NonNull
  public final IncludeItemStallStockRemindBinding secondItem;

  @NonNull
  public final TextView secondTitleText;

  @NonNull
  public final LinearLayout thirdRow;

  @NonNull
  public final TextView thirdCountText;

  @NonNull
  public final IncludeItemStallStockRemindBinding thirdItem;

  @NonNull
  public final TextView thirdTitleText;

  /**
   * The included bindings come first, then the rows, then a title/count pair for each row in turn.
   * Six TextView parameters share one type, so mixing up first, second and third compiles but
   * shows counts under the wrong titles.
   */
  protected HomeStallStockRemindLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, IncludeItemStallStockRemindBinding firstItem,
      IncludeItemStallStockRemindBinding secondItem, IncludeItemStallStockRemindBinding thirdItem,
      LinearLayout firstRow, LinearLayout secondRow, LinearLayout thirdRow,
      TextView firstTitleText, TextView firstCountText, TextView secondTitleText,
      TextView secondCountText, TextView thirdTitleText, TextView thirdCountText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstItem = firstItem;
    this.secondItem = secondItem;
    this.thirdItem = thirdItem;
    this.firstRow = firstRow;
    this.secondRow = secondRow;
    this.thirdRow = thirdRow;
    this.firstTitleText = firstTitleText;
    this.firstCountText = firstCountText;
    this.secondTitleText = secondTitleText;
    this.secondCountText = secondCountText;
    this.thirdTitleText = thirdTitleText;
    this.thirdCountText = thirdCountText;
  }

  @NonNull
  public static HomeStallStockRemindLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HomeStallStockRemindLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HomeStallStockRemindLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflating this layout also inflates the three included items, which are exposed as
    // firstItem, secondItem and thirdItem.
    return ((HomeStallStockRemindLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.home_stall_stock_remind_layout, root, attachToRoot, component));
  }

  @Deprecated
  @NonNull
  public static HomeStallStockRemindLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ((HomeStallStockRemindLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.home_stall_stock_remind_layout, null, false, component));
  }

  public static HomeStallStockRemindLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeStallStockRemindLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    return ((HomeStallStockRemindLayoutBinding)ViewDataBinding.bind(component, view, R.layout.home_stall_stock_remind_layout));
  }
}
