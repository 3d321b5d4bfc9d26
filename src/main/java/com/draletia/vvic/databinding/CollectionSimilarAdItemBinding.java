/*
 * Gives typed access to the collection_similar_ad_item layout: a nested binding object and a
 * RecyclerView. No bindable variables are declared, so callers only use the inflate or bind
 * factories and then the two public fields. The factories without a component pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.draletia.vvic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.draletia.vvic.R;

public abstract class CollectionSimilarAdItemBinding extends ViewDataBinding {

  /**
   * Holds an object of another binding type rather than a view, so the nested layout's views are
   * reached through this field's own members.
   */
  @NonNull
  public final CollectionItemSideBinding adItem;

  @NonNull
  public final RecyclerView recyclerView;

  protected CollectionSimilarAdItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CollectionItemSideBinding adItem, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adItem = adItem;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static CollectionSimilarAdItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Ends in inflateInternal with a null root and attachToRoot false, so the caller must attach
    // getRoot(), for instance inside a list item holder.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CollectionSimilarAdItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CollectionSimilarAdItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.collection_similar_ad_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static CollectionSimilarAdItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.collection_similar_ad_item, null, false, component);
  }

  public static CollectionSimilarAdItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CollectionSimilarAdItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view coming from collection_similar_ad_item.
    return (CollectionSimilarAdItemBinding)bind(component, view, R.layout.collection_similar_ad_item);
  }
}
