/*
 * Links the reason page's title bar, reason list, other-reason input, agreement check box and
 * terms text to its fields by id. Taps on the check box and the apply button go to one onViewClick
 * handler, which tells them apart by view id. Each findRequiredView call needs its id in the
 * layout.
 */
package com.draletia.vvic.activity.accabout;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorlavik.lib.ui.view.TitleBar;
import com.draletia.vvic.R;

public class AccAboutCancellationReasonActivity$$ViewBinder<T extends AccAboutCancellationReasonActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_bar, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, R.id.title_bar, "field 'mTitleBar'");
    view = finder.findRequiredView(source, R.id.rv_reason, "field 'mReasonRv'");
    target.mReasonRv = finder.castView(view, R.id.rv_reason, "field 'mReasonRv'");
    view = finder.findRequiredView(source, R.id.et_other_reason, "field 'mOtherReasonEt'");
    target.mOtherReasonEt = finder.castView(view, R.id.et_other_reason, "field 'mOtherReasonEt'");
    // The check box is both stored in mCheckBoxIv and given the listener, so the handler's toggle
    // changes the selected state of this same view.
    view = finder.findRequiredView(source, R.id.iv_check_box, "field 'mCheckBoxIv' and method 'onViewClick'");
    target.mCheckBoxIv = finder.castView(view, R.id.iv_check_box, "field 'mCheckBoxIv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_service_terms, "field 'mServiceTermsTv'");
    target.mServiceTermsTv = finder.castView(view, R.id.tv_service_terms, "field 'mServiceTermsTv'");
    view = finder.findRequiredView(source, R.id.tv_apply_for, "method 'onViewClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // The five view fields are set to null, but the two click listeners stay attached.
    target.mTitleBar = null;
    target.mReasonRv = null;
    target.mOtherReasonEt = null;
    target.mCheckBoxIv = null;
    target.mServiceTermsTv = null;
  }
}
