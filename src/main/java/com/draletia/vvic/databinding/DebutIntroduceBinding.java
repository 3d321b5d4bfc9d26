/*
 * Wraps the debut-introduce item layout, whose only bound view is a RecyclerView exposed as a
 * final field. Instances come from the bind overloads, for a view already inflated from that
 * layout, or from the inflate overloads, which build one. Overloads without a component pass
 * DataBindingUtil's default component, which may be null, and delegate down to the base class's
 * bind or inflateInternal with this layout id.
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

public abstract class DebutIntroduceBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Called only by a concrete subclass; the recycler view is stored as given, and the local field
   * count goes to the base class.
   */
  protected DebutIntroduceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  public static DebutIntroduceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DebutIntroduceBinding bind(@NonNull View view, @Nullable Object component) {
    return (DebutIntroduceBinding)bind(component, view, R.layout.item_debut_introduce_layout);
  }

  @NonNull
  public static DebutIntroduceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DebutIntroduceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DebutIntroduceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated tree is added to root; when false, root only supplies
    // layout parameters for the new root view.
    return (DebutIntroduceBinding)inflateInternal(inflater, R.layout.item_debut_introduce_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DebutIntroduceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (DebutIntroduceBinding)inflateInternal(inflater, R.layout.item_debut_introduce_layout, null, false, component);
  }
}
