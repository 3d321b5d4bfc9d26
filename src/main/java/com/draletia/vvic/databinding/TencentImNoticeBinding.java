/*
 * Exposes the single MarqueeTextView of the tencent_im_notice layout and creates the binding by
 * inflating R.layout.tencent_im_notice or by binding an existing view. The overloads without a
 * component fill in DataBindingUtil.getDefaultComponent() and forward to the deprecated ones,
 * which call inflateInternal or ViewDataBinding.bind.
 */
package com.draletia.vvic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorlavik.lib.ui.view.MarqueeTextView;
import com.draletia.vvic.R;

public abstract class TencentImNoticeBinding extends ViewDataBinding {
  @NonNull
  public final MarqueeTextView noticeText;

  /**
   * Only a subclass can call this. It keeps the found MarqueeTextView and passes _localFieldCount
   * straight to ViewDataBinding.
   */
  protected TencentImNoticeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MarqueeTextView noticeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.noticeText = noticeText;
  }

  @NonNull
  public static TencentImNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With a non-null root and attachToRoot true, the new tree is added to root. Otherwise root at
   * most supplies layout params.
   */
  @NonNull
  public static TencentImNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TencentImNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.tencent_im_notice, root, attachToRoot, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static TencentImNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.tencent_im_notice, null, false, bindingComponent);
  }

  public static TencentImNoticeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes the view was inflated from tencent_im_notice, since that layout id picks the
   * binding class the library returns.
   */
  @Deprecated
  public static TencentImNoticeBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    return (TencentImNoticeBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.tencent_im_notice);
  }
}
