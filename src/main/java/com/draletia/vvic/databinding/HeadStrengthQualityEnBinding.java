/*
 * Binds the head_strength_quality_en layout, which holds three filter popups, six sortable
 * TextViews and three LinearLayouts. It also has two bindable variables, a
 * StrengthQualityEnActivity and a Context. Views arrive by position in the constructor and are
 * stored under names that describe their role, for example categoryFilter or priceSortView. Static
 * factories inflate the layout or bind an existing view, with the default component when none is
 * given. The variables are set through the abstract setters and read back unchanged by the
 * getters.
 */
package com.draletia.vvic.databinding;

import android.content.Context;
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

import com.lorlavik.lib.ui.popupFilter.PopupFilterView;
import com.draletia.vvic.activity.StrengthQualityEnActivity;

public abstract class HeadStrengthQualityEnBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout layoutFirst;

  /**
   * Filled from the constructor parameter layoutSecond.
   */
  @NonNull
  public final LinearLayout anchorView;

  @NonNull
  public final LinearLayout layoutThird;

  @NonNull
  public final PopupFilterView categoryFilter;

  @NonNull
  public final PopupFilterView creditFilter;

  @NonNull
  public final PopupFilterView marketFilter;

  @NonNull
  public final TextView defaultSortView;

  @NonNull
  public final TextView hotSortView;

  @NonNull
  public final TextView upTimeSortView;

  @NonNull
  public final TextView favItemSortView;

  @NonNull
  public final TextView priceSortView;

  @NonNull
  public final TextView chooseFilterText;

  @Bindable
  protected StrengthQualityEnActivity activity;

  @Bindable
  protected Context context;

  /**
   * Positional mapping from parameters to fields: layoutSecond goes to anchorView; filterFirst,
   * filterSecond and filterThird go to category, credit and market. textFirst through textFifth go
   * to the default, hot, up-time, favourite-item and price sort views, and textSixth goes to
   * chooseFilterText. Swapping arguments therefore swaps roles.
   */
  protected HeadStrengthQualityEnBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout layoutFirst, LinearLayout layoutSecond, LinearLayout layoutThird,
      PopupFilterView filterFirst, PopupFilterView filterSecond, PopupFilterView filterThird,
      TextView textFirst, TextView textSecond, TextView textThird, TextView textFourth,
      TextView textFifth, TextView textSixth) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutFirst = layoutFirst;
    this.anchorView = layoutSecond;
    this.layoutThird = layoutThird;
    this.categoryFilter = filterFirst;
    this.creditFilter = filterSecond;
    this.marketFilter = filterThird;
    // Each sort TextView is stored under a role name, not its parameter name; e.g. textFifth
    // becomes priceSortView.
    this.defaultSortView = textFirst;
    this.hotSortView = textSecond;
    this.upTimeSortView = textThird;
    this.favItemSortView = textFourth;
    this.priceSortView = textFifth;
    this.chooseFilterText = textSixth;
  }

  /**
   * Abstract setters; the concrete binding class implements them, and both accept null.
   */
  public abstract void setActivity(@Nullable StrengthQualityEnActivity activity);

  public abstract void setContext(@Nullable Context context);

  @Nullable
  public StrengthQualityEnActivity getActivity() {
    return activity;
  }

  @Nullable
  public Context getContext() {
    return context;
  }

  @NonNull
  public static HeadStrengthQualityEnBinding inflateView(@NonNull LayoutInflater inflater) {
    return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HeadStrengthQualityEnBinding inflateViewWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateViewWithParentAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HeadStrengthQualityEnBinding inflateViewWithParentAndComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // The layout id is fully qualified, so this resolves without importing R.
    return ViewDataBinding.<HeadStrengthQualityEnBinding>inflateInternal(inflater, com.draletia.vvic.R.layout.head_strength_quality_en, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static HeadStrengthQualityEnBinding inflateViewWithComponent(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Parentless inflate: root is null and attachToRoot is false.
    return ViewDataBinding.<HeadStrengthQualityEnBinding>inflateInternal(inflater, com.draletia.vvic.R.layout.head_strength_quality_en, null, false, component);
  }

  public static HeadStrengthQualityEnBinding bindView(@NonNull View view) {
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HeadStrengthQualityEnBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object component) {
    // The cast holds when the view was inflated from head_strength_quality_en.
    return (HeadStrengthQualityEnBinding)bind(component, view, com.draletia.vvic.R.layout.head_strength_quality_en);
  }
}
