/*
 * Binds the activity_main layout and carries two layout variables, the MainActivity and an Integer
 * position, alongside fifteen view references. The variables are set through abstract setters,
 * which the concrete subclass implements, and read back through getters that return the protected
 * fields. setClickHandler and setActivity write the same variable, so setting one overwrites the
 * other. The static inflate and bind methods mirror those of the other bindings in this package,
 * using R.layout.activity_main and the default DataBindingUtil component when none is given.
 */
package com.draletia.vvic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.draletia.vvic.R;
import com.draletia.vvic.activity.MainActivity;

public abstract class MainActivityBinding extends ViewDataBinding {
  /**
   * Backing field for the activity variable, read by getActivity; it stays null until setActivity
   * or setClickHandler is called.
   */
  @Bindable
  protected MainActivity mActivity;

  /**
   * Position variable as a boxed Integer, so null is a valid state meaning no position has been
   * set yet.
   */
  @Bindable
  protected Integer mPosition;

  @NonNull
  public final ImageView imageLeft;

  @NonNull
  public final ImageView imageRight;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView stockText;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView promotionBadge;

  @NonNull
  public final TextView totalText;

  @NonNull
  public final View divider;

  /**
   * Takes every view in one call and assigns each to its final field; the order of the fifteen
   * view parameters must match the order in which the concrete subclass passes them.
   */
  protected MainActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageLeft, ImageView imageRight, LinearLayout linearLayout, FrameLayout frameLayout,
      ConstraintLayout constraintLayout, TextView titleText, TextView nameText, TextView priceText,
      TextView stockText, TextView countText, TextView statusText, TextView timeText,
      TextView promotionBadge, TextView totalText, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageLeft = imageLeft;
    this.imageRight = imageRight;
    this.linearLayout = linearLayout;
    this.frameLayout = frameLayout;
    this.constraintLayout = constraintLayout;
    this.titleText = titleText;
    this.nameText = nameText;
    this.priceText = priceText;
    this.stockText = stockText;
    this.countText = countText;
    this.statusText = statusText;
    this.timeText = timeText;
    this.promotionBadge = promotionBadge;
    this.totalText = totalText;
    this.divider = divider;
  }

  /**
   * The subclass stores the value in mActivity; whether the layout is refreshed at once depends on
   * that implementation.
   */
  public abstract void setActivity(@Nullable MainActivity activity);

  @Nullable
  public MainActivity getActivity() {
    // Returns whatever was last set, or null if neither setter has been called.
    return mActivity;
  }

  /**
   * The activity also handles the tab clicks, so this sets the same variable as setActivity.
   */
  public void setClickHandler(@Nullable MainActivity clickHandler) {
    setActivity(clickHandler);
  }

  /**
   * Accepts null, which clears the position; getPosition then returns null.
   */
  public abstract void setPosition(@Nullable Integer position);

  @Nullable
  public Integer getPosition() {
    // Callers that unbox this value must check for null first, or they get a NullPointerException.
    return mPosition;
  }

  @NonNull
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates activity_main with no parent and the default component; an activity usually sets
    // this root as its content view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MainActivityBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MainActivityBinding>inflateInternal(inflater, R.layout.activity_main, null, false, component);
  }

  public static MainActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the general binding returned for activity_main to this type.
    return (MainActivityBinding)bind(component, view, R.layout.activity_main);
  }
}
