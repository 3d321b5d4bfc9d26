/*
 * Holds final references to the ten views of the view_new_user_bible_layout layout, each stored by
 * the protected constructor in the field named like its parameter. The static inflate and bind
 * overloads pass that layout id to ViewDataBinding.inflateInternal or the inherited bind,
 * supplying DataBindingUtil.getDefaultComponent() when no component is given; the class declares
 * no layout variables.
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
import androidx.recyclerview.widget.RecyclerView;

import com.draletia.vvic.R;

public abstract class ViewNewUserBibleLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final ImageView badgeImage;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final RecyclerView bibleRecyclerView;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final TextView subtitleTextView;

  @NonNull
  public final TextView descriptionTextView;

  @NonNull
  public final TextView actionTextView;

  @NonNull
  public final TextView skipTextView;

  @NonNull
  public final View dividerView;

  /**
   * Each parameter is stored in the field of the same name, so a new view needs a field, a
   * parameter and an assignment added together.
   */
  protected ViewNewUserBibleLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView avatarImage, ImageView badgeImage, ImageView closeImage,
      RecyclerView bibleRecyclerView, TextView titleTextView, TextView subtitleTextView,
      TextView descriptionTextView, TextView actionTextView, TextView skipTextView,
      View dividerView) {
    // The local field count passed to super sizes ViewDataBinding's storage for observed
    // variables.
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarImage = avatarImage;
    this.badgeImage = badgeImage;
    this.closeImage = closeImage;
    this.bibleRecyclerView = bibleRecyclerView;
    this.titleTextView = titleTextView;
    this.subtitleTextView = subtitleTextView;
    this.descriptionTextView = descriptionTextView;
    this.actionTextView = actionTextView;
    this.skipTextView = skipTextView;
    this.dividerView = dividerView;
  }

  @NonNull
  public static ViewNewUserBibleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false through the two-argument overload, so the
    // caller must add getRoot() to a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewNewUserBibleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; with attachToRoot true the inflated root is added to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewNewUserBibleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing this layout id makes inflateInternal build the binding for it, and the explicit
    // generic argument fixes the returned type.
    return ViewDataBinding.<ViewNewUserBibleLayoutBinding>inflateInternal(inflater, R.layout.view_new_user_bible_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ViewNewUserBibleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewNewUserBibleLayoutBinding>inflateInternal(inflater, R.layout.view_new_user_bible_layout, null, false, component);
  }

  public static ViewNewUserBibleLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewNewUserBibleLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited bind returns a general ViewDataBinding, hence the cast to this class.
    return (ViewNewUserBibleLayoutBinding)bind(component, view, R.layout.view_new_user_bible_layout);
  }
}
