/*
 * Typed holder for activity_shop_certification_show. It exposes an image view and a title bar, and
 * one bindable variable holds a StallHomeEntity.Certification. The certification is set through an
 * abstract method implemented in a concrete subclass and read back through getCertification. The
 * static factories all resolve to the same layout through inflateInternal or the base bind helper.
 */
package com.draletia.vvic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorlavik.lib.ui.view.TitleBar;
import com.draletia.vvic.R;
import com.draletia.vvic.entity.StallHomeEntity;

public abstract class ShopCertificationShowBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final TitleBar titleBar;

  /**
   * The type is the nested Certification class of StallHomeEntity, not the entity itself. It stays
   * null until setCertification runs.
   */
  @Bindable
  protected StallHomeEntity.Certification mCertification;

  /**
   * Only two views are taken, and the base constructor runs first with _localFieldCount forwarded
   * unchanged.
   */
  protected ShopCertificationShowBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView icon, TitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.titleBar = titleBar;
  }

  /**
   * The concrete subclass implements this, and getCertification reflects it through
   * mCertification.
   */
  public abstract void setCertification(@Nullable StallHomeEntity.Certification certification);

  @Nullable
  public StallHomeEntity.Certification getCertification() {
    // Returns the stored certification directly, or null if none was set.
    return mCertification;
  }

  @NonNull
  public static ShopCertificationShowBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes DataBindingUtil's default component, which may be null.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ShopCertificationShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the root comes back detached and its layout params unresolved until the
    // caller attaches it.
    return (ShopCertificationShowBinding)inflateInternal(inflater, R.layout.activity_shop_certification_show, null, false, component);
  }

  @NonNull
  public static ShopCertificationShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ShopCertificationShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // True adds the result to root immediately, while false uses root only for layout params.
    return (ShopCertificationShowBinding)inflateInternal(inflater, R.layout.activity_shop_certification_show, root, attachToRoot, component);
  }

  public static ShopCertificationShowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ShopCertificationShowBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only for a view that came from activity_shop_certification_show.
    return (ShopCertificationShowBinding)bind(component, view, R.layout.activity_shop_certification_show);
  }
}
