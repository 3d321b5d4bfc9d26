/*
 * Holds final references to the views of sq_en_filter_layout, plus a bindable Context variable.
 * The views include two EditText fields, a NewStyleFilterSpamLayout, and confirm and reset text
 * views. Instances come from the static inflate and bind factories, which resolve to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with that layout id. setContext is
 * abstract, and getContext reads the protected field, which stays null until something assigns it.
 */
package com.draletia.vvic.databinding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.draletia.vvic.R;
import com.draletia.vvic.ui.view.NewStyleFilterSpamLayout;

public abstract class SqEnFilterBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final EditText firstEditText;
    @NonNull
    public final EditText secondEditText;
    @NonNull
    public final NewStyleFilterSpamLayout filterLayout;
    @NonNull
    public final LinearLayout bottomLayout;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView confirmText;
    @NonNull
    public final TextView resetText;
    @NonNull
    public final View dividerView;
    @Bindable
    protected Context context;

    /**
     * Views arrive by position, and the two EditText slots share a type. Their order alone decides
     * which view becomes firstEditText and which becomes secondEditText.
     */
    protected SqEnFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout rootLayout, EditText firstEditText, EditText secondEditText,
            NewStyleFilterSpamLayout filterLayout, LinearLayout bottomLayout, TextView titleText,
            TextView confirmText, TextView resetText, View dividerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.firstEditText = firstEditText;
        this.secondEditText = secondEditText;
        this.filterLayout = filterLayout;
        this.bottomLayout = bottomLayout;
        this.titleText = titleText;
        this.confirmText = confirmText;
        this.resetText = resetText;
        this.dividerView = dividerView;
    }

  public abstract void setContext(@Nullable Context context);

  @Nullable
  public Context getContext() {
    // Returns the stored reference with no fallback, so callers get null before any context is
    // set.
    return context;
  }

  @NonNull
  public static SqEnFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component; the overload it calls inflates with no parent view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SqEnFilterBinding inflate(@NonNull LayoutInflater inflater,
          @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null root supplies layout parameters, and attachToRoot true also adds the inflated
    // view to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SqEnFilterBinding inflate(@NonNull LayoutInflater inflater,
          @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates sq_en_filter_layout with the caller's component, and the result is typed as this
    // class.
    return ViewDataBinding.<SqEnFilterBinding>inflateInternal(inflater, R.layout.sq_en_filter_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static SqEnFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<SqEnFilterBinding>inflateInternal(inflater, R.layout.sq_en_filter_layout, null, false, component);
  }

  public static SqEnFilterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SqEnFilterBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so view must be the root of an inflated
    // sq_en_filter_layout.
    return (SqEnFilterBinding)bind(component, view, R.layout.sq_en_filter_layout);
  }
}
