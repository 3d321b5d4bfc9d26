/*
 * Binds the head_looking_same_content layout, exposing its root ConstraintLayout, a
 * ShapeableImageView avatar, badge icon, name, content, time and count texts and a divider.
 * Besides the view references it carries one bindable PinChaChaEntity: the getter reads the
 * protected field, while the setter is abstract and left to the implementing subclass. Bindings
 * are created by inflating the layout through ViewDataBinding.inflateInternal or by wrapping an
 * existing tree with ViewDataBinding.bind, and the overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated ones that take it.
 */
package com.draletia.vvic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.draletia.vvic.R;
import com.draletia.vvic.entity.PinChaChaEntity;

public abstract class HeadLookingSameContentBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final View dividerView;

  @NonNull
  public final TextView countText;

  /**
   * ShapeableImageView is the Material Components image view, whose outline shape is set in the
   * layout or at runtime; this class only holds the reference.
   */
  @NonNull
  public final ShapeableImageView avatarImage;

  @NonNull
  public final ImageView badgeIcon;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView timeText;

  @Bindable
  protected PinChaChaEntity pinChaChaEntity;

  /**
   * Fields are assigned by name, and only the views are passed in; the entity is not a constructor
   * argument and starts as null.
   */
  protected HeadLookingSameContentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout rootLayout, ShapeableImageView avatarImage,
      ImageView badgeIcon, TextView nameText, TextView contentText, TextView timeText,
      TextView countText, View dividerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.avatarImage = avatarImage;
    this.badgeIcon = badgeIcon;
    this.nameText = nameText;
    this.contentText = contentText;
    this.timeText = timeText;
    this.countText = countText;
    this.dividerView = dividerView;
  }

  @Nullable
  public PinChaChaEntity getPinChaChaEntity() {
    // Returns the field as it stands; nothing in this class assigns it, so it stays null until a
    // subclass's setter stores a value.
    return pinChaChaEntity;
  }

  /**
   * Abstract here, so what setting the entity does, including whether the bound views refresh, is
   * decided by the implementing subclass.
   */
  public abstract void setPinChaChaEntity(@Nullable PinChaChaEntity pinChaChaEntity);

  @NonNull
  public static HeadLookingSameContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates via the two-argument overload with no parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HeadLookingSameContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HeadLookingSameContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast assumes this layout id maps to this class and throws ClassCastException if the
    // framework maps it to another binding type.
    return ((HeadLookingSameContentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.head_looking_same_content, root, attachToRoot, component));
  }

  @Deprecated
  @NonNull
  public static HeadLookingSameContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ((HeadLookingSameContentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.head_looking_same_content, null, false, component));
  }

  public static HeadLookingSameContentBinding bind(@NonNull View view) {
    // Wraps an existing view tree from this layout using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HeadLookingSameContentBinding bind(@NonNull View view, @Nullable Object component) {
    // Component first, then view, then layout id, the order ViewDataBinding.bind expects.
    return ((HeadLookingSameContentBinding)ViewDataBinding.bind(component, view, R.layout.head_looking_same_content));
  }
}
