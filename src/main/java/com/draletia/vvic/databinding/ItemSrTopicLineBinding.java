/*
 * Exposes a nested RecyclerView and a TextView from the item_sr_topic_line layout, with no
 * bindable variables. Factories either inflate the layout or wrap an existing view, and all of
 * them reach ViewDataBinding with one layout id. Callers set the text and give the inner list an
 * adapter directly through the two fields.
 */
package com.draletia.vvic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.draletia.vvic.R;

public abstract class ItemSrTopicLineBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textView;

  /**
   * Both views come from the inflated hierarchy; the base constructor receives root and field
   * count as given.
   */
  protected ItemSrTopicLineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.textView = textView;
  }

  @NonNull
  public static ItemSrTopicLineBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToRoot false, so callers attach getRoot() themselves,
    // for example inside an adapter.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemSrTopicLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSrTopicLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflation for this class goes through here with the item_sr_topic_line id.
    return ViewDataBinding.<ItemSrTopicLineBinding>inflateInternal(inflater, R.layout.item_sr_topic_line, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemSrTopicLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemSrTopicLineBinding>inflateInternal(inflater, R.layout.item_sr_topic_line, null, false, component);
  }

  public static ItemSrTopicLineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSrTopicLineBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the base bind result to this binding type.
    return (ItemSrTopicLineBinding)bind(component, view, R.layout.item_sr_topic_line);
  }
}
