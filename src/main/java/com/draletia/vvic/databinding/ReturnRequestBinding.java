/*
 * Gives typed access to the views of the activity_return_request layout: two edit fields, back and
 * close images, six linear sections, a banner, a title bar, a state view and a run of text labels.
 * The static inflate and bind methods hand R.layout.activity_return_request to ViewDataBinding and
 * fall back to DataBindingUtil's default component when none is passed. The binding declares no
 * layout variables, so screen code fills every view directly through these fields. The constructor
 * maps one parameter to a field of a different name, so parameter and field names do not line up
 * one to one here.
 */
package com.draletia.vvic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorlavik.lib.ui.layout.VVICStateView;
import com.lorlavik.lib.ui.view.TitleBar;
import com.lorlavik.lib.ui.xbanner.XBanner;
import com.draletia.vvic.R;

public abstract class ReturnRequestBinding extends ViewDataBinding {
  @NonNull
  public final EditText editName;

  @NonNull
  public final EditText editCode;

  @NonNull
  public final ImageView imageBack;

  @NonNull
  public final ImageView imageClose;

  @NonNull
  public final LinearLayout layoutSearch;

  @NonNull
  public final LinearLayout layoutOrder;

  @NonNull
  public final LinearLayout layoutTime;

  @NonNull
  public final LinearLayout layoutStatus;

  @NonNull
  public final LinearLayout layoutAddress;

  @NonNull
  public final LinearLayout layoutPhone;

  @NonNull
  public final XBanner banner;

  @NonNull
  public final ConstraintLayout layoutRoot;

  /**
   * Set from the constructor parameter named layoutBottom; code reaching for a bottom layout by
   * that name should use this field.
   */
  @NonNull
  public final RelativeLayout copyButton;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView labelName;

  @NonNull
  public final TextView labelCode;

  @NonNull
  public final TextView labelTime;

  @NonNull
  public final TextView labelStatus;

  @NonNull
  public final TextView labelAddress;

  @NonNull
  public final TextView labelPhone;

  @NonNull
  public final TextView labelRemark;

  @NonNull
  public final TextView labelAmount;

  @NonNull
  public final TextView labelTotal;

  @NonNull
  public final TextView labelDiscount;

  @NonNull
  public final TextView labelFee;

  @NonNull
  public final TextView labelNote;

  /**
   * State view from the shared UI library, kept beside the form so callers can switch the screen's
   * displayed state through one reference.
   */
  @NonNull
  public final VVICStateView stateView;

  /**
   * Receives the twenty-eight views in a fixed order and assigns each to its final field; the
   * parameter order must match the callers exactly, since a swap between two views of the same
   * type would still compile.
   */
  protected ReturnRequestBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText editName, EditText editCode, ImageView imageBack, ImageView imageClose,
      LinearLayout layoutSearch, LinearLayout layoutOrder, LinearLayout layoutTime,
      LinearLayout layoutStatus, LinearLayout layoutAddress, LinearLayout layoutPhone,
      XBanner banner, ConstraintLayout layoutRoot, RelativeLayout layoutBottom,
      TitleBar titleBar, TextView labelName, TextView labelCode, TextView labelTime,
      TextView labelStatus, TextView labelAddress, TextView labelPhone, TextView labelRemark,
      TextView labelAmount, TextView labelTotal, TextView labelDiscount, TextView labelFee,
      TextView labelNote, VVICStateView stateView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editName = editName;
    this.editCode = editCode;
    this.imageBack = imageBack;
    this.imageClose = imageClose;
    this.layoutSearch = layoutSearch;
    this.layoutOrder = layoutOrder;
    this.layoutTime = layoutTime;
    this.layoutStatus = layoutStatus;
    this.layoutAddress = layoutAddress;
    this.layoutPhone = layoutPhone;
    this.banner = banner;
    this.layoutRoot = layoutRoot;
    // The layoutBottom argument is stored in copyButton, so this field and that parameter refer to
    // the same RelativeLayout.
    this.copyButton = layoutBottom;
    this.titleBar = titleBar;
    this.labelName = labelName;
    this.labelCode = labelCode;
    this.labelTime = labelTime;
    this.labelStatus = labelStatus;
    this.labelAddress = labelAddress;
    this.labelPhone = labelPhone;
    this.labelRemark = labelRemark;
    this.labelAmount = labelAmount;
    this.labelTotal = labelTotal;
    this.labelDiscount = labelDiscount;
    this.labelFee = labelFee;
    this.labelNote = labelNote;
    this.stateView = stateView;
  }

  @NonNull
  public static ReturnRequestBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and attaches nothing, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ReturnRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing the container as root with attachToRoot false keeps its layout params while leaving
    // the view unattached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ReturnRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ReturnRequestBinding>inflateInternal(inflater, R.layout.activity_return_request, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ReturnRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null root and attachToRoot false.
    return ViewDataBinding.<ReturnRequestBinding>inflateInternal(inflater, R.layout.activity_return_request, null, false, component);
  }

  public static ReturnRequestBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ReturnRequestBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to a root already inflated from activity_return_request; the cast narrows the result
    // to this type.
    return (ReturnRequestBinding)bind(component, view, R.layout.activity_return_request);
  }
}
