/*
 * Holds the views of the dialog_bulk_upload_app_tips_layout layout: two CardConstraintLayout
 * cards, three image views and eight text views. A caller builds it by inflating the layout or by
 * binding a view that already came from it; both routes go through ViewDataBinding with that
 * single layout id and cast the result to this class. Overloads without a component argument use
 * DataBindingUtil.getDefaultComponent(), and the overloads that accept one are marked deprecated.
 * The fields are final, so the view references stay fixed for the life of the binding.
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

import com.lorlavik.lib.ui.card.CardConstraintLayout;
import com.draletia.vvic.R;

public abstract class BulkUploadAppTipsBinding extends ViewDataBinding {
  @NonNull
  public final CardConstraintLayout cardLayoutFirst;

  @NonNull
  public final CardConstraintLayout cardLayoutSecond;

  @NonNull
  public final ImageView imageViewFirst;

  @NonNull
  public final ImageView imageViewSecond;

  @NonNull
  public final ImageView imageViewThird;

  @NonNull
  public final TextView textViewFirst;

  @NonNull
  public final TextView textViewSecond;

  @NonNull
  public final TextView textViewThird;

  @NonNull
  public final TextView textViewFourth;

  @NonNull
  public final TextView textViewFifth;

  @NonNull
  public final TextView textViewSixth;

  @NonNull
  public final TextView textViewSeventh;

  @NonNull
  public final TextView textViewEighth;

  /**
   * Takes the thirteen views in the same order as the fields are declared and assigns each to its
   * namesake; swapping two arguments of the same type would silently point a field at the wrong
   * view.
   */
  protected BulkUploadAppTipsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardConstraintLayout cardLayoutFirst, CardConstraintLayout cardLayoutSecond,
      ImageView imageViewFirst, ImageView imageViewSecond, ImageView imageViewThird,
      TextView textViewFirst, TextView textViewSecond, TextView textViewThird,
      TextView textViewFourth, TextView textViewFifth, TextView textViewSixth,
      TextView textViewSeventh, TextView textViewEighth) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardLayoutFirst = cardLayoutFirst;
    this.cardLayoutSecond = cardLayoutSecond;
    this.imageViewFirst = imageViewFirst;
    this.imageViewSecond = imageViewSecond;
    this.imageViewThird = imageViewThird;
    this.textViewFirst = textViewFirst;
    this.textViewSecond = textViewSecond;
    this.textViewThird = textViewThird;
    this.textViewFourth = textViewFourth;
    this.textViewFifth = textViewFifth;
    this.textViewSixth = textViewSixth;
    this.textViewSeventh = textViewSeventh;
    this.textViewEighth = textViewEighth;
  }

  @NonNull
  public static BulkUploadAppTipsBinding inflateBulkUploadAppTips(
      @NonNull LayoutInflater inflater) {
    // With no parent given, the inflated root has no parent view, and LayoutInflater then does not
    // apply the root element's layout_ attributes.
    return inflateBulkUploadAppTips(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BulkUploadAppTipsBinding inflateBulkUploadAppTips(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Use this form when the layout must take its layout parameters from a container; attachToRoot
    // true also adds the inflated tree to root.
    return inflateBulkUploadAppTips(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BulkUploadAppTipsBinding inflateBulkUploadAppTips(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    // All inflate overloads meet here; the cast succeeds only because inflateInternal looks up the
    // binding for this exact layout id.
    return (BulkUploadAppTipsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_bulk_upload_app_tips_layout, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static BulkUploadAppTipsBinding inflateBulkUploadAppTips(
      @NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
    // Same as passing a null root and false, so the inflated tree starts detached from any
    // container.
    return (BulkUploadAppTipsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_bulk_upload_app_tips_layout, null, false, bindingComponent);
  }

  public static BulkUploadAppTipsBinding bindBulkUploadAppTips(@NonNull View view) {
    // For a view tree already inflated from this layout, such as one a dialog set up itself; the
    // default component is filled in.
    return bindBulkUploadAppTips(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BulkUploadAppTipsBinding bindBulkUploadAppTips(@NonNull View view,
      @Nullable Object bindingComponent) {
    // A view from a different layout does not map to this binding, so the lookup by layout id
    // would not yield this class.
    return (BulkUploadAppTipsBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.dialog_bulk_upload_app_tips_layout);
  }
}
