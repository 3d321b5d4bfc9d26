/*
 * Gives typed access to the eleven views of the view_stall_express_head layout: two
 * CardConstraintLayout cards, a LinearLayout container and eight TextViews. Static inflate
 * overloads build the views from R.layout.view_stall_express_head, and bind wraps a view tree
 * already inflated from it. Public overloads without a component supply
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated ones, which call
 * ViewDataBinding. The binding keeps only the final view references set in the constructor.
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

import com.lorlavik.lib.ui.card.CardConstraintLayout;
import com.draletia.vvic.R;

public abstract class ViewStallExpressHeadBinding extends ViewDataBinding {
  @NonNull
  public final CardConstraintLayout leftCard;

  @NonNull
  public final CardConstraintLayout rightCard;

  @NonNull
  public final LinearLayout expressContainer;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView feeText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView addressText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView phoneText;

  /**
   * The eleven view arguments follow the field order and are each stored once. _localFieldCount
   * goes unchanged to the superclass.
   */
  protected ViewStallExpressHeadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardConstraintLayout leftCard, CardConstraintLayout rightCard, LinearLayout expressContainer,
      TextView titleText, TextView subtitleText, TextView feeText, TextView timeText,
      TextView statusText, TextView addressText, TextView nameText, TextView phoneText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftCard = leftCard;
    this.rightCard = rightCard;
    this.expressContainer = expressContainer;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.feeText = feeText;
    this.timeText = timeText;
    this.statusText = statusText;
    this.addressText = addressText;
    this.nameText = nameText;
    this.phoneText = phoneText;
  }

  /**
   * Chains through the two-argument inflate to inflateInternal with a null root and attachToRoot
   * false. The header comes back detached, and its XML root layout params are not applied.
   */
  @NonNull
  public static ViewStallExpressHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewStallExpressHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewStallExpressHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // Common end point for the three-argument inflate. The root and attachToRoot values pass
    // through unchanged to the library.
    return ViewDataBinding.inflateInternal(inflater, R.layout.view_stall_express_head, root, attachToRoot, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static ViewStallExpressHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.view_stall_express_head, null, false, bindingComponent);
  }

  public static ViewStallExpressHeadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast relies on the view coming from view_stall_express_head, because the layout id passed
   * here selects the binding class the library creates.
   */
  @Deprecated
  public static ViewStallExpressHeadBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (ViewStallExpressHeadBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.view_stall_express_head);
  }
}
