/*
 * Binds the include_item_shop_rank layout, made of one rank image and four TextViews. It carries
 * four bindable variables: a RankingEntity and three strings named rankText, rankLabel and
 * rankValue. Callers inflate or bind through the static factories, then pass values in through the
 * abstract setters. Each getter returns the matching protected field as it was last stored.
 * Overloads without a component fill in DataBindingUtil.getDefaultComponent().
 */
package com.draletia.vvic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.draletia.vvic.R;
import com.draletia.vvic.entity.ShopCustomInfoEntity;

public abstract class IncludeItemShopRankBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageRank;

  @NonNull
  public final TextView textFirst;

  @NonNull
  public final TextView textSecond;

  @NonNull
  public final TextView textThird;

  @NonNull
  public final TextView textFourth;

  /**
   * Nested RankingEntity type from ShopCustomInfoEntity; it stays null until setRanking assigns a
   * value.
   */
  @Bindable
  protected ShopCustomInfoEntity.RankingEntity ranking;

  /**
   * The three string variables are separate from ranking, so each can be set or left null on its
   * own.
   */
  @Bindable
  protected String rankText;

  @Bindable
  protected String rankLabel;

  @Bindable
  protected String rankValue;

  /**
   * Views are stored under the same names they are passed with, in declared order.
   */
  protected IncludeItemShopRankBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageRank, TextView textFirst, TextView textSecond, TextView textThird,
      TextView textFourth) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageRank = imageRank;
    this.textFirst = textFirst;
    this.textSecond = textSecond;
    this.textThird = textThird;
    this.textFourth = textFourth;
  }

  /**
   * Abstract; the concrete binding class supplies the body, and every one of the four setters
   * accepts null.
   */
  public abstract void setRanking(@Nullable ShopCustomInfoEntity.RankingEntity ranking);

  public abstract void setRankText(@Nullable String rankText);

  public abstract void setRankLabel(@Nullable String rankLabel);

  public abstract void setRankValue(@Nullable String rankValue);

  @Nullable
  public ShopCustomInfoEntity.RankingEntity getRanking() {
    // Returns the stored field without copying; null before any setRanking call.
    return ranking;
  }

  @Nullable
  public String getRankText() {
    return rankText;
  }

  @Nullable
  public String getRankLabel() {
    return rankLabel;
  }

  @Nullable
  public String getRankValue() {
    return rankValue;
  }

  @NonNull
  public static IncludeItemShopRankBinding inflateView(@NonNull LayoutInflater inflater) {
    // Default component, no parent.
    return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static IncludeItemShopRankBinding inflateViewWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateViewWithParentAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IncludeItemShopRankBinding inflateViewWithParentAndComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Forwards the given root and attachToRoot to inflateInternal with this layout's id.
    return ViewDataBinding.<IncludeItemShopRankBinding>inflateInternal(inflater, R.layout.include_item_shop_rank, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static IncludeItemShopRankBinding inflateViewWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // root null and attachToRoot false, so the caller must attach the returned view.
    return ViewDataBinding.<IncludeItemShopRankBinding>inflateInternal(inflater, R.layout.include_item_shop_rank, null, false, component);
  }

  public static IncludeItemShopRankBinding bindView(@NonNull View view) {
    // Not marked @NonNull, unlike the inflate factories.
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeItemShopRankBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object component) {
    // Resolves the binding by the include_item_shop_rank id and casts it to this class.
    return (IncludeItemShopRankBinding)bind(component, view, R.layout.include_item_shop_rank);
  }
}
