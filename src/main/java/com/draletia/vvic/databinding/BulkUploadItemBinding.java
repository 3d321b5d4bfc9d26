/*
 * Ties the bulk-upload item layout to typed view references: a price view, an icon, a square photo
 * and two text views, each held in a final field set once by the protected constructor. The bind
 * overloads wrap a view already inflated from that layout, and the inflate overloads build a new
 * view tree from it. Each shorter overload fills in DataBindingUtil's default component and
 * forwards to a fuller one, so every path ends in the base class's bind or inflateInternal with
 * the same layout resource.
 */
package com.draletia.vvic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorlavik.lib.ui.imageview.SquareImageView;
import com.lorlavik.lib.ui.view.GoodsPriceView;
import com.draletia.vvic.R;

public abstract class BulkUploadItemBinding extends ViewDataBinding {
  @NonNull
  public final GoodsPriceView priceView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final SquareImageView photoView;

  @NonNull
  public final TextView firstTextView;

  @NonNull
  public final TextView secondTextView;

  /**
   * Only a concrete subclass calls this; the component, root view and count of observed local
   * fields go to the base class, and the five views are stored as given.
   */
  protected BulkUploadItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      GoodsPriceView priceView, ImageView iconView, SquareImageView photoView,
      TextView firstTextView, TextView secondTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.priceView = priceView;
    this.iconView = iconView;
    this.photoView = photoView;
    this.firstTextView = firstTextView;
    this.secondTextView = secondTextView;
  }

  public static BulkUploadItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BulkUploadItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from this layout, since the layout id tells the base class
    // which binding to build for it and the result is cast to this type.
    return (BulkUploadItemBinding)bind(component, view, R.layout.item_bulk_upload_item_layout);
  }

  @NonNull
  public static BulkUploadItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BulkUploadItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BulkUploadItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (BulkUploadItemBinding)inflateInternal(inflater, R.layout.item_bulk_upload_item_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static BulkUploadItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the new root view is not added to any group, so the
    // caller must attach it.
    return (BulkUploadItemBinding)inflateInternal(inflater, R.layout.item_bulk_upload_item_layout, null, false, component);
  }
}
